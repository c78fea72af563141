/*
 * Checks, on a For You page, that the save button toggles the drama in the server's saved list and
 * that share sends the view model's link. The server's list is read through
 * HomeGroupSupport.myList before and after the tap, so the test holds whichever state the drama
 * starts in. The share intent is picked from the recorded intents, unwrapping a chooser when there
 * is one.
 */
package com.sollano.shortdrama.ui.player.foryou

import android.content.Intent
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.startedIntents
import com.sollano.shortdrama.host.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Save and share from a For You page, as the server records them (its like button is hidden: setupDefaultForYouView). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ForYouUserActionTest {
    /** Job 18: save reaches the server; share sends the drama's link. */
    @Test
    fun saveAndShareTheDrama() {
        val backend = HomeGroupSupport.startSignedIn()
        try {
            val forYou = HomeGroupSupport.openForYou()
            val userId = AccountBusiness.instance.userId
            val film = forYou.viewModel.currentMovie!!.filmInfo!!
            val page = forYou.currentTikTokView!!
            val saved = film.filmId in HomeGroupSupport.myList(backend, userId)
            assertEquals("the save button shows the server's state", saved, page.btnSave.isSelected)
            page.btnSave.tap()
            // Polls until membership flips: if the drama was saved the tap must remove it,
            // otherwise it must add it.
            Host.runUntil { (film.filmId in HomeGroupSupport.myList(backend, userId)) != saved }
            assertEquals(!saved, film.filmId in HomeGroupSupport.myList(backend, userId))

            page.btnShare.tap()
            // A chooser intent carries the real send intent in EXTRA_INTENT; when that extra is
            // absent the recorded intent itself is checked.
            val share = startedIntents().map { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }
                .first { it.action == Intent.ACTION_SEND }
            assertEquals(forYou.viewModel.getLinkShare(), share.getStringExtra(Intent.EXTRA_TEXT))
            // Without this, an empty link on both sides would pass the equality above.
            assertTrue(forYou.viewModel.getLinkShare().isNotEmpty())
        } finally {
            backend.stop()
        }
    }
}
