package tech.velreto.tpdirect.api;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.base.TPDBasePaymentType;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDJkoPayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener;
import tech.velreto.tpdirect.constant.TPDConstants;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.exception.TPDCustomException;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.TPDUtil;

/**
 * JKO Pay through the gateway: a prime for the merchant's server (getPrime), the hand-off to the
 * JKO Pay app with the payment url the server got back (redirectWithUrl), and the confirmation of
 * the payment when the app is opened again through the return url (parseToJkoPayResult).
 */
public class TPDJkoPay extends TPDBasePaymentType implements TPDTaskListener {
    private static final String TAG = TPDJkoPay.class.getSimpleName();

    private final String returnUrl;
    private TPDJkoPayGetPrimeSuccessCallback successCallback;
    private TPDGetPrimeFailureCallback failureCallback;
    private TPDJkoPayResultListener resultListener;

    /**
     * @param returnUrl an https universal link, or an app launch uri of the app's own scheme,
     *                  that brings the user back from JKO Pay
     * @throws TPDCustomException when the url cannot be opened
     */
    public TPDJkoPay(Context context, String returnUrl) throws TPDCustomException {
        super(context);
        super.preCheckReturnUrl(returnUrl);
        super.saveUriToTPDSetup(context, returnUrl);
        this.returnUrl = returnUrl;
    }

    /**
     * True when the JKO Pay app is installed.
     */
    public static boolean isJkoPayAvailable(Context context) {
        return TPDUtil.isPackageInstalled(context, TPDConstants.JKO_PACKAGE_NAME);
    }

    /**
     * Without the JKO Pay app the failure callback hears ERROR_JKO_PAY_IS_UNAVAILABLE.
     */
    public void getPrime(TPDJkoPayGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        if (!isJkoPayAvailable(context)) {
            if (failureCallback != null) {
                failureCallback.onFailure(TPDErrorConstants.ERROR_JKO_PAY_IS_UNAVAILABLE, TPDErrorConstants.MSG_JKO_PAY_IS_UNAVAILABLE);
            }
            return;
        }
        boolean universalLink = returnUrl.toLowerCase().startsWith("http");
        TPDSetup setup = TPDSetup.getInstance(context);
        TPDAPIHelper.getJkoPayPrime(context, setup.getAppID(), setup.getAppKey(),
                universalLink ? returnUrl : "", universalLink ? "" : returnUrl, this);
    }

    /**
     * Confirms the payment JKO Pay returned from: the uri must carry the gateway's url_id
     * (ERROR_TPDJKOPAY_INVALID_DATA_FOR_PARSING_JKOPAY_RESULT otherwise). The listener hears the payment's status.
     */
    public void parseToJkoPayResult(Context context, Uri uri, TPDJkoPayResultListener listener) {
        if (listener == null) {
            SDKLog.e(TAG, "TPDJkoPayResultListener must be given.");
            return;
        }
        this.resultListener = listener;
        String urlId = null;
        try {
            urlId = uri == null ? null : uri.getQueryParameter("url_id");
        } catch (UnsupportedOperationException e) {
            // not a hierarchical uri: no url_id
        }
        if (urlId == null) {
            listener.onParseFail(TPDErrorConstants.ERROR_TPDJKOPAY_INVALID_DATA_FOR_PARSING_JKOPAY_RESULT, TPDErrorConstants.MSG_TPDJKOPAY_INVALID_DATA_FOR_PARSING_JKOPAY_RESULT);
            return;
        }
        TPDSetup setup = TPDSetup.getInstance(context);
        TPDAPIHelper.confirmJkoPay(context, setup.getAppID(), setup.getAppKey(), urlId, this);
    }

    @Override
    public void onTaskSuccess(JSONObject result, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetJkoPayPrime:
                try {
                    String prime = result.getString("prime");
                    if (successCallback != null) {
                        successCallback.onSuccess(prime);
                    }
                } catch (JSONException e) {
                    if (failureCallback != null) {
                        failureCallback.onFailure(TPDErrorConstants.ERROR_UNKNOWN, TPDErrorConstants.MSG_UNKNOWN);
                    }
                }
                break;

            case ConfirmJkoPay:
                if (resultListener == null) {
                    return;
                }
                try {
                    JSONObject content = result.has("content") ? result.getJSONObject("content") : result;
                    resultListener.onParseSuccess(new TPDJkoPayResult(content.getInt("status"),
                            content.optString("rec_trade_id"), content.optString("bank_transaction_id"),
                            content.optString("order_number")));
                } catch (JSONException e) {
                    resultListener.onParseFail(TPDErrorConstants.ERROR_TPDJKOPAY_INVALID_DATA_FOR_PARSING_JKOPAY_RESULT, TPDErrorConstants.MSG_TPDJKOPAY_INVALID_DATA_FOR_PARSING_JKOPAY_RESULT);
                }
                break;

            default:
                SDKLog.e(TAG, "Wrong tpdApi:" + tpdApi);
                break;
        }
    }

    @Override
    public void onTaskFailed(int status, String message, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetJkoPayPrime:
                if (failureCallback != null) {
                    failureCallback.onFailure(status, message);
                }
                break;

            case ConfirmJkoPay:
                if (resultListener != null) {
                    resultListener.onParseFail(status, message);
                }
                break;

            default:
                SDKLog.e(TAG, "Wrong tpdApi:" + tpdApi);
                break;
        }
    }
}
