/*
 * Builds and starts the flow's two HTTP POST requests. getPrime sends SDK and app details to the
 * get-prime endpoint. confirmPXPayPlus sends the action and url_id from the callback URI to the
 * redirect endpoint. Each request takes its base URL from the server type, carries the app key in
 * its headers along with a list of accepted result codes and fixed timeouts, and is run by a task
 * that reports through the event bus. isUriInvalid is the check callers run before confirming.
 */
package tech.velreto.tpdirect.api.pxpayplus;

import android.content.Context;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDServerType;
import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.api.TPDUrls;
import tech.velreto.tpdirect.api.enumeration.TPDPlatformType;
import tech.velreto.tpdirect.api.pxpayplus.PXPayPlusEventObserver.PXPayPlusGetPrimeFailureEvent;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.model.TPNetworkHelper;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class PXPayPlusUtils {
    private static final String TAG = PXPayPlusUtils.class.getSimpleName();

    /**
     * Only Production selects the production base. Every other server type falls back to the
     * sandbox base before the path is appended.
     */
    private static String buildRedirectUrl(Context context) {
        String redirectUrl = "";
        TPDSetup tpdSetup = TPDSetup.getInstance(context);
        TPDServerType tpdServerType = tpdSetup.getServerType();
        if (tpdServerType.equals(TPDServerType.Production)) {
            redirectUrl = TPDUrls.REDIRECT_PRODUCTION_URL;
        } else {
            redirectUrl = TPDUrls.REDIRECT_SANDBOX_URL;
        }
        redirectUrl = redirectUrl + "/redirect/px-pay-plus/mobile";
        return redirectUrl;
    }

    /**
     * The confirm task treats both 0 and 924 as success, while the get-prime request accepts only
     * 0.
     */
    private static List<Integer> buildConfirmSuccessStatus() {
        List<Integer> successStatus = new ArrayList<Integer>();
        successStatus.add(Integer.valueOf(0));
        successStatus.add(Integer.valueOf(924));

        return successStatus;
    }

    private static Map<String, String> buildHeaders(String appkey) {
        // origin = app_key
        Map<String, String> headers = new HashMap<>();
        headers.put("origin", appkey);
        headers.put("x-api-key", appkey);
        return headers;
    }

    /**
     * is_web_on_pc is sent as the string "false", not a JSON boolean. TPDPXPayPlus.getPrime fills
     * only one of returnUrl and merchant_app_launch_uri; the other arrives as an empty string.
     */
    private static JSONObject buildSdkInfo(int appId, String appKey, String appName, String returnUrl, String merchant_app_launch_uri) throws JSONException {
        JSONObject sdkInfoJO = TPNetworkHelper.getSDKInfoJO();
        sdkInfoJO.put("app_id", appId);
        sdkInfoJO.put("app_key", appKey);
        sdkInfoJO.put("app_name", appName);
        sdkInfoJO.put("is_web_on_pc", String.valueOf(false));
        sdkInfoJO.put("platform_type", TPDPlatformType.WALLET_PAY_ANDROID.getPlatformType());

        sdkInfoJO.put("merchant_universal_links", returnUrl);
        sdkInfoJO.put("merchant_app_launch_uri", merchant_app_launch_uri);
        sdkInfoJO.put("tappay_sdk_version", "3.14.0");
        return sdkInfoJO;
    }

    private static JSONObject buildConfirmInfo(String action, String urlId) throws Exception {
        JSONObject sdkInfoJO = TPNetworkHelper.getSDKInfoJO();
        sdkInfoJO.put("action", action);
        sdkInfoJO.put("url_id", urlId);
        return sdkInfoJO;
    }

    /**
     * The Context is held only through a WeakReference, so a pending request does not keep it from
     * being garbage-collected. The connect and read timeouts are 4 and 30 seconds.
     */
    private static HttpPostTaskDto buildPostTask(Context context, String url, JSONObject requestJO, Map<String, String> header, List<Integer> successStatus) {
        return new HttpPostTaskDto.Builder().tag(TAG)
                .weakContext(new WeakReference<Context>(context))
                .url(url)
                .headers(header)
                .requestJO(requestJO)
                .successStatus(successStatus)
                .connectTimeout(4000)
                .readTimeout(30000)
                .build();
    }

    private static String buildPrimeUrl(Context context) {
        String primeUrl = "";
        TPDSetup tpdSetup = TPDSetup.getInstance(context);
        TPDServerType tpdServerType = tpdSetup.getServerType();
        if (tpdServerType.equals(TPDServerType.Production)) {
            primeUrl = TPDUrls.PRODUCTION_URL;
        } else {
            primeUrl = TPDUrls.SANDBOX_URL;
        }
        primeUrl = primeUrl + "/tpc/px-pay-plus/get-prime";
        return primeUrl;
    }

    private static List<Integer> buildPrimeSuccessStatus() {
        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(Integer.valueOf(0));

        return successStatus;
    }

    private static HttpPostTaskDto buildPrimeTask(Context context, String url, JSONObject requestJO, Map<String, String> header, List<Integer> successStatus) {
        return new HttpPostTaskDto.Builder().tag(TAG)
                .weakContext(new WeakReference<Context>(context))
                .url(url)
                .headers(header)
                .requestJO(requestJO)
                .successStatus(successStatus)
                .connectTimeout(4000)
                .readTimeout(30000)
                .build();
    }

    /**
     * Unlike getPrime, errors while building the request are thrown to the caller, which reports
     * them itself. The request's outcome arrives later as an event from PXPayPlusConfirmTask.
     */
    public static void confirmPXPayPlus(Context context, String appKey, String action, String urlId) throws Exception {
        SDKLog.d(TAG, "appkey = " + appKey);
        SDKLog.d(TAG, "action = " + action);
        SDKLog.d(TAG, "urlId = " + urlId);

        String confirmUrl = buildRedirectUrl(context);
        JSONObject requestJO = buildConfirmInfo(action, urlId);
        Map<String, String> headers = buildHeaders(appKey);
        List<Integer> successStatus = buildConfirmSuccessStatus();

        HttpPostTaskDto dto = buildPostTask(context, confirmUrl, requestJO, headers, successStatus);

        PXPayPlusConfirmTask task = new PXPayPlusConfirmTask(dto);
        task.startTask();
    }

    /**
     * Any doubt counts as invalid: null, an empty string, a missing action or url_id, or an
     * exception while reading the query. One such exception is the UnsupportedOperationException
     * that Uri.getQueryParameter throws on an opaque URI. A parameter that is present but empty,
     * as in "?action=&url_id=7", returns an empty string rather than null, so it passes.
     */
    public static boolean isUriInvalid(Uri uri) {
        if (uri == null) {
            return true;
        }
        String uriString = uri.toString();

        if (uriString.isEmpty()) {
            return true;
        }

        try {
            String action = uri.getQueryParameter("action");
            if (action == null) {
                return true;
            }
            String urlId = uri.getQueryParameter("url_id");
            if (urlId == null) {
                return true;
            }
        } catch (Exception e) {
            return true;
        }

        return false;
    }

    /**
     * JSON errors while building the request are not thrown. They are posted as an Unknown
     * get-prime failure with the exception message, which the observer hands to the stored failure
     * callback.
     */
    public static void getPrime(Context context, String returnUrl, String merchantLink) {
        String universal_links = returnUrl;
        String appName = context.getPackageName();
        int appId = TPDSetup.getInstance(context).getAppID();
        String appKey = TPDSetup.getInstance(context).getAppKey();
        String merchant_app_launch_uri = merchantLink;

        String url = buildPrimeUrl(context);

        try {
            JSONObject requestJO = buildSdkInfo(appId, appKey, appName, universal_links, merchant_app_launch_uri);
            Map<String, String> headers = buildHeaders(appKey);
            List<Integer> successStatus = buildPrimeSuccessStatus();
            HttpPostTaskDto dto = buildPrimeTask(context, url, requestJO, headers, successStatus);
            PXPayPlusGetPrimeTask task = new PXPayPlusGetPrimeTask(dto);
            task.startTask();
        } catch (Exception e) {
            PXPayPlusGetPrimeFailureEvent event = new PXPayPlusGetPrimeFailureEvent(PXPayPlusGetPrimeFailureEvent.FAILURE_REASON.Unknown);
            event.setMessage(e.getMessage());
            EventBus.getDefault().post(event);
        }
    }
}
