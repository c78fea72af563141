/*
 * Follows the landing deep link from the wallet screen into a standalone fragment host and checks
 * the server's offers there. The test sets a remote-config property, starts a signed-in backend
 * and opens the wallet. It then opens the link, builds the activity it queued and waits for the
 * landing fragment to fill in. Last, it taps the subscription box and asks the backend store about
 * VIP.
 */
package com.sollano.shortdrama.ui.landing

import android.view.View
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.wallet.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LandingEvent83FragmentTest {

    /** Job 51: the landing link opens the landing page with the server's subscription and coin offers; buying stays unpaid without a store. */
    @Test
    fun landingLinkShowsOffers() {
        // The property is JVM-wide, so the finally block clears it again to keep it out of later
        // tests.
        System.setProperty("firebase.remoteconfig.config_landing_page", """{"title_tip":"Offer"}""")
        val backend = RewardsSupport.startSignedIn()
        try {
            val from = RewardsSupport.open(WalletActivity::class.java).get()
            DeepLinkHelper.openSchemaLink(from, "shortdrama://landing")
            // Opening the link only records an intent, so the activity is built here from
            // Robolectric's next started intent.
            val alone = RewardsSupport.open(AloneFragmentActivity::class.java, shadowOf(Host.app).nextStartedActivity).get()
            var landing: LandingEvent83Fragment? = null
            // The fragment is looked up again on each pass because it may not be attached yet, and
            // the wait ends once the subscription name has text.
            Host.runUntil { landing = RewardsSupport.find<LandingEvent83Fragment>(alone); landing?.binding?.tvSubName?.text?.isNotEmpty() == true }
            assertEquals("VIP monthly", landing!!.binding.tvSubName.text.toString())
            assertEquals(View.VISIBLE, landing!!.binding.layoutBoxInApp.visibility)
            RewardsSupport.tapBuy { landing!!.binding.layoutInfoSub.tap() }
            assertFalse(backend.store().isVip(RewardsSupport.userId))
        } finally {
            System.clearProperty("firebase.remoteconfig.config_landing_page")
            backend.stop()
        }
    }
}
