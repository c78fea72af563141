// Stand-in for a class of the Moloco SDK's ad renderer (not served; `B` is its R8 name): only the
// static draw block unnamed.DispatchFunction1 kind 25 calls with an image and a draw scope. No
// Moloco ad is rendered here, so nothing is drawn.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;

public final class B {
    private B() {}

    public static Object a(ImageBitmap image, DrawScope scope) {
        return Unit.INSTANCE;
    }
}
