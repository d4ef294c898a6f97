/*
 * Stand-in for the rba device-id library's RbaClient, which is not served here: checks its setup
 * and remembers the app id and environment, for DeviceIdRequest to derive the device id from. No
 * server is contacted, so the app key is not used.
 */
package rba;

import android.content.Context;

public final class RbaClient {

    private static Context appContext;
    private static String appId;
    private static RbaEnvironment environment;

    private RbaClient() {
    }

    /**
     * Replaces any earlier setup. Throws IllegalArgumentException for a null context or
     * environment.
     */
    public static synchronized void init(Context context, String appId, String appKey,
                                         RbaEnvironment environment) {
        if (context == null || environment == null) {
            throw new IllegalArgumentException("RbaClient.init needs a context and an environment");
        }
        Context app = context.getApplicationContext();
        RbaClient.appContext = app != null ? app : context;
        RbaClient.appId = appId == null ? "" : appId;
        RbaClient.environment = environment;
    }

    static synchronized boolean isInitialized() {
        return appContext != null;
    }

    static synchronized String getAppId() {
        return appId;
    }

    static synchronized RbaEnvironment getEnvironment() {
        return environment;
    }
}
