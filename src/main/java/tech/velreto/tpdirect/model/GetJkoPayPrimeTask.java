/*
 * Requests a prime whose body carries the merchant universal link and app launch URI on top of the
 * shared SDK info and app credentials. It then sends the request through a new HttpPostTask with
 * app-key headers, a success set holding only 0 and the 4000/30000 timeouts. Apart from the tag,
 * the code is identical to GetEasyWalletPrimeTask.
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

public class GetJkoPayPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String serverType, int appId, String appKey, String appName, String universalLink, String appLaunchUri, TPDTaskListener taskListener, TPDAPIHelper.TPDAPI tpdApi) throws JSONException {
        JSONObject requestJO = TPNetworkHelper.getSDKInfoJO();
        requestJO.put("app_id", appId);
        requestJO.put("app_key", appKey);
        requestJO.put("app_name", appName);
        // platform_type is a string here, not a number as in GetCcvPrimeTask or the token tasks.
        requestJO.put("platform_type", "3");
        requestJO.put("merchant_universal_links", universalLink);
        requestJO.put("merchant_app_launch_uri", appLaunchUri);
        requestJO.put("tappay_sdk_version", "3.14.0");

        Map<String, String> headers = new HashMap<>();
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(0);

        HttpPostTaskDto.Builder builder = new HttpPostTaskDto.Builder();
        // Only this tag separates the request from GetEasyWalletPrimeTask's at the builder.
        HttpPostTaskDto dto = builder.tag("GetJkoPayPrimeTask")
                .weakContext(new WeakReference<>(context))
                .tpdApi(tpdApi)
                .url(serverType)
                .headers(headers)
                .requestJO(requestJO)
                .successStatus(successStatus)
                .connectTimeout(connectTimeout)
                .readTimeout(readTimeout)
                .tpdTaskListener(taskListener)
                .build();

        HttpPostTask task = new HttpPostTask(dto);
        task.startTask();
    }
}
