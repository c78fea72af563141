/*
 * Tests reporting an episode from the player. The setting button opens the report sheet, and the
 * test waits for its reasons list to fill. It marks the first reason and submits. The sheet must
 * then close and a toast must confirm the report was sent.
 */
package com.sollano.shortdrama.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
import com.sollano.shortdrama.host.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ReportMovieDialogTest {
    /** Job 26: the player's setting button opens the report sheet with the configured reasons; a marked reason is sent and the sheet closes. */
    @Test
    fun reportAnEpisode() {
        val backend = T3Support.startSignedIn()
        try {
            val player = T3Support.openPlayer(101).get()
            player.tikTokView!!.btnSetting.tap()
            Host.runUntil { player.shown<ReportMovieDialog>() != null }
            val sheet = player.shown<ReportMovieDialog>()
            assertNotNull("the report sheet opens", sheet)
            val reasons = sheet!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // Reasons arrive after the sheet opens; the null-safe count treats a missing adapter
            // as empty.
            Host.runUntil { (reasons.adapter?.itemCount ?: 0) > 0 }
            // Five reasons are configured for this backend.
            assertEquals(5, reasons.adapter!!.itemCount)

            // getChildAt(0) is the first laid-out row, which is the first reason.
            reasons.getChildAt(0).tap()
            sheet.requireView().findViewById<android.view.View>(R.id.btn_submit).tap()
            // Waiting for the sheet to close lets the submit finish before the toast is read.
            Host.runUntil { player.shown<ReportMovieDialog>() == null }
            assertEquals(player.getString(R.string.msg_report_sent_successfully), T3Support.toastText())
            assertNull(player.shown<ReportMovieDialog>())
        } finally {
            backend.stop()
        }
    }
}
