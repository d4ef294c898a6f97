/*
 * Turns Aftee prime and result events into calls on the app's callbacks, always on the main
 * thread. A single shared instance holds the prime success and failure callbacks and a result
 * listener. handleEvent sorts each incoming object by type: success events hand the prime code to
 * the success callback, failure events map their reason to an error code for the failure callback,
 * and results go to the listener. Callbacks must be set before the matching event arrives, because
 * the stored ones are read when it is handled, and each set call replaces those held before.
 */
package tech.velreto.tpdirect.api.aftee;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDAfteeGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDAfteeResultListener;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.IEventObserverable;
import tech.velreto.tpdirect.utils.SDKLog;

public class AfteeEventObserver implements IEventObserverable {

    private static final String logTag = AfteeEventObserver.class.getSimpleName();

    private static AfteeEventObserver instance;

    private TPDAfteeGetPrimeSuccessCallback successCallback;
    private TPDGetPrimeFailureCallback failureCallback;

    private TPDAfteeResultListener resultListener;

    private AfteeEventObserver() {}

    private void onPrimeFailure(final AfteeGetPrimeFailureEvent event) {
        // The reason is copied out before posting, but the posted task still reads the event's
        // message when it runs.
        final AfteeGetPrimeFailureEvent.FAILURE_REASON reason = event.reason;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            String message;
            @Override
            public void run() {
                // For example, NoNetwork gives ERROR_INTERNET_UNAVAILABLE with a fixed text,
                // GetPrimeFailed gives ERROR_UNKNOWN with the server message set on the event, and
                // NoAfteeAPP gives ERROR_AFTEE_IS_UNAVAILABLE.
                switch (reason) {
                    case NoNetwork:
                        failureCallback.onFailure(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable");
                        break;
                    case Android_Version_Not_Support:
                    case Unknown:
                    case GetPrimeFailed:
                        message = event.message;
                        failureCallback.onFailure(TPDErrorConstants.ERROR_UNKNOWN, message);
                        break;
                    case NoAfteeAPP:
                        failureCallback.onFailure(TPDErrorConstants.ERROR_AFTEE_IS_UNAVAILABLE, "Aftee is unavailable");
                        break;
                }
            }
        });
    }

    /**
     * Creates the instance lazily, with a second null check inside the lock so that concurrent
     * first calls share one object.
     */
    public static AfteeEventObserver getInstance() {
        if (instance == null) {
            synchronized (AfteeEventObserver.class) {
                if (instance == null) {
                    instance = new AfteeEventObserver();
                }
            }
        }

        return instance;
    }

    /**
     * With no listener set, the result is only logged through its toString and then dropped.
     */
    void onResult(final TPDAfteeResult result) {
        if (resultListener == null) {
            SDKLog.e(logTag, "tpdAfteeResultListener is null!");
            SDKLog.e(logTag, result.toString());
            return;
        }

        new Handler(Looper.getMainLooper()).post(() -> resultListener.onParseSuccess(result));
    }

    @Override
    public void handleEvent(Object object) {
        SDKLog.e(logTag, "[handleEvent] event >>> " + object);
        // The three checks are separate ifs, but the event classes are unrelated, so an object
        // takes at most one branch; any other object is only logged.
        if (object instanceof AfteeGetPrimeSuccessEvent) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String primeCode = ((AfteeGetPrimeSuccessEvent) object).primeCode;
                successCallback.onSuccess(primeCode);
            });
        }

        if (object instanceof TPDAfteeResult) {
            onResult((TPDAfteeResult) object);
        }

        if (object instanceof AfteeGetPrimeFailureEvent) {
            onPrimeFailure((AfteeGetPrimeFailureEvent) object);
        }
    }

    public void setPrimeCallbacks(
            TPDAfteeGetPrimeSuccessCallback successCallback,
            TPDGetPrimeFailureCallback failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    public void setTPDAfteeResultListener(TPDAfteeResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Carries the prime code read from the response's content object, together with that object
     * itself.
     */
    public static class AfteeGetPrimeSuccessEvent {

        private final String primeCode;
        private JSONObject json;

        public AfteeGetPrimeSuccessEvent(String primeCode, JSONObject contentJSONObject) {
            this.primeCode = primeCode;
            this.json = contentJSONObject;
        }

        public JSONObject getJson() {
            return json;
        }

        public void setJson(JSONObject json) {
            this.json = json;
        }
    }

    /**
     * The message is optional; only the Unknown, GetPrimeFailed and Android_Version_Not_Support
     * reasons pass it on to the failure callback.
     */
    public static class AfteeGetPrimeFailureEvent {
        private final FAILURE_REASON reason;
        private String message;

        public AfteeGetPrimeFailureEvent(FAILURE_REASON reason) {
            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public enum FAILURE_REASON {
            NoNetwork, NoAfteeAPP, Unknown, GetPrimeFailed, Android_Version_Not_Support,
        }
    }
}
