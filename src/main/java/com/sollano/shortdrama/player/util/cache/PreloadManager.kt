package com.sollano.shortdrama.player.util.cache

import android.content.Context
import com.blankj.utilcode.util.Utils
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preloads the first bytes of the videos of a vertical feed (one at a time, in the order asked)
 * into the video cache, and gives play URLs that read them from there through the local proxy.
 * Tasks are keyed by url and carry the feed position they were added for.
 */
class PreloadManager private constructor(context: Context) {

    private val appContext = context.applicationContext

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "video-preload").apply { isDaemon = true }
    }

    private val tasks = LinkedHashMap<String, PreloadTask>()

    private class PreloadTask(val url: String, val position: Int) {
        /** Set while a run of this task is queued or running. */
        var cancelFlag: AtomicBoolean? = null
    }

    /**
     * Starts preloading url at once. Only progressive http(s) videos are preloaded: an HLS
     * playlist gets nothing from its first bytes.
     */
    @Synchronized
    fun addPreloadTask(url: String?, position: Int) {
        if (url.isNullOrEmpty() || tasks.containsKey(url) || !isPreloadable(url)) return
        val task = PreloadTask(url, position)
        tasks[url] = task
        start(task)
    }

    @Synchronized
    fun removePreloadTask(url: String?) {
        tasks.remove(url ?: return)?.let { cancel(it) }
    }

    @Synchronized
    fun removeAllPreloadTask() {
        tasks.values.forEach { cancel(it) }
        tasks.clear()
    }

    /**
     * While the feed moves, stops the preloads of the pages it leaves: at or before position when
     * moving forward, at or after it when moving back.
     */
    @Synchronized
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        for (task in tasks.values) {
            if (if (isReverseScroll) task.position >= position else task.position <= position) cancel(task)
        }
    }

    /**
     * Once the feed rests, preloads again the pages ahead of position in the direction it moved.
     */
    @Synchronized
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        for (task in tasks.values) {
            if (if (isReverseScroll) task.position < position else task.position > position) start(task)
        }
    }

    /**
     * A local proxy URL when url has a cached head, else url itself.
     */
    fun getPlayUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val entry = VideoCacheEntry(ProxyVideoCacheManager.getCacheDir(appContext), url)
        if (!entry.isCached()) return url
        return ProxyVideoCacheManager.getProxy(appContext)?.proxyUrl(url) ?: url
    }

    private fun start(task: PreloadTask) {
        if (task.cancelFlag != null) return
        val flag = AtomicBoolean(false)
        task.cancelFlag = flag
        executor.execute {
            try {
                if (!flag.get()) {
                    VideoCacheEntry(ProxyVideoCacheManager.getCacheDir(appContext), task.url)
                        .preload(ProxyVideoCacheManager.client) { flag.get() }
                }
            } catch (e: Exception) {
                // A failed preload only means the video plays from the origin.
            } finally {
                synchronized(this) {
                    if (task.cancelFlag === flag) task.cancelFlag = null
                }
            }
        }
    }

    private fun cancel(task: PreloadTask) {
        task.cancelFlag?.set(true)
        task.cancelFlag = null
    }

    private fun isPreloadable(url: String): Boolean {
        val lower = url.lowercase()
        return (lower.startsWith("http://") || lower.startsWith("https://")) &&
            !lower.substringBefore('?').endsWith(".m3u8")
    }

    companion object {
        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context?): PreloadManager {
            return instance ?: synchronized(this) {
                instance ?: PreloadManager(context ?: Utils.getApp()).also { instance = it }
            }
        }
    }
}
