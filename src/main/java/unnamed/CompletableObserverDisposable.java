/*
 * Bridges a Completable source to an Observer that receives no items. Terminal events are
 * forwarded unchanged, and the object itself acts as the downstream's disposable and as an
 * always-empty fusable queue. onSubscribe must arrive first, because dispose and isDisposed read
 * the upstream it stores.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.BasicQueueDisposable;

public final class CompletableObserverDisposable extends BasicQueueDisposable implements CompletableObserver {

    public final Observer downstream;

    public Disposable upstream;

    public CompletableObserverDisposable(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
        // empty
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final int requestFusion(final int mode) {
        // Grants async fusion only when the caller requests it and refuses sync fusion. Because
        // the queue stays empty, poll yields null and completion still arrives through onComplete.
        return (mode & ASYNC);
    }
}
