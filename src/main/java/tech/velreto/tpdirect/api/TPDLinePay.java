/*
 * Handles LINE Pay in two request and response rounds through TPDAPIHelper, with this instance
 * passed as the TPDTaskListener for both. getPrime keeps the prime callbacks in fields, and
 * parseToLinePayResult keeps the result listener. The helper's answer comes back through
 * onTaskSuccess or onTaskFailed, tagged GetLinePayPrime or ConfirmLinePay, and the switch in each
 * routes it to whichever callback is stored at that moment. The constructor must succeed first,
 * because it validates the app uri and saves it in TPDSetup.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.base.TPDBasePaymentType;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDLinePayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDLinePayResultListener;
import tech.velreto.tpdirect.constant.TPDConstants;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.exception.TPDCustomException;
import tech.velreto.tpdirect.exception.TPDLinePayException;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.TPDUtil;

/**
 * LINE Pay through the gateway: a prime for the merchant's server (getPrime), the hand-off to LINE
 * with the payment url the server got back (redirectWithUrl), and the confirmation of the payment
 * when LINE opens the app's uri again (parseToLinePayResult).
 */
public class TPDLinePay extends TPDBasePaymentType implements TPDTaskListener {
    private static final String TAG = TPDLinePay.class.getSimpleName();

    /**
     * Sent to TPDAPIHelper.getLinePayPrime as given with every prime request, unlike JKO Pay,
     * which splits its url into a universal link and a launch uri.
     */
    private final String appUri;
    /**
     * A second getPrime or parse call before the first answer arrives overwrites these fields, so
     * both answers go to the newer callbacks.
     */
    private TPDLinePayGetPrimeSuccessCallback successCallback;
    private TPDGetPrimeFailureCallback failureCallback;
    private TPDLinePayResultListener resultListener;

    /**
     * @param appUri the uri LINE opens to come back to the app (its own scheme and a host)
     * @throws TPDLinePayException when the uri cannot be opened
     */
    public TPDLinePay(Context context, String appUri) throws TPDLinePayException {
        super(context);
        try {
            // Any rejection by the shared check is rethrown as TPDLinePayException carrying the
            // LINE-specific message, and the original exception is dropped.
            super.preCheckReturnUrl(appUri);
        } catch (TPDCustomException e) {
            throw new TPDLinePayException(TPDErrorConstants.MSG_TPDLINEPAY_INVALID_APP_URI);
        }
        // Reached only after the check passes, so a rejected uri leaves TPDSetup untouched.
        super.saveUriToTPDSetup(context, appUri);
        this.appUri = appUri;
    }

    /**
     * True when the LINE app is installed.
     */
    public static boolean isLinePayAvailable(Context context) {
        return TPDUtil.isPackageInstalled(context, TPDConstants.LINE_PACKAGE_NAME);
    }

    /**
     * Unlike JKO Pay, a missing LINE app does not stop the request: the install flag travels with
     * the uri, and any refusal comes back through onTaskFailed.
     */
    public void getPrime(TPDLinePayGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        TPDSetup setup = TPDSetup.getInstance(context);
        TPDAPIHelper.getLinePayPrime(context, setup.getAppID(), setup.getAppKey(),
                isLinePayAvailable(context), appUri, this);
    }

    /**
     * Confirms the payment LINE returned from: the uri must carry the gateway's url_id (88010
     * otherwise). The listener hears the payment's status.
     */
    public void parseToLinePayResult(Context context, Uri uri, TPDLinePayResultListener listener) {
        // With no listener there is nowhere to report, so the call only logs and stores nothing.
        if (listener == null) {
            SDKLog.e(TAG, "TPDLinePayResultListener must be given.");
            return;
        }
        this.resultListener = listener;
        String urlId = null;
        try {
            // getQueryParameter throws for an opaque uri such as mailto:x, and the catch below
            // treats that as having no url_id.
            urlId = uri == null ? null : uri.getQueryParameter("url_id");
        } catch (UnsupportedOperationException e) {
            // not a hierarchical uri: no url_id
        }
        // Only a missing url_id fails here; an empty one, as in ?url_id=, is not null and goes on
        // to the confirm call.
        if (urlId == null) {
            listener.onParseFail(TPDErrorConstants.ERROR_TPDLINEPAY_INVALID_DATA_FOR_PARSING_LINEPAY_RESULT,
                    TPDErrorConstants.MSG_TPDLINEPAY_INVALID_DATA_FOR_PARSING_LINEPAY_RESULT);
            return;
        }
        // uri is non-null here because urlId was read from it; an absent action is sent as an
        // empty string.
        String action = uri.getQueryParameter("action");
        TPDSetup setup = TPDSetup.getInstance(context);
        TPDAPIHelper.confirmLinePay(context, setup.getAppID(), setup.getAppKey(), urlId,
                action == null ? "" : action, this);
    }

    @Override
    public void onTaskSuccess(JSONObject result, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetLinePayPrime:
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

            case ConfirmLinePay:
                if (resultListener == null) {
                    return;
                }
                try {
                    // Both shapes are accepted: {"content":{"status":0}} and {"status":0} each
                    // give status 0 and empty ids.
                    JSONObject content = result.has("content") ? result.getJSONObject("content") : result;
                    // status is required, so a missing or non-numeric status lands in the catch
                    // and reports a parse failure.
                    resultListener.onParseSuccess(new TPDLinePayResult(content.getInt("status"),
                            content.optString("rec_trade_id"), content.optString("bank_transaction_id"),
                            content.optString("order_number")));
                } catch (JSONException e) {
                    resultListener.onParseFail(TPDErrorConstants.ERROR_TPDLINEPAY_INVALID_DATA_FOR_PARSING_LINEPAY_RESULT,
                            TPDErrorConstants.MSG_TPDLINEPAY_INVALID_DATA_FOR_PARSING_LINEPAY_RESULT);
                }
                break;

            default:
                SDKLog.e(TAG, "Wrong tpdApi:" + tpdApi);
                break;
        }
    }

    @Override
    public void onTaskFailed(int status, String message, TPDAPIHelper.TPDAPI tpdApi) {
        // The helper's status and message are passed on unchanged, each to the callback stored for
        // that API.
        switch (tpdApi) {
            case GetLinePayPrime:
                if (failureCallback != null) {
                    failureCallback.onFailure(status, message);
                }
                break;

            case ConfirmLinePay:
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
