package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * An entry of a cache: the referent it holds, the loader it was made with, its state and its
 * weight. newEntry makes an entry of the same kind for another referent.
 */
public interface CacheEntry {
    EntryLoader getLoader();

    boolean isActive();

    boolean isLoading();

    void setValue(Object value);

    Object getReferent();

    CacheEntry newEntry(ReferenceQueue queue, Object referent, EntryLoader loader);

    int getWeight();
}
