/*
 * Stand-in for FirebaseApp (firebase-common), which is not served here: remembers the application
 * context it was initialised with, so the other Firebase stand-ins have nothing to configure and
 * nothing to reach over the network.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Initialises the default app once; later calls return the first instance, as the real
     * library does.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
        }
        return defaultApp;
    }

    /**
     * Throws IllegalStateException before initializeApp, like the real default-app lookup.
     */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException(
                    "Default FirebaseApp is not initialized in this process. "
                            + "Call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
