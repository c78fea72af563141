package unnamed

import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.ads.AppOpenAdManager
import com.sollano.shortdrama.business.ConfigBusiness
import kotlin.jvm.internal.Ref

/**
 * Reports the revenue of one full-screen AdMob ad through AdsManager.logPaidEvent. kind picks the
 * ad: 0 an InterstitialAd, 1 a RewardedAd, 2 AppOpenAdManager's app open ad. The placement is read
 * from the shared Ref when the event fires, so a later change by the helper is reported.
 */
class AdPaidEventListener(
    private val kind: Int,
    private val ad: Any?,
    private val placement: Ref.ObjectRef<String>
) : OnPaidEventListener {

    constructor(manager: AppOpenAdManager, placement: String) :
            this(2, manager, Ref.ObjectRef<String>().also { it.element = placement })

    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            0 -> AdsManager.logPaidEvent(
                (ad as InterstitialAd?)?.adUnitId, adValue, placement.element,
                AppsFlyerAdNetworkEventType.INTERSTITIAL
            )

            1 -> AdsManager.logPaidEvent(
                (ad as RewardedAd?)?.adUnitId, adValue, placement.element,
                AppsFlyerAdNetworkEventType.REWARDED
            )

            else -> AdsManager.logPaidEvent(
                ConfigBusiness.instance.getAppOpenAdUnitId(), adValue, placement.element,
                AppsFlyerAdNetworkEventType.APP_OPEN
            )
        }
    }
}
