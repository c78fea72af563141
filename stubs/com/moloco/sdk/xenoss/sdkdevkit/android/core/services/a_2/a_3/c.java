// Stand-in for a result type of the Moloco SDK's core services (not served; R8 names a_2.a_3.c):
// only named as the argument type of unnamed.DispatchFunction1 kinds 22 and 23.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3;

public final class c {
    private c() {}
}
