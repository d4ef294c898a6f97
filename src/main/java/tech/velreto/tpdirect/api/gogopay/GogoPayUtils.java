/*
 * Builds and starts the get-prime request for the Android wallet flow. getPrime reads the app id
 * and key from TPDSetup, picks the production or sandbox base URL, and assembles the JSON body and
 * headers. These go into an HttpPostTaskDto, and a GogoPayGetPrimeTask is started with it. Any
 * exception while building or starting the request is posted as an Unknown failure event, the same
 * route the task uses for its own failures.
 */
package tech.velreto.tpdirect.api.gogopay;

import static tech.velreto.tpdirect.api.gogopay.GogoPayEventObserver.GogoPayGetPrimeFailureEvent.FAILURE_REASON.Unknown;

import android.content.Context;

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
import tech.velreto.tpdirect.api.gogopay.GogoPayEventObserver.GogoPayGetPrimeFailureEvent;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.model.TPNetworkHelper;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class GogoPayUtils {
    private static final String TAG = "GogoPayUtils";

    /**
     * The return value of getInstance is discarded; the call comes before the static getServerType
     * read. Only Production selects PRODUCTION_URL, and every other server type falls back to the
     * sandbox URL.
     */
    private static String buildGetPrimeUrl(Context context) {
        TPDSetup.getInstance(context);
        TPDServerType serverType = TPDSetup.getServerType();
        String baseUrl = serverType.equals(TPDServerType.Production) ?
                TPDUrls.PRODUCTION_URL : TPDUrls.SANDBOX_URL;
        return baseUrl + "/tpc/gogo-pay/get-prime";
    }

    /**
     * A new list holding only 0, so GogoPayGetPrimeTask treats result_code 0 as success and any
     * other code as GetPrimeFailed.
     */
    private static List<Integer> defaultSuccessStatus() {
        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(0);
        return successStatus;
    }

    /**
     * Both the origin and x-api-key headers carry the same app key.
     */
    private static Map<String, String> buildHeaders(String appKey) {
        Map<String, String> headers = new HashMap<>();
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);
        return headers;
    }

    /**
     * Starts from the common SDK info JSON and adds the app fields. is_web_on_pc is sent as the
     * string "false", not a JSON boolean. platform_type is "3", the WALLET_PAY_ANDROID value. The
     * launch URI is the return URL that the caller validated earlier.
     */
    private static JSONObject buildSdkInfo(int appId, String appKey, String packageName, String returnUrl) throws JSONException {
        JSONObject result = TPNetworkHelper.getSDKInfoJO();
        result.put("app_id", appId);
        result.put("app_key", appKey);
        result.put("app_name", packageName);
        result.put("is_web_on_pc", String.valueOf(false));
        result.put("platform_type", TPDPlatformType.WALLET_PAY_ANDROID.getPlatformType());
        result.put("merchant_app_launch_uri", returnUrl);
        result.put("tappay_sdk_version", "3.14.0");
        return result;
    }

    /**
     * The context is wrapped in a WeakReference, so the pending request does not keep it alive.
     * Connect and read timeouts of 4000 and 30000 are passed to the builder.
     */
    private static HttpPostTaskDto buildTaskDto(Context context, String url, JSONObject sdkInfo, Map<String, String> headers, List<Integer> successStatus) {
        return new HttpPostTaskDto.Builder()
                .tag(TAG)
                .weakContext(new WeakReference<>(context))
                .url(url)
                .headers(headers)
                .requestJO(sdkInfo)
                .successStatus(successStatus)
                .connectTimeout(4000)
                .readTimeout(30000)
                .build();
    }

    /**
     * The TPDSetup lookups and URL building happen before the try block, so exceptions from them
     * reach the caller instead of becoming a failure event.
     */
    public static void getPrime(Context context, String returnUrl) {
        String packageName = context.getPackageName();
        int appId = TPDSetup.getInstance(context).getAppID();
        String appKey = TPDSetup.getInstance(context).getAppKey();
        String url = buildGetPrimeUrl(context);

        try {
            JSONObject sdkInfoJO = buildSdkInfo(appId, appKey, packageName, returnUrl);
            Map<String, String> headers = buildHeaders(appKey);
            List<Integer> successStatus = defaultSuccessStatus();
            HttpPostTaskDto dto = buildTaskDto(context, url, sdkInfoJO, headers, successStatus);
            new GogoPayGetPrimeTask(dto).startTask();
        } catch (Exception e) {
            GogoPayGetPrimeFailureEvent event = new GogoPayGetPrimeFailureEvent(Unknown);
            event.setMessage(e.getMessage());
            EventBus.getDefault().post(event);
        }
    }
}
