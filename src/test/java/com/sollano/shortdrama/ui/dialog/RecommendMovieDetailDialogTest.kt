/*
 * Tests that back in the player shows related dramas instead of closing the page. The test waits
 * for the related list and for playback, presses back, and checks that the recommend dialog is
 * showing, that the player is not finishing, and that the current drama is not offered. Tapping
 * Play must start a new player for the first related drama.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
import com.sollano.shortdrama.host.startedIntents
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RecommendMovieDetailDialogTest {
    /** Job 28: back in the player shows the related dramas instead of leaving; Play opens the one shown. */
    @Test
    fun backShowsRecommendedDramas() {
        val backend = T3Support.startSignedIn()
        try {
            val activity = T3Support.openPlayer(101).get()
            // Back is pressed only after the related dramas are loaded and the video plays, so the
            // dialog has content to show.
            Host.runUntil { activity.viewModel.itemsRelate.isNotEmpty() && activity.videoView?.isPlaying == true }
            activity.onBackPressedDispatcher.onBackPressed()
            Host.runUntil { activity.shown<RecommendMovieDetailDialog>()?.view != null }

            assertNotNull("the recommend carousel opens", activity.shown<RecommendMovieDetailDialog>())
            assertFalse("the player stays", activity.isFinishing)
            // The drama being watched, film 101, must not be among the dramas offered.
            assertTrue(activity.viewModel.itemsRelate.none { it.filmInfo?.filmId == 101L })

            // This first call collects the intents started so far, so the later call holds only
            // what Play starts.
            startedIntents()
            activity.shown<RecommendMovieDetailDialog>()!!.requireView().findViewById<View>(R.id.btnPlay).tap()
            val next = startedIntents().single { it.component?.className == PlayerDetailActivity::class.java.name }
            // Play must open the first related drama. The film travels under KEY_DATA as a
            // serialized MovieDetailModel.
            assertEquals(activity.viewModel.itemsRelate[0].filmInfo!!.filmId, (next.getSerializableExtra(Constants.KEY_DATA) as MovieDetailModel).filmInfo!!.filmId)
        } finally {
            backend.stop()
        }
    }
}
