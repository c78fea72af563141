package com.sollano.shortdrama.ui.gacha

import android.view.View
import android.widget.TextView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.GachaInfoModel
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.ui.dialog.GachaResultDialog
import com.sollano.shortdrama.ui.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LuckyGachaActivityTest {

    /**
     * Job 41: from the Profile's gacha row a user with a free spin left spins free first (the
     * server's free count drops, no coins are charged); with none left the next tap puts up the coin
     * wheel and the spin after it is charged. Each prize shows and the balance follows the server.
     */
    @Test
    fun freeSpinFirstThenCoinSpin() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val uid = RewardsSupport.userId
            backend.store().addCoins(uid, 100, 0)
            val gacha = openFromProfile(100)
            Host.screenshot(gacha.window.decorView, "job41-gacha")
            val title = gacha.findViewById<TextView>(R.id.tv_balance_title)
            val value = gacha.findViewById<TextView>(R.id.tv_balance_value)
            assertEquals(gacha.getString(R.string.label_your_balance_free), title.text.toString())
            assertEquals("1", value.text.toString())

            val freePrize = spin(gacha)
            assertEquals("no coins charged", 100 + freePrize, backend.store().coins(uid))
            assertEquals("the server's free count", 0, serverGachaInfo().remainingFreeSpins)
            Host.runUntil { value.text.toString() == "0" }
            assertEquals("0", value.text.toString())

            gacha.findViewById<View>(R.id.btn_start).tap()
            Host.runUntil { title.text.toString() == gacha.getString(R.string.label_your_balance_coin) && spinReady(gacha) }
            assertEquals("the paid coins", "100", value.text.toString())
            val coinPrize = spin(gacha)
            val coins = backend.store().coins(uid)
            assertEquals("20 coins charged", 100 + freePrize - 20 + coinPrize, coins)
            Host.runUntil { AccountBusiness.instance.coinTotal == coins }
            assertEquals(coins, AccountBusiness.instance.coinTotal)
        } finally {
            backend.stop()
        }
    }

    /** A spin that fails after an earlier one won shows the error and lets the user spin again. */
    @Test
    fun failedSpinAfterAWinShowsTheError() {
        val backend = RewardsSupport.startSignedIn()
        try {
            backend.store().addCoins(RewardsSupport.userId, 100, 0)
            val gacha = openFromProfile(100)
            spin(gacha)
            val start = gacha.findViewById<View>(R.id.btn_start)
            start.tap() // puts up the coin wheel
            Host.runUntil { spinReady(gacha) }
            Host.runUntil(Duration.ofSeconds(1)) { false }
            backend.stop() // the server can no longer be reached
            ShadowToast.reset()
            start.tap()
            Host.runUntil(Duration.ofSeconds(10)) { T3Support.toastText() != null }
            assertEquals(gacha.getString(R.string.msg_error_common), T3Support.toastText())
            assertTrue("the spin button is live again", start.isEnabled)
        } finally {
            backend.stop()
        }
    }

    companion object {
        /** Opens Profile, waits for it to show the [coins] the server holds, then taps its gacha row and opens the wheel it starts. */
        internal fun openFromProfile(coins: Long): LuckyGachaActivity {
            val main = RewardsSupport.openMainTab(4).get()
            Host.runUntil { AccountBusiness.instance.coinMain == coins }
            RewardsSupport.find<MoreFragment>(main)!!.requireView().findViewById<View>(R.id.gacha).tap()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(LuckyGachaActivity::class.java.name, intent.component!!.className)
            val gacha = Robolectric.buildActivity(LuckyGachaActivity::class.java, intent).setup().get()
            // The wheel's image loads before the spin button is live.
            Host.runUntil { spinReady(gacha) }
            Host.runUntil(Duration.ofSeconds(1)) { false }
            return gacha
        }

        private fun spinReady(gacha: LuckyGachaActivity) =
            gacha.findViewById<View>(R.id.btn_start).isEnabled && RewardsSupport.find<androidx.fragment.app.DialogFragment>(gacha) == null

        /** Taps the spin button, waits for the prize, closes it and returns the coins it named. */
        internal fun spin(gacha: LuckyGachaActivity): Long {
            Host.runUntil(Duration.ofSeconds(1)) { false } // the button drops taps within 800 ms of the last
            gacha.findViewById<View>(R.id.btn_start).tap()
            var result: GachaResultDialog? = null
            Host.runUntil(Duration.ofSeconds(40)) { result = RewardsSupport.find<GachaResultDialog>(gacha); result?.view != null }
            val prize = result!!.requireView().findViewById<TextView>(R.id.tv_title).text.toString()
            result!!.requireView().findViewById<View>(R.id.btn_close).tap()
            Host.runUntil { spinReady(gacha) }
            return Regex("(\\d+) coins").find(prize)?.groupValues?.get(1)?.toLong() ?: 0L
        }

        /** The server's gacha info for the signed-in user, read through the app's API client. */
        private fun serverGachaInfo(): GachaInfoModel {
            var info: GachaInfoModel? = null
            RetrofitInstance.getGachaInfo(object : CallbackApiListener<GachaInfoModel> {
                override fun onLoading() {}
                override fun onLoadedSuccess(data: GachaInfoModel) { info = data }
                override fun onLoadedFailure(e: CommonException) {}
                override fun onLoadedNoInfo() {}
                override fun onLoadedNoNetwork() {}
            })
            Host.runUntil { info != null }
            return info!!
        }
    }
}
