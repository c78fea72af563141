// Stand-in for a class of the Moloco SDK's ad renderer UI (com.moloco.sdk.xenoss.sdkdevkit, not
// served; `b` is its R8 name): only the static click handler that unnamed.ClickDispatcher's
// remaining kind calls with the renderer object, a String and the clicked view. No Moloco ad is
// rendered here, so there is never such a click to handle and the handler does nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.view.View;

public final class b {
    private b() {}

    public static void a(b renderer, String value, View view) {
    }
}
