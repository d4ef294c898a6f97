/*
 * Stand-in for play-services-wallet's PaymentsClient (Google Pay), which is not served here:
 * readiness and payment data come only from what a test set on Wallet; without that the answer
 * is "not ready", and a payment request ends as cancelled (no payment data). Answers are real
 * play-services Tasks.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {

    /**
     * Test and production environments answer alike here.
     */
    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.isReadyToPay());
    }

    /**
     * Succeeds with the test's payment data; otherwise fails with a CANCELED status, which
     * AutoResolveHelper reports as RESULT_CANCELED.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = Wallet.getPaymentDataJson();
        if (json == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.CANCELED, "The payer did not pay")));
        }
        return Tasks.forResult(PaymentData.fromJson(json));
    }
}
