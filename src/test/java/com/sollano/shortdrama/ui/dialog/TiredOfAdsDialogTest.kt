package com.sollano.shortdrama.ui.dialog

import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.ui.wallet.WalletActivity
import com.sollano.shortdrama.utils.showDialogTiredOfAds
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TiredOfAdsDialogTest {

    /** Job 50: the "tired of ads" offer shows the configured no-ads package; buying it without a store leaves ads on. */
    @Test
    fun noAdsOfferStaysUnpaidWithoutStore() {
        System.setProperty("firebase.remoteconfig.package_no_ads",
            """{"product_id":"no_ads_month","product_name":"No ads","price":2.99,"currency":"USD","product_type":4}""")
        val backend = RewardsSupport.startSignedIn()
        try {
            val activity = RewardsSupport.open(WalletActivity::class.java).get()
            assertTrue(activity.showDialogTiredOfAds())
            var dialog: TiredOfAdsDialog? = null
            Host.runUntil { dialog = RewardsSupport.find<TiredOfAdsDialog>(activity); dialog?.view != null }
            RewardsSupport.tapBuy { dialog!!.requireView().findViewById<android.view.View>(R.id.btn_submit).performClick() }
            assertFalse(AccountBusiness.instance.isNoAds)
        } finally {
            System.clearProperty("firebase.remoteconfig.package_no_ads")
            backend.stop()
        }
    }
}
