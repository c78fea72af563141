/*
 * Checks that a video queued for preloading is then served through a local proxy with the same
 * bytes as its origin. A local HTTP server stands in for the origin, counts its requests and
 * answers byte ranges. The test polls PreloadManager until it hands out a proxy URL, then reads a
 * head range, the whole file and a tail range through that URL, and the head read must not add an
 * origin request. Clearing the tasks and the cache at the end makes getPlayUrl return the origin
 * URL again.
 */
package com.sollano.shortdrama.player.util.cache

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A preloaded video plays through the local proxy: its head comes from the cache without asking
 * the origin, and the rest is fetched from the origin, so the player gets the same bytes either way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreloadManagerTest {
    /**
     * 700 KiB of varied bytes, so a chunk read from a wrong offset fails the array comparisons.
     */
    private val video = ByteArray(700 * 1024) { (it * 31 % 251).toByte() }
    private val originRequests = AtomicInteger()
    private lateinit var origin: HttpServer

    @Before
    fun startOrigin() {
        // Port 0 takes a free port; the test URL reads it back from origin.address.
        origin = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        origin.createContext("/media/1.mp4") { ex ->
            originRequests.incrementAndGet()
            val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")
            val first = range?.get(0)?.toInt() ?: 0
            // An open end runs to the last byte: "bytes=600000-" gives 600000 to 716799, which is
            // 116800 of the 716800 bytes.
            val last = range?.getOrNull(1)?.takeIf { it.isNotEmpty() }?.toInt()?.coerceAtMost(video.size - 1) ?: (video.size - 1)
            ex.responseHeaders.add("Content-Type", "video/mp4")
            if (range != null) ex.responseHeaders.add("Content-Range", "bytes $first-$last/${video.size}")
            // Without a Range header the answer is 200 with the whole body.
            ex.sendResponseHeaders(if (range != null) 206 else 200, (last - first + 1).toLong())
            ex.responseBody.use { it.write(video, first, last - first + 1) }
        }
        origin.start()
    }

    @After
    fun stopOrigin() {
        origin.stop(0)
    }

    @Test
    fun preloadedVideoIsServedFromTheCacheThenTheOrigin() {
        val context = RuntimeEnvironment.getApplication()
        val url = "http://127.0.0.1:${origin.address.port}/media/1.mp4"
        val manager = PreloadManager.getInstance(context)
        assertEquals(url, manager.getPlayUrl(url))

        manager.addPreloadTask(url, 1)
        var playUrl = url
        // Preloading runs in the background, so the proxy URL is polled for up to 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (playUrl == url && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            playUrl = manager.getPlayUrl(url)
        }
        assertTrue(playUrl, playUrl.startsWith("http://127.0.0.1:") && playUrl != url)

        val before = originRequests.get()
        val head = fetch(playUrl, "bytes=0-99")
        assertEquals(206, head.first)
        assertArrayEquals(video.copyOfRange(0, 100), head.second)
        // The count stays unchanged only if the first 100 bytes came from the cache.
        assertEquals(before, originRequests.get())

        val whole = fetch(playUrl, null)
        assertEquals(200, whole.first)
        assertArrayEquals(video, whole.second)

        val tail = fetch(playUrl, "bytes=600000-")
        assertEquals(206, tail.first)
        assertArrayEquals(video.copyOfRange(600000, video.size), tail.second)

        manager.removeAllPreloadTask()
        ProxyVideoCacheManager.clearAllCache(context)
        assertEquals(url, manager.getPlayUrl(url))
    }

    private fun fetch(url: String, range: String?): Pair<Int, ByteArray> {
        val connection = URL(url).openConnection() as HttpURLConnection
        if (range != null) connection.setRequestProperty("Range", range)
        return connection.responseCode to connection.inputStream.use { it.readBytes() }
    }
}
