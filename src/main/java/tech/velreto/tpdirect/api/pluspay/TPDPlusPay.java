/*
 * Wraps one wallet payment type. The constructor checks and saves the return URL. getPrime checks
 * the network and whether the wallet app is installed, then hands a prime request to PlusPayUtils.
 * parseToPlusPayResult checks a callback URI and asks PlusPayUtils to confirm the payment.
 * Failures found before any request are posted on the event bus as PlusPayGetPrimeFailEvent
 * objects. Callbacks and the result listener are handed to the observer from
 * PlusPayEventObserver.getInstance().
 */
package tech.velreto.tpdirect.api.pluspay;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import tech.velreto.tpdirect.api.TPDServerType;
import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.api.base.TPDBasePaymentType;
import tech.velreto.tpdirect.api.pluspay.PlusPayEventObserver.PlusPayGetPrimeFailEvent;
import tech.velreto.tpdirect.api.pluspay.PlusPayEventObserver.PlusPayGetPrimeFailEvent.FAILURE_REASON;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDPlusPayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDPlusPayResultListener;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.exception.TPDCustomException;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.TPDUtil;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class TPDPlusPay extends TPDBasePaymentType {
    private static final String TAG = TPDPlusPay.class.getSimpleName();

    private final String returnUrl;
    private TPDPlusPayResultListener resultListener;
    private final PlusPayEventObserver eventObserver;

    public TPDPlusPay(Context context, String returnUrl) throws TPDCustomException {
        super(context);
        super.preCheckReturnUrl(returnUrl);
        super.saveUriToTPDSetup(context, returnUrl);
        this.returnUrl = returnUrl;
        this.eventObserver = PlusPayEventObserver.getInstance();
        super.setEventBus(EventBus.getDefault());
    }

    /**
     * Reads the field, so it may only run after parseToPlusPayResult has stored a non-null
     * listener.
     */
    private void reportParseFailure() {
        this.resultListener.onParseFail(TPDErrorConstants.ERROR_PLUS_PAY_INVALID_DATA_FOR_PARSING_PI_WALLET_RESULT, "parameter error, Invalid data for parsing Plus Pay Result.");
    }

    private void postGetPrimeFailure(FAILURE_REASON reason) {
        PlusPayGetPrimeFailEvent event = new PlusPayGetPrimeFailEvent(reason);
        eventBus.post(event);
    }

    /**
     * The network is checked first, so with no connection the reason is NoNetwork even if the app
     * is also missing. Each failure is posted as an event, and false makes getPrime stop.
     */
    private boolean checkPlusPayReady() {
        if (!TPDUtil.isNetworkAvailable(context)) {
            postGetPrimeFailure(FAILURE_REASON.NoNetwork);
            return false;
        }
        if (!TPDPlusPay.isPlusPayAvailable(this.context)) {
            postGetPrimeFailure(FAILURE_REASON.NoPlusPayAPP);
            return false;
        }
        return true;
    }

    /**
     * A true "skip_pay_available" flag in the SDK's private preferences skips the package check.
     * Otherwise the sandbox server type selects one package name and version code, and any other
     * server type selects the other pair. The answer then comes from TPDUtil.isPackageSupported.
     */
    public static boolean isPlusPayAvailable(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        if (preferences.getBoolean("skip_pay_available", false)) {
            return true;
        }

        SDKLog.d(TAG, "ServerType: " + TPDSetup.getServerType());
        String packageName = TPDServerType.Sandbox == TPDSetup.getServerType() ? "tw.com.pluspay.vendor.uat"
                : "grasea.familife";

        int pluspayVersionCode = TPDServerType.Sandbox == TPDSetup.getServerType() ? 2 : 434;
        return TPDUtil.isPackageSupported(context, packageName, pluspayVersionCode);
    }

    public void getPrime(TPDPlusPayGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback) {
        // Callbacks are stored before the readiness check, because that check may post a failure
        // event at once.
        super.ensureEventObserverIsRegistered(this.eventObserver);
        this.eventObserver.setPrimeCallbacks(successCallback, failureCallback);

        if (!checkPlusPayReady()) {
            return;
        }
        int osVersion = Integer.parseInt(Build.VERSION.SDK);
        String pluspayUrl = "";
        String merchantLink = "";
        // The prefix test ignores case. A return URL starting with http or HTTPS becomes the web
        // return URL and needs API level 23 or later. Any other value is passed as the merchant
        // link with no version check. The unused one of the two stays empty.
        if (this.returnUrl.toLowerCase().startsWith("http")) {
            if (osVersion < 23) {
                postGetPrimeFailure(FAILURE_REASON.Android_Version_Not_Support);
                return;
            }
            pluspayUrl = this.returnUrl;
        } else {
            merchantLink = this.returnUrl;
        }
        PlusPayUtils.getPrime(context, pluspayUrl, merchantLink);
    }

    /**
     * A null listener is only logged, and no callback fires. The listener goes into the field,
     * which reportParseFailure reads, and onto the observer before the URI is checked.
     */
    public void parseToPlusPayResult(Context context, Uri uri, TPDPlusPayResultListener listener) {
        if (listener == null) {
            Log.e(TAG, "TPDPlusPayResultListener must be given.");
            return;
        } else {
            resultListener = listener;
        }
        super.ensureEventObserverIsRegistered(this.eventObserver);
        this.eventObserver.setTPDPlusPayResultListener(listener);
        if (PlusPayUtils.isUriInvalid(uri)) {
            reportParseFailure();
            return;
        }

        if (!TPDUtil.isNetworkAvailable(context)) {
            resultListener.onParseFail(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable");
            return;
        }

        String appKey = TPDSetup.getInstance(context).getAppKey();
        String url_id = uri.getQueryParameter("url_id");
        try {
            // If the confirm request fails to start, this is reported straight to the listener
            // with the send-request error code, not through the event bus.
            PlusPayUtils.confirmPlusPay(context, appKey, url_id);
        } catch (Exception e) {
            SDKLog.e(TAG, e.getMessage());
            resultListener.onParseFail(TPDErrorConstants.ERROR_PLUS_PAY_SEND_REQUEST_FAILED, "Error occurs when sending request to confirm result.");
        }
    }
}
