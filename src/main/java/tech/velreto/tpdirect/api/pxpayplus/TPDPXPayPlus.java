/*
 * Public entry point for this wallet. The constructor checks and saves the return URL. getPrime
 * stores the caller's callbacks on the shared PXPayPlusEventObserver and starts a prime request.
 * parseToPXPayPlusResult checks the callback URI and starts the confirm request. The outcomes of
 * both requests come back later through the observer on the main thread. Failed checks before a
 * request either post a failure event or, while parsing, call the listener directly.
 */
package tech.velreto.tpdirect.api.pxpayplus;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.api.base.TPDBasePaymentType;
import tech.velreto.tpdirect.api.pxpayplus.PXPayPlusEventObserver.PXPayPlusGetPrimeFailureEvent;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDPXPayPlusGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.exception.TPDCustomException;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.TPDUtil;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class TPDPXPayPlus extends TPDBasePaymentType {
    private static final String TAG = TPDPXPayPlus.class.getSimpleName();

    private final String returnUrl;
    private TPDPXPayPlusResultListener resultListener;

    private final PXPayPlusEventObserver eventObserver;

    public TPDPXPayPlus(Context context, String returnUrl) throws TPDCustomException {
        super(context);
        super.preCheckReturnUrl(returnUrl);
        super.saveUriToTPDSetup(context, returnUrl);
        this.returnUrl = returnUrl;
        this.eventObserver = PXPayPlusEventObserver.getInstance();
        super.setEventBus(EventBus.getDefault());
    }

    /**
     * Reads the field, so it depends on parseToPXPayPlusResult having stored a non-null listener
     * first.
     */
    private void reportParseFailure() {
        this.resultListener.onParseFail(TPDErrorConstants.ERROR_PX_PAY_PLUS_INVALID_DATA_FOR_PARSING_PX_PAY_PLUS_RESULT, "parameter error, Invalid data for parsing PX Pay Plus Result.");
    }

    private void postGetPrimeFailure(PXPayPlusGetPrimeFailureEvent.FAILURE_REASON reason) {
        PXPayPlusGetPrimeFailureEvent event = new PXPayPlusGetPrimeFailureEvent(reason);
        eventBus.post(event);
    }

    /**
     * Only connectivity is checked here, so this class posts neither NoPXPayPlusAPP nor
     * Android_Version_Not_Support.
     */
    private boolean checkNetwork() {
        if (!TPDUtil.isNetworkAvailable(context)) {
            postGetPrimeFailure(PXPayPlusGetPrimeFailureEvent.FAILURE_REASON.NoNetwork);
            return false;
        }

        return true;
    }

    public void getPrime(TPDPXPayPlusGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback) {
        super.ensureEventObserverIsRegistered(this.eventObserver);

        // Callbacks are stored before the network check, because that check posts its failure as
        // an event that the observer answers with them.
        this.eventObserver.setPrimeCallbacks(successCallback, failureCallback);

        if (!checkNetwork()) {
            return;
        }

        String pxpayplusUrl = "";
        String merchantLink = "";
        // A return URL starting with http in any case is sent as the universal link, and anything
        // else as the merchant launch URI. The other field stays empty.
        if (this.returnUrl.toLowerCase().startsWith("http")) {
            pxpayplusUrl = this.returnUrl;
        } else {
            merchantLink = this.returnUrl;
        }
        PXPayPlusUtils.getPrime(context, pxpayplusUrl, merchantLink);
    }

    /**
     * A null listener is only logged. The listener is stored before the URI is checked, because
     * reportParseFailure reads the field.
     */
    public void parseToPXPayPlusResult(Context context, Uri uri, TPDPXPayPlusResultListener listener) {
        if (listener == null) {
            Log.e(TAG, "TPDPXPayPlusResultListener must be given.");
            return;
        } else {
            resultListener = listener;
        }
        super.ensureEventObserverIsRegistered(this.eventObserver);
        this.eventObserver.setTPDPXPayPlusResultListener(listener);
        if (PXPayPlusUtils.isUriInvalid(uri)) {
            reportParseFailure();
            return;
        }

        if (!TPDUtil.isNetworkAvailable(context)) {
            resultListener.onParseFail(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable");
            return;
        }

        String appKey = TPDSetup.getInstance(context).getAppKey();
        String action = uri.getQueryParameter("action");
        String url_id = uri.getQueryParameter("url_id");
        try {
            // Exceptions from building the request go straight to the listener with the
            // send-request error code. Whether the confirmation itself succeeds or fails arrives
            // later through the observer.
            PXPayPlusUtils.confirmPXPayPlus(context, appKey, action, url_id);
        } catch (Exception e) {
            SDKLog.e(TAG, e.getMessage());
            resultListener.onParseFail(TPDErrorConstants.ERROR_PX_PAY_PLUS_SEND_REQUEST_FAILED, "Error occurs when sending request to confirm result.");
        }
    }
}
