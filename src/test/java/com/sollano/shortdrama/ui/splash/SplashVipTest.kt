/*
 * Makes a signed-in user VIP through the subscription purchase path, then checks that neither the
 * launch nor a return from the launcher shows a full-screen ad. The order is opened through
 * BillingBusiness, the purchase is recorded in the backend store under its token, and then
 * verified. After that, both the server and AccountBusiness report VIP. An episode is watched to
 * end the first run, the splash is launched and the app is left and resumed. The uploaded debug
 * log and AdsManager's counters then show whether any ad step ran.
 */
package com.sollano.shortdrama.ui.splash

import android.content.Intent
import com.android.billingclient.api.Purchase
import com.sollano.shortdrama.App
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.leaveAndReturn
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.StartSupport.startMain
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.premium.PremiumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The launch ad step for a VIP (a class of its own: the app signs a device in once per process). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashVipTest {
    @After
    fun stop() = Host.backend.stop()

    /** Job 65: a user made VIP by a verified subscription gets no launch ad (the splash opens Main without asking for or showing one), nor one on return from the launcher. */
    @Test
    fun vipIsNotAskedALaunchAd() {
        val backend = RewardsSupport.startSignedIn()
        val premiumScreen = RewardsSupport.open(PremiumActivity::class.java)
        val premium = premiumScreen.get()
        // The plan list loads asynchronously, so it is polled before vip_week is picked from it.
        Host.runUntil { premium.viewModel.data.value?.listSub?.isNotEmpty() == true }
        val vip = premium.viewModel.data.value!!.listSub!!.first { it.productId == "vip_week" }
        val business = BillingBusiness.newInstance(premium)
        // The click opens the subscription order before any purchase exists on the server.
        RewardsSupport.tapBuy { business.clickItemSUBS(vip, "extra") }
        // The token is registered in the backend store first, so verification below finds a
        // matching paid purchase.
        backend.store().addPurchase("token-vip-1", "vip_week")
        // The purchase token and product ID here match the record just added, which ties this
        // Purchase to it.
        val purchase = Purchase("""{"orderId":"GPA.2","productId":"vip_week","purchaseToken":"token-vip-1","purchaseState":0}""", "sig")
        BillingBusiness.verifyPurchase(business, true, 0, "", purchase)
        // An empty current order ID together with isVip shows that verification finished and the
        // account was updated.
        Host.runUntil { TopupBusiness.currentOrderId.isNullOrEmpty() && AccountBusiness.instance.isVip }
        assertTrue(backend.store().isVip(RewardsSupport.userId))
        assertTrue(AccountBusiness.instance.isVip)

        // The first run ends once an episode is watched (the player clears PREF_FIRST_INIT_APP).
        premiumScreen.pause()
        // Watched while the premium screen is paused, so the player runs in the foreground.
        T3Support.watch(101)
        premiumScreen.resume()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(Host.app, SplashActivity::class.java.name)).setup()
        var next: Intent? = null
        // Polled for up to 15 seconds, long enough for any ad step the splash might take before
        // opening Main.
        Host.runUntil(Duration.ofSeconds(15)) { next = shadowOf(splash.get()).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // Leaving and returning with every started activity passed also exercises the return-ad
        // path.
        leaveAndReturn(startMain(next!!), splash, premiumScreen)
        // Uploaded by hand, so the log can be searched for ad calls.
        TrackingBusiness.uploadLogDebugApp()
        Host.runUntil { backend.store().trackingEvents().any { it["action_key"] == "log_debug_app" } }
        val log = backend.store().trackingEvents().filter { it["action_key"] == "log_debug_app" }.joinToString { it["action_value"]!! }
        assertTrue(log, log.contains("Splash"))
        // The log names the ad calls made, so their absence shows no ad was even requested, not
        // only that none was displayed.
        assertFalse(log, log.contains("showAppOpenAds") || log.contains("showInterstitialAds"))
        assertEquals("no full-screen ad shown", 0, AdsManager.instance.countShowOpenAppAd + AdsManager.instance.countShowIntersAd)
    }
}
