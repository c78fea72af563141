/*
 * Tests the Profile tab of the main screen. Each test starts a signed-in backend, builds
 * MainActivity and taps bottom-navigation item 4 to reach MoreFragment. It then reads that
 * fragment's views or the intents Robolectric recorded for each tap. Host.backend is shared and is
 * stopped after every test. The own helper searches outside the product strip so that views there
 * with the same ids are never picked.
 */
package com.sollano.shortdrama.ui.more

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.feedback.FeedbackFragment
import com.sollano.shortdrama.ui.premium.PremiumActivity
import com.sollano.shortdrama.ui.webview.WebViewFragment
import com.sollano.shortdrama.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The Profile tab of the main screen: account overview and its rows (rate, help, terms, privacy). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoreFragmentTest {
    /**
     * Runs after each test, whether it passed or failed, so no backend outlives its test.
     */
    @After
    fun stop() = Host.backend.stop()

    /** Job 53: the Profile tab shows the coins the server holds, the copy button copies the user id, the store's products are kept. */
    @Test
    fun profileShowsServerCoinsAndCopiesUserId() {
        val userId = startSignedIn()
        // The balance given here is 120 and 30, and the assertions below find 120 in tv_coin and
        // 30 in tv_bonus.
        Host.backend.store().addCoins(userId, 120, 30)
        val main = openProfile()
        val profile = main.profileView()
        // A plain findViewById could return a same-id view from the product strip's RecyclerView,
        // so own skips that subtree.
        val coin = profile.own<TextView>(R.id.tv_coin)
        // The coin text is only set once the balance request answers, so the test waits for it
        // before asserting.
        Host.runUntil { coin.text.toString() == "120" }
        assertEquals("120", coin.text.toString())
        assertEquals("30", profile.own<TextView>(R.id.tv_bonus).text.toString())
        profile.findViewById<View>(R.id.ic_copy).tap()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(userId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The products it loads are the ones the limited offers and discounts read (job 49).
        assertTrue(Host.runUntil { TopupBusiness.instance.currentProductData?.listSub?.isNotEmpty() == true })
    }

    /** Jobs 56, 57, 58, 48: Help opens the feedback screen, Rate this app's store page, Terms and Privacy their pages, Membership the premium screen. */
    @Test
    fun profileRowsOpenFeedbackStoreAndPages() {
        startSignedIn()
        val main = openProfile()
        val profile = main.profileView()
        val shadow = shadowOf(main)
        // Drops intents started while the screen opened, so each nextStartedActivity below returns
        // the one started by the tap just before it.
        shadow.clearNextStartedActivities()

        profile.findViewById<View>(R.id.help).tap()
        assertEquals(FeedbackFragment::class.java.name, shadow.nextStartedActivity.getStringExtra("FRAGMENT_NAME"))

        profile.findViewById<View>(R.id.rate).tap()
        val rate = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=${Host.app.packageName}", rate.dataString)

        profile.findViewById<View>(R.id.term_of_service).tap()
        val terms = shadow.nextStartedActivity
        assertEquals(AloneFragmentActivity::class.java.name, terms.component!!.className)
        assertEquals(WebViewFragment::class.java.name, terms.getStringExtra("FRAGMENT_NAME"))
        assertEquals(ConfigBusiness.instance.termUrl, terms.getStringExtra(Constants.KEY_URL))

        profile.findViewById<View>(R.id.privacy_policy).tap()
        assertEquals(ConfigBusiness.instance.policyUrl, shadow.nextStartedActivity.getStringExtra(Constants.KEY_URL))

        profile.findViewById<View>(R.id.tv_membership).tap()
        assertEquals(PremiumActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    /** The profile's own view with [id], not one of the same id inside its product strip. */
    private fun <T : View> View.own(id: Int): T {
        // The view itself is checked first, so a match on the receiver is returned without
        // searching its children.
        if (this.id == id) @Suppress("UNCHECKED_CAST") return this as T
        if (this is android.view.ViewGroup && this !is androidx.recyclerview.widget.RecyclerView) {
            // runCatching swallows the NoSuchElementException from a child subtree without the id,
            // so the loop goes on to the next child, and the first match in child order wins.
            for (i in 0 until childCount) runCatching { return getChildAt(i).own<T>(id) }
        }
        // Reached when neither this view nor any descendant outside a RecyclerView has the id.
        throw NoSuchElementException()
    }

    /**
     * first() throws if no MoreFragment is attached, for example when the Profile tab was never
     * selected.
     */
    private fun MainActivity.profileView(): View =
        supportFragmentManager.fragments.filterIsInstance<MoreFragment>().first().requireView()

    private fun openProfile(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The condition never holds, so this simply runs the looper for three seconds to let
        // startup work settle before the tap.
        Host.runUntil(Duration.ofSeconds(3)) { false }
        main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(4).tap()
        Host.runUntil(Duration.ofSeconds(3)) { false }
        return main
    }
}
