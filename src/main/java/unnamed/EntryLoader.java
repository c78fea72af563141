package unnamed;

/**
 * Loads the value of a cache entry; a CacheEntry keeps the loader it was made with.
 */
public interface EntryLoader {
}
