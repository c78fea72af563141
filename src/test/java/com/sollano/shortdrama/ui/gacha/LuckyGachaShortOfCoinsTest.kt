package com.sollano.shortdrama.ui.gacha

import android.view.View
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.dialog.GachaResultDialog
import com.sollano.shortdrama.ui.dialog.LuckyGachaDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** A separate class: the app signs a device in once per process, so each signed-in start needs its own. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LuckyGachaShortOfCoinsTest {

    /** Job 41: once the free spin is used, without the spin's coins the screen offers ad spins or a top-up instead, and the server charges and draws nothing; an ad spin, once its ad is watched, spins and shows its prize. */
    @Test
    fun coinSpinWithoutCoinsOffersAlternatives() {
        val backend = RewardsSupport.startSignedIn()
        try {
            backend.store().addCoins(RewardsSupport.userId, 5, 0)
            val gacha = LuckyGachaActivityTest.openFromProfile(5)
            val coins = 5 + LuckyGachaActivityTest.spin(gacha)
            gacha.findViewById<View>(R.id.btn_start).tap()
            Host.runUntil { RewardsSupport.find<LuckyGachaDialog>(gacha) != null }
            val offer = RewardsSupport.find<LuckyGachaDialog>(gacha)
            assertNotNull("the not-enough-coins dialog shows", offer)
            Host.runUntil(Duration.ofSeconds(3)) { false }
            assertNull(RewardsSupport.find<GachaResultDialog>(gacha))
            assertEquals(coins, backend.store().coins(RewardsSupport.userId))

            // "Watch ads" switches to the ad wheel; its spin shows a rewarded ad first.
            offer!!.requireDialog().findViewById<View>(R.id.btn_positive).tap()
            Host.runUntil { gacha.findViewById<View>(R.id.btn_start).isEnabled && RewardsSupport.find<LuckyGachaDialog>(gacha) == null }
            gacha.findViewById<View>(R.id.btn_start).tap()
            Host.runUntil(Duration.ofSeconds(60)) { RewardsSupport.find<GachaResultDialog>(gacha) != null }
            assertNotNull("the ad spin's prize shows", RewardsSupport.find<GachaResultDialog>(gacha))
        } finally {
            backend.stop()
        }
    }
}
