package com.sollano.shortdrama.helper

import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** API performance (KQI) rows kept in Room and uploaded once a day. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LogKQIHelperTest {
    @After
    fun stop() = Host.backend.stop()

    /** Job 69: saved KQI rows reach the server as lines, then the rows are deleted; a second upload the same day sends nothing. */
    @Test
    fun savedRowsAreUploadedOnceADay() {
        val userId = startSignedIn()
        val kqi = LogKQIHelper.instance
        val store = Host.backend.store()
        kqi.saveLogKQI("get-home", userId, 200, 35)
        Host.runUntil { runBlocking { App.instance.database.logKQIDao().getAllLogs() }.isNotEmpty() }

        kqi.uploadLogKQI()
        Host.runUntil { store.kqiLines().isNotEmpty() && runBlocking { App.instance.database.logKQIDao().getAllLogs() }.isEmpty() }
        val line = store.kqiLines().single().split("|")
        assertEquals(listOf("get-home", userId, "Android"), line.subList(1, 4))
        assertEquals(listOf("200", "35"), line.subList(6, 8))
        assertTrue(runBlocking { App.instance.database.logKQIDao().getAllLogs() }.isEmpty())
        assertTrue(SPUtils.getInstance("user").getLong("pref_time_upload_log_kqi") > 0)

        kqi.saveLogKQI("get-home", userId, 500, 900)
        kqi.uploadLogKQI()
        Host.runUntil(Duration.ofSeconds(2)) { false }
        assertEquals(1, store.kqiLines().size)
    }

    /** An upload deletes only the rows it sent: a row saved while the server's answer is on its way stays for the next one. */
    @Test
    fun rowSavedDuringUploadIsKept() {
        val userId = startSignedIn()
        val kqi = LogKQIHelper.instance
        val dao = App.instance.database.logKQIDao()
        kqi.saveLogKQI("get-home", userId, 200, 35)
        Host.runUntil { runBlocking { dao.getAllLogs() }.isNotEmpty() }

        kqi.uploadLogKQI()
        // The server has the line; its answer waits for the main looper, which nothing runs until Host.runUntil.
        awaitOffMain { Host.backend.store().kqiLines().isNotEmpty() }
        kqi.saveLogKQI("get-list", userId, 200, 40)
        awaitOffMain { runBlocking { dao.getAllLogs() }.any { it.apiCode == "get-list" } }
        Host.runUntil { runBlocking { dao.getAllLogs() }.none { it.apiCode == "get-home" } }
        assertTrue("the row saved during the upload is kept", runBlocking { dao.getAllLogs() }.any { it.apiCode == "get-list" })
    }

    /** Waits for [done] on the test thread alone, without running the main looper. */
    private fun awaitOffMain(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done() && System.nanoTime() < end) Thread.sleep(20)
        assertTrue(done())
    }
}
