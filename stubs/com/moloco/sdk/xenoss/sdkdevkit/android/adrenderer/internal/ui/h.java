// Stand-in for a UI type of the Moloco SDK's ad renderer (not served; `h` is its R8 name): only
// named as the target type of unnamed.DispatchFunction1 kind 23.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public final class h {
    private h() {}
}
