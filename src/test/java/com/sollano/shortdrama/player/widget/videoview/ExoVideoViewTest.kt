package com.sollano.shortdrama.player.widget.videoview

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import xyz.doikki.videoplayer.model.LogModel

/**
 * The END log of a view carries the playback position in time_log and, in duration and
 * totalTimePlay, the ms spent playing since the START log: time paused does not count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoVideoViewTest {
    @Test
    fun endLogCarriesPositionAndTimePlayed() {
        val bytes = File("stubs/backend/sample.mp4").readBytes()
        val origin = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        origin.createContext("/v.mp4") { ex ->
            ex.responseHeaders.add("Content-Type", "video/mp4")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        origin.start()
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val view = ExoVideoView(activity)
            view.setLooping(true)
            activity.setContentView(view)
            val logs = ArrayList<LogModel>()
            view.setLogActionListener { logs.add(it) }

            view.setUrl("http://127.0.0.1:${origin.address.port}/v.mp4")
            view.start()
            view.logViewStart()
            val started = SystemClock.uptimeMillis()
            // The player prepares on its own threads: on a busy machine that takes longer.
            val deadline = System.nanoTime() + 30_000_000_000L
            while (!view.isVideoPlayed && System.nanoTime() < deadline) runFor(100)
            assertTrue(view.isVideoPlayed)
            runFor(1000)
            val played = SystemClock.uptimeMillis() - started
            view.pause()
            runFor(5000)
            view.logViewEnd()

            assertEquals(listOf("START", "END"), logs.map { it.state })
            val end = logs[1]
            assertEquals(logs[0].uuid, end.uuid)
            assertEquals(view.currentPosition, end.timeLog)
            assertTrue("played ${end.duration} ms", end.duration in 1..played)
            assertEquals(end.duration, end.totalTimePlay)
            view.release()
        } finally {
            origin.stop(0)
        }
    }

    /** Lets the player's threads work while the main looper's clock moves on by [ms]. */
    private fun runFor(ms: Long) {
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
