/*
 * Delivers the results of ATOME prime and payment-confirm requests to callbacks that the app
 * registers. Events arrive through handleEvent, which is an IEventObserverable method and is
 * dispatched by the event's class. Each handler posts its callback onto the main looper, so
 * callbacks run on the UI thread whatever thread posted the event. One shared instance from
 * getInstance holds the three callback fields, so setPrimeCallbacks and
 * setTPDAtomePayResultListener must be called before the matching events arrive. The parse-success
 * and confirm-failure paths return quietly when no result listener is set; the two prime paths
 * call their callbacks without a check.
 */
package tech.velreto.tpdirect.api.atomepay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAtomePayResult;
import tech.velreto.tpdirect.callback.TPDAtomePayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDAtomePayResultListener;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.IEventObserverable;

/**
 * When get prime success, notify developer set callback, get the prime string
 * And when prime success send to server side, will get ATOME pay payment state.
 */
public class AtomePayEventObserver implements IEventObserverable {
    /**
     * Callbacks set by the developer to be notified.
     */
    private TPDAtomePayGetPrimeSuccessCallback successCallback;
    /**
     * Receives every get-prime failure from handleGetPrimeFail; it is read when the posted
     * Runnable runs, not when the event arrives.
     */
    private TPDGetPrimeFailureCallback failureCallback;
    /**
     * Receives parse success and confirm failure; both paths skip posting entirely while this is
     * null.
     */
    private TPDAtomePayResultListener resultListener;

    private AtomePayEventObserver(Context context) {
    }

    /**
     * The single lazily created instance that every getInstance caller shares.
     */
    private static AtomePayEventObserver instance;

    /**
     * Double-checked creation: the first read avoids locking once the instance exists, and the
     * second read under the class lock stops two threads that both saw null from each building an
     * instance.
     */
    public static AtomePayEventObserver getInstance(Context context) {
        AtomePayEventObserver result = instance;
        if (result == null) {
            synchronized (AtomePayEventObserver.class) {
                result = instance;
                if (result == null) {
                    instance = result = new AtomePayEventObserver(context);
                }
            }
        }
        return result;
    }

    /**
     * Failure event for the get-prime call; the reason is fixed at construction and the optional
     * message is attached later through setMessage.
     */
    public static class AtomePayGetPrimeFailEvent {
        private final FAILURE_REASON reason;
        private String message;

        public enum FAILURE_REASON {
            NoNetwork, NoAtomeApp, Unknown, GetPrimeFailed, Android_Version_Not_Support
        }

        public AtomePayGetPrimeFailEvent(FAILURE_REASON reason) {
            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Maps the reason to a code and text: NoNetwork gives ERROR_INTERNET_UNAVAILABLE with fixed
     * text, NoAtomeApp gives 88020 with fixed text, and the other three reasons give ERROR_UNKNOWN
     * with the event's own message, which stays null if setMessage was never called.
     */
    private void handleGetPrimeFail(AtomePayGetPrimeFailEvent atomePayGetPrimeFailEvent) {
        final AtomePayGetPrimeFailEvent.FAILURE_REASON reason = atomePayGetPrimeFailEvent.reason;
        // Posting to the main looper means the failure callback runs later on the UI thread, even
        // when the event was posted from a network thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            String message;
            @Override
            public void run() {
                switch (reason) {
                    case NoNetwork:
                        failureCallback.onFailure(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable");
                        break;
                    case NoAtomeApp:
                        failureCallback.onFailure(88020, "Atome Pay is unavailable");
                        break;
                    case GetPrimeFailed:
                    case Android_Version_Not_Support:
                    case Unknown:
                        message = atomePayGetPrimeFailEvent.message;
                        failureCallback.onFailure(TPDErrorConstants.ERROR_UNKNOWN, message);
                        break;
                }
            }
        });
    }

    /**
     * Failure event for the confirm step, built the same way as the prime failure event: a fixed
     * reason plus a message that may be set afterwards.
     */
    public static class ConfirmAtomePayFailureEvent {
        private final FAILURE_REASON reason;
        private String message;

        public enum FAILURE_REASON {
            /**
             * These error happen when confirm atome pay.
             */
            ConfirmAtomeFailure,
            Unknown
        }

        public ConfirmAtomePayFailureEvent(FAILURE_REASON reason) {
            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * ConfirmAtomeFailure always reports 88021 with fixed text and ignores the message; Unknown
     * reports ERROR_UNKNOWN and passes the event's message through.
     */
    private void notifyConfirmFailure(ConfirmAtomePayFailureEvent.FAILURE_REASON reason, String message){
        switch (reason){
            case ConfirmAtomeFailure:
                resultListener.onParseFail(88021, "Invalid data for parsing ATOME Pay Result.");
                break;
            case Unknown:
                resultListener.onParseFail(TPDErrorConstants.ERROR_UNKNOWN, message);
                break;
        }
    }

    /**
     * The reason and message are copied into finals before posting, so the Runnable does not read
     * the event object again later.
     */
    private void handleConfirmFailure(ConfirmAtomePayFailureEvent event) {
        final ConfirmAtomePayFailureEvent.FAILURE_REASON reason = event.reason;
        final String message = event.message;
        if (resultListener == null) return;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyConfirmFailure(reason, message);
            }
        });
    }

    /**
     * Success event for the get-prime call: the prime is final, while the accompanying JSON can be
     * replaced through setJson.
     */
    public static class AtomePayGetPrimeSuccessEvent {
        private final String prime;
        private JSONObject json;

        public AtomePayGetPrimeSuccessEvent(String prime, JSONObject json){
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

    @Override
    public void handleEvent(Object event) {
        // Each type is tested on its own rather than with else-if, and an object that matches none
        // of the four types is ignored. The success case is handled inline and reads the prime
        // inside the posted Runnable.
        if (event instanceof AtomePayGetPrimeSuccessEvent) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AtomePayGetPrimeSuccessEvent primeEvent = (AtomePayGetPrimeSuccessEvent)event;
                    String prime = primeEvent.prime;
                    successCallback.onSuccess(prime);
                }
            });
        }

        // A parsed payment result goes straight to handleParseSuccess.
        if (event instanceof TPDAtomePayResult) {
            TPDAtomePayResult tpdAtomePayResult = (TPDAtomePayResult) event;
            handleParseSuccess(tpdAtomePayResult);
        }

        if (event instanceof AtomePayGetPrimeFailEvent) {
            AtomePayGetPrimeFailEvent atomePayGetPrimeFailEvent = (AtomePayGetPrimeFailEvent) event;
            handleGetPrimeFail(atomePayGetPrimeFailEvent);
        }

        if (event instanceof ConfirmAtomePayFailureEvent) {
            ConfirmAtomePayFailureEvent confirmAtomePayFailureEvent = (ConfirmAtomePayFailureEvent) event;
            handleConfirmFailure(confirmAtomePayFailureEvent);
        }
    }

    /**
     * The listener is tested on the calling thread, but the lambda reads the field again when it
     * runs on the main thread.
     */
    void handleParseSuccess(TPDAtomePayResult tpdAtomePayResult) {
        if (resultListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                resultListener.onParseSuccess(tpdAtomePayResult);
            });
        }
    }

    /**
     * Replaces both prime callbacks together; passing null clears them.
     */
    public void setPrimeCallbacks(TPDAtomePayGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback){
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    /**
     * Replaces the result listener used by the parse-success and confirm-failure paths.
     */
    public void setTPDAtomePayResultListener(TPDAtomePayResultListener listener) {
        this.resultListener = listener;
    }
}
