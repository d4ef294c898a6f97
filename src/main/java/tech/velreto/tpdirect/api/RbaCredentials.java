package tech.velreto.tpdirect.api;

/**
 * The SDK's own credentials for the rba device-id service, one pair per environment. TPDSetup
 * hands the pair of the chosen server type to RbaClient.init; the device id it then obtains is
 * sent with every card prime request.
 */
final class RbaCredentials {

    private static final String SANDBOX_APP_ID = "tpd-rba-sandbox";
    private static final String SANDBOX_APP_KEY = "tpd-rba-sandbox-key";
    private static final String PRODUCTION_APP_ID = "tpd-rba-production";
    private static final String PRODUCTION_APP_KEY = "tpd-rba-production-key";

    private RbaCredentials() {
    }

    static String getSandboxAppId() {
        return SANDBOX_APP_ID;
    }

    static String getSandboxAppKey() {
        return SANDBOX_APP_KEY;
    }

    static String getProductionAppId() {
        return PRODUCTION_APP_ID;
    }

    static String getProductionAppKey() {
        return PRODUCTION_APP_KEY;
    }
}
