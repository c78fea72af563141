/*
 * Sends a dialog request for an activity through IntegrityTokenManager's service. The constructor
 * passes the first completion source to the superclass and keeps the second as taskSource. b()
 * sends the extras together with a handle built from the activity, taskSource and service, and a
 * RemoteException fails taskSource instead of propagating.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.IntegrityServiceException;
import com.google.android.play.integrity.internal.n;
import com.google.android.play.integrity.internal.t;

public final class IntegrityDialogTask extends t {
    public final Activity activity;
    public final Bundle extras;
    public final TaskCompletionSource taskSource;
    public final int type;
    public final IntegrityTokenManager manager;

    public IntegrityDialogTask(
            IntegrityTokenManager integrityTokenManager,
            TaskCompletionSource taskCompletionSource,
            Bundle bundle,
            Activity activity,
            TaskCompletionSource taskCompletionSource2,
            int i) {
        super(taskCompletionSource);
        this.manager = integrityTokenManager;
        this.extras = bundle;
        this.activity = activity;
        this.taskSource = taskCompletionSource2;
        this.type = i;
    }

    @Override
    public final void b() {
        try {
            ((n) this.manager.service.e()).c(this.extras, this.manager.googlePlayServicesIntegrityRemoteDialogManager.a(this.activity, this.taskSource, this.manager.service));
        } catch (RemoteException e) {
            // The failure is logged with the dialog type, then reported through taskSource as an
            // IntegrityServiceException with code -100 that wraps the cause.
            this.manager.logger.c(e, "requestAndShowDialog(%s)", this.type);
            this.taskSource.trySetException(new IntegrityServiceException(-100, e));
        }
    }
}
