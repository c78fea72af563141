/*
 * Supplies a new object on each get. Kinds 0 and 1 give an unstarted HandlerThread named by a_2.b
 * from a prefix and count, and any other kind gives a non-fair Semaphore with count permits.
 */
package unnamed;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

import java.util.concurrent.Semaphore;

public final class WorkerSupplier implements Supplier {
    public final int count;
    public final int kind;

    public WorkerSupplier(int i, int i2) {
        this.kind = i2;
        // count becomes either part of the thread name or the semaphore's permits, depending on
        // kind.
        this.count = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new HandlerThread(com.google.android.exoplayer2.mediacodec.a_2.b(this.count, "ExoPlayer:MediaCodecAsyncAdapter:"));
            case 1:
                return new HandlerThread(com.google.android.exoplayer2.mediacodec.a_2.b(this.count, "ExoPlayer:MediaCodecQueueingThread:"));
            default:
                return new Semaphore(this.count, false);
        }
    }
}
