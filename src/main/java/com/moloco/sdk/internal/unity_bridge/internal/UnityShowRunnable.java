/*
 * Packages a show callback and an ad as a Runnable so one show event can be scheduled for later
 * delivery through UnityBridge.Show.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

public final class UnityShowRunnable implements Runnable {
    public final MolocoAd ad;
    public final MolocoUnityShowCallback callback;
    // Selects which show event is delivered.
    public final int classId;

    public UnityShowRunnable(MolocoUnityShowCallback callback, MolocoAd ad, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // classId picks the event: 0 shown, 1 clicked, any other value hidden. Each run delivers
        // once, with no guard against repeats.
        switch (classId) {
            case 0:
                UnityBridge.Show.notifyShown(this.callback, this.ad);
                return;
            case 1:
                UnityBridge.Show.notifyClicked(this.callback, this.ad);
                return;
            default:
                UnityBridge.Show.notifyHidden(this.callback, this.ad);
                return;
        }
    }
}
