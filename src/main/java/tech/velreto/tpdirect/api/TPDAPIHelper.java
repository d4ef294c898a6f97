/*
 * Checks connectivity and input for each payment request, picks the server endpoint, and hands the
 * request to a matching task class along with the listener and a TPDAPI tag. The request methods
 * follow one order: network check, endpoint from TPDSetup's server type, parameter validation
 * where there is any, then the task's start call. Any exception thrown by start is reported to the
 * listener as a format mismatch. Card data travels in StringBuffer objects so that clearCardData
 * and clearData can wipe it in place on each failure path of the methods that take card data,
 * before the listener is told. The public url method maps a server type and a TPDAPI constant to a
 * full endpoint, sending the Confirm constants to redirect addresses instead of API paths.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;

import tech.velreto.tpdirect.constant.TPDConstants;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.ConfirmEasyWalletTask;
import tech.velreto.tpdirect.model.ConfirmJkoPayTask;
import tech.velreto.tpdirect.model.ConfirmLinePayTask;
import tech.velreto.tpdirect.model.GetCardHolderPrimeTask;
import tech.velreto.tpdirect.model.GetCcvPrimeTask;
import tech.velreto.tpdirect.model.GetEasyWalletPrimeTask;
import tech.velreto.tpdirect.model.GetGooglePayPrimeTask;
import tech.velreto.tpdirect.model.GetJkoPayPrimeTask;
import tech.velreto.tpdirect.model.GetLinePayPrimeTask;
import tech.velreto.tpdirect.model.GetPrimeTask;
import tech.velreto.tpdirect.model.GetSamsungPayPrimeTask;
import tech.velreto.tpdirect.model.Securities;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.model.Validation;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.TPDUtil;

/**
 * All members are static. The request methods are protected, so they are reached from this package
 * or from subclasses, while url is public.
 */
public class TPDAPIHelper {

    // ============
    // TPDAPIList
    // ============
    public enum TPDAPI {
        /**
         * Tags each request. A request method passes its constant to the listener on failure and
         * to the task on start, and url uses it to pick a path. Each Get constant maps to an API
         * base URL plus its own path.
         */
        GetPrime,
        GetCardholderPrime,
        GetCcvPrime,
        GetGooglePayPrime,
        GetLinePayPrime,
        GetSamsungPayPrime,
        GetJkoPayPrime,
        GetEasyWalletPrime,
        GetPiWalletPrime,
        GetPlusPayPrime,
        GetAtomePayPrime,

        /**
         * url matches the Confirm constants first and resolves them to a redirect address rather
         * than an API path. For example, ConfirmLinePay gives the redirect base plus
         * /redirect/line-pay/mobile.
         */
        ConfirmLinePay,
        ConfirmJkoPay,
        ConfirmEasyWallet,
        ConfirmPiWallet,
        ConfirmPlusPay,
        ConfirmAtomePay,
    }

    // ==============
    // Task
    // ==============
    protected static void getPrime(
            Context context,
            int appId,
            String appKey,
            StringBuffer cardNumber,
            StringBuffer dueMonth,
            StringBuffer dueYear,
            StringBuffer ccv,
            StringBuffer name,
            StringBuffer email,
            StringBuffer countryCode,
            StringBuffer phone,
            String url,
            TPDTaskListener listener
    ) {
        // Full card request. The card number, due month, due year and ccv arrive as StringBuffers
        // so they can be wiped in place. Every early return and failure branch below calls
        // clearCardData before notifying the listener, so all four of those buffers must be
        // non-null.
        TPDAPI api = TPDAPI.GetPrime;

        // With no network, the card data is wiped and the request is dropped whether or not a
        // listener is set.
        if (!TPDUtil.isNetworkAvailable(context)) {
            clearCardData(cardNumber, dueMonth, dueYear, ccv);

            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            }

            return;
        }

        // TPDSetup.getInstance is called before the server type is read. For Sandbox and
        // Production, the inline endpoint equals url(serverType, TPDAPI.GetPrime). Any other
        // server type falls to SANDBOX_URL here, whereas url would give "NA".
        TPDSetup.getInstance(context);
        String getPrimeUrl = (TPDSetup.getServerType().equals(TPDServerType.Production)
                ? TPDUrls.PRODUCTION_URL
                : TPDUrls.SANDBOX_URL
        ) + "/tpc/directpay/getprimeforapp";
        String app = context.getPackageName();
        // The device identifier joins the required checks below through isIdentifierValid and is
        // then sent with the request.
        String identifier = Securities.getIdentifier(context);

        // Check Params
        boolean isParamsValid = false;
        // The required checks are chained with &&, so the first one that fails stops the rest from
        // running and leaves isParamsValid false.
        isParamsValid = Validation.isAppIDValid(appId)
                && Validation.isAppKeyValid(appKey)
                && Validation.isAppNameValid(app)
                && Validation.isIdentifierValid(identifier)
                && Validation.isCardNumberValid(cardNumber)
                && Validation.isDueDateValid(dueMonth, dueYear);

        // Optional fields follow one rule. An empty buffer means the field was not supplied, and
        // the local reference is set to null so the task receives null instead of an empty buffer.
        // A non-empty buffer must pass its validator. Reassigning the parameter leaves the
        // caller's buffer untouched. For example, an empty email becomes null and is not checked,
        // while "abc" must pass isEmailValid or the whole request fails.
        if (name.length() > 0) {
            isParamsValid = isParamsValid && Validation.isNameEnValid(name.toString());
        } else {
            name = null;
        }

        if (email.length() > 0) {
            isParamsValid = isParamsValid && Validation.isEmailValid(email.toString());
        } else {
            email = null;
        }

        if (countryCode.length() > 0) {
            isParamsValid = isParamsValid && Validation.isCountryCodeValid(countryCode.toString());
        } else {
            countryCode = null;
        }

        if (phone.length() > 0) {
            isParamsValid = isParamsValid && Validation.isPhoneNumberValid(phone.toString());
        } else {
            phone = null;
        }

        // An empty ccv is accepted, but unlike the fields above it is not set to null.
        // clearCardData, called on the failure paths below, dereferences ccv.
        if (ccv.length() > 0) {
            isParamsValid = isParamsValid && Validation.isCCVValid(ccv);
        }

        // Only the overall boolean is logged, never the field values.
        SDKLog.d("TPDAPIHelper", "isParamsValid=" + isParamsValid);

        // Task
        if (isParamsValid) {
            // An exception from start is reported with the same code and message as a validation
            // failure, so the listener cannot tell the two apart. The card buffers are wiped
            // first.
            try {
                GetPrimeTask.start(context, getPrimeUrl, appId, appKey, app, identifier, cardNumber, dueMonth, dueYear, ccv, name, email, countryCode, phone, url, listener, api);
            } catch (Exception e) {
                clearCardData(cardNumber, dueMonth, dueYear, ccv);

                // Return callback, error, parameter wrong format.
                if (listener != null) {
                    listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
                }
            }
        } else {
            // Invalid input means nothing is sent. The buffers are wiped and
            // ERROR_FORMAT_MISMATCHED goes to the listener if there is one.
            clearCardData(cardNumber, dueMonth, dueYear, ccv);

            // Return Callback, error, parameter wrong format.
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    /**
     * Cardholder-only request. No card number, ccv or device identifier is sent or checked, so the
     * failure paths have nothing to wipe. Name, email, country code and phone follow the same rule
     * as in getPrime: empty becomes null, and non-empty must validate.
     */
    protected static void getCardHolderPrime(
            Context context,
            int appId,
            String appKey,
            StringBuffer name,
            StringBuffer email,
            StringBuffer countryCode,
            StringBuffer phone,
            TPDTaskListener listener
    ) {
        TPDAPI api = TPDAPI.GetCardholderPrime;

        if (!TPDUtil.isNetworkAvailable(context)) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            }

            return;
        }

        TPDSetup.getInstance(context);
        String getPrimeUrl = (TPDSetup.getServerType().equals(TPDServerType.Production)
                ? TPDUrls.PRODUCTION_URL
                : TPDUrls.SANDBOX_URL
        ) + "/tpc/cardholder/get-prime";
        String app = context.getPackageName();

        // Check Params
        boolean isParamsValid = false;
        // Only the app id, app key and package name are required here.
        isParamsValid = Validation.isAppIDValid(appId)
                && Validation.isAppKeyValid(appKey)
                && Validation.isAppNameValid(app);

        if (name.length() > 0) {
            isParamsValid = isParamsValid && Validation.isNameEnValid(name.toString());
        } else {
            name = null;
        }

        if (email.length() > 0) {
            isParamsValid = isParamsValid && Validation.isEmailValid(email.toString());
        } else {
            email = null;
        }

        if (countryCode.length() > 0) {
            isParamsValid = isParamsValid && Validation.isCountryCodeValid(countryCode.toString());
        } else {
            countryCode = null;
        }

        if (phone.length() > 0) {
            isParamsValid = isParamsValid && Validation.isPhoneNumberValid(phone.toString());
        } else {
            phone = null;
        }

        SDKLog.d("TPDAPIHelper", "isParamsValid=" + isParamsValid);

        // Task
        if (isParamsValid) {
            try {
                // As in getPrime, an exception from start reaches the listener as a format
                // mismatch.
                GetCardHolderPrimeTask.start(context, getPrimeUrl, appId, appKey, app, name, email, countryCode, phone, listener, api);
            } catch (Exception e) {
                // Return callback, error, parameter wrong format.
                if (listener != null) {
                    listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
                }
            }
        } else {
            // Return Callback, error, parameter wrong format.
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    /**
     * Requests a prime for a ccv alone, sent together with cardKey. Only ccv is held in a
     * StringBuffer, and it is wiped through clearData, which tolerates null.
     */
    protected static void getCcvPrime(
            Context context,
            int appId,
            String appKey,
            String cardKey,
            StringBuffer ccv,
            TPDConstants.CardType cardType,
            TPDTaskListener listener
    ) {
        TPDAPI api = TPDAPI.GetCcvPrime;

        if (!TPDUtil.isNetworkAvailable(context)) {
            clearData(ccv);

            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            }

            return;
        }

        TPDSetup.getInstance(context);
        String getCcvPrimeUrl = (TPDSetup.getServerType().equals(TPDServerType.Production)
                ? TPDUrls.PRODUCTION_URL
                : TPDUrls.SANDBOX_URL
        ) + "/tpc/direct-pay/ccv/get-prime";
        String app = context.getPackageName();
        String identifier = Securities.getIdentifier(context);

        // Check Params
        boolean isParamsValid = false;
        // The ccv is checked against cardType, so which ccv passes depends on the card type given.
        // cardKey is not validated here and goes straight to the task.
        isParamsValid = Validation.isAppIDValid(appId)
                && Validation.isAppKeyValid(appKey)
                && Validation.isAppNameValid(app)
                && Validation.isIdentifierValid(identifier)
                && Validation.isCCVValidWithCardType(ccv, cardType);

        SDKLog.d("TPDAPIHelper", "isParamsValid=" + isParamsValid);

        // Task
        if (isParamsValid) {
            try {
                GetCcvPrimeTask.start(context, getCcvPrimeUrl, appId, appKey, app, cardKey, ccv, listener, api);
            } catch (Exception e) {
                // The ccv is wiped before the listener is told, on both the exception path and the
                // invalid-input path below.
                clearData(ccv);

                if (listener != null) {
                    listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
                }
            }
        } else {
            clearData(ccv);

            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    /**
     * Google Pay request. No input is validated: merchantName and the credentials go straight to
     * the task. A failure callback comes only from a missing network (when a listener is set) or
     * from an exception thrown by start.
     */
    protected static void getGooglePayPrime(
            Context context,
            int appId,
            String appKey,
            String merchantName,
            TPDTaskListener listener
    ) {
        TPDAPI api = TPDAPI.GetGooglePayPrime;

        // Without a listener the request is still attempted
        if (!TPDUtil.isNetworkAvailable(context) && listener != null) {
            listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            return;
        }

        // As in getPrime, getInstance comes before the server type is read. The inline endpoint
        // equals url(serverType, TPDAPI.GetGooglePayPrime) for Sandbox and Production.
        TPDSetup.getInstance(context);
        String getPrimeUrl = (TPDSetup.getServerType().equals(TPDServerType.Production)
                ? TPDUrls.PRODUCTION_URL
                : TPDUrls.SANDBOX_URL
        ) + "/tpc/google-pay/get-prime";
        String app = context.getPackageName();

        // Task
        try {
            GetGooglePayPrimeTask.start(context, getPrimeUrl, appId, appKey, app, merchantName, listener, api);
        } catch (Exception e) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    /**
     * Line Pay prime request. oneTimeOrder and linePayToken are passed to the task unchecked.
     */
    protected static void getLinePayPrime(
            Context context,
            int appId,
            String appKey,
            boolean oneTimeOrder,
            String linePayToken,
            TPDTaskListener listener
    ) {
        TPDAPI api = TPDAPI.GetLinePayPrime;

        // Without a listener the request is still attempted
        if (!TPDUtil.isNetworkAvailable(context) && listener != null) {
            listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            return;
        }

        TPDSetup.getInstance(context);
        String getPrimeUrl = (TPDSetup.getServerType().equals(TPDServerType.Production)
                ? TPDUrls.PRODUCTION_URL
                : TPDUrls.SANDBOX_URL
        ) + "/tpc/line-pay/get-prime";
        // Holds the package name, which is passed in the position where the other tasks receive
        // app.
        String merchantName = context.getPackageName();

        // Task
        try {
            GetLinePayPrimeTask.start(context, getPrimeUrl, appId, appKey, merchantName, oneTimeOrder, linePayToken, listener, api);
        } catch (Exception e) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    /**
     * Confirm requests take their endpoint from url, which for ConfirmLinePay returns a redirect
     * address, not an API path. For example, Sandbox gives REDIRECT_SANDBOX_URL plus
     * "/redirect/line-pay/mobile".
     */
    protected static void confirmLinePay(
            Context context,
            int appId,
            String appKey,
            String linePayToken,
            String payerId,
            TPDTaskListener listener
    ) {
        TPDAPI api = TPDAPI.ConfirmLinePay;

        // Without a listener the request is still attempted
        if (!TPDUtil.isNetworkAvailable(context) && listener != null) {
            listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            return;
        }

        String confirmLinePayUrl = url(TPDSetup.getServerType(), api);

        // Task
        try {
            ConfirmLinePayTask.start(context, confirmLinePayUrl, appId, appKey, linePayToken, payerId, listener, api);
        } catch (Exception e) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    /**
     * Samsung Pay request. Its endpoint comes from url, giving the API base plus
     * "/tpc/samsung-pay/get-prime-mobile". data and orderNumber go to the task unchecked.
     */
    protected static void getSamsungPayPrime(
            Context context,
            int appId,
            String appKey,
            String data,
            String orderNumber,
            TPDTaskListener listener
    ) {
        TPDAPI api = TPDAPI.GetSamsungPayPrime;

        // Without a listener the request is still attempted
        if (!TPDUtil.isNetworkAvailable(context) && listener != null) {
            listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            return;
        }

        String getPrimeUrl = url(TPDSetup.getServerType(), api);
        String app = context.getPackageName();

        // Task
        try {
            GetSamsungPayPrimeTask.start(context, getPrimeUrl, appId, appKey, app, data, orderNumber, listener, api);
        } catch (Exception e) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    /**
     * Unlike the Google Pay, Line Pay and Samsung Pay methods, this one returns on a missing
     * network whether or not a listener is set.
     */
    protected static void getJkoPayPrime(
            Context context,
            int appId,
            String appKey,
            String redirectUrl,
            String orderNumber,
            TPDTaskListener listener
    ) {
        TPDAPI api = TPDAPI.GetJkoPayPrime;

        if (!TPDUtil.isNetworkAvailable(context)) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            }

            return;
        }

        TPDSetup.getInstance(context);
        // For Sandbox and Production this equals url(serverType, TPDAPI.GetJkoPayPrime). Any other
        // type uses SANDBOX_URL.
        String getPrimeUrl = (TPDSetup.getServerType().equals(TPDServerType.Production)
                ? TPDUrls.PRODUCTION_URL
                : TPDUrls.SANDBOX_URL
        ) + "/tpc/jko-pay/get-prime";
        String app = context.getPackageName();

        // Task
        try {
            // redirectUrl and orderNumber are passed through unchecked.
            GetJkoPayPrimeTask.start(context, getPrimeUrl, appId, appKey, app, redirectUrl, orderNumber, listener, api);
        } catch (Exception e) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    /**
     * JKO Pay confirmation, keyed only by recTradeId. Any missing network stops the request, as in
     * getJkoPayPrime.
     */
    protected static void confirmJkoPay(
            Context context,
            int appId,
            String appKey,
            String recTradeId,
            TPDTaskListener listener
    ) {
        TPDAPI api = TPDAPI.ConfirmJkoPay;

        if (!TPDUtil.isNetworkAvailable(context)) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            }

            return;
        }

        // url returns the JKO Pay redirect address here, the redirect base plus
        // "/redirect/jko-pay/mobile".
        String confirmJkoPayUrl = url(TPDSetup.getServerType(), api);

        // Task
        try {
            ConfirmJkoPayTask.start(context, confirmJkoPayUrl, appId, appKey, recTradeId, listener, api);
        } catch (Exception e) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    /**
     * Easy Wallet request. orderNumber and amount are strings passed to the task without any
     * format or range check.
     */
    protected static void getEasyWalletPrime(
            Context context,
            int appId,
            String appKey,
            String orderNumber,
            String amount,
            TPDTaskListener listener
    ) {
        TPDAPI api = TPDAPI.GetEasyWalletPrime;

        if (!TPDUtil.isNetworkAvailable(context)) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            }

            return;
        }

        TPDSetup.getInstance(context);
        String getPrimeUrl = (TPDSetup.getServerType().equals(TPDServerType.Production)
                ? TPDUrls.PRODUCTION_URL
                : TPDUrls.SANDBOX_URL
        ) + "/tpc/easy-wallet/get-prime";
        String app = context.getPackageName();

        // Task
        try {
            GetEasyWalletPrimeTask.start(context, getPrimeUrl, appId, appKey, app, orderNumber, amount, listener, api);
        } catch (Exception e) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    /**
     * Easy Wallet confirmation, keyed only by recTradeId. It stops on any missing network, with or
     * without a listener.
     */
    protected static void confirmEasyWallet(
            Context context,
            int appId,
            String appKey,
            String recTradeId,
            TPDTaskListener listener
    ) {
        TPDAPI api = TPDAPI.ConfirmEasyWallet;

        if (!TPDUtil.isNetworkAvailable(context)) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_INTERNET_UNAVAILABLE, "Internet Unavailable", api);
            }

            return;
        }

        // The local named getPrimeUrl holds the redirect address that url returns for
        // ConfirmEasyWallet, the redirect base plus "/redirect/easy-wallet/mobile".
        String getPrimeUrl = url(TPDSetup.getServerType(), api);

        // Task
        try {
            ConfirmEasyWalletTask.start(context, getPrimeUrl, appId, appKey, recTradeId, listener, api);
        } catch (Exception e) {
            if (listener != null) {
                listener.onTaskFailed(TPDErrorConstants.ERROR_FORMAT_MISMATCHED, "Parameter Wrong Format", api);
            }
        }
    }

    // ================
    // Private Methods
    // ================
    private static String getEasyWalletRedirectUrl(TPDServerType serverType) {
        // Picks the redirect base for the server type and appends this wallet's path. The six
        // redirect helpers differ only in that path. A server type other than Sandbox or
        // Production leaves "NA", for example "NA/redirect/easy-wallet/mobile".
        String baseUrl;

        switch (serverType) {
            case Sandbox:
                baseUrl = TPDUrls.REDIRECT_SANDBOX_URL;
                break;

            case Production:
                baseUrl = TPDUrls.REDIRECT_PRODUCTION_URL;
                break;

            default:
                baseUrl = "NA";
        }

        return baseUrl + "/redirect/easy-wallet/mobile";
    }

    private static String getJkoPayRedirectUrl(TPDServerType serverType) {
        // Same rule as the Easy Wallet helper, with the path /redirect/jko-pay/mobile. url calls
        // it for ConfirmJkoPay.
        String baseUrl;

        switch (serverType) {
            case Sandbox:
                baseUrl = TPDUrls.REDIRECT_SANDBOX_URL;
                break;

            case Production:
                baseUrl = TPDUrls.REDIRECT_PRODUCTION_URL;
                break;

            default:
                baseUrl = "NA";
        }

        return baseUrl + "/redirect/jko-pay/mobile";
    }

    private static String getLinePayRedirectUrl(TPDServerType serverType) {
        // Same rule, with the path /redirect/line-pay/mobile. url calls it for ConfirmLinePay.
        String baseUrl;

        switch (serverType) {
            case Sandbox:
                baseUrl = TPDUrls.REDIRECT_SANDBOX_URL;
                break;

            case Production:
                baseUrl = TPDUrls.REDIRECT_PRODUCTION_URL;
                break;

            default:
                baseUrl = "NA";
        }

        return baseUrl + "/redirect/line-pay/mobile";
    }

    private static String getPiWalletRedirectUrl(TPDServerType serverType) {
        // Same rule, with the path /redirect/pi-wallet/mobile. It is reached only through url with
        // ConfirmPiWallet.
        String baseUrl;

        switch (serverType) {
            case Sandbox:
                baseUrl = TPDUrls.REDIRECT_SANDBOX_URL;
                break;

            case Production:
                baseUrl = TPDUrls.REDIRECT_PRODUCTION_URL;
                break;

            default:
                baseUrl = "NA";
        }

        return baseUrl + "/redirect/pi-wallet/mobile";
    }

    private static String getPlusPayRedirectUrl(TPDServerType serverType) {
        // Same rule, with the path /redirect/plus-pay/mobile. It is reached only through url with
        // ConfirmPlusPay.
        String baseUrl;

        switch (serverType) {
            case Sandbox:
                baseUrl = TPDUrls.REDIRECT_SANDBOX_URL;
                break;

            case Production:
                baseUrl = TPDUrls.REDIRECT_PRODUCTION_URL;
                break;

            default:
                baseUrl = "NA";
        }

        return baseUrl + "/redirect/plus-pay/mobile";
    }

    private static String getAtomePayRedirectUrl(TPDServerType serverType) {
        // Same rule, with the path /redirect/atome/mobile. It is reached only through url with
        // ConfirmAtomePay.
        String baseUrl;

        switch (serverType) {
            case Sandbox:
                baseUrl = TPDUrls.REDIRECT_SANDBOX_URL;
                break;

            case Production:
                baseUrl = TPDUrls.REDIRECT_PRODUCTION_URL;
                break;

            default:
                baseUrl = "NA";
        }

        return baseUrl + "/redirect/atome/mobile";
    }

    /**
     * Empties each buffer in place with delete(0, length), so the caller's own StringBuffer
     * objects end up holding nothing. All four buffers must be non-null.
     */
    protected static void clearCardData(StringBuffer cardNumber, StringBuffer dueMonth, StringBuffer dueYear, StringBuffer ccv) {
        cardNumber.delete(0, cardNumber.length());
        dueMonth.delete(0,dueMonth.length());
        dueYear.delete(0, dueYear.length());
        ccv.delete(0, ccv.length());
    }

    /**
     * Single-buffer version that skips null. getCcvPrime uses it for ccv.
     */
    protected static void clearData(StringBuffer data) {
        if (data != null) {
            data.delete(0, data.length());
        }
    }

    // ============
    // Public Methods
    // ============
    public static String url(TPDServerType serverType, TPDAPI api) {
        // Redirect Url
        if (api.equals(TPDAPI.ConfirmLinePay)) {
            // Confirm constants return here before any API base is chosen, each passing the server
            // type to its redirect helper.
            return getLinePayRedirectUrl(serverType);
        } else if (api.equals(TPDAPI.ConfirmJkoPay)) {
            return getJkoPayRedirectUrl(serverType);
        } else if (api.equals(TPDAPI.ConfirmEasyWallet)) {
            return getEasyWalletRedirectUrl(serverType);
        } else if (api.equals(TPDAPI.ConfirmPiWallet)) {
            return getPiWalletRedirectUrl(serverType);
        } else if (api.equals(TPDAPI.ConfirmPlusPay)) {
            return getPlusPayRedirectUrl(serverType);
        } else if (api.equals(TPDAPI.ConfirmAtomePay)) {
            return getAtomePayRedirectUrl(serverType);
        }

        // Baseurl
        String baseUrl = "NA";
        // API base for Sandbox or Production. Any other server type keeps "NA". A null serverType
        // would throw NullPointerException at this switch.
        switch (serverType) {
            case Sandbox:
                baseUrl = TPDUrls.SANDBOX_URL;
                break;

            case Production:
                baseUrl = TPDUrls.PRODUCTION_URL;
                break;
        }

        // Api Url
        String apiUrl = "NA";
        // Every Get constant has a case, and every Confirm constant has already returned above. So
        // for any constant that reaches this switch, apiUrl is replaced and "NA" is not kept.
        switch (api) {
            case GetPrime:
                apiUrl = "/tpc/directpay/getprimeforapp";
                break;

            case GetCardholderPrime:
                apiUrl = "/tpc/cardholder/get-prime";
                break;

            case GetCcvPrime:
                apiUrl = "/tpc/direct-pay/ccv/get-prime";
                break;

            case GetGooglePayPrime:
                apiUrl = "/tpc/google-pay/get-prime";
                break;

            case GetLinePayPrime:
                apiUrl = "/tpc/line-pay/get-prime";
                break;

            case GetSamsungPayPrime:
                apiUrl = "/tpc/samsung-pay/get-prime-mobile";
                break;

            case GetJkoPayPrime:
                apiUrl = "/tpc/jko-pay/get-prime";
                break;

            case GetEasyWalletPrime:
                apiUrl = "/tpc/easy-wallet/get-prime";
                break;

            case GetPiWalletPrime:
                apiUrl = "/tpc/pi-wallet/get-prime";
                break;

            case GetPlusPayPrime:
                apiUrl = "/tpc/plus-pay/get-prime";
                break;

            case GetAtomePayPrime:
                apiUrl = "/tpc/atome/get-prime";
                break;
        }

        // For example, url(Production, GetSamsungPayPrime) gives PRODUCTION_URL plus
        // "/tpc/samsung-pay/get-prime-mobile". An unknown server type with GetPrime gives
        // "NA/tpc/directpay/getprimeforapp".
        return baseUrl + apiUrl;
    }
}
