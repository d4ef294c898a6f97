/*
 * Stand-in for play-services-wallet (Google Pay), which is not served here. Its PaymentsClient
 * answers "not ready" and "not paid" unless a test's own call says otherwise: setReadyToPay(true)
 * makes isReadyToPay answer true, and setPaymentDataJson(json) is the only source of payment data
 * (the payer's choice the real Google Pay sheet would return). Both hold for the process until
 * reset().
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;

public final class Wallet {

    private static boolean readyToPay;
    private static String paymentDataJson;

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient();
    }

    // region set by tests

    public static synchronized void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    /**
     * The PaymentData JSON the next payment sheets return; null means the payer does not pay
     * (the sheet is closed, as a cancel).
     */
    public static synchronized void setPaymentDataJson(String json) {
        paymentDataJson = json;
    }

    public static synchronized void reset() {
        readyToPay = false;
        paymentDataJson = null;
    }

    static synchronized boolean isReadyToPay() {
        return readyToPay;
    }

    static synchronized String getPaymentDataJson() {
        return paymentDataJson;
    }

    // endregion

    public static final class WalletOptions {
        private WalletOptions() {
        }

        /**
         * The environment (WalletConstants.ENVIRONMENT_TEST or _PRODUCTION) is accepted; both
         * answer alike here.
         */
        public static final class Builder {
            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
