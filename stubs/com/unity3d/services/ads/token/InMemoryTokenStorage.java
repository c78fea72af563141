/* Stand-in for Unity Ads' in-memory token storage (not served; `a` is the R8 name of the call
 * unnamed.SwitchDispatcher makes with a generated token): it keeps the last token in memory. */
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private static volatile String token;

    private InMemoryTokenStorage() {}

    public static void a(String value) {
        token = value;
    }
}
