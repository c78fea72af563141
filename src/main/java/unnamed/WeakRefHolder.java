/*
 * Plain mutable holder of six ints and a weak reference, starting at zero and null.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRefHolder {
    public int flags;
    public int generation;
    public int sequence;
    public int state;
    public int startIndex;
    public int endIndex;
    public WeakReference reference;
}
