package tech.velreto.tpdirect.api.enumeration;

/**
 * 不同平台的 Token Pay 及 Wallet Pay
 *
 */
public enum TPDPlatformType {
    /** Token Pay App */
    TOKEN_PAY_APP("1"),
    /** Token Pay Web */
    TOKEN_PAY_WEB("2"),

    /** Wallet Pay Web */
    WALLET_PAY_WEB("1"),
    /** Wallet Pay iOS */
    WALLET_PAY_IOS("2"),
    /** Wallet Pay Android */
    WALLET_PAY_ANDROID("3");

    /**
     * The values repeat across the Token Pay and Wallet Pay groups, so the string alone does not
     * identify a constant.
     */
    private final String platformValue;

    TPDPlatformType(String platformValue) {
        this.platformValue = platformValue;
    }

    public String getPlatformType() {
        return platformValue;
    }
}
