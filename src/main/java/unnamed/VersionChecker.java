package unnamed;

/**
 * Tells whether the device's software version supports a feature.
 */
public interface VersionChecker {
    boolean isSupported();
}
