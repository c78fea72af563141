// Stand-in for a class of the Moloco SDK's publisher layer (not served; `m` is its R8 name): only
// the static callback unnamed.DispatchFunction1 kind 22 calls with the publisher object and a
// service result. No Moloco ad is loaded here, so the callback has nothing to do.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c;

import kotlin.Unit;

public final class m {
    private m() {}

    public static Object a(m publisher, c result) {
        return Unit.INSTANCE;
    }
}
