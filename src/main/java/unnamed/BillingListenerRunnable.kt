/*
 * Runs a reflective billing query on the wrapper's billing client. It builds a dynamic-proxy
 * listener whose calls go to a ListenerWrapper holding the product type and completion handler.
 * Next it builds a params object through reflective builder calls, then invokes the query method
 * with client, params and listener. Variant 0 and every other variant follow the same steps, but
 * they read different reflected members from the wrapper. CrashShieldHandler guards each stage: a
 * flagged class or wrapper skips that stage, and any throwable goes to the handler instead of
 * propagating.
 */
package unnamed

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import java.lang.reflect.Proxy

class BillingListenerRunnable(
    val wrapper: InAppPurchaseBillingClientWrapperV5V7,
    val productType: InAppPurchaseUtils.IAPProductType,
    val completionHandler: Runnable,
    val variant: Int,
) : Runnable {
    override fun run() {
        // Starts as null, so if params building is skipped or throws, the query at the end still
        // runs with null params.
        var params: Any? = null
        when (variant) {
            0 -> {
                // When the wrapper class is flagged, nothing in this branch runs, and the listener
                // carrying the completion handler is never created.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        // The proxy uses the class loader of the same type it implements. Every
                        // call on it is routed to a ListenerWrapper whose arguments are the
                        // product type and the completion handler.
                        val listener = Proxy.newProxyInstance(
                            wrapper.q.classLoader,
                            arrayOf(wrapper.q),
                            wrapper.ListenerWrapper(arrayOf(productType, completionHandler))
                        )
                        val billingClientClass = wrapper.b
                        val queryMethod = wrapper.s
                        val billingClient = wrapper.billingClient
                        val paramsClass = wrapper.m
                        // This check is against the wrapper instance, separate from the
                        // class-level check above. Skipping here only leaves params null.
                        if (!CrashShieldHandler.isObjectCrashing(wrapper)) {
                            try {
                                // Passes null as the receiver; the result is the builder that the
                                // next two calls work on.
                                val paramsBuilder =
                                    InAppPurchaseUtils.invokeMethod(
                                        wrapper.j,
                                        wrapper.t,
                                        null
                                    )

                                // Only variant 0 checks the builder. A null builder leaves params
                                // null, and the query still runs.
                                if (paramsBuilder != null) {
                                    // Applies productType.type to the builder before the final
                                    // build call.
                                    val typedParamsBuilder =
                                        InAppPurchaseUtils.invokeMethod(
                                            paramsClass,
                                            wrapper.v,
                                            paramsBuilder,
                                            productType.type
                                        )
                                    // The last builder call's result is the params object passed
                                    // to the query.
                                    params =
                                        InAppPurchaseUtils.invokeMethod(
                                            paramsClass,
                                            wrapper.u,
                                            typedParamsBuilder
                                        )
                                }
                            } catch (e: Throwable) {
                                // A failure while building params is reported against the wrapper
                                // instance and does not stop the query call below.
                                CrashShieldHandler.handleThrowable(e, wrapper)
                            }
                        }

                        // Runs whether or not params were built, passing the client as the
                        // receiver, then params and the proxy listener.
                        InAppPurchaseUtils.invokeMethod(
                            billingClientClass,
                            queryMethod,
                            billingClient,
                            params,
                            listener
                        )
                    } catch (e: Throwable) {
                        // Errors from proxy creation or the query call are reported against the
                        // class rather than the instance.
                        CrashShieldHandler.handleThrowable(
                            e,
                            InAppPurchaseBillingClientWrapperV5V7::class.java
                        )
                    }
                }
            }
            else -> {
                // Taken for every variant other than 0, for example 1 or -5.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        val listener = Proxy.newProxyInstance(
                            wrapper.r.classLoader,
                            arrayOf(wrapper.r),
                            wrapper.ListenerWrapper(arrayOf(productType, completionHandler))
                        )
                        val billingClientClass = wrapper.b
                        val queryMethod = wrapper.x
                        val billingClient = wrapper.billingClient
                        val paramsClass = wrapper.l
                        if (!CrashShieldHandler.isObjectCrashing(wrapper)) {
                            try {
                                // Unlike variant 0 there is no null check here. A null builder is
                                // passed as-is to the next call, and anything thrown is caught
                                // below.
                                val paramsBuilder =
                                    InAppPurchaseUtils.invokeMethod(
                                        wrapper.i,
                                        wrapper.y,
                                        null
                                    )
                                val typedParamsBuilder =
                                    InAppPurchaseUtils.invokeMethod(
                                        paramsClass,
                                        wrapper.A,
                                        paramsBuilder,
                                        productType.type
                                    )
                                params =
                                    InAppPurchaseUtils.invokeMethod(
                                        paramsClass,
                                        wrapper.z,
                                        typedParamsBuilder
                                    )
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, wrapper)
                            }
                        }

                        // Same query call as in variant 0, but with this branch's listener, query
                        // member and params.
                        InAppPurchaseUtils.invokeMethod(
                            billingClientClass,
                            queryMethod,
                            billingClient,
                            params,
                            listener
                        )
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            InAppPurchaseBillingClientWrapperV5V7::class.java
                        )
                    }
                }
            }
        }
    }
}
