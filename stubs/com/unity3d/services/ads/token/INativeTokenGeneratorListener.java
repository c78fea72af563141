/* Stand-in for Unity Ads' native token callback (not served): the one method
 * unnamed.SwitchDispatcher implements, called with a generated token. */
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
