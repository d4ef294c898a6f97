/*
 * Entry point for getting an OpPay prime. The constructor checks and stores the return URL and
 * binds the shared OpPayEventObserver and the default event bus. getPrime then registers the
 * observer, installs the caller's callbacks, checks the network, and starts the request through
 * OpPayUtils.
 */
package tech.velreto.tpdirect.api.oppay;

import android.content.Context;

import tech.velreto.tpdirect.api.base.TPDBasePaymentType;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDOpPayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.exception.TPDCustomException;
import tech.velreto.tpdirect.utils.TPDUtil;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

/**
 * 主要負責取得 prime。
 */
public class TPDOpPay extends TPDBasePaymentType {
    private final String returnUrl;
    private final OpPayEventObserver eventObserver;

    /**
     * May throw TPDCustomException from the base-class checks; the return URL is checked before it
     * is saved to TPDSetup.
     */
    public TPDOpPay(Context context, String returnUrl) throws TPDCustomException {
        super(context);
        super.preCheckReturnUrl(returnUrl);
        super.saveUriToTPDSetup(context, returnUrl);
        this.returnUrl = returnUrl;
        this.eventObserver = OpPayEventObserver.getInstance();
        super.setEventBus(EventBus.getDefault());
    }

    /**
     * Posted without a message; for the NoNetwork reason used here, the observer reports its own
     * fixed message.
     */
    private void postFailureEvent(OpPayEventObserver.OpPayGetPrimeFailureEvent.FAILURE_REASON reason) {
        OpPayEventObserver.OpPayGetPrimeFailureEvent failureEvent = new OpPayEventObserver.OpPayGetPrimeFailureEvent(
                reason);
        eventBus.post(failureEvent);
    }

    private boolean checkNetwork() {
        if (!TPDUtil.isNetworkAvailable(super.context)) {
            postFailureEvent(OpPayEventObserver.OpPayGetPrimeFailureEvent.FAILURE_REASON.NoNetwork);
            return false;
        }
        return true;
    }

    public void getPrime(TPDOpPayGetPrimeSuccessCallback successCallback,
                         TPDGetPrimeFailureCallback failureCallback) {
        // The observer is registered and the callbacks installed before the network check, so a
        // NoNetwork failure posted by checkNetwork still reaches failureCallback.
        super.ensureEventObserverIsRegistered(this.eventObserver);
        this.eventObserver.setPrimeCallbacks(successCallback, failureCallback);
        if (!checkNetwork()) return;
        OpPayUtils.getPrime(super.context, returnUrl);
    }
}
