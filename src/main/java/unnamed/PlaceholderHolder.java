/*
 * Empty class whose int constructor ignores its argument and defers to the no-arg one.
 */
package unnamed;

public class PlaceholderHolder {
    public PlaceholderHolder() {
    }

    public PlaceholderHolder(int i) {
        this();
    }
}
