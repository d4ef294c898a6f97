package tech.velreto.tpdirect.api;

/**
 * Base addresses of the payment gateway. The API hosts take the get-prime calls
 * (TPDAPIHelper.url and the wallet utils append their /tpc/... paths); the redirect hosts take the
 * confirm calls that follow a wallet app's return (/redirect/.../mobile). Each environment has
 * its own pair, picked by TPDSetup.getServerType().
 */
public final class TPDUrls {

    public static final String SANDBOX_URL = "https://sandbox.pay-gateway.example";

    public static final String PRODUCTION_URL = "https://prod.pay-gateway.example";

    public static final String REDIRECT_SANDBOX_URL = "https://sandbox-redirect.pay-gateway.example";

    public static final String REDIRECT_PRODUCTION_URL = "https://redirect.pay-gateway.example";

    /**
     * Path, under the API host of the environment, that serves the Base64 SHA-256 hashes of the
     * gateway's public keys the SDK pins its connections to.
     */
    public static final String CERTIFICATES_PATH = "/tpc/sdk/certificates";

    private TPDUrls() {
    }
}
