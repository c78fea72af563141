/*
 * Serves as one shared callback object for four unrelated interfaces: an OkHttp log sink, a
 * Facebook SDK POST-request factory, an androidx Function and a Facebook FeatureManager callback.
 * The integer given to the constructor never changes and picks the branch that apply and
 * onCompleted take, so each instance has one fixed behaviour. log and createPostRequest ignore
 * that integer. apply either converts WorkManager rows or hands an f5 value to one of several
 * static methods of b. onCompleted turns the boolean FeatureManager result into a call that
 * enables the matching SDK component.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.work.impl.model.WorkSpec;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;
import com.facebook.appevents.gps.ara.GpsAraTriggersManager;
import com.facebook.appevents.gps.pa.PACustomAudienceClient;
import com.facebook.appevents.gps.topics.GpsTopicsManager;
import com.facebook.appevents.iap.InAppPurchaseManager;
import com.facebook.appevents.integrity.BannedParamManager;
import com.facebook.appevents.integrity.BlocklistEventsManager;
import com.facebook.appevents.integrity.MACARuleMatchingManager;
import com.facebook.appevents.integrity.ProtectedModeManager;
import com.facebook.appevents.integrity.RedactedEventsManager;
import com.facebook.appevents.integrity.SensitiveParamsManager;
import com.facebook.appevents.integrity.StdParamsEnforcementManager;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public final class CallbackDispatcher
        implements Function, HttpLoggingInterceptor.Logger, FacebookSdk.GraphRequestCreator, FeatureManager.Callback {

    /**
     * Branch selector read by apply and onCompleted: apply has cases 0 and 2 to 7, onCompleted has
     * cases 10 to 28, and any other value takes the default branch of whichever method is called.
     */
    public final int switching_field;

    public CallbackDispatcher(int i) {
        this.switching_field = i;
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String str) {
        // Passes each line from the logging interceptor unchanged to a_2.a; nothing is filtered or
        // buffered here.
        com.alvarel.sdkone.offerwall.a_2.a(str);
    }

    @Override // com.facebook.FacebookSdk.GraphRequestCreator
    public final GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
        // Delegates straight to GraphRequest's newPostRequest with the token, graph path, JSON
        // body and callback in the same order.
        return GraphRequest.Companion_2.newPostRequest(accessToken, str, jSONObject, callback);
    }

    /**
     * The argument is cast without a check, so the caller must pass the type the selected branch
     * expects, or the cast throws ClassCastException.
     */
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Object objG;
        switch (this.switching_field) {
            // Converts WorkInfoPojo rows to WorkInfo objects in input order, so element i of the
            // result comes from element i of the input. A null input gives null rather than an
            // empty list, and an empty input gives an empty list.
            case 0: {
                List<WorkSpec.WorkInfoPojo> list = (List) obj;
                WorkSpec.Companion companion = WorkSpec.Companion;
                ArrayList workInfos;
                if (list != null) {
                    workInfos = new ArrayList<>(CollectionsKt.h(list));
                    for (WorkSpec.WorkInfoPojo pojo : list) {
                        workInfos.add(pojo.toWorkInfo());
                    }
                } else {
                    workInfos = null;
                }
                return workInfos;
            }
            // Each of cases 2 to 7 hands the same f5 argument to a different static method of b
            // and returns that method's result through objG.
            case 2:
                objG = com.applovin.impl.sdk.ad.b.G((com.applovin.impl.f5) obj);
                break;
            case 3:
                objG = com.applovin.impl.sdk.ad.b.L((com.applovin.impl.f5) obj);
                break;
            case 4:
                objG = com.applovin.impl.sdk.ad.b.A((com.applovin.impl.f5) obj);
                break;
            case 5:
                objG = com.applovin.impl.sdk.ad.b.O((com.applovin.impl.f5) obj);
                break;
            case 6:
                objG = com.applovin.impl.sdk.ad.b.u((com.applovin.impl.f5) obj);
                break;
            case 7:
                objG = com.applovin.impl.sdk.ad.b.K((com.applovin.impl.f5) obj);
                break;
            // Value 1 and any value outside 0 to 7 land here and use b.E.
            default:
                objG = com.applovin.impl.sdk.ad.b.E((com.applovin.impl.f5) obj);
                break;
        }
        return objG;
    }

    /**
     * True enables the component tied to this instance's switching value, and false leaves
     * everything unchanged. No branch turns a component off, so a later false never undoes an
     * earlier true.
     */
    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        switch (this.switching_field) {
            case 10:
                FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
                if (z) {
                    InstrumentManager.start();
                    break;
                }
                break;
            case 11:
                FacebookSdk facebookSdk2 = FacebookSdk.INSTANCE;
                if (z) {
                    AppEventsManager.start();
                    break;
                }
                break;
            // Cases 12 to 14 set a static FacebookSdk flag to true on success; these branches only
            // raise their flag and never clear it.
            case 12:
                if (z) {
                    FacebookSdk.hasCustomTabsPrefetching = true;
                    break;
                } else {
                    FacebookSdk facebookSdk3 = FacebookSdk.INSTANCE;
                    break;
                }
            case 13:
                if (z) {
                    FacebookSdk.ignoreAppSwitchToLoggedOut = true;
                    break;
                } else {
                    FacebookSdk facebookSdk4 = FacebookSdk.INSTANCE;
                    break;
                }
            case 14:
                if (z) {
                    FacebookSdk.bypassAppSwitch = true;
                    break;
                } else {
                    FacebookSdk facebookSdk5 = FacebookSdk.INSTANCE;
                    break;
                }
            case 15:
                if (z) {
                    MetadataIndexer.enable();
                    break;
                }
                break;
            case 16:
                if (z) {
                    BannedParamManager.enable();
                    break;
                }
                break;
            case 17:
                if (z) {
                    InAppPurchaseManager.enableAutoLogging();
                    break;
                }
                break;
            case 18:
                if (z) {
                    StdParamsEnforcementManager.enable();
                    break;
                }
                break;
            case 19:
                if (z) {
                    ProtectedModeManager.enable();
                    break;
                }
                break;
            case 20:
                if (z) {
                    MACARuleMatchingManager.enable();
                    break;
                }
                break;
            case 21:
                if (z) {
                    BlocklistEventsManager.enable();
                    break;
                }
                break;
            case 22:
                if (z) {
                    RedactedEventsManager.enable();
                    break;
                }
                break;
            case 23:
                if (z) {
                    SensitiveParamsManager.enable();
                    break;
                }
                break;
            // From here on the branches use return instead of break, which has the same effect
            // because no code follows the switch.
            case 24:
                if (z) {
                    AppEventsCAPIManager.enable();
                    return;
                }
                return;
            case 25:
                if (z) {
                    GpsAraTriggersManager.enable();
                    return;
                }
                return;
            case 26:
                if (z) {
                    PACustomAudienceClient.enable();
                    return;
                }
                return;
            case 27:
                if (z) {
                    GpsTopicsManager.enableTopicsObservation();
                    return;
                }
                return;
            case 28:
                if (z) {
                    RestrictiveDataManager.enable();
                    return;
                }
                return;
            // Catches every value other than 10 to 28. For example, onCompleted(true) on an
            // instance built with 29 calls ModelManager.enable().
            default:
                if (z) {
                    ModelManager.enable();
                    return;
                }
                return;
        }
    }
}
