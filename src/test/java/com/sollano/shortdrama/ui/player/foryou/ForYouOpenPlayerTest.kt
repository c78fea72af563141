/*
 * Drives the For You page under Robolectric against a signed-in test backend and checks the
 * intents its two entry points start toward PlayerDetailActivity. The film id is read from the
 * view model's current movie before any tap. It is then compared with the MovieDetailModel each
 * started intent carries, so both taps must open the drama that was on screen. The backend is
 * stopped in a finally block, so a failed assertion still shuts it down.
 */
package com.sollano.shortdrama.ui.player.foryou

import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.startedIntents
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** From a For You page to the full player. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ForYouOpenPlayerTest {
    /** Job 19: the episode-list button opens the full player on this drama with its list shown; the title opens it plainly. */
    @Test
    fun listAndTitleOpenTheFullPlayer() {
        val backend = HomeGroupSupport.startSignedIn()
        try {
            val forYou = HomeGroupSupport.openForYou()
            val filmId = forYou.viewModel.currentMovie!!.filmInfo!!.filmId
            // The result is dropped; each call drains what was recorded, which is why the two
            // single() lookups below each see only the intent from the tap just before them.
            startedIntents()

            forYou.currentTikTokView!!.btnList.tap()
            val withList = startedIntents().single { it.component?.className == PlayerDetailActivity::class.java.name }
            assertEquals(filmId, (withList.getSerializableExtra(Constants.KEY_DATA) as MovieDetailModel).filmInfo!!.filmId)
            assertTrue(withList.getBooleanExtra(Constants.KEY_INDEX, false))
            assertEquals(Constants.LogView.Source.ForYou.name, withList.getStringExtra(Constants.KEY_SOURCE))

            forYou.currentTikTokView!!.tvTitle.tap()
            val plain = startedIntents().single { it.component?.className == PlayerDetailActivity::class.java.name }
            assertEquals(filmId, (plain.getSerializableExtra(Constants.KEY_DATA) as MovieDetailModel).filmInfo!!.filmId)
            // With true as the default, this passes only if the intent carries KEY_INDEX
            // explicitly set to false; a missing extra would read as true.
            assertEquals(false, plain.getBooleanExtra(Constants.KEY_INDEX, true))
        } finally {
            backend.stop()
        }
    }
}
