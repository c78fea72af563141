/*
 * Offers to unlock a chapter by watching a rewarded ad, and reports the outcome to a
 * DialogUnlockChapterListener. Tapping watch closes the dialog first, then shows the ad. The ad
 * callbacks share three flags, and these decide whether success, failure or cancel is reported,
 * and make sure success is reported only once. The dialog also shows a cover image and a combined
 * watched-today count across two reward tasks.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.applovin.mediation.MaxReward
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.rewarded.RewardItem
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.ads.RewardedAdsListener
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.DialogWatchAdsUnlockChapterBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.DialogUnlockChapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.getSerializableNew

class WatchAdsUnlockChapterDialog : BaseDialogFragment() {
    private val binding by lazy { DialogWatchAdsUnlockChapterBinding.inflate(layoutInflater) }

    var movie: MovieInfo? = null
    var chapter: ChapterModel? = null
    var listener: DialogUnlockChapterListener? = null

    /**
     * Set once either reward callback fires. onAdClosed and onDismiss use it to choose between the
     * success and failure or cancel paths.
     */
    private var rewarded = false
    /**
     * Marks that the dialog was dismissed to show the ad, so onDismiss does not report a cancel.
     */
    private var dialogClosed = false
    /**
     * True once success has been reported for the current ad, which stops onAdClosed from
     * reporting it again.
     */
    private var unlockPending = false

    override fun initView(): View {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })

        binding.btnWatchAds.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Both flags are set before dismissing because onDismiss reads dialogClosed. The
                // close button leaves it false and so leads to onCancelUnlock.
                dialogClosed = true
                dismissAllowingStateLoss()
                unlockPending = false
                AdsManager.instance.showRewardAds(object : RewardedAdsListener {
                    override fun getPlacement(): String {
                        return "WatchAdsOnUnlockVideoDialog"
                    }

                    override fun getTaskCode(): String? {
                        return RewardBusiness.instance.currentAdsUnlockTask?.taskCode
                    }

                    // For MAX rewards the unlock is reported at once. unlockPending is raised so
                    // that onAdClosed does not call onUnlockSuccess a second time.
                    override fun onUserEarnedReward(reward: MaxReward) {
                        RewardBusiness.instance.currentAdsUnlockTask?.run {
                            totalClaimed += 1
                        }

                        this@WatchAdsUnlockChapterDialog.rewarded = true
                        this@WatchAdsUnlockChapterDialog.unlockPending = true
                        listener?.onUnlockSuccess(false)
                    }

                    // For Mobile Ads rewards only rewarded is set, so onAdClosed is what reports
                    // success.
                    override fun onUserEarnedReward(reward: RewardItem) {
                        RewardBusiness.instance.currentAdsUnlockTask?.run {
                            totalClaimed += 1
                        }

                        this@WatchAdsUnlockChapterDialog.rewarded = true
                        // For MobileAds, do not unlock immediately here. Wait until the ad is fully closed.
                    }

                    override fun onAdFailed() {
                        Log.d("onAdFailed")
                        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)
                            ?.hideProgressDialog()
                    }

                    override fun onAdLoading() {
                        Log.d("onAdLoading")
                        // show progress loading ads
                        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)
                            ?.showProgressDialog(60000L)
                    }

                    override fun onAdShow() {
                        Log.d("onAdShow")
                        // Cleared when the ad appears, so a success report can come only from a
                        // reward or close in this showing.
                        unlockPending = false

                        // hide progress loading ads
                        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)
                            ?.hideProgressDialog()

                        // A missing chapter index is sent as chapter 0.
                        RetrofitInstance.unlockNextChapterByAds(
                            movieId = movie?.filmId,
                            nextChapter = chapter?.index ?: 0,
                            taskCode = RewardBusiness.instance.currentAdsUnlockTask?.taskCode,
                            state = 1
                        )
                    }

                    override fun onAdClosed() {
                        Log.d("onAdClosed")
                        if (this@WatchAdsUnlockChapterDialog.rewarded) {
                            // This covers the Mobile Ads path. A close without any reward counts
                            // as a failure, not a cancel.
                            if (!this@WatchAdsUnlockChapterDialog.unlockPending) {
                                this@WatchAdsUnlockChapterDialog.unlockPending = true
                                listener?.onUnlockSuccess(false)
                            }
                        } else {
                            listener?.onUnlockFailure()
                        }
                    }

                })
            }

            override fun isCheckNetwork(): Boolean {
                return true
            }
        })

        return binding.root
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Movie and chapter are read from the saved state only on recreation, under the same keys
        // that newInstance uses for arguments.
        savedInstanceState?.run {
            movie = getSerializableNew(Constants.KEY_DATA, MovieInfo::class.java)
            chapter = getSerializableNew(Constants.KEY_TYPE, ChapterModel::class.java)
        }

        ImageLoader.loadCover(binding.ivCover, movie?.filmImage)

        val taskWatchAdsUnlock = RewardBusiness.instance.taskWatchAdsUnlock
        val taskGachaWatchAdsUnlock = RewardBusiness.instance.taskGachaWatchAdsUnlock

        // Both tasks' counts are added together. For example, 2 of 5 plus 1 of 3 shows 3 of 8.
        val totalClaimed = (taskWatchAdsUnlock?.totalClaimed ?: 0) + (taskGachaWatchAdsUnlock?.totalClaimed ?: 0)
        val maxPerDay = (taskWatchAdsUnlock?.maxPerDay ?: 0)  + (taskGachaWatchAdsUnlock?.maxPerDay ?: 0)

        binding.labelWatchAdsToday.text = App.instance.getString(R.string.label_watch_ads_today, totalClaimed, maxPerDay)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports a cancel only when the dialog closed without a reward and not through the watch
        // button, for example after a close tap.
        if (!rewarded && !dialogClosed) {
            listener?.onCancelUnlock()
        }
    }

    companion object {
        /**
         * Movie and chapter go into the arguments bundle, while the listener is kept only in the
         * field.
         */
        fun newInstance(movieInfo: MovieInfo, chapter: ChapterModel, listener: DialogUnlockChapterListener?): WatchAdsUnlockChapterDialog {
            return WatchAdsUnlockChapterDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(Constants.KEY_DATA, movieInfo)
                    putSerializable(Constants.KEY_TYPE, chapter)
                }

                this.listener = listener
            }
        }
    }
}
