package com.sollano.shortdrama.player.util.cache

import android.content.Context
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient

/**
 * Owns the video cache (the first bytes of videos, in the app cache dir) and the local proxy that
 * plays from it.
 */
object ProxyVideoCacheManager {

    private const val CACHE_DIR = "video-cache"

    internal val client: OkHttpClient by lazy { OkHttpClient() }

    private var proxy: VideoCacheProxy? = null

    internal fun getCacheDir(context: Context): File {
        return File(context.applicationContext.cacheDir, CACHE_DIR).apply { mkdirs() }
    }

    /**
     * Started on first use. Null when no local port could be opened.
     */
    @Synchronized
    internal fun getProxy(context: Context): VideoCacheProxy? {
        val dir = getCacheDir(context)
        proxy?.let {
            it.cacheDir = dir
            return it
        }
        return try {
            VideoCacheProxy(dir, client).also { proxy = it }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Deletes every cached video. Preloads still running write theirs again when they finish.
     */
    @JvmStatic
    fun clearAllCache(context: Context?) {
        context ?: return
        File(context.applicationContext.cacheDir, CACHE_DIR).listFiles()?.forEach { it.delete() }
    }
}
