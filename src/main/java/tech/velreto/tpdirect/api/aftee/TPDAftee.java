/*
 * Starts an Aftee prime request for the app. The constructor checks and stores the return URL.
 * getPrime wires the caller's callbacks into the shared observer, checks the network and then
 * hands off to AfteeUtils.
 */
package tech.velreto.tpdirect.api.aftee;

import android.content.Context;

import tech.velreto.tpdirect.api.base.TPDBasePaymentType;
import tech.velreto.tpdirect.callback.TPDAfteeGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.exception.TPDCustomException;
import tech.velreto.tpdirect.utils.TPDUtil;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class TPDAftee extends TPDBasePaymentType {
    private final String returnUrl;

    private final AfteeEventObserver eventObserver;

    public TPDAftee(Context context, String returnUrl) throws TPDCustomException {
        super(context);
        // If this check throws, the URI is never saved to TPDSetup.
        super.preCheckReturnUrl(returnUrl);
        super.saveUriToTPDSetup(context, returnUrl);
        this.returnUrl = returnUrl;
        eventObserver = AfteeEventObserver.getInstance();
        super.setEventBus(EventBus.getDefault());
    }

    /**
     * The failure event carries no message; the observer maps NoNetwork to a fixed text.
     */
    private void postFailure(AfteeEventObserver.AfteeGetPrimeFailureEvent.FAILURE_REASON reason) {
        AfteeEventObserver.AfteeGetPrimeFailureEvent event = new AfteeEventObserver.AfteeGetPrimeFailureEvent(reason);
        eventBus.post(event);
    }

    private boolean checkNetwork() {
        if (!TPDUtil.isNetworkAvailable(context)) {
            postFailure(AfteeEventObserver.AfteeGetPrimeFailureEvent.FAILURE_REASON.NoNetwork);
            return false;
        }

        return true;
    }

    public void getPrime(
            TPDAfteeGetPrimeSuccessCallback successCallback,
            TPDGetPrimeFailureCallback failureCallback) {
        // The observer and callbacks are set before the network check so that the NoNetwork
        // failure it posts reaches the caller's failure callback.
        super.ensureEventObserverIsRegistered(eventObserver);
        eventObserver.setPrimeCallbacks(successCallback, failureCallback);
        if (!checkNetwork()) {
            return;
        }

        AfteeUtils.getPrime(context, returnUrl);
    }
}
