/*
 * Talks to Google Pay through a PaymentsClient built once in the constructor for the test or
 * production environment, picked from the SDK's server type. isGooglePayAvailable and
 * requestPayment both build API version 2.0 JSON from the merchant's networks and auth methods;
 * only the payment request adds the gateway tokenization block, the transaction, the merchant name
 * and the consumer's requirements. getPrime pulls the token out of the returned payment data and
 * sends it to the gateway, whose answer comes back through onTaskSuccess or onTaskFailed to the
 * callbacks stored by the latest getPrime call.
 */
package tech.velreto.tpdirect.api;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDGooglePayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDGooglePayListener;
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto;
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * Google Pay through the gateway: asks Google Pay whether the payer can pay with the merchant's
 * networks (isGooglePayAvailable), opens the payment sheet for a transaction (requestPayment; the
 * outcome reaches the activity's onActivityResult with the given request code), and turns the
 * sheet's payment data into a gateway prime (getPrime). The Google Pay environment follows the
 * SDK's server type.
 */
public class TPDGooglePay implements TPDTaskListener {
    private static final String TAG = TPDGooglePay.class.getSimpleName();
    /** The gateway's name in Google Pay's tokenization settings. */
    private static final String GATEWAY = "tpdirect";

    private final Activity activity;
    private final TPDMerchant merchant;
    private final TPDConsumer consumer;
    private final PaymentsClient paymentsClient;

    private TPDGooglePayGetPrimeSuccessCallback successCallback;
    private TPDGetPrimeFailureCallback failureCallback;

    public TPDGooglePay(Activity activity, TPDMerchant merchant, TPDConsumer consumer) {
        this.activity = activity;
        // A null merchant or consumer is replaced by a default instance; a default consumer asks
        // for nothing beyond the card.
        this.merchant = merchant == null ? new TPDMerchant() : merchant;
        this.consumer = consumer == null ? new TPDConsumer() : consumer;
        // getInstance runs before the static server type is read, and its return value is not
        // kept.
        TPDSetup.getInstance(activity);
        // Only the Production server type selects Google Pay's production environment; every other
        // type uses the test environment.
        int environment = TPDSetup.getServerType() == TPDServerType.Production
                ? WalletConstants.ENVIRONMENT_PRODUCTION : WalletConstants.ENVIRONMENT_TEST;
        this.paymentsClient = Wallet.getPaymentsClient(activity,
                new Wallet.WalletOptions.Builder().setEnvironment(environment).build());
    }

    /**
     * Answers through the listener, on the main thread. Without auth methods Google Pay cannot be
     * asked, so the answer is false with the reason.
     */
    public void isGooglePayAvailable(final TPDGooglePayListener listener) {
        // An empty auth method list is refused here without contacting Google Pay; an empty
        // network list is not checked.
        if (merchant.getSupportedAuthMethods().length == 0) {
            listener.onReadyToPayChecked(false, TPDErrorConstants.MSG_TPDGOOGLEPAY_INVALID_AUTH_METHODS);
            return;
        }
        final IsReadyToPayRequest request;
        try {
            JSONObject json = baseRequest();
            // Passing false keeps the readiness request to networks and auth methods, without the
            // tokenization block.
            json.put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod(false)));
            request = IsReadyToPayRequest.fromJson(json.toString());
        } catch (JSONException e) {
            // A JSON building failure answers false with the exception's message and never reaches
            // Google Pay.
            listener.onReadyToPayChecked(false, e.getMessage());
            return;
        }
        paymentsClient.isReadyToPay(request).addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // Boolean.TRUE.equals treats a null result as not ready instead of unboxing
                    // it.
                    boolean ready = Boolean.TRUE.equals(task.getResult());
                    listener.onReadyToPayChecked(ready, ready ? null : "Google Pay is not ready to pay");
                } else {
                    Exception e = task.getException();
                    // A failed task with no exception yields false with a null message.
                    listener.onReadyToPayChecked(false, e == null ? null : e.getMessage());
                }
            }
        });
    }

    /**
     * Opens the Google Pay sheet for the transaction; its result reaches the activity's
     * onActivityResult with requestCode (RESULT_OK with the payment data, RESULT_CANCELED, or
     * AutoResolveHelper.RESULT_ERROR).
     */
    public void requestPayment(TransactionInfo transactionInfo, int requestCode) {
        try {
            JSONObject json = baseRequest();
            json.put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod(true)));
            JSONObject transaction = new JSONObject();
            // The int price status becomes the string the JSON request uses; any value other than
            // final or estimated becomes NOT_CURRENTLY_KNOWN.
            transaction.put("totalPriceStatus", priceStatus(transactionInfo.getTotalPriceStatus()));
            transaction.put("totalPrice", transactionInfo.getTotalPrice());
            transaction.put("currencyCode", transactionInfo.getCurrencyCode());
            json.put("transactionInfo", transaction);
            json.put("merchantInfo", new JSONObject().put("merchantName", merchant.getMerchantName()));
            json.put("emailRequired", consumer.isEmailRequired());
            json.put("shippingAddressRequired", consumer.isShippingAddressRequired());
            // The phone flag goes inside shippingAddressParameters rather than at the top level,
            // and only when requested.
            if (consumer.isPhoneNumberRequired()) {
                json.put("shippingAddressParameters", new JSONObject().put("phoneNumberRequired", true));
            }
            PaymentDataRequest request = PaymentDataRequest.fromJson(json.toString());
            // resolveTask shows the sheet and delivers its outcome to the activity's
            // onActivityResult under requestCode; nothing is returned here.
            AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, requestCode);
        } catch (JSONException e) {
            // When building the JSON fails, resolveTask is never called, so the activity receives
            // no result for this request code.
            SDKLog.e(TAG, "payment request: " + e.getMessage());
        }
    }

    /**
     * Sends the payment data's gateway token for a prime. Missing payment data fails with 88009.
     */
    public void getPrime(PaymentData paymentData, TPDGooglePayGetPrimeSuccessCallback successCallback,
                         TPDGetPrimeFailureCallback failureCallback) {
        // Callbacks are stored before any check, so a second getPrime before the first answer
        // replaces the callbacks the first answer will reach.
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        String token;
        try {
            // Null payment data is routed into the same catch as malformed JSON, so both report
            // ERROR_CAN_NOT_OBTAIN_PAYMENT_DATA.
            if (paymentData == null) {
                throw new JSONException("no payment data");
            }
            // The token sits at paymentMethodData.tokenizationData.token; any missing level throws
            // JSONException.
            token = new JSONObject(paymentData.toJson())
                    .getJSONObject("paymentMethodData")
                    .getJSONObject("tokenizationData")
                    .getString("token");
        } catch (JSONException e) {
            if (failureCallback != null) {
                failureCallback.onFailure(TPDErrorConstants.ERROR_CAN_NOT_OBTAIN_PAYMENT_DATA,
                        TPDErrorConstants.MSG_CAN_NOT_OBTAIN_PAYMENT_DATA);
            }
            return;
        }
        TPDSetup setup = TPDSetup.getInstance(activity);
        // The token is forwarded unchanged, with this object as the task listener.
        TPDAPIHelper.getGooglePayPrime(activity, setup.getAppID(), setup.getAppKey(), token, this);
    }

    private JSONObject baseRequest() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("apiVersion", 2);
        json.put("apiVersionMinor", 0);
        return json;
    }

    private JSONObject cardPaymentMethod(boolean withTokenization) throws JSONException {
        JSONArray networks = new JSONArray();
        // Brands without a Google Pay network name are dropped, so a merchant listing only such
        // brands sends an empty network list.
        for (TPDCard.CardType type : merchant.getSupportedNetworks()) {
            String network = networkName(type);
            if (network != null) {
                networks.put(network);
            }
        }
        JSONArray authMethods = new JSONArray();
        for (TPDCard.AuthMethod method : merchant.getSupportedAuthMethods()) {
            authMethods.put(method.getValue());
        }
        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", authMethods);
        parameters.put("allowedCardNetworks", networks);
        JSONObject method = new JSONObject();
        method.put("type", "CARD");
        method.put("parameters", parameters);
        if (withTokenization) {
            JSONObject tokenParameters = new JSONObject();
            tokenParameters.put("gateway", GATEWAY);
            // The merchant name also serves as the gatewayMerchantId.
            tokenParameters.put("gatewayMerchantId", merchant.getMerchantName());
            method.put("tokenizationSpecification", new JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", tokenParameters));
        }
        return method;
    }

    /**
     * Only these four brands map to a network name; any other returns null, which
     * cardPaymentMethod skips.
     */
    private static String networkName(TPDCard.CardType type) {
        switch (type) {
            case Visa:
                return "VISA";
            case MasterCard:
                return "MASTERCARD";
            case JCB:
                return "JCB";
            case AmericanExpress:
                return "AMEX";
            default:
                return null;
        }
    }

    private static String priceStatus(int status) {
        switch (status) {
            case WalletConstants.TOTAL_PRICE_STATUS_FINAL:
                return "FINAL";
            case WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED:
                return "ESTIMATED";
            default:
                return "NOT_CURRENTLY_KNOWN";
        }
    }

    @Override
    public void onTaskSuccess(JSONObject result, TPDAPIHelper.TPDAPI tpdApi) {
        // An answer for any other API is logged and dropped, and neither callback hears about it.
        if (tpdApi != TPDAPIHelper.TPDAPI.GetGooglePayPrime) {
            SDKLog.e(TAG, "Wrong tpdApi:" + tpdApi);
            return;
        }
        try {
            String prime = result.getString("prime");
            // optJSONObject hands null to valueOf when card_info or merchant_reference_info is
            // missing or not an object.
            TPDCardInfoDto cardInfo = TPDCardInfoDto.valueOf(result.optJSONObject("card_info"));
            TPDMerchantReferenceInfoDto merchantReferenceInfo =
                    TPDMerchantReferenceInfoDto.valueOf(result.optJSONObject("merchant_reference_info"));
            if (successCallback != null) {
                successCallback.onSuccess(prime, cardInfo, merchantReferenceInfo);
            }
        } catch (JSONException e) {
            // A JSONException here, such as a missing prime, is reported as ERROR_UNKNOWN rather
            // than the gateway's own status.
            if (failureCallback != null) {
                failureCallback.onFailure(TPDErrorConstants.ERROR_UNKNOWN, TPDErrorConstants.MSG_UNKNOWN);
            }
        }
    }

    @Override
    public void onTaskFailed(int status, String message, TPDAPIHelper.TPDAPI tpdApi) {
        if (tpdApi != TPDAPIHelper.TPDAPI.GetGooglePayPrime) {
            SDKLog.e(TAG, "Wrong tpdApi:" + tpdApi);
            return;
        }
        // The gateway's status and message pass through unchanged.
        if (failureCallback != null) {
            failureCallback.onFailure(status, message);
        }
    }
}
