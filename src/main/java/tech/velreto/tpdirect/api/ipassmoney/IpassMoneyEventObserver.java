/*
 * Receives the wallet prime and confirm events from the SDK event bus and forwards each to the app
 * callback stored for it, delivering on the main thread through a Handler on the main Looper. One
 * shared instance holds the prime success and failure callbacks and the result listener.
 * TPDIpassMoney registers it and sets these before starting a request, so later handleEvent calls
 * find them. Prime events come from IpassMoneyGetPrimeTask and IpassMoneyUtils, and confirm
 * results and failures come from IpassMoneyConfirmTask. The nested event classes carry the reason
 * and message from those posters to this observer.
 */
package tech.velreto.tpdirect.api.ipassmoney;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDIpassMoneyGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDIpassMoneyResultListener;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.IEventObserverable;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * IpassMoneyEventObserver can receive various events happen inside this SDK and response correctly.
 */
public class IpassMoneyEventObserver implements IEventObserverable {
    /**
     * Created lazily by getInstance and shared by every TPDIpassMoney, so the callbacks set most
     * recently are the ones called.
     */
    private static IpassMoneyEventObserver instance;
    private final static String logTag = IpassMoneyEventObserver.class.getSimpleName();
    /**
     * The callback fields are read when the posted Runnable runs, not when the event arrives, so a
     * callback set in between receives the event.
     */
    private TPDIpassMoneyGetPrimeSuccessCallback primeSuccessCallback;
    private TPDGetPrimeFailureCallback primeFailureCallback;
    private TPDIpassMoneyResultListener resultListener;

    private IpassMoneyEventObserver() {

    }

    /**
     * ConfirmIpassMoneyFailure gets a fixed text and drops the server message, while Unknown
     * passes the message through with ERROR_UNKNOWN.
     */
    private void notifyConfirmFailure(IpassMoneyConfirmFailureEvent.FAILURE_REASON reason, String message) {
        switch (reason) {
            case ConfirmIpassMoneyFailure:
                resultListener.onParseFail(TPDErrorConstants.ERROR_IPASS_MONEY_INVALID_DATA_FOR_PARSING_IPASS_MONEY_RESULT, "Invalid data for parsing iPass Money Result.");
                break;
            case Unknown:
                resultListener.onParseFail(TPDErrorConstants.ERROR_UNKNOWN, message);
                break;
        }
    }

    private void handleConfirmFailure(IpassMoneyConfirmFailureEvent ev) {
        final IpassMoneyConfirmFailureEvent.FAILURE_REASON reason = ev.reason;
        final String message = ev.message;
        // Without a listener the failure is only logged through the event's toString; nothing is
        // kept for a listener set later.
        if (resultListener == null) {
            SDKLog.e(logTag, "tpdIpassMoneyResultListener is null!");
            SDKLog.e(logTag, ev.toString());
        } else {
            // reason and message were copied into final locals above so this Runnable can capture
            // them.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyConfirmFailure(reason, message);
                }
            });
        }
    }

    private void handleGetPrimeFailure(IpassMoneyGetPrimeFailureEvent ev) {
        final IpassMoneyGetPrimeFailureEvent.FAILURE_REASON reason = ev.reason;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            String message;
            @Override
            public void run() {
                // NoNetwork and NoIpassMoneyAPP get fixed texts; the other three reasons share
                // ERROR_UNKNOWN with the event's message, which stays null if the poster never
                // called setMessage.
                switch (reason) {
                    case NoNetwork:
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable");
                        break;
                    case NoIpassMoneyAPP:
                        primeFailureCallback.onFailure(TPDErrorConstants.ERROR_IPASS_MONEY_IS_UNAVAILABLE, "iPass Money is unavailable.");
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
     * The check is repeated inside the lock, so a thread that waited on the lock reuses the
     * instance the first thread created.
     */
    public static IpassMoneyEventObserver getInstance() {
        if (instance == null) {
            synchronized (IpassMoneyEventObserver.class) {
                if (instance == null)
                    instance = new IpassMoneyEventObserver();
            }
        }
        return instance;
    }

    /**
     * Delivers a confirmed result to the result listener on the main thread.
     *
     * @param result The confirmed result.
     */
    void handleResult(final TPDIpassMoneyResult result) {
        // As with confirm failures, a missing listener means the result is logged through its
        // toString and then dropped.
        if (resultListener == null) {
            SDKLog.e(logTag, "tpdIpassMoneyResultListener is null!");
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

        // The four checked types are unrelated classes, so at most one branch runs, and any other
        // event type is ignored.
        if (event instanceof IpassMoneyGetPrimeSuccessEvent) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Only the prime is passed on; the content JSON the event also carries is not
                    // given to the callback.
                    String prime = ((IpassMoneyGetPrimeSuccessEvent) event).prime;
                    primeSuccessCallback.onSuccess(prime);
                }
            });
        }
        if (event instanceof TPDIpassMoneyResult) {
            handleResult((TPDIpassMoneyResult) event);
        }
        if (event instanceof IpassMoneyGetPrimeFailureEvent) {
            handleGetPrimeFailure((IpassMoneyGetPrimeFailureEvent) event);
        }
        if (event instanceof IpassMoneyConfirmFailureEvent) {
            handleConfirmFailure((IpassMoneyConfirmFailureEvent) event);
        }
    }

    /**
     * TPDIpassMoney.getPrime calls this before starting the request, so the callbacks are in place
     * before any prime event can arrive.
     */
    public void setPrimeCallbacks(TPDIpassMoneyGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback) {
        this.primeSuccessCallback = successCallback;
        this.primeFailureCallback = failureCallback;
    }

    public void setTPDIpassMoneyResultListener(TPDIpassMoneyResultListener listener) {
        resultListener = listener;
    }

    /**
     * Built by IpassMoneyGetPrimeTask with the prime and the whole response content object.
     */
    public static class IpassMoneyGetPrimeSuccessEvent {
        private final String prime;
        private JSONObject json;

        public IpassMoneyGetPrimeSuccessEvent(String prime, JSONObject json) {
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
     * TPDIpassMoney posts this with NoNetwork, the get-prime task with GetPrimeFailed or Unknown,
     * and IpassMoneyUtils.getPrime with Unknown when the request cannot be built.
     */
    public static class IpassMoneyGetPrimeFailureEvent {
        private final FAILURE_REASON reason;
        private String message;

        public IpassMoneyGetPrimeFailureEvent(FAILURE_REASON reason) {
            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public enum FAILURE_REASON {
            NoNetwork,
            NoIpassMoneyAPP,
            Unknown,
            GetPrimeFailed,
            Android_Version_Not_Support
        }
    }

    /**
     * Posted by IpassMoneyConfirmTask with ConfirmIpassMoneyFailure for a result code outside the
     * success list and with Unknown for unreadable JSON.
     */
    public static class IpassMoneyConfirmFailureEvent {
        private final FAILURE_REASON reason;
        private String message;

        public IpassMoneyConfirmFailureEvent(FAILURE_REASON reason) {
            this.reason = reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "IpassMoneyConfirmFailureEvent{" +
                    "reason=" + reason +
                    ", message='" + message + '\'' +
                    '}';
        }

        public enum FAILURE_REASON {
            ConfirmIpassMoneyFailure,
            Unknown
        }
    }
}
