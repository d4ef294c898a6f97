/*
 * Builds and starts the HTTP request that asks the server for an Aftee prime. getPrime reads the
 * stored app id and key from TPDSetup, picks the production or sandbox get-prime URL, fills a JSON
 * body and key headers, and hands them to an AfteeGetPrimeTask. The response reaches callers only
 * as events posted by that task. Any exception while setting up is posted as an Unknown failure
 * instead.
 */
package tech.velreto.tpdirect.api.aftee;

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
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.model.TPNetworkHelper;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class AfteeUtils {
    private static final String logTag = AfteeUtils.class.getSimpleName();

    private static String buildGetPrimeUrl(Context context) {
        // Called for its side effect: it sets the context that TPDSetup's static getServerType
        // reads, before that method is called.
        TPDSetup.getInstance(context);
        String serverUrl = TPDSetup.getServerType().equals(TPDServerType.Production) ? TPDUrls.PRODUCTION_URL : TPDUrls.SANDBOX_URL;
        return serverUrl + "/tpc/aftee/get-prime";
    }

    private static List<Integer> defaultSuccessStatus() {
        List<Integer> successStatus = new ArrayList<>();
        // Only result code 0 counts as success in AfteeGetPrimeTask.
        successStatus.add(0);
        return successStatus;
    }

    private static Map<String, String> buildHeaders(String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("origin", appKey);
        map.put("x-api-key", appKey);
        return map;
    }

    private static JSONObject buildRequestJson(int appId, String appKey, String appName, String returnUrl) throws JSONException {
        JSONObject jsonObject = TPNetworkHelper.getSDKInfoJO();
        jsonObject.put("app_id", appId);
        jsonObject.put("app_key", appKey);
        jsonObject.put("app_name", appName);
        // Sent as the string "false", not as a JSON boolean.
        jsonObject.put("is_web_on_pc", String.valueOf(false));
        jsonObject.put("platform_type", TPDPlatformType.WALLET_PAY_ANDROID.getPlatformType());
        // The return URL that TPDAftee checked and stored is sent here as the launch URI.
        jsonObject.put("merchant_app_launch_uri", returnUrl);
        jsonObject.put("tappay_sdk_version", "3.14.0");
        return jsonObject;
    }

    private static HttpPostTaskDto buildTask(
            Context context,
            String getPrimeUrl,
            JSONObject requestJson,
            Map<String, String> headers,
            List<Integer> successStatus
    ) {
        return new HttpPostTaskDto.Builder()
                .tag(logTag)
                .weakContext(new WeakReference<>(context))
                .url(getPrimeUrl)
                .headers(headers)
                .requestJO(requestJson)
                .successStatus(successStatus)
                .connectTimeout(4000)
                .readTimeout(30000)
                .build();
    }

    public static void getPrime(final Context context, String returnUrl) {
        String appName = context.getPackageName();
        // If no setup was saved before, these fall back to TPDSetup's defaults of 0 and "NA".
        int appId = TPDSetup.getInstance(context).getAppID();
        String appKey = TPDSetup.getInstance(context).getAppKey();

        String getPrimeUrl = buildGetPrimeUrl(context);

        try {
            JSONObject requestJson = buildRequestJson(appId, appKey, appName, returnUrl);

            Map<String, String> headers = buildHeaders(appKey);

            List<Integer> successStatus = defaultSuccessStatus();

            HttpPostTaskDto httpPostTaskDto = buildTask(context, getPrimeUrl, requestJson, headers, successStatus);

            new AfteeGetPrimeTask(httpPostTaskDto).startTask();
        } catch (Exception e) {
            AfteeEventObserver.AfteeGetPrimeFailureEvent event = new AfteeEventObserver.AfteeGetPrimeFailureEvent(AfteeEventObserver.AfteeGetPrimeFailureEvent.FAILURE_REASON.Unknown);
            event.setMessage(e.getMessage());
            EventBus.getDefault().post(event);
        }
    }
}
