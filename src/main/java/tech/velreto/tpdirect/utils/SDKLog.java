package tech.velreto.tpdirect.utils;

import android.util.Log;

/**
 * The SDK's log: every line carries a "TPDirect/" prefix on its tag so the SDK's output can be
 * filtered apart from the host app's.
 */
public final class SDKLog {

    private static final String PREFIX = "TPDirect/";

    private SDKLog() {
    }

    public static void d(String tag, String message) {
        Log.d(PREFIX + tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, String.valueOf(message));
    }
}
