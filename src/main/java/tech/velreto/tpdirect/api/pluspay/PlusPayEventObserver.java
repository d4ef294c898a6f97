/*
 * Routes Plus Pay events to the merchant's callbacks. handleEvent tests each event's type and
 * hands it to a path for that type. Every path posts its callback to the main looper through a new
 * Handler, so callbacks run on the UI thread whatever thread the event came from. The two prime
 * callbacks and the result listener are shared state set by the setters. The result and
 * confirm-failure paths check the listener before posting and drop the event with a log line when
 * it is unset, while the prime paths read their callback only when the Runnable runs.
 */
package tech.velreto.tpdirect.api.pluspay;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDPlusPayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDPlusPayResultListener;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.IEventObserverable;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * PlusPayEventObserver can receive various events happen inside this SDK and response correctly.
 */
public class PlusPayEventObserver implements IEventObserverable {
    /**
     * Process-wide singleton. All TPDPlusPay instances share its callbacks and listener, so the
     * most recent setter call wins.
     */
    private static PlusPayEventObserver instance;
    private final static String logTag = PlusPayEventObserver.class.getSimpleName();
    /**
     * Read inside the posted Runnable, so a setter call made between posting and running decides
     * which callback is told.
     */
    private TPDPlusPayGetPrimeSuccessCallback primeSuccessCallback;
    private TPDGetPrimeFailureCallback primeFailureCallback;
    private TPDPlusPayResultListener resultListener;

    private PlusPayEventObserver() {

    }

    /**
     * Maps confirm failures to listener codes. ConfirmPlusPayFailure gives 88027 with a fixed
     * text, and the server message is dropped. Unknown gives -4 with the parser's message. Callers
     * must have checked that resultListener is non-null.
     */
    private void notifyConfirmFailure(PlusPayConfirmFailureEvent.FAILURE_REASON reason, String message) {
        switch (reason) {
            case ConfirmPlusPayFailure:
                resultListener.onParseFail(TPDErrorConstants.ERROR_PLUS_PAY_INVALID_DATA_FOR_PARSING_PI_WALLET_RESULT, "Invalid data for parsing Plus Pay Result.");
                break;
            case Unknown:
                resultListener.onParseFail(TPDErrorConstants.ERROR_UNKNOWN, message);
                break;
        }
    }

    /**
     * Reason and message are copied into final locals so the anonymous Runnable can capture them.
     */
    private void handleConfirmFailure(PlusPayConfirmFailureEvent ev) {
        final PlusPayConfirmFailureEvent.FAILURE_REASON reason = ev.reason;
        final String message = ev.message;
        // Checked on the calling thread; if the listener is unset, the event is logged through its
        // toString and no callback happens.
        if (resultListener == null) {
            SDKLog.e(logTag, "tpdPlusPayResultListener is null!");
            SDKLog.e(logTag, ev.toString());
        } else {
            // The listener is read again when run executes on the main thread, so the callback
            // goes to whichever listener is set at that moment.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyConfirmFailure(reason, message);
                }
            });
        }
    }

    private void handleGetPrimeFailure(PlusPayGetPrimeFailEvent ev) {
        final PlusPayGetPrimeFailEvent.FAILURE_REASON reason = ev.reason;
        // Maps prime failures to codes: NoNetwork gives -3 and NoPlusPayAPP gives 88026. The
        // other reasons give -4 with the event's message, which is null if setMessage was never
        // called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            String message;
            @Override
            public void run() {
                switch (reason) {
                    case NoNetwork:
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable");
                        break;
                    case NoPlusPayAPP:
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_PLUS_PAY_IS_UNAVAILABLE, "Plus Pay is unavailable.");
                        break;
                    case GetPrimeFailed:
                    case Android_Version_Not_Support:
                    case Unknown:
                        message = ev.message;
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_UNKNOWN, message);
                        break;
                }
            }
        });
    }

    /**
     * Created lazily on the first call; the second null check inside the class lock keeps two
     * threads that both saw null from each building an instance.
     */
    public static PlusPayEventObserver getInstance() {
        if (instance == null) {
            synchronized (PlusPayEventObserver.class) {
                if (instance == null)
                    instance = new PlusPayEventObserver();
            }
        }
        return instance;
    }

    /**
     * Delivers a confirmed result to the result listener on the main thread.
     *
     * @param result The confirmed result.
     */
    void handleResult(final TPDPlusPayResult result) {
        // Same pattern as handleConfirmFailure: when no listener is set, the result is logged and
        // then dropped.
        if (resultListener == null) {
            SDKLog.e(logTag, "tpdPlusPayResultListener is null!");
            SDKLog.e(logTag, result.toString());
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    resultListener.onParseSuccess(result);
                }
            });
        }
    }

    @Override
    public void handleEvent(final Object event) {
        SDKLog.e(logTag, "[handleEvent] event >>> " + event);

        // The four checks are separate ifs. The event classes are unrelated, so at most one check
        // matches, and any other type is only logged.
        if (event instanceof PlusPayGetPrimeSuccessEvent) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Only prime is passed on; the content object carried by the event is not used
                    // here.
                    String prime = ((PlusPayGetPrimeSuccessEvent) event).prime;
                    primeSuccessCallback.onSuccess(prime);
                }
            });
        }
        if (event instanceof TPDPlusPayResult) {
            handleResult((TPDPlusPayResult) event);
        }
        if (event instanceof PlusPayGetPrimeFailEvent) {
            handleGetPrimeFailure((PlusPayGetPrimeFailEvent) event);
        }
        if (event instanceof PlusPayConfirmFailureEvent) {
            handleConfirmFailure((PlusPayConfirmFailureEvent) event);
        }
    }

    /**
     * Replaces both prime callbacks together, and because the observer is shared, the change
     * applies to every caller.
     */
    public void setPrimeCallbacks(TPDPlusPayGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback) {
        this.primeSuccessCallback = successCallback;
        this.primeFailureCallback = failureCallback;
    }

    /**
     * A later call replaces the listener for every caller, including results already queued on the
     * main thread.
     */
    public void setTPDPlusPayResultListener(TPDPlusPayResultListener listener) {
        resultListener = listener;
    }

    /**
     * Built by PlusPayGetPrimeTask from the prime and the whole "content" object of the answer.
     */
    public static class PlusPayGetPrimeSuccessEvent {
        private final String prime;
        private JSONObject json;

        public PlusPayGetPrimeSuccessEvent(String prime, JSONObject json) {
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
     * The reason is fixed at construction. The message stays null unless setMessage is called, and
     * only the three catch-all reasons pass it to the callback.
     */
    public static class PlusPayGetPrimeFailEvent {
        private final FAILURE_REASON reason;
        private String message;

        public PlusPayGetPrimeFailEvent(FAILURE_REASON reason) {
            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public enum FAILURE_REASON {
            NoNetwork,
            NoPlusPayAPP,
            Unknown,
            GetPrimeFailed,
            Android_Version_Not_Support
        }
    }

    /**
     * PlusPayConfirmTask sets a message for both reasons, but only Unknown passes it on to the
     * listener.
     */
    public static class PlusPayConfirmFailureEvent {
        private final FAILURE_REASON reason;
        private String message;

        public PlusPayConfirmFailureEvent(FAILURE_REASON reason) {
            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "PlusPayConfirmFailureEvent{" +
                    "reason=" + reason +
                    ", message='" + message + '\'' +
                    '}';
        }

        /**
         * ConfirmPlusPayFailure means the server answered with a result_code outside the accepted
         * list; Unknown means the answer could not be parsed.
         */
        public enum FAILURE_REASON {
            ConfirmPlusPayFailure,
            Unknown
        }
    }
}
