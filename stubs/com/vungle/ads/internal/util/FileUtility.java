/* Stand-in for Vungle's file utility (not served): only the object-stream provider that
 * unnamed.SwitchDispatcher implements and the static call it forwards to (`a` is its R8 name),
 * which opens an ObjectInputStream over the given stream. */
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class FileUtility {
    private FileUtility() {}

    public interface ObjectInputStreamProvider {
        ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException;
    }

    public static ObjectInputStream a(InputStream inputStream) throws IOException {
        return new ObjectInputStream(inputStream);
    }
}
