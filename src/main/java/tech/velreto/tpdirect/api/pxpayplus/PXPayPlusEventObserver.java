/*
 * A single receiver for the wallet's events. Tasks post prime, result and failure objects on the
 * event bus, and handleEvent sorts them by type. Each outcome is delivered on the main thread to
 * the prime callbacks or result listener that TPDPXPayPlus stored here. Since these live in one
 * shared instance, each setter call replaces whatever an earlier caller set. Result and
 * confirm-failure events that arrive with no listener set are logged and dropped.
 */
package tech.velreto.tpdirect.api.pxpayplus;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDPXPayPlusGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.IEventObserverable;
import tech.velreto.tpdirect.utils.SDKLog;

public class PXPayPlusEventObserver implements IEventObserverable {
    private static final String TAG = PXPayPlusEventObserver.class.getSimpleName();

    private static PXPayPlusEventObserver instance;

    private TPDPXPayPlusGetPrimeSuccessCallback primeSuccessCallback;
    private TPDGetPrimeFailureCallback primeFailureCallback;
    private TPDPXPayPlusResultListener resultListener;

    private PXPayPlusEventObserver() {

    }

    /**
     * ConfirmPXPayPlusFailure replaces the server message with fixed text. Unknown passes the
     * message through, and from the confirm task that message is the JSONException text.
     */
    private void dispatchConfirmFailure(final PXPayPlusConfirmFailureEvent.FAILURE_REASON reason, String message) {
        switch (reason) {
            case ConfirmPXPayPlusFailure:
                resultListener.onParseFail(TPDErrorConstants.ERROR_PX_PAY_PLUS_INVALID_DATA_FOR_PARSING_PX_PAY_PLUS_RESULT, "Invalid data for parsing PX Pay Plus Result.");
                break;
            case Unknown:
                resultListener.onParseFail(TPDErrorConstants.ERROR_UNKNOWN, message);
                break;
        }
    }

    /**
     * reason and message are copied into final locals so the Runnable can use them after this
     * method returns. The null check on the listener happens on the posting thread.
     */
    private void handleConfirmFailure(PXPayPlusConfirmFailureEvent event) {
        final PXPayPlusConfirmFailureEvent.FAILURE_REASON reason = event.reason;
        final String message = event.message;
        if (resultListener == null) {
            SDKLog.e(TAG, "tpdPXPayPlusResultListener is null!");
            SDKLog.e(TAG, event.toString());

            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dispatchConfirmFailure(reason, message);
            }
        });
    }

    /**
     * NoNetwork and NoPXPayPlusAPP get fixed codes and texts. The other three reasons share
     * ERROR_UNKNOWN with the event's message, which is null if setMessage was never called.
     */
    private void handleGetPrimeFailure(final PXPayPlusGetPrimeFailureEvent event) {
        final PXPayPlusGetPrimeFailureEvent.FAILURE_REASON reason = event.reason;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            String message;

            @Override
            public void run() {
                switch (reason) {
                    case NoNetwork:
                        // Internet Unavailable = -3
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable");
                        break;
                    case NoPXPayPlusAPP:
                        // PX Pay Plus is unavailable = 88029
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_PX_PAY_PLUS_IS_UNAVAILABLE, "PX Pay Plus is unavailable");
                        break;
                    case GetPrimeFailed:
                    case Android_Version_Not_Support:
                    case Unknown:
                        // message of pxpayplus
                        message = event.message;
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_UNKNOWN, message);
                        break;
                }
            }
        });
    }

    /**
     * The outer test skips the lock once the instance exists. The inner test stops two threads
     * that both saw null from each creating an instance.
     */
    public static PXPayPlusEventObserver getInstance() {
        if (instance == null) {
            synchronized(PXPayPlusEventObserver.class) {
                if (instance == null) {
                    instance = new PXPayPlusEventObserver();
                }
            }
        }
        return instance;
    }

    void handleResult(final TPDPXPayPlusResult result) {
        if (resultListener == null) {
            SDKLog.e(TAG, "tpdPXPayPlusResultListener is null!");
            SDKLog.e(TAG, result.toString());
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultListener.onParseSuccess(result);
            }
        });
    }

    @Override
    public void handleEvent(final Object event) {
        SDKLog.e(TAG, "[handleEvent] event >>> " + event);
        if (event instanceof PXPayPlusGetPrimeSuccessEvent) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Only the prime is passed on; the content JSON carried by the event is not.
                    String prime = ((PXPayPlusGetPrimeSuccessEvent) event).prime;
                    primeSuccessCallback.onSuccess(prime);
                }
            });
        }

        if (event instanceof TPDPXPayPlusResult) {
            handleResult((TPDPXPayPlusResult) event);
        }

        if (event instanceof PXPayPlusGetPrimeFailureEvent) {
            handleGetPrimeFailure((PXPayPlusGetPrimeFailureEvent) event);
        }

        if (event instanceof PXPayPlusConfirmFailureEvent) {
            handleConfirmFailure((PXPayPlusConfirmFailureEvent) event);
        }
    }

    public void setPrimeCallbacks(TPDPXPayPlusGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback) {
        primeSuccessCallback = successCallback;
        primeFailureCallback = failureCallback;
    }

    public void setTPDPXPayPlusResultListener(TPDPXPayPlusResultListener listener) {
        this.resultListener = listener;
    }

    public static class PXPayPlusGetPrimeSuccessEvent {
        /**
         * The outer observer reads these private fields directly, which Java permits for nested
         * classes.
         */
        final private String prime;
        private JSONObject json;

        public PXPayPlusGetPrimeSuccessEvent(String prime, JSONObject json) {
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

    public static class PXPayPlusGetPrimeFailureEvent {
        public enum FAILURE_REASON {
            NoNetwork, NoPXPayPlusAPP, Unknown, GetPrimeFailed, Android_Version_Not_Support
        }
        final private FAILURE_REASON reason;
        private String message;

        public PXPayPlusGetPrimeFailureEvent(FAILURE_REASON reason) {

            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class PXPayPlusConfirmFailureEvent {
        private String message;

        public enum FAILURE_REASON {
            ConfirmPXPayPlusFailure, Unknown
        }

        final private FAILURE_REASON reason;

        public PXPayPlusConfirmFailureEvent(FAILURE_REASON reason) {

            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "PXPayPlusConfirmFailureEvent{" +
                    "reason=" + reason +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
