/*
 * Builds and starts the two Plus Pay network calls. Both pick a production or sandbox host from
 * the configured server type and send the app key as both the origin and x-api-key headers. Both
 * also carry a list of result codes that count as success and use connect and read timeouts of
 * 4000 and 30000. The started task turns the answer into events. getPrime turns its own build
 * failures into failure events, while confirmPlusPay throws them, and isUriInvalid checks that a
 * return uri carries a url_id.
 */
package tech.velreto.tpdirect.api.pluspay;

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
import tech.velreto.tpdirect.api.pluspay.PlusPayEventObserver.PlusPayGetPrimeFailEvent;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.model.TPNetworkHelper;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class PlusPayUtils {

    private final static String logTag = PlusPayUtils.class.getSimpleName();

    /**
     * Server type picks the base url. For example, Production gives PRODUCTION_URL +
     * "/tpc/plus-pay/get-prime", and anything else uses the sandbox.
     */
    private static String getPrimeUrl(Context context) {
        // The returned instance is discarded; the call is only made before the static server-type
        // read.
        TPDSetup.getInstance(context);
        String baseUrl = TPDSetup.getServerType().equals(TPDServerType.Production) ? TPDUrls.PRODUCTION_URL : TPDUrls.SANDBOX_URL;
        String path = "/tpc/plus-pay/get-prime";
        return baseUrl + path;
    }

    private static String getRedirectUrl(Context context) {
        TPDSetup.getInstance(context);
        // Confirm uses the redirect hosts, not the api hosts; for example, Production gives
        // REDIRECT_PRODUCTION_URL + "/redirect/plus-pay/mobile".
        String baseUrl = TPDSetup.getServerType().equals(TPDServerType.Production) ? TPDUrls.REDIRECT_PRODUCTION_URL : TPDUrls.REDIRECT_SANDBOX_URL;
        String path = "/redirect/plus-pay/mobile";
        return baseUrl + path;
    }

    private static Map<String, String> buildHeaders(String appKey) {
        Map<String, String> headers = new HashMap<>();

        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        return headers;
    }

    private static List<Integer> defaultSuccessStatus() {
        List<Integer> successStatus = new ArrayList<>();
        // Only 0 is accepted here, so any other get-prime code becomes GetPrimeFailed.
        successStatus.add(0);
        return successStatus;
    }

    /**
     * Confirm also treats 924 as success, so both codes produce a TPDPlusPayResult.
     */
    private static List<Integer> redirectSuccessStatus() {
        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(0);
        successStatus.add(924);
        return successStatus;
    }

    /**
     * No tpdApi or task listener is set, because the task subclass posts events from onPostExecute
     * instead.
     */
    private static HttpPostTaskDto buildTaskDto(Context context, String fullUrl,
                                                JSONObject requestParams, Map<String, String> headers,
                                                List<Integer> successStatus) {

        // The context is wrapped in a WeakReference, so the dto does not keep it alive.
        HttpPostTaskDto dto = new HttpPostTaskDto.Builder()
                .tag(logTag)
                .weakContext(new WeakReference<>(context))
                .url(fullUrl)
                .headers(headers)
                .requestJO(requestParams)
                .successStatus(successStatus)
                .connectTimeout(4000)
                .readTimeout(30000)
                .build();
        return dto;
    }

    /**
     * JSONException from put propagates to getPrime, which catches it.
     */
    private static JSONObject buildGetPrimeParams(int appID, String appKey, String packageName, String universalLinks, String appLaunchUrl) throws JSONException {
        JSONObject requestJO = TPNetworkHelper.getSDKInfoJO();
        requestJO.put("app_id", appID);
        requestJO.put("app_key", appKey);
        requestJO.put("app_name", packageName);
        // Sent as the string "false", not as a JSON boolean.
        requestJO.put("is_web_on_pc", String.valueOf(false));
        requestJO.put("platform_type", TPDPlatformType.WALLET_PAY_ANDROID.getPlatformType());
        // Exactly one of these two links is non-empty; the other is "", as chosen in
        // TPDPlusPay.getPrime.
        requestJO.put("merchant_universal_links", universalLinks);
        requestJO.put("merchant_app_launch_uri", appLaunchUrl);
        // The version is a fixed string here.
        requestJO.put("tappay_sdk_version", "3.14.0");
        return requestJO;
    }

    private static JSONObject buildConfirmParams(String urlId) throws Exception{
        JSONObject requestJO = TPNetworkHelper.getSDKInfoJO();
        // Only url_id is added to the SDK info object; the app key travels only in the headers.
        requestJO.put("url_id", urlId);
        return requestJO;
    }

    /**
     *
     * @param universalLinks Universal link.
     * @param appLaunchUrl App launch URI.
     * */
    public static void getPrime(Context context, String universalLinks, String appLaunchUrl) {
        // These reads sit outside the try, so an exception here reaches the caller instead of
        // becoming a failure event.
        String packageName = context.getPackageName();
        int appID = TPDSetup.getInstance(context).getAppID();
        String appKey = TPDSetup.getInstance(context).getAppKey();
        String fullUrl = getPrimeUrl(context);
        try {
            JSONObject requestParams = buildGetPrimeParams(appID, appKey, packageName, universalLinks, appLaunchUrl);
            Map<String, String> headers = buildHeaders(appKey);
            List<Integer> successStatus = defaultSuccessStatus();
            HttpPostTaskDto dto = buildTaskDto(context, fullUrl, requestParams,
                    headers, successStatus);
            new PlusPayGetPrimeTask(dto).startTask();
        } catch (Exception e) {
            PlusPayGetPrimeFailEvent ev = new PlusPayGetPrimeFailEvent(PlusPayGetPrimeFailEvent.FAILURE_REASON.Unknown);
            ev.setMessage(e.getMessage());
            EventBus.getDefault().post(ev);
        }
    }

    /**
     * Unlike getPrime, build errors are thrown to the caller. TPDPlusPay reports them as 88028.
     */
    public static void confirmPlusPay(Context context, String appKey, String urlId) throws Exception {
        SDKLog.d(logTag, "appkey = " + appKey);
        SDKLog.d(logTag, "urlId = " + urlId);
        String fullUrl = getRedirectUrl(context);
        JSONObject requestParams = buildConfirmParams(urlId);
        Map<String, String> headers = buildHeaders(appKey);
        List<Integer> successStatus = redirectSuccessStatus();
        // buildPostTaskDto applies the same settings as buildTaskDto.
        HttpPostTaskDto dto = buildPostTaskDto(context, fullUrl, requestParams, headers, successStatus);
        new PlusPayConfirmTask(dto).startTask();
    }

    private static HttpPostTaskDto buildPostTaskDto(Context context, String fullUrl,
                                                    JSONObject requestParams, Map<String, String> headers,
                                                    List<Integer> successStatus) {

        HttpPostTaskDto dto = new HttpPostTaskDto.Builder()
                .tag(logTag)
                .weakContext(new WeakReference<>(context))
                .url(fullUrl)
                .headers(headers)
                .requestJO(requestParams)
                .successStatus(successStatus)
                .connectTimeout(4000)
                .readTimeout(30000)
                .build();
        return dto;
    }

    public static boolean isUriInvalid(Uri redirectUri) {
        if (redirectUri == null || redirectUri.toString().isEmpty()) {
            return true;
        }
        try {
            // Only the presence of url_id is checked, not its value.
            String uri = redirectUri.getQueryParameter("url_id");
            return uri == null;
        } catch (Exception e) {
            return true;
        }
    }
}
