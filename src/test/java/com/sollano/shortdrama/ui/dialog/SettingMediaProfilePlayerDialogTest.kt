package com.sollano.shortdrama.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.player.foryou.ForYouFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The playback-quality sheet of the For You feed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SettingMediaProfilePlayerDialogTest {
    private fun openSheet(forYou: ForYouFragment): RecyclerView {
        forYou.currentTikTokView!!.btnSetting.tap()
        Host.runUntil { forYou.childFragmentManager.fragments.any { it is SettingMediaProfilePlayerDialog } }
        val sheet = forYou.childFragmentManager.fragments.filterIsInstance<SettingMediaProfilePlayerDialog>().single()
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.recycler_view)
        Host.runUntil { list.childCount == 4 }
        return list
    }

    private fun selected(list: RecyclerView): List<Boolean> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<android.view.View>(R.id.ic_tick).isSelected }

    /** Job 20: the sheet offers four qualities with 720p first chosen; a pick closes it and is the one shown next time. */
    @Test
    fun pickedQualityIsKept() {
        val backend = HomeGroupSupport.startSignedIn()
        try {
            val forYou = HomeGroupSupport.openForYou()

            var list = openSheet(forYou)
            assertEquals(listOf(false, true, false, false), selected(list))
            list.getChildAt(2).findViewById<android.view.View>(R.id.layout_root).tap()
            Host.runUntil { forYou.childFragmentManager.fragments.none { it is SettingMediaProfilePlayerDialog } }
            assertEquals(0, forYou.childFragmentManager.fragments.count { it is SettingMediaProfilePlayerDialog })

            list = openSheet(forYou)
            assertEquals(listOf(false, false, true, false), selected(list))
        } finally {
            backend.stop()
        }
    }
}
