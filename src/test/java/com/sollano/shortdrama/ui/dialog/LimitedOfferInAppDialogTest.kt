/*
 * Tests the limited coin offer. A signed-in user loads the store's products from the Profile tab,
 * then opens a locked episode's unlock sheet and closes it. The user then closes the subscription
 * offer that follows, and the coin offer is expected next. The test checks the offer's coins and
 * countdown, then closes it, reopens the unlock sheet and cancels again. No second coin offer may
 * show that day, so both rounds must run in this order.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import android.widget.TextView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LimitedOfferInAppDialogTest {
    /**
     * Job 49: cancelling the unlock sheet (after the subscription offer) offers the server's limited
     * coin pack with the day's countdown, which stays up; later the same day a cancel offers it no more.
     */
    @Test
    fun limitedCoinOfferShowsOnceADay() {
        val backend = T3Support.startSignedIn()
        try {
            RewardsSupport.openMainTab(4)
            // The unlock flow uses the loaded product data, so the locked page is opened only once
            // it is there.
            Host.runUntil { TopupBusiness.instance.currentProductData != null }
            val (activity, sheet) = T3Support.lockedPageSheet()
            sheet.binding.btnClose.tap()
            Host.runUntil { activity.shown<LimitedOfferSubPremiumDialog>()?.view != null }
            activity.shown<LimitedOfferSubPremiumDialog>()!!.requireView().findViewById<View>(R.id.iv_close).tap()

            Host.runUntil { activity.shown<LimitedOfferInAppDialog>()?.view != null }
            // Three seconds pass to show that the offer stays up on its own and does not close
            // after a delay.
            Host.runUntil(Duration.ofSeconds(3)) { false }
            val offer = activity.shown<LimitedOfferInAppDialog>()
            assertNotNull("the coin offer stays up", offer)
            assertEquals("1200", offer!!.requireView().findViewById<TextView>(R.id.tv_coin).text.toString())
            // tv_hour holds the hours part of the countdown to the end of the day.
            assertEquals("23", offer.requireView().findViewById<TextView>(R.id.tv_hour).text.toString())
            offer.requireView().findViewById<View>(R.id.iv_close).tap()
            Host.runUntil { activity.shown<LimitedOfferInAppDialog>() == null }

            // Second round: the player's unlock button reopens the unlock sheet without leaving
            // the page.
            activity.tikTokView!!.btnUnlockNow.tap()
            Host.runUntil { activity.shown<TopupUnlockChapterDialog>()?.dialog?.isShowing == true }
            activity.shown<TopupUnlockChapterDialog>()!!.binding.btnClose.tap()
            // The wait is the same as in the first round, so a coin offer would have had time to
            // appear before the null check.
            Host.runUntil(Duration.ofSeconds(3)) { false }
            assertNull("no second coin offer today", activity.shown<LimitedOfferInAppDialog>())
        } finally {
            backend.stop()
        }
    }
}
