// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's logger, written to logcat.
package io.selvedex.sdk.component;

import android.util.Log;

public final class AbxLog {
    private static final String TAG = "abx";

    public static void v(String msg, boolean always) { Log.v(TAG, msg); }
    public static void d(String msg, boolean always) { Log.d(TAG, msg); }
    public static void i(String msg, boolean always) { Log.i(TAG, msg); }
    public static void w(String msg, boolean always) { Log.w(TAG, msg); }
    public static void w(Throwable t, boolean always) { Log.w(TAG, t); }
    public static void w(String msg, Throwable t, boolean always) { Log.w(TAG, msg, t); }
    public static void e(String msg, boolean always) { Log.e(TAG, msg); }
    public static void e(Throwable t, boolean always) { Log.e(TAG, String.valueOf(t), t); }
    public static void e(String msg, Throwable t, boolean always) { Log.e(TAG, msg, t); }
}
