/*
 * Cache entry that holds its value through a weak reference, so the garbage collector may clear
 * it. Once cleared, the reference is enqueued on the queue given at construction.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakEntryReference extends WeakReference<Object> implements CacheEntry {

    public final EntryLoader loader;

    public WeakEntryReference(ReferenceQueue queue, Object referent, EntryLoader loader) {
        super(referent, queue);
        this.loader = loader;
    }

    @Override
    public final EntryLoader getLoader() {
        return this.loader;
    }

    @Override
    public final boolean isActive() {
        // Always active and never loading; setValue ignores its argument because the referent is
        // fixed at construction.
        return true;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void setValue(Object value) {}

    @Override
    public final Object getReferent() {
        // Returns null once the referent has been collected.
        return this.get();
    }

    @Override
    public CacheEntry newEntry(ReferenceQueue queue, Object referent, EntryLoader loader) {
        // Builds a fresh weak entry for the given referent and loader instead of reusing this one.
        return new WeakEntryReference(queue, referent, loader);
    }

    @Override
    public int getWeight() {
        // Each entry weighs 1, so a weight-bounded total counts entries.
        return 1;
    }
}
