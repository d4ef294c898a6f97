/*
 * Stand-in for play-services-wallet's PaymentData (Google Pay): what the payer chose, as the
 * Google Pay JSON. With no Google Pay here it comes only from a test (Wallet.setPaymentDataJson).
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    static final String EXTRA_PAYMENT_DATA_JSON = "com.google.android.gms.wallet.PaymentData.json";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("paymentDataJson cannot be null!");
        }
        return new PaymentData(json);
    }

    /**
     * The payment data a Google Pay result intent carries, or null when it has none.
     */
    public static PaymentData getFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        String json = data.getStringExtra(EXTRA_PAYMENT_DATA_JSON);
        return json == null ? null : new PaymentData(json);
    }

    public void putIntoIntent(Intent data) {
        data.putExtra(EXTRA_PAYMENT_DATA_JSON, json);
    }

    public String toJson() {
        return json;
    }
}
