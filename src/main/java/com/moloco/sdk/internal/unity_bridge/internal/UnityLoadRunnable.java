/*
 * Packages a load callback and a message as a Runnable so delivery can be scheduled for later,
 * then hands both to a bridge chosen by classId.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;

public final class UnityLoadRunnable implements Runnable {
    public final MolocoUnityLoadCallback callback;
    public final String message;
    // Selects which bridge delivers the load result.
    public final int classId;

    public UnityLoadRunnable(MolocoUnityLoadCallback callback, String message, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        // classId 0 uses UnityBridge; any other value uses the fallback. Running the same instance
        // twice delivers twice.
        switch (classId) {
            case 0:
                UnityBridge.deliverLoadResult(this.callback, this.message);
                return;
            default:
                UnityBridge.Fallback.deliverLoadResult(this.callback, this.message);
                return;
        }
    }
}
