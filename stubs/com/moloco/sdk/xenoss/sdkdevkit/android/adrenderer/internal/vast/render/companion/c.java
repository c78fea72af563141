// Stand-in for the Moloco SDK's VAST companion renderer (not served; `c` and its nested `a` are R8
// names): only the static error callback unnamed.DispatchFunction1's default kind calls. No VAST
// companion is rendered here, so there is no error to handle.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import kotlin.Unit;

public final class c {
    private c() {}

    public static final class a {
        private a() {}

        public static Object a(c companion, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c error) {
            return Unit.INSTANCE;
        }
    }
}
