package com.sollano.shortdrama.ui.gacha

import android.view.View
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.ui.dialog.GachaResultDialog
import com.sollano.shortdrama.ui.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LuckyGachaActivityTest {

    /** Job 41: a coin spin from the Profile's gacha row is charged on the server, lands on a prize, shows it and refreshes the balance. */
    @Test
    fun coinSpinChargesAndShowsThePrize() {
        val backend = RewardsSupport.startSignedIn()
        try {
            backend.store().addCoins(RewardsSupport.userId, 100, 0)
            val gacha = openFromProfile(100)
            gacha.findViewById<View>(R.id.btn_start).performClick()
            var result: GachaResultDialog? = null
            Host.runUntil(Duration.ofSeconds(40)) { result = RewardsSupport.find<GachaResultDialog>(gacha); result != null }
            assertNotNull("the prize dialog shows", result)
            val coins = backend.store().coins(RewardsSupport.userId)
            assertNotEquals(100L, coins)
            Host.runUntil { AccountBusiness.instance.coinTotal == coins }
            assertEquals(coins, AccountBusiness.instance.coinTotal)
        } finally {
            backend.stop()
        }
    }

    companion object {
        /** Opens Profile, waits for it to show the [coins] the server holds, then taps its gacha row and opens the wheel it starts. */
        internal fun openFromProfile(coins: Long): LuckyGachaActivity {
            val main = RewardsSupport.openMainTab(4).get()
            Host.runUntil { AccountBusiness.instance.coinMain == coins }
            RewardsSupport.find<MoreFragment>(main)!!.requireView().findViewById<View>(R.id.gacha).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(LuckyGachaActivity::class.java.name, intent.component!!.className)
            val gacha = Robolectric.buildActivity(LuckyGachaActivity::class.java, intent).setup().get()
            // The wheel's image loads before the spin button is live.
            Host.runUntil { gacha.findViewById<View>(R.id.btn_start).isEnabled && RewardsSupport.find<androidx.fragment.app.DialogFragment>(gacha) == null }
            Host.runUntil(Duration.ofSeconds(1)) { false }
            return gacha
        }
    }
}
