/*
 * Tests the "tired of ads" offer. A guest on Home opens the first three dramas of the Popular now
 * row in turn. The test waits in each player until one more interstitial has been counted and
 * closed. The first two players are closed and Home is resumed. On the third player the offer must
 * appear with the weekly subscription at its listed price. A buy attempt without a store must
 * leave ads on, both in the app's account flags and in the backend.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import android.widget.TextView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.T3Support.shown
import com.sollano.shortdrama.host.findFragment
import com.sollano.shortdrama.host.startedIntents
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.home.adapter.holder.BoxConditionHolder
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class TiredOfAdsDialogTest {

    /**
     * Job 50: a guest watches three dramas of Home's "Popular now" row, each with an interstitial at
     * its third episode; after the third ad the "tired of ads" offer shows the app's weekly
     * subscription, and buying it without a store leaves ads on.
     */
    @Test
    fun offerAfterThreeInterstitialsStaysUnpaidWithoutStore() {
        val backend = HomeGroupSupport.startSignedIn()
        try {
            val main = HomeGroupSupport.launch()
            val home = main.get().findFragment<HomeFragment>()
            // lateinit because the third player is used after the loop ends.
            lateinit var player: ActivityController<PlayerDetailActivity>
            for (film in 0..2) {
                // Row 1 of Home holds the Popular now list; the test waits until its nested list
                // has bound the item for this film.
                Host.runUntil { (home.binding.recyclerView.findViewHolderForAdapterPosition(1) as? BoxConditionHolder)?.binding?.recyclerCondition?.findViewHolderForAdapterPosition(film) != null }
                val popular = (home.binding.recyclerView.findViewHolderForAdapterPosition(1) as BoxConditionHolder).binding.recyclerCondition
                // Back on Home, the bar of the drama last watched lies over the row: the user closes it.
                main.get().findViewById<View>(R.id.btn_close_watched).takeIf { it.isShown }?.tap()
                // Tapping the row records the start of a player intent, which is picked up below.
                popular.findViewHolderForAdapterPosition(film)!!.itemView.tap()
                // Home is paused by hand, because Robolectric does not pause it when another
                // activity starts.
                main.pause()
                player = Robolectric.buildActivity(PlayerDetailActivity::class.java,
                    startedIntents().first { it.component?.className == PlayerDetailActivity::class.java.name }).setup()
                // countShowIntersAd must exceed film: 1 after the first drama, 2 after the second,
                // 3 after the third. No full-screen ad may still be showing. The timeout is 60 s
                // because each ad waits for the third episode.
                Host.runUntil(Duration.ofSeconds(60)) { AdsManager.instance.countShowIntersAd > film && !AdsManager.instance.isShowingFullscreenAd }
                // Only the first two players are torn down. The third stays open, since the offer
                // is expected on it.
                if (film < 2) {
                    assertNull(player.get().shown<TiredOfAdsDialog>())
                    player.pause().stop().destroy()
                    main.resume()
                }
            }
            // The offer follows the third ad, so the test waits for its view on the last player.
            Host.runUntil { player.get().shown<TiredOfAdsDialog>()?.view != null }
            val dialog = player.get().shown<TiredOfAdsDialog>()!!
            // The offer carries the app's weekly subscription, and tv_price shows its price.
            assertEquals("vip_week", dialog.packageModel!!.productId)
            assertEquals("Only $3.99", dialog.requireView().findViewById<TextView>(R.id.tv_price).text.toString())

            RewardsSupport.tapBuy { dialog.requireView().findViewById<View>(R.id.btn_submit).tap() }
            // Neither the no-ads flag nor VIP may be set on the local account after the unpaid
            // purchase.
            assertFalse("ads stay on", AccountBusiness.instance.isNoAds || AccountBusiness.instance.isVip)
            // The backend's record must agree with the local account: no VIP and no ad removal.
            assertFalse(backend.store().isVip(RewardsSupport.userId) || backend.store().isNoAds(RewardsSupport.userId))
        } finally {
            backend.stop()
        }
    }
}
