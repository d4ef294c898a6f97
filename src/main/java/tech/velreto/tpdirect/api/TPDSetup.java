package tech.velreto.tpdirect.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import rba.DeviceIdRequest;
import rba.RbaClient;
import rba.RbaEnvironment;
import rbacallback.CDMRequestDIDFailureCallback;
import rbacallback.CDMRequestDIDSuccessCallback;

/**
 * Holds the SDK settings stored in shared preferences.
 */
public final class TPDSetup {

    private static TPDSetup instance = null;
    private static Context appContext = null;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    /**
     * With a null context this returns before anything is stored, so the instance has no prefs or
     * editor. Otherwise it keeps the context statically and writes both the app settings and the
     * Rba settings.
     */
    private TPDSetup(Context context, TPDServerType serverType, int appID, String appKey) {
        if (context == null) {
            return;
        }

        // appContext is static, so every getter, including the static getServerType, reads
        // preferences through whichever context was stored last.
        appContext = context;

        saveConfig(serverType, appID, appKey);
        saveRbaConfig(serverType);
    }


    private void saveConfig(TPDServerType serverType, int appID, String appKey) {
        prefs = appContext.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // The server type is stored as a boolean that is true only for Production, so any other
        // TPDServerType reads back as Sandbox.
        editor.putBoolean("TPD_SERVER_TYPE", isProduction(serverType))
                .putInt("TPD_APP_ID", appID)
                .putString("TPD_APP_KEY", appKey)
                .apply();
    }

    private boolean isProduction(TPDServerType serverType) {
        return serverType == TPDServerType.Production;
    }

    private void saveRbaConfig(TPDServerType serverType) {
        boolean isProduction = isProduction(serverType);

        String appId = isProduction ? RbaCredentials.getProductionAppId() : RbaCredentials.getSandboxAppId();
        String appKey = isProduction ? RbaCredentials.getProductionAppKey() : RbaCredentials.getSandboxAppKey();
        RbaEnvironment environment = isProduction ? RbaEnvironment.Production : RbaEnvironment.Sandbox;

        prefs = appContext.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // These two values are only queued here. They are written by apply after RbaClient.init
        // returns, so if init throws they are never saved.
        editor.putString("TPD_RBA_APP_ID", appId)
                .putString("TPD_RBA_APP_KEY", appKey);

        RbaClient.init(appContext, appId, appKey, environment);

        editor.apply();
    }

    /**
     * Get a shared data object.
     *
     * @param context Application Context
     * @return instance of Library data object
     */

    public static TPDSetup getInstance(Context context) {

        // This replaces the context on every call, even once the singleton exists. getServerType
        // below reads through appContext, so this assignment has to come first.
        appContext = context;

        if (instance == null) {
            synchronized (TPDSetup.class) {
                // On first creation the instance rebuilds itself from what is already stored. With
                // nothing saved it uses app id 0 and key "NA".
                if (instance == null) {
                    final SharedPreferences prefs = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);

                    instance = new TPDSetup(
                            context,
                            getServerType(),
                            prefs.getInt("TPD_APP_ID", 0),
                            prefs.getString("TPD_APP_KEY", "NA")
                    );
                }
            }
        }

        return instance;
    }

    /**
     * Get the server type saved in the preferences.
     *
     * @return Production if saved as production, else Sandbox
     */
    public static TPDServerType getServerType() {
        SharedPreferences prefs = appContext.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        // If the key is missing this defaults to false, so a fresh install reports Sandbox.
        return prefs.getBoolean("TPD_SERVER_TYPE", false) ?
                TPDServerType.Production :
                TPDServerType.Sandbox;
    }

    /**
     * Get TapPay SDK version.
     *
     * @return TapPay SDK version
     */
    public static String getVersion() {
        return "3.14.0";
    }

    /**
     * @param context    - Application Context
     * @param appID      - app id
     * @param appKey     - app key
     * @param serverType - Choice for Production Or Sandbox(testing)
     */
    public static void initInstance(Context context, int appID, String appKey, TPDServerType serverType) {
        // If an instance already exists, its stored settings are overwritten (through the context
        // given here, not one kept from an earlier call) and RbaClient.init runs again on every call.
        if (instance == null) {
            instance = new TPDSetup(context, serverType, appID, appKey);
        } else {
            appContext = context;
            instance.saveConfig(serverType, appID, appKey);
            instance.saveRbaConfig(serverType);
        }
    }

    /**
     * Get app id saved in tpdsetup pref
     *
     * @return saved app id
     */
    public int getAppID() {
        final SharedPreferences prefs = appContext.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        return prefs.getInt("TPD_APP_ID", 0);
    }

    /**
     * Get app key saved in tpdsetup pref
     *
     * @return saved app key
     */
    public String getAppKey() {
        final SharedPreferences prefs = appContext.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        return prefs.getString("TPD_APP_KEY", "NA");
    }

    protected String getCsKey() {
        return appContext.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE)
                .getString("TPD_CS_KEY", "");
    }

    protected String getMerchantAppLaunchUri() {
        return appContext.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE)
                .getString("TPD_MERCHANT_APP_LAUNCH_URI", "");
    }

    // Requests a device id asynchronously and returns the one stored so far.
    public String getRbaDeviceId() {
        prefs = appContext.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        editor = prefs.edit();

        new DeviceIdRequest()
                .setSuccessCallback(new CDMRequestDIDSuccessCallback() {
                    @Override
                    public void onSuccess(String deviceId) {
                        Log.i("TPDSetup", "CDMRequestDIDSuccessCallback deviceId = " + deviceId);
                        editor.putString("TPD_RBA_DEVICE_ID", deviceId).apply();
                    }
                })
                .setFailureCallback(new CDMRequestDIDFailureCallback() {
                    @Override
                    public void onFailure(int status) {
                        Log.i("TPDSetup", "CDMRequestDIDFailureCallback status = " + status);
                    }
                })
                .request(appContext);

        // This value predates the request above and is null until some earlier onSuccess has
        // stored an id.
        return prefs.getString("TPD_RBA_DEVICE_ID", null);
    }

    protected void saveCsKey(String csKey) {
        prefs = appContext.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("TPD_CS_KEY", csKey).apply();
    }

    public void saveMerchantAppLaunchUri(String uri) {
        prefs = appContext.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("TPD_MERCHANT_APP_LAUNCH_URI", uri).apply();
    }
}
