// Stand-in for a class of the Moloco SDK's VAST handling (not served; `e` is its R8 name): only
// the static callback unnamed.DispatchFunction1 kind 28 calls with a list. No VAST ad is played
// here, so the callback has nothing to do.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.List;

import kotlin.Unit;

public final class e {
    private e() {}

    public static Object a(e vast, List<?> items) {
        return Unit.INSTANCE;
    }
}
