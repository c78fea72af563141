// Stand-in for an error type of the Moloco SDK's ad renderer (not served; `c` is its R8 name):
// only named as the argument type of unnamed.DispatchFunction1's default kind.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public final class c {
    private c() {}
}
