/*
 * Keeps one lazily created ExoVideoView per player slot in a string-keyed map, held by a single
 * shared PlayerManager, so a page reuses its player instead of building a new one. A page fetches
 * its player through that slot's getter. On first use the getter builds the player from the
 * current top activity, applies looping, caching and a render factory, and stores it; later calls
 * return the same object. The lifecycle methods look players up by PlayerType name to pause or
 * resume them, or to release them and drop them from the map so the next getter call builds a
 * fresh one. Each created player logs load, playback and codec events through an analytics
 * listener.
 */
package com.sollano.shortdrama.player.util

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.sollano.shortdrama.player.widget.render.RecommendRenderViewFactory
import com.sollano.shortdrama.player.widget.render.TikTokRenderViewFactory
import com.sollano.shortdrama.player.widget.videoview.ExoVideoView
import com.sollano.shortdrama.utils.Constants.PlayerType
import com.sollano.shortdrama.utils.Log
import java.io.IOException
import unnamed.appendExceptionMessage

/**
 * 播放器管理类
 * 这里基于实际情况，均采用单一播放器来播放视频
 * 若需要在页面添加新播放器，务必先在Constants里面写好枚举，然后加入到下面创建播放器的方法
 */
class PlayerManager {

    /**
     * 播放器集合
     */
    private val players = HashMap<String, Any>()

    /**
     * 默认关闭自动播放声音
     */
    var isMuteRecommendAutoPlay = true
    /**
     * Shared mute state for the home previews, flipped by toggleMuteHome; true means muted, and it
     * starts muted like the recommend flag.
     */
    var isMuteHomeAutoPlay = true

    /**
     * 根据枚举获取对应的播放器
     */
    fun getPlayer(playerType: PlayerType): ExoVideoView? {
        // Returns null when nothing is stored under the enum's name. A player built by the getters
        // below is found here only if the enum name equals the literal key that getter uses, such
        // as HomeFlashHot.
        return players[playerType.name] as ExoVideoView?
    }

    /**
     * HomeFlashHot页播放器
     */
    @get:Synchronized
    val playerFlashHot: ExoVideoView? get() {
        // The cached player is read first, and only a missing entry triggers creation, so repeat
        // calls return the same view with the settings it was given then.
        var videoPlayer = players["HomeFlashHot"]
        if (videoPlayer == null) {
            videoPlayer = initVideoView()
            // Creation yields null when the top activity is not alive; then nothing is cached and
            // the getter returns null, so a later call tries again.
            if (null == videoPlayer) {
                players.remove("HomeFlashHot")
            } else {
                // This slot loops, caches and uses the recommend render factory, the same
                // configuration as the HomeAutoPlay and PlayerRecommend slots.
                videoPlayer.setLooping(true)
                videoPlayer.setCacheEnabled(true)
                videoPlayer.setRenderViewFactory(RecommendRenderViewFactory.create())
                players["HomeFlashHot"] = videoPlayer
            }
        }
        // The cast holds for entries made here, since the getters are the only code that puts
        // values in the map and they store only ExoVideoView instances.
        return videoPlayer as ExoVideoView?
    }

    /**
     * home页播放器
     */
    @get:Synchronized
    val playerHome: ExoVideoView? get() {
        // Same lazy create-and-cache flow as playerFlashHot, under the HomeAutoPlay key.
        var videoPlayer = players["HomeAutoPlay"]
        if (videoPlayer == null) {
            videoPlayer = initVideoView()
            if (null == videoPlayer) {
                players.remove("HomeAutoPlay")
            } else {
                videoPlayer.setLooping(true)
                videoPlayer.setCacheEnabled(true)
                videoPlayer.setRenderViewFactory(RecommendRenderViewFactory.create())
                players["HomeAutoPlay"] = videoPlayer
            }
        }
        return videoPlayer as ExoVideoView?
    }

    /**
     * 推荐页面播放器
     */
    @get:Synchronized
    val playerRecommend: ExoVideoView? get() {
        // Same flow under the PlayerRecommend key, configured like the two home slots.
        var videoPlayer = players["PlayerRecommend"]
        if (videoPlayer == null) {
            videoPlayer = initVideoView()
            if (null == videoPlayer) {
                players.remove("PlayerRecommend")
            } else {
                videoPlayer.setLooping(true)
                videoPlayer.setCacheEnabled(true)
                videoPlayer.setRenderViewFactory(RecommendRenderViewFactory.create())
                players["PlayerRecommend"] = videoPlayer
            }
        }
        return videoPlayer as ExoVideoView?
    }

    /**
     * detail页播放器
     */
    @get:Synchronized
    val playerDetail: ExoVideoView? get() {
        var videoPlayer = players["PlayerDetail"]
        if (videoPlayer == null) {
            videoPlayer = initVideoView()
            if (null == videoPlayer) {
                players.remove("PlayerDetail")
            } else {
                videoPlayer.setCacheEnabled(true)
                // Looping is turned off here, overriding the true set by initVideoView, so
                // playback ends with the video; this slot uses the TikTok render factory instead
                // of the recommend one.
                videoPlayer.setLooping(false)
                videoPlayer.setRenderViewFactory(TikTokRenderViewFactory.create())
                players["PlayerDetail"] = videoPlayer
            }
        }
        return videoPlayer as ExoVideoView?
    }

    /**
     * ForYou页播放器
     */
    @get:Synchronized
    val playerForYou: ExoVideoView? get() {
        // Same flow under the ForYou key, configured like PlayerDetail: no looping and the TikTok
        // render factory.
        var videoPlayer = players["ForYou"]
        if (videoPlayer == null) {
            videoPlayer = initVideoView()
            if (null == videoPlayer) {
                players.remove("ForYou")
            } else {
                videoPlayer.setLooping(false)
                videoPlayer.setCacheEnabled(true)
                videoPlayer.setRenderViewFactory(TikTokRenderViewFactory.create())
                players["ForYou"] = videoPlayer
            }
        }
        return videoPlayer as ExoVideoView?
    }

    fun onPausePlayer(playerType: PlayerType) {
        // Does nothing when no player is stored under the enum's name; a paused player stays in
        // the map, ready to be resumed.
        val player = players[playerType.name] as ExoVideoView? ?: return
        player.pause()
    }

    /**
     * 暂停其他播放器并恢复指定播放器，指定播放器存在时返回true
     */
    fun onResumePlayer(playerType: PlayerType): Boolean {
        // Other players are touched only when the target is stored: each other stored player is
        // paused and the target is resumed. For example, with slots A and B stored, a call for A
        // pauses B, resumes A and returns true; a call for an absent C changes nothing and returns
        // false.
        var found = false
        if (players.keys.contains(playerType.name)) {
            players.keys.forEach {
                if (playerType.name != it) {
                    (players[it] as ExoVideoView?)?.pause()
                } else {
                    (players[it] as ExoVideoView?)?.resume()
                    found = true
                }
            }
        }
        return found
    }

    /**
     * 暂停其他播放器，指定播放器存在时返回true
     */
    fun onStartPlayer(playerType: PlayerType): Boolean {
        // Like onResumePlayer, but the target itself is left untouched, so the caller can start it
        // after the others are paused; when the target is not stored, nothing is paused and false
        // is returned.
        var found = false
        if (players.keys.contains(playerType.name)) {
            players.keys.forEach {
                if (playerType.name != it) {
                    (players[it] as ExoVideoView?)?.pause()
                } else {
                    found = true
                }
            }
        }
        return found
    }

    fun onReleasePlayer(playerType: PlayerType) {
        val player = players[playerType.name] as ExoVideoView? ?: return
        // Release comes first; removing the entry afterwards makes the matching getter build a new
        // player on its next call instead of returning the released one.
        player.release()
        players.remove(playerType.name)
    }

    companion object {

        /**
         * The custom JVM name keeps this function apart from the getter generated for the instance
         * property below, which would otherwise also compile to getInstance and clash.
         */
        @JvmName("obtainInstance")
        fun getInstance(): PlayerManager {
            // Built on the first call and kept in sInstance for every later call.
            if (sInstance == null) {
                sInstance = PlayerManager()
            }
            return sInstance!!
        }

        /**
         * Kotlin-side accessor that delegates to getInstance, so both paths return the same
         * object.
         */
        val instance: PlayerManager
            get() = getInstance()

        /**
         * 创建播放器方法
         */
        private fun initVideoView(): ExoVideoView? {
            // The top activity becomes the player's context, tying the player to whichever
            // activity is on top at creation time.
            val activity = ActivityUtils.getTopActivity()
            val videoPlayer: ExoVideoView
            // When the top activity is not alive, the method returns null, which the getters treat
            // as having no player.
            if (ActivityUtils.isActivityAlive(activity)) {
                videoPlayer = ExoVideoView(activity)
                // Defaults for each new player; the getters may override looping afterwards.
                videoPlayer.setLooping(true)
                videoPlayer.setCacheEnabled(true)
                // The listener only logs: playback and load errors at error level, and events,
                // load progress and codec errors at debug level. Each callback first calls the
                // interface's default implementation.
                videoPlayer.setAnalyticsListener(object : AnalyticsListener {
                    override fun onPlayerErrorChanged(
                        eventTime: EventTime,
                        error: PlaybackException?,
                    ) {
                        super.onPlayerErrorChanged(eventTime, error)
                        Log.e(
                            javaClass.simpleName,
                            "onPlayerErrorChanged: ${error?.message}"
                        )
                    }

                    // The whole event set is serialized to JSON with Gson on every callback, so
                    // this log runs for each batch of player events.
                    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
                        super.onEvents(player, events)
                        Log.d(
                            javaClass.simpleName,
                            "onEvents: ${GsonUtils.toJson(events)}}"
                        )
                    }

                    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
                        super.onPlayerError(eventTime, error)
                        Log.e(
                            javaClass.simpleName,
                            "onPlayerError: ${error.message}"
                        )
                    }

                    // Load start, completion and cancellation each log the loaded URI plus the
                    // media load data as JSON.
                    override fun onLoadStarted(
                        eventTime: EventTime,
                        loadEventInfo: LoadEventInfo,
                        mediaLoadData: MediaLoadData,
                    ) {
                        super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
                        Log.d(
                            javaClass.simpleName,
                            "onLoadStarted: ${loadEventInfo.uri}, ${
                                GsonUtils.toJson(
                                    mediaLoadData
                                )
                            }}"
                        )
                    }

                    override fun onLoadCompleted(
                        eventTime: EventTime,
                        loadEventInfo: LoadEventInfo,
                        mediaLoadData: MediaLoadData,
                    ) {
                        super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
                        Log.d(
                            javaClass.simpleName,
                            "onLoadCompleted: ${loadEventInfo.uri}, ${
                                GsonUtils.toJson(
                                    mediaLoadData
                                )
                            }}"
                        )
                    }

                    override fun onLoadCanceled(
                        eventTime: EventTime,
                        loadEventInfo: LoadEventInfo,
                        mediaLoadData: MediaLoadData,
                    ) {
                        super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData)
                        Log.d(
                            javaClass.simpleName,
                            "onLoadCanceled: ${loadEventInfo.uri}, ${
                                GsonUtils.toJson(
                                    mediaLoadData
                                )
                            }}"
                        )
                    }

                    // Logs the failing URI, the error message and whether the load was canceled;
                    // nothing else happens here in response to the error.
                    override fun onLoadError(
                        eventTime: EventTime,
                        loadEventInfo: LoadEventInfo,
                        mediaLoadData: MediaLoadData,
                        error: IOException,
                        wasCanceled: Boolean,
                    ) {
                        super.onLoadError(
                            eventTime,
                            loadEventInfo,
                            mediaLoadData,
                            error,
                            wasCanceled
                        )
                        Log.e(
                            javaClass.simpleName,
                            "onLoadError: ${loadEventInfo.uri} ${error.message} $wasCanceled"
                        )
                    }

                    // Codec failures are logged at debug level, with text built by
                    // appendExceptionMessage from a StringBuilder prefixed with the callback name.
                    override fun onVideoCodecError(eventTime: EventTime, videoCodecError: Exception) {
                        super.onVideoCodecError(eventTime, videoCodecError)
                        Log.d(
                            javaClass.simpleName,
                            appendExceptionMessage(videoCodecError, StringBuilder("onVideoCodecError: "))
                        )
                    }

                    override fun onAudioCodecError(eventTime: EventTime, audioCodecError: Exception) {
                        super.onAudioCodecError(eventTime, audioCodecError)
                        Log.d(
                            javaClass.simpleName,
                            appendExceptionMessage(audioCodecError, StringBuilder("onAudioCodecError: "))
                        )
                    }

                })
            } else {
                return null
            }
            return videoPlayer
        }

        /**
         * Singleton holder, read and written only through getInstance.
         */
        private var sInstance: PlayerManager? = null
    }
}

/**
 * Flips the mute flag shared by the home previews and applies it to this player.
 */
fun ExoVideoView.toggleMuteHome() {
    // The flag lives on the singleton, so each toggle flips the shared value; other existing
    // players are not re-muted by this call.
    val manager = PlayerManager.instance
    manager.isMuteHomeAutoPlay = !manager.isMuteHomeAutoPlay
    // Applies the flipped value to this player only; true mutes it.
    setMute(manager.isMuteHomeAutoPlay)
}
