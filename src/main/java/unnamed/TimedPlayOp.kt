/*
 * Runs one of four UI steps on a ForYouFragment, chosen by action: 1 registers the pager's
 * page-change callback, 2 moves the fragment's single videoView into the visible item whose
 * position equals pendingPosition and loads that movie, 3 starts playback, and 0 stops the
 * swipe-refresh spinner. Action 2 first clears the previous item's listener and releases the
 * player, then sets currentPosition, currentTikTokView and the view model's currentMovie. When the
 * For You tab is showing, action 2 queues action 3 on the UI thread 50 ms later, so start runs
 * after the view has been attached.
 */
package unnamed

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.player.util.Utils
import com.sollano.shortdrama.ui.player.foryou.ForYouAdapter
import com.sollano.shortdrama.ui.player.foryou.ForYouFragment
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log

/**
 * An action value outside 0 to 3 matches no branch, so run does nothing.
 */
class TimedPlayOp(val fragment: ForYouFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            1 -> fragment.binding.viewPagerForYou.registerOnPageChangeCallback(
                fragment.pageChangeCallback
            )

            2 -> {
                val position = fragment.pendingPosition

                // Unhooking the old item's listener and releasing the player first keeps controls
                // from reaching the previous page's view.
                val tikTok = fragment.currentTikTokView
                if (tikTok != null) {
                    tikTok.shortControlListener = null
                    fragment.currentTikTokView = null
                    fragment.videoView?.release()
                }
                fragment.movieList?.let { list ->
                    if (!CollectionUtils.isEmpty(list)) {
                        val count = fragment.recyclerView?.childCount ?: 0
                        val doPlay = count > 0 && position < count && position >= 0
                        Log.d("startPlay mCurrentPosition: ${fragment.currentPosition}, position: $position, count: $count ${if (doPlay) "DO PLAY" else "DON'T PLAY"}")
                        // Only laid-out children are scanned, and a child matches by its holder's
                        // currentPosition, not by its index: with children at positions 4 and 5
                        // and a position of 5, the second child is chosen.
                        for (i in 0 until count) {
                            val holder = (fragment.recyclerView?.getChildAt(i)?.tag) as? ForYouAdapter.ItemHolder
                            if (holder != null && position == holder.currentPosition) {
                                fragment.pendingPosition = position
                                fragment.currentPosition = position


                                // A view may have only one parent, so the player is detached from
                                // its old item before the addView call below.
                                Utils.removeViewFormParent(fragment.videoView)

                                val movie = list[position]
                                fragment.viewModel.currentMovie = movie
                                val mediaUrl = movie.startMediaUrl
                                Log.e("startPlay position: $position mediaUrl: $mediaUrl")
                                fragment.hasTrackedPlay = false
                                fragment.videoView?.setUrl(mediaUrl)

                                fragment.currentTikTokView = holder.tikTokView
                                fragment.currentTikTokView?.apply {
                                    hideButtonBack()
                                    shortControlListener = fragment.shortControlListener

                                    // A missing filmInfo or chapterStart shows a count of 0 and
                                    // the unset state.
                                    if (fragment.viewModel.currentMovie?.filmInfo == null) {
                                        setLabelSave(0, false)
                                    } else {
                                        setLabelSave(
                                            fragment.viewModel.currentMovie!!.filmInfo!!.totalSave,
                                            fragment.viewModel.currentMovie!!.filmInfo!!.isSaved
                                        )
                                    }

                                    if (fragment.viewModel.currentMovie?.chapterStart == null) {
                                        setLabelLike(0, false)
                                    } else {
                                        setLabelLike(
                                            fragment.viewModel.currentMovie?.chapterStart!!.totalLike,
                                            fragment.viewModel.currentMovie?.chapterStart!!.isLiked
                                        )
                                    }
                                }

                                fragment.controller?.addControlComponent(
                                    fragment.currentTikTokView,
                                    true
                                )

                                // Index 0 places the player beneath the item's other children.
                                holder.playerContainer.addView(fragment.videoView, 0)

                                // movieReplaced is one-shot: the item is refreshed with the new
                                // movie once, and then the flag is cleared.
                                if (fragment.movieReplaced) {
                                    holder.setInfoMovie(movie)
                                    fragment.movieReplaced = false
                                }

                                if (App.instance.isShowTabForYou()) {
                                    // start playback shortly after the player view is attached
                                    ThreadUtils.runOnUiThreadDelayed(
                                        TimedPlayOp(
                                            fragment,
                                            3
                                        ), 50L
                                    )

                                    PlayerManager.instance.onStartPlayer(
                                        Constants.PlayerType.ForYou
                                    )
                                }
                                // Stops at the first matching holder.
                                break
                            }
                        }
                    }
                }
            }

            3 -> {
                // Assumes action 2 has already left a non-null videoView; a null here throws.
                fragment.videoView!!.start()
                fragment.videoView!!.logViewStart()
            }

            // The spinner is cleared only when isCanShowDialog returns true.
            0 -> if (fragment.isCanShowDialog()) fragment.binding.swipeRefresh.isRefreshing =
                false
        }
    }
}
