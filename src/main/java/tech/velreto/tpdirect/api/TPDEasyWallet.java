package tech.velreto.tpdirect.api;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.base.TPDBasePaymentType;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDEasyWalletGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDEasyWalletResultListener;
import tech.velreto.tpdirect.constant.TPDConstants;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.exception.TPDCustomException;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.TPDUtil;

/**
 * Easy Wallet through the gateway: a prime for the merchant's server (getPrime), the hand-off to the
 * Easy Wallet app with the payment url the server got back (redirectWithUrl), and the confirmation of
 * the payment when the app is opened again through the return url (parseToEasyWalletResult).
 */
public class TPDEasyWallet extends TPDBasePaymentType implements TPDTaskListener {
    private static final String TAG = TPDEasyWallet.class.getSimpleName();

    private final String returnUrl;
    private TPDEasyWalletGetPrimeSuccessCallback successCallback;
    private TPDGetPrimeFailureCallback failureCallback;
    private TPDEasyWalletResultListener resultListener;

    /**
     * @param returnUrl an https universal link, or an app launch uri of the app's own scheme,
     *                  that brings the user back from Easy Wallet
     * @throws TPDCustomException when the url cannot be opened
     */
    public TPDEasyWallet(Context context, String returnUrl) throws TPDCustomException {
        super(context);
        super.preCheckReturnUrl(returnUrl);
        super.saveUriToTPDSetup(context, returnUrl);
        this.returnUrl = returnUrl;
    }

    /**
     * True when the Easy Wallet app is installed.
     */
    public static boolean isEasyWalletAvailable(Context context) {
        return TPDUtil.isPackageInstalled(context, TPDConstants.EASY_WALLET_PACKAGE_NAME);
    }

    /**
     * Without the Easy Wallet app the failure callback hears ERROR_EASY_WALLET_IS_UNAVAILABLE.
     */
    public void getPrime(TPDEasyWalletGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        if (!isEasyWalletAvailable(context)) {
            if (failureCallback != null) {
                failureCallback.onFailure(TPDErrorConstants.ERROR_EASY_WALLET_IS_UNAVAILABLE, TPDErrorConstants.MSG_EASY_WALLET_IS_UNAVAILABLE);
            }
            return;
        }
        boolean universalLink = returnUrl.toLowerCase().startsWith("http");
        TPDSetup setup = TPDSetup.getInstance(context);
        TPDAPIHelper.getEasyWalletPrime(context, setup.getAppID(), setup.getAppKey(),
                universalLink ? returnUrl : "", universalLink ? "" : returnUrl, this);
    }

    /**
     * Confirms the payment Easy Wallet returned from: the uri must carry the gateway's url_id
     * (ERROR_TPDEASYWALLET_INVALID_DATA_FOR_PARSING_EASYWALLET_RESULT otherwise). The listener hears the payment's status.
     */
    public void parseToEasyWalletResult(Context context, Uri uri, TPDEasyWalletResultListener listener) {
        if (listener == null) {
            SDKLog.e(TAG, "TPDEasyWalletResultListener must be given.");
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
            listener.onParseFail(TPDErrorConstants.ERROR_TPDEASYWALLET_INVALID_DATA_FOR_PARSING_EASYWALLET_RESULT, TPDErrorConstants.MSG_TPDEASYWALLET_INVALID_DATA_FOR_PARSING_EASYWALLET_RESULT);
            return;
        }
        TPDSetup setup = TPDSetup.getInstance(context);
        TPDAPIHelper.confirmEasyWallet(context, setup.getAppID(), setup.getAppKey(), urlId, this);
    }

    @Override
    public void onTaskSuccess(JSONObject result, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetEasyWalletPrime:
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

            case ConfirmEasyWallet:
                if (resultListener == null) {
                    return;
                }
                try {
                    JSONObject content = result.has("content") ? result.getJSONObject("content") : result;
                    resultListener.onParseSuccess(new TPDEasyWalletResult(content.getInt("status"),
                            content.optString("rec_trade_id"), content.optString("bank_transaction_id"),
                            content.optString("order_number")));
                } catch (JSONException e) {
                    resultListener.onParseFail(TPDErrorConstants.ERROR_TPDEASYWALLET_INVALID_DATA_FOR_PARSING_EASYWALLET_RESULT, TPDErrorConstants.MSG_TPDEASYWALLET_INVALID_DATA_FOR_PARSING_EASYWALLET_RESULT);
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
            case GetEasyWalletPrime:
                if (failureCallback != null) {
                    failureCallback.onFailure(status, message);
                }
                break;

            case ConfirmEasyWallet:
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
