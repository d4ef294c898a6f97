/*
 * Builds one request for a prime from cardholder details alone and sends it. start adds the app
 * credentials and a nested cardholder_info object to the shared SDK info body. It then pairs the
 * body with app-key headers and hands everything to a new HttpPostTask through the HttpPostTaskDto
 * builder. Results go to the caller's TPDTaskListener through that task, and start itself returns
 * nothing.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

public class GetCardHolderPrimeTask {
    public static void start(Context context, String serverType, int appId, String appKey, String appName, StringBuffer nameEn, StringBuffer email, StringBuffer countryCode, StringBuffer phoneNumber, TPDTaskListener taskListener, TPDAPIHelper.TPDAPI tpdApi) throws JSONException {
        // Every later put adds to the object TPNetworkHelper returns, and JSONObject.put replaces
        // any key of the same name the helper may already have set.
        JSONObject requestJO = TPNetworkHelper.getSDKInfoJO();
        requestJO.put("app_id", appId);
        requestJO.put("app_key", appKey);
        requestJO.put("app_name", appName);
        requestJO.put("platform_type", "3");
        requestJO.put("tappay_sdk_version", "3.14.0");
        JSONObject cardholderJO = new JSONObject();
        // The four StringBuffer arguments go into cardholder_info as they are, with no null or
        // empty check here and no conversion to String first.
        cardholderJO.put("name_en", nameEn);
        cardholderJO.put("email", email);
        cardholderJO.put("phone_number", phoneNumber);
        cardholderJO.put("phone_number_country_code", countryCode);
        requestJO.put("cardholder_info", cardholderJO);

        Map<String, String> headers = new HashMap<>();
        // The app key is used for both the origin and x-api-key headers, the same pair every task
        // in these files sends.
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        List<Integer> successStatus = new ArrayList<>();
        // Only status 0 is placed in the success set handed to the task.
        successStatus.add(0);

        HttpPostTaskDto.Builder builder = new HttpPostTaskDto.Builder();
        // The context is wrapped in a WeakReference, so the pending request does not keep it from
        // being collected, and serverType is what the builder receives as the url.
        HttpPostTaskDto dto = builder.tag("GetCardHolderPrimeTask")
                .weakContext(new WeakReference<>(context))
                .tpdApi(tpdApi)
                .url(serverType)
                .headers(headers)
                .requestJO(requestJO)
                .successStatus(successStatus)
                .connectTimeout(4000)
                .readTimeout(30000)
                .tpdTaskListener(taskListener)
                .build();

        // The task starts only after every put has succeeded, so a JSONException above leaves
        // start before any request exists.
        HttpPostTask task = new HttpPostTask(dto);
        task.startTask();
    }
}
