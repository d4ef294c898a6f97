/*
 * Receives OpPay events from the event bus and forwards each one to the caller's callbacks on the
 * main thread. One shared instance holds two sets of targets: the prime success and failure
 * callbacks from setPrimeCallbacks, and the result listener from setTPDOpPayResultListener. These
 * must be set before the matching event arrives, because handleEvent reads them only when it runs.
 * Prime success events go to the success callback, failure events are mapped to an error code and
 * message, and TPDOpPayResult objects go to the result listener.
 */
package tech.velreto.tpdirect.api.oppay;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDOpPayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDOpPayResultListener;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.IEventObserverable;
import tech.velreto.tpdirect.utils.SDKLog;

public class OpPayEventObserver implements IEventObserverable {

    private static final String TAG = "OpPayEventObserver";

    /**
     * Created lazily by getInstance and then shared by every caller, so callbacks set by one
     * caller replace those set by another.
     */
    private static OpPayEventObserver instance = null;

    private TPDOpPayGetPrimeSuccessCallback primeSuccessCallback;

    private TPDGetPrimeFailureCallback primeFailureCallback;

    private TPDOpPayResultListener resultListener;

    private OpPayEventObserver() {
    }

    /**
     * Checks for an instance once without locking and again inside the class lock, so concurrent
     * first calls create a single observer.
     */
    public static OpPayEventObserver getInstance() {
        if (instance == null) {
            synchronized (OpPayEventObserver.class) {
                if (instance == null) {
                    instance = new OpPayEventObserver();
                }
            }
        }
        return instance;
    }

    @Override
    public void handleEvent(Object eventObj) {
        SDKLog.e(TAG, "[handleEvent] event >>> " + eventObj);
        // The three type checks are independent, and an object of any other type matches none of
        // them and is only logged.
        if (eventObj instanceof OpPayGetPrimeSuccessEvent) {
            // Each callback is posted to the main looper, so callers receive it on the UI thread
            // whatever thread posted the event.
            new Handler(Looper.getMainLooper()).post(() -> {
                String prime = ((OpPayGetPrimeSuccessEvent) eventObj).prime;
                primeSuccessCallback.onSuccess(prime);
            });
        }
        if (eventObj instanceof TPDOpPayResult) {
            handleResult((TPDOpPayResult) eventObj);
        }
        if (eventObj instanceof OpPayGetPrimeFailureEvent) {
            handlePrimeFailure((OpPayGetPrimeFailureEvent) eventObj);
        }
    }


    private void handlePrimeFailure(OpPayGetPrimeFailureEvent eventObj) {
        OpPayGetPrimeFailureEvent.FAILURE_REASON reason = eventObj.reason;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            String message;

            @Override
            public void run() {
                // NoNetwork and NoOpPayAPP map to their own error codes with fixed messages.
                // GetPrimeFailed, Unknown and Android_Version_Not_Support all reach one branch
                // that reports ERROR_UNKNOWN with the event's message, which is null if setMessage
                // was never called.
                switch (reason) {
                    case NoNetwork:
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable");
                        break;
                    case NoOpPayAPP:
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_OPPAY_IS_UNAVAILABLE, "OpPay is unavailable");
                        break;
                    case GetPrimeFailed:
                        message = eventObj.message;
                    case Unknown:
                        message = eventObj.message;
                    case Android_Version_Not_Support:
                        message = eventObj.message;
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_UNKNOWN, message);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    void handleResult(TPDOpPayResult tpdOpPayResult) {
        // Without a listener, the result is logged and dropped rather than queued, so a listener
        // set later never sees it.
        if (resultListener == null) {
            SDKLog.e(TAG, "tpdOpPayResultListener is null!");
            SDKLog.e(TAG, tpdOpPayResult.toString());
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> resultListener.onParseSuccess(tpdOpPayResult));
    }

    public void setPrimeCallbacks(TPDOpPayGetPrimeSuccessCallback successCallback,
                                  TPDGetPrimeFailureCallback failureCallback) {
        this.primeSuccessCallback = successCallback;
        this.primeFailureCallback = failureCallback;
    }

    public void setTPDOpPayResultListener(TPDOpPayResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Carries the prime read from the get-prime response along with the response's content object,
     * which setJson can replace.
     */
    public static class OpPayGetPrimeSuccessEvent {

        private final String prime;

        private JSONObject json;

        public OpPayGetPrimeSuccessEvent(String prime, JSONObject json) {
            this.prime = prime;
            this.json = json;
        }

        public JSONObject getJson() {
            return json;
        }

        public void setJson(JSONObject json) {
            this.json = json;
        }
    }

    public static class OpPayGetPrimeFailureEvent {
        private final FAILURE_REASON reason;
        private String message;

        public OpPayGetPrimeFailureEvent(FAILURE_REASON reason) {
            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public enum FAILURE_REASON {
            NoNetwork,
            NoOpPayAPP,
            Unknown,
            GetPrimeFailed,
            Android_Version_Not_Support
        }
    }

}
