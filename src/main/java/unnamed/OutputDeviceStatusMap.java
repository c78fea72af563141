/*
 * Holds a table that turns OutputDeviceStatus values into small integers for switch statements.
 */
package unnamed;

import com.iab.omid.library.fyber.adsession.OutputDeviceStatus;

public abstract class OutputDeviceStatusMap {
    // Maps OutputDeviceStatus ordinals to switch case indexes
    public static final int[] $SwitchMap$com$iab$omid$library$fyber$adsession$OutputDeviceStatus = new int[OutputDeviceStatus.values().length];

    static {
        // NOT_DETECTED maps to 1 and other slots stay 0. The catch lets class loading succeed if
        // the runtime enum lacks that constant.
        try {
            $SwitchMap$com$iab$omid$library$fyber$adsession$OutputDeviceStatus[OutputDeviceStatus.NOT_DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
