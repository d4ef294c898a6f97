/*
 * Routes payment events to callbacks supplied by the app through one shared instance. handleEvent
 * receives a prime success event, a prime failure event or a TPDGogoPayResult, and sends each to
 * the matching callback or listener. Every callback runs on the main thread through a Handler on
 * the main Looper. The callbacks are shared state stored by the setters, so they must be set
 * before events arrive, and a later setter call replaces the callbacks for all later events.
 */
package tech.velreto.tpdirect.api.gogopay;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.gogopay.TPDGogoPayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.gogopay.TPDGogoPayResultListener;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.IEventObserverable;
import tech.velreto.tpdirect.utils.SDKLog;

public class GogoPayEventObserver implements IEventObserverable {
    private static final String TAG = "GogoPayEventObserver";

    /**
     * Created lazily by getInstance, which checks for null, then locks on the class and checks
     * again, so concurrent first calls still end up sharing one instance.
     */
    private static GogoPayEventObserver instance = null;

    /**
     * All three callbacks belong to the singleton, so the values from the most recent setter call
     * receive every later event.
     */
    private TPDGetPrimeFailureCallback primeFailureCallback;
    private TPDGogoPayGetPrimeSuccessCallback primeSuccessCallback;
    private TPDGogoPayResultListener resultListener;

    private GogoPayEventObserver() {}

    /**
     * Maps a failure reason to an error code. NoNetwork and NoGogoPayAPP get fixed messages.
     * GetPrimeFailed, Android_Version_Not_Support and Unknown all get ERROR_UNKNOWN with the
     * event's own message. For example, a GetPrimeFailed event whose message is "declined" arrives
     * as onFailure(ERROR_UNKNOWN, "declined").
     */
    private void dispatchPrimeFailure(GogoPayGetPrimeFailureEvent event) {
        // The reason is read on the calling thread and captured by the runnable, which runs later
        // on the main thread.
        GogoPayGetPrimeFailureEvent.FAILURE_REASON reason = event.reason;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            String errorMessage;

            @Override
            public void run() {
                switch (reason) {
                    case NoNetwork:
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable");
                        break;
                    case NoGogoPayAPP:
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_GOGOPAY_IS_UNAVAILABLE, "GogoPay is unavailable");
                        break;
                    case GetPrimeFailed:
                    case Android_Version_Not_Support:
                    case Unknown:
                        errorMessage = event.message;
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_UNKNOWN, errorMessage);
                        break;
                    // Every current FAILURE_REASON constant has its own case above, so none of
                    // them reaches this branch.
                    default:
                        break;
                }
            }
        });
    }

    public static GogoPayEventObserver getInstance() {
        if (instance == null) {
            synchronized (GogoPayEventObserver.class) {
                if (instance == null) {
                    instance = new GogoPayEventObserver();
                }
            }
        }
        return instance;
    }

    /**
     * With no listener set, the result is only logged through its toString and then dropped; it is
     * not kept for a listener that is set later.
     */
    void dispatchResult(TPDGogoPayResult result) {
        if (resultListener == null) {
            SDKLog.e(TAG, "tpdGogoPayResultListener is null!");
            SDKLog.e(TAG, result.toString());
            return;
        }

        // post to the main thread
        new Handler(Looper.getMainLooper()).post(() -> resultListener.onParseSuccess(result));
    }

    /**
     * The three instanceof checks are independent, and the event classes are unrelated, so at most
     * one branch runs; objects of any other type are ignored.
     */
    @Override
    public void handleEvent(final Object event) {
        SDKLog.e(TAG, "[handleEvent] event >>> " + event);
        if (event instanceof GogoPayGetPrimeSuccessEvent) {
            // The prime is read inside the runnable, so it is pulled out of the event on the main
            // thread just before the success callback runs.
            new Handler(Looper.getMainLooper()).post(() -> {
                String prime = ((GogoPayGetPrimeSuccessEvent) event).prime;
                primeSuccessCallback.onSuccess(prime);
            });
        }

        if (event instanceof TPDGogoPayResult) {
            dispatchResult((TPDGogoPayResult) event);
        }

        if (event instanceof GogoPayGetPrimeFailureEvent) {
            dispatchPrimeFailure((GogoPayGetPrimeFailureEvent) event);
        }
    }

    /**
     * Setup gogopay get prime callback.
     * @param successCallback callback for success case.
     * @param failureCallback callback for failure case.
     */
    public void setPrimeCallbacks(TPDGogoPayGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback) {
        primeSuccessCallback = successCallback;
        primeFailureCallback = failureCallback;
    }

    /**
     * Setup gogopay get result callback.
     * @param resultListener: callback for parsing result
     */
    public void setTPDGogoPayResultListener(TPDGogoPayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * The observer reads the private prime field directly, which the enclosing class is allowed to
     * do; the content JSON is carried along and can be replaced with setJson.
     */
    public static class GogoPayGetPrimeSuccessEvent {
        private final String prime;
        private JSONObject json;

        public GogoPayGetPrimeSuccessEvent(String prime, JSONObject json) {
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

    /**
     * The reason is fixed at construction, while the message is optional and is added afterwards
     * through setMessage; a NoNetwork event posted without a message still produces its fixed
     * text.
     */
    public static class GogoPayGetPrimeFailureEvent {
        public enum FAILURE_REASON {
            NoNetwork,
            NoGogoPayAPP,
            Unknown,
            // Means prime failed
            GetPrimeFailed,
            Android_Version_Not_Support
        }

        private final FAILURE_REASON reason;
        private String message;

        public GogoPayGetPrimeFailureEvent(FAILURE_REASON reason) {
            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
