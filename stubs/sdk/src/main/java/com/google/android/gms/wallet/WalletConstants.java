/*
 * Stand-in for play-services-wallet (Google Pay), which is not served here: the constants the
 * app and the payment SDK use.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    public static final int TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN = 1;
    public static final int TOTAL_PRICE_STATUS_ESTIMATED = 2;
    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    private WalletConstants() {
    }
}
