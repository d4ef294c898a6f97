package tech.velreto.tpdirect.api.ipassmoney;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.api.base.TPDBasePaymentType;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDIpassMoneyGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDIpassMoneyResultListener;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.exception.TPDCustomException;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.TPDUtil;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

/**
 * iPass Money payment entry point. It requests a prime and confirms the result from the redirect
 * uri, with outcomes delivered through the shared IpassMoneyEventObserver.
 */
public class TPDIpassMoney extends TPDBasePaymentType {
    private final static String logTag = TPDIpassMoney.class.getSimpleName();

    private final IpassMoneyEventObserver eventObserver;

    private TPDIpassMoneyResultListener resultListener;

    private final String returnUrl;


    /**
     * Initialization of TPDIpassMoney checks the return url and saves it to {@code TPDSetup}.
     *
     * @param context   Application context.
     * @param returnUrl Url for returning back from iPass Money Application to your app.
     * @throws TPDCustomException If the url does not pass the check.
     */
    public TPDIpassMoney(Context context, String returnUrl) throws TPDCustomException {
        super(context);
        // The check runs before anything is saved, so a failing url throws without touching
        // TPDSetup.
        super.preCheckReturnUrl(returnUrl);
        super.saveUriToTPDSetup(context, returnUrl);
        this.returnUrl = returnUrl;
        this.eventObserver = IpassMoneyEventObserver.getInstance();
        super.setEventBus(EventBus.getDefault());
    }

    /**
     * Only called after parseToIpassMoneyResult has stored a non-null listener.
     */
    private void notifyParseParameterError() {
        resultListener.onParseFail(TPDErrorConstants.ERROR_IPASS_MONEY_INVALID_DATA_FOR_PARSING_IPASS_MONEY_RESULT, "parameter error, Invalid data for parsing iPass Money Result.");
    }

    private void postGetPrimeFailure(IpassMoneyEventObserver.IpassMoneyGetPrimeFailureEvent.FAILURE_REASON reason) {
        IpassMoneyEventObserver.IpassMoneyGetPrimeFailureEvent ev = new IpassMoneyEventObserver.IpassMoneyGetPrimeFailureEvent(reason);
        eventBus.post(ev);
    }

    /**
     * When offline this posts NoNetwork, which the observer reports as -3 through the failure
     * callback on the main thread.
     */
    private boolean checkNetworkAvailable() {
        boolean available = TPDUtil.isNetworkAvailable(context);

        if (!available) {
            postGetPrimeFailure(IpassMoneyEventObserver.IpassMoneyGetPrimeFailureEvent.FAILURE_REASON.NoNetwork);
            return false;
        }
        return true;
    }

    /**
     * Requests a prime; the outcome goes to the given callbacks.
     * <p>
     * A return url starting with {@code http} is sent as universal link, any other as app launch URI.
     *
     * @param successCallback Get prime success callback.
     * @param failureCallback Get prime failure callback.
     */
    public void getPrime(final TPDIpassMoneyGetPrimeSuccessCallback successCallback, final TPDGetPrimeFailureCallback failureCallback) {
        // Registration and callbacks come before the network check, because even the NoNetwork
        // failure is delivered through the observer.
        super.ensureEventObserverIsRegistered(eventObserver);
        this.eventObserver.setPrimeCallbacks(successCallback, failureCallback);

        if (!checkNetworkAvailable()) {
            return;
        }

        String navigationLink = "";
        String appLaunchUrl = "";
        if (returnUrl.toLowerCase().startsWith("http")) {
            navigationLink = returnUrl;
        } else {
            appLaunchUrl = returnUrl;
        }
        IpassMoneyUtils.getPrime(context, navigationLink, appLaunchUrl);
    }

    /**
     * Checks the redirect uri and sends its {@code url_id} to the server to confirm the result.
     * The listener gets an instance of {@link TPDIpassMoneyResult} or the failure.
     *
     * @param context   Application context.
     * @param redirectUri Redirect uri.
     * @param listener  Callback to notify developers to handle the results according to given data.
     */
    @SuppressWarnings("unused")
    public void parseToIpassMoneyResult(final Context context, Uri redirectUri, final TPDIpassMoneyResultListener listener) {
        // Without a listener there is nowhere to report, so the call only logs.
        if (listener == null) {
            Log.e(logTag, "TPDIpassMoneyResultListener must be given.");
            return;
        }

        this.resultListener = listener;
        super.ensureEventObserverIsRegistered(eventObserver);
        // Set on the shared observer before any checks, so the asynchronous confirm result reaches
        // this listener.
        eventObserver.setTPDIpassMoneyResultListener(listener);

        if (IpassMoneyUtils.isUriInvalid(redirectUri)) {
            notifyParseParameterError();
            return;
        }

        // Early failures here call the listener directly on the calling thread, not through the
        // main looper.
        if (!TPDUtil.isNetworkAvailable(context)) {
            resultListener.onParseFail(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable");
            return;
        }

        String appKey = TPDSetup.getInstance(context).getAppKey();
        String urlId = redirectUri.getQueryParameter("url_id");

        try {
            IpassMoneyUtils.confirmIpassMoney(context, appKey, urlId);
        } catch (Exception e) {
            SDKLog.e(logTag, e.getMessage());
            // Covers failures while building or starting the request. Later failures arrive
            // through the observer.
            resultListener.onParseFail(TPDErrorConstants.ERROR_IPASS_MONEY_SEND_REQUEST_FAILED, "Error occurs when sending request to confirm result.");
        }
    }
}
