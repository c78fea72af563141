/*
 * Reports support when a system build property is at least 40100. The property is read once
 * through Build's hidden getLong by reflection, and the result is cached in cachedVersion.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public final class OneUiVersionChecker implements VersionChecker {
    public Long cachedVersion;

    @Override
    public final boolean isSupported() {
        boolean z = false;
        if (this.cachedVersion == null) {
            try {
                Method m = Build.class.getDeclaredMethod("getLong", new Class[]{String.class});
                m.setAccessible(true);
                Long l = (Long) m.invoke(null, "ro.build.version.oneui");
                l.longValue();
                this.cachedVersion = l;
            } catch (Exception unused) {
                this.cachedVersion = -1L;
            }
        }
        if (this.cachedVersion.longValue() >= 40100) {
            z = true;
        }
        return z;
    }
}
