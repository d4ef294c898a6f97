package tech.velreto.tpdirect.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Device checks the SDK makes before it starts a request or hands off to a wallet app.
 */
public final class TPDUtil {

    private TPDUtil() {
    }

    /**
     * True when the device has a connected network. A null context or a missing connectivity
     * service counts as offline.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the package is installed with at least the given version code.
     */
    @SuppressWarnings("deprecation")
    public static boolean isPackageSupported(Context context, String packageName, int minVersionCode) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            long versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            return versionCode >= minVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the package is installed, whatever its version.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        return isPackageSupported(context, packageName, 0);
    }
}
