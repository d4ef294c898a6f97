/*
 * Builds and sends the OpPay get-prime request. getPrime reads the app ID and key from TPDSetup,
 * picks the production or sandbox base URL, and assembles headers, a JSON body of SDK info and a
 * request DTO. It then starts an OpPayGetPrimeTask, which posts the outcome as an event. Errors
 * raised while building the request inside the try block are posted as an Unknown failure event
 * instead of being thrown.
 */
package tech.velreto.tpdirect.api.oppay;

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

public class OpPayUtils {

    private static final String TAG = "OpPayUtils";

    private static String buildGetPrimeUrl(Context context) {
        TPDSetup.getInstance(context);
        // Only the Production server type selects the production URL; every other type falls back
        // to the sandbox URL, and the same get-prime path is appended to either.
        String baseUrl = TPDSetup.getServerType().equals(TPDServerType.Production) ?
                TPDUrls.PRODUCTION_URL : TPDUrls.SANDBOX_URL;
        return baseUrl + "/tpc/oppay/get-prime";
    }

    /**
     * The list holds only result code 0, so that is the one code OpPayGetPrimeTask treats as
     * success.
     */
    private static List<Integer> buildSuccessStatusList() {
        List<Integer> statusList = new ArrayList<>();
        statusList.add(0);
        return statusList;
    }

    /**
     * The app key is sent twice, as both the origin header and the x-api-key header.
     */
    private static Map<String, String> buildHeaders(String app_key) {
        Map<String, String> headers = new HashMap<>();
        headers.put("origin", app_key);
        headers.put("x-api-key", app_key);
        return headers;
    }

    private static JSONObject buildSdkInfo(int app_id, String app_key, String app_name,
                                           String returnUrl) throws JSONException {
        // The SDK info object from TPNetworkHelper is extended with the app identity, the package
        // name as app_name, and the return URL as merchant_app_launch_uri.
        JSONObject sdkInfoJO = TPNetworkHelper.getSDKInfoJO();
        sdkInfoJO.put("app_id", app_id);
        sdkInfoJO.put("app_key", app_key);
        sdkInfoJO.put("app_name", app_name);
        // is_web_on_pc is sent as the string "false", not as a JSON boolean.
        sdkInfoJO.put("is_web_on_pc", String.valueOf(false));
        sdkInfoJO.put("platform_type", TPDPlatformType.WALLET_PAY_ANDROID.getPlatformType());
        sdkInfoJO.put("merchant_app_launch_uri", returnUrl);
        sdkInfoJO.put("tappay_sdk_version", "3.14.0");
        return sdkInfoJO;
    }

    private static HttpPostTaskDto buildPostTaskDto(Context context, String getPrimeUrl,
                                                    JSONObject sdkInfoJO, Map<String, String> headers,
                                                    List<Integer> successStatusList) {
        // The DTO holds only a weak reference to the context. The request allows 4000 ms to
        // connect and 30000 ms to read.
        return new HttpPostTaskDto.Builder()
                .tag(TAG)
                .weakContext(new WeakReference<>(context))
                .url(getPrimeUrl)
                .headers(headers)
                .requestJO(sdkInfoJO)
                .successStatus(successStatusList)
                .connectTimeout(4000)
                .readTimeout(30000)
                .build();
    }

    /**
     * 取得 prime，成功時會發送 [OpPayGetPrimeSuccessEvent]，失敗時會發送 [OpPayGetPrimeFailureEvent]。
     */
    public static void getPrime(Context context, String returnUrl) {
        // These reads run outside the try block, so an exception thrown here reaches the caller
        // instead of becoming a failure event.
        String pkgName = context.getPackageName();
        int int_app_id = TPDSetup.getInstance(context).getAppID();
        String app_key = TPDSetup.getInstance(context).getAppKey();
        String getPrimeUrl = buildGetPrimeUrl(context);
        try {
            List<Integer> successStatusList = buildSuccessStatusList();
            // create header
            Map<String, String> headers = buildHeaders(app_key);
            // create body
            JSONObject sdkInfoJO = buildSdkInfo(int_app_id, app_key, pkgName, returnUrl);
            // execute post request in async task
            HttpPostTaskDto postTaskDto = buildPostTaskDto(context, getPrimeUrl, sdkInfoJO, headers,
                    successStatusList);
            // The task runs asynchronously: getPrime returns before the response arrives, and the
            // result comes back only as an event.
            new OpPayGetPrimeTask(postTaskDto).startTask();
        } catch (Exception e) {
            OpPayEventObserver.OpPayGetPrimeFailureEvent failureEvent = new OpPayEventObserver.OpPayGetPrimeFailureEvent(
                    OpPayEventObserver.OpPayGetPrimeFailureEvent.FAILURE_REASON.Unknown);
            failureEvent.setMessage(e.getMessage());
            EventBus.getDefault().post(failureEvent);
        }
    }
}
