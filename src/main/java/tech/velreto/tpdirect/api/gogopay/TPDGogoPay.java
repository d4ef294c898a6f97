/*
 * Entry point for getting a prime. The constructor checks the return URL and saves it, then takes
 * the shared GogoPayEventObserver and the default EventBus. getPrime registers the observer and
 * installs the callbacks. It then either posts a NoNetwork failure or hands the request to
 * GogoPayUtils, whose results come back through the bus to the same callbacks.
 */
package tech.velreto.tpdirect.api.gogopay;

import android.content.Context;

import tech.velreto.tpdirect.api.base.TPDBasePaymentType;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.gogopay.TPDGogoPayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.exception.TPDCustomException;
import tech.velreto.tpdirect.utils.TPDUtil;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

/**
 * <h1>TPDGogoPay</h1>
 *
 */
public class TPDGogoPay extends TPDBasePaymentType {

    private final GogoPayEventObserver eventObserver;
    private final String returnUrl;

    /**
     * TPDGogoPay Constructor.
     * @throws TPDCustomException
     */
    public TPDGogoPay(Context context, String returnUrl) throws TPDCustomException {
        // The return URL is checked by preCheckReturnUrl before it is saved to TPDSetup or stored
        // in this object.
        super(context);
        super.preCheckReturnUrl(returnUrl);
        super.saveUriToTPDSetup(context, returnUrl);
        this.returnUrl = returnUrl;
        eventObserver = GogoPayEventObserver.getInstance();
        super.setEventBus(EventBus.getDefault());
    }

    private void postFailure(GogoPayEventObserver.GogoPayGetPrimeFailureEvent.FAILURE_REASON reason) {
        GogoPayEventObserver.GogoPayGetPrimeFailureEvent event =
                new GogoPayEventObserver.GogoPayGetPrimeFailureEvent(reason);
        eventBus.post(event);
    }

    /**
     * When offline, the NoNetwork failure goes through the event bus like any other failure, so it
     * reaches errorCallback as ERROR_INTERNET_UNAVAILABLE.
     */
    private boolean checkNetwork() {
        boolean hasNetwork = TPDUtil.isNetworkAvailable(context);
        if (!hasNetwork) {
            // Network Unavailable
            postFailure(GogoPayEventObserver.GogoPayGetPrimeFailureEvent.FAILURE_REASON.NoNetwork);
        }
        return hasNetwork;
    }

    public void getPrime(TPDGogoPayGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback errorCallback) {
        // Callbacks are installed before the network check, because checkNetwork may post a
        // failure at once, and it must reach this call's errorCallback rather than callbacks left
        // from an earlier call.
        super.ensureEventObserverIsRegistered(eventObserver);
        eventObserver.setPrimeCallbacks(successCallback, errorCallback);
        if (!checkNetwork()) {
            return;
        }

        GogoPayUtils.getPrime(this.context, this.returnUrl);
    }
}
