/*
 * Reads the running device's API level through one static call.
 */
package platform;

import android.os.Build;

/** The platform's API level. */
public final class PlatformVersion {
    private PlatformVersion() {
    }

    public static int get() {
        return Build.VERSION.SDK_INT;
    }
}
