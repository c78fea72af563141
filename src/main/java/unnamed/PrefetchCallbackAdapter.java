/*
 * Translates WebView prefetch callbacks into an OutcomeReceiverCompat: success delivers a null
 * result, and failure delivers an exception whose type depends on the response code.
 */
package unnamed;

import androidx.webkit.OutcomeReceiverCompat;
import androidx.webkit.PrefetchException;
import androidx.webkit.PrefetchNetworkException;

import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface;

public final class PrefetchCallbackAdapter implements PrefetchOperationCallbackBoundaryInterface {
    public final OutcomeReceiverCompat<Object, PrefetchException> mCallback;
    public PrefetchCallbackAdapter(OutcomeReceiverCompat<Object, PrefetchException> callback) {
        mCallback = callback;
    }

    @Override
    public final void onSuccess() {
        mCallback.onResult(null);
    }

    @Override
    public final void onFailure(int responseCode, String responseHeader,
            int networkErrorCode) {
        // A response code of 1 signals a network error
        if (responseCode == 1) {
            mCallback.onError(new PrefetchNetworkException(responseHeader, networkErrorCode));
            return;
        }
        // Any other code gives a plain PrefetchException that carries only the header text and
        // drops the network error code.
        mCallback.onError(new PrefetchException(responseHeader));
    }
}
