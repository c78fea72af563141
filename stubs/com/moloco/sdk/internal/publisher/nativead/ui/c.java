// Stand-in for a class of the Moloco SDK's native ad UI (not served; `c` is its R8 name): only the
// static callback unnamed.DispatchFunction1 kind 23 calls with the renderer's UI object and a
// service result. No Moloco native ad is shown here, so the callback has nothing to do.
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h;

import kotlin.Unit;

public final class c {
    private c() {}

    public static Object a(h view, com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c result) {
        return Unit.INSTANCE;
    }
}
