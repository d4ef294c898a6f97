/*
 * Sends a request carrying a CCV plus the app and device identity. It takes the same path as the
 * other prime tasks: it builds the body on the SDK info object, adds the app-key headers and a
 * success set holding only 0, then starts an HttpPostTask. The ccv StringBuffer is put straight
 * into the body with no null or empty check.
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

public class GetCcvPrimeTask {
    /**
     * Connect and read timeouts passed to the builder; every task in these files uses 4000 and
     * 30000.
     */
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String serverType, int appId, String appKey, String appName, String deviceToken, StringBuffer ccv, TPDTaskListener taskListener, TPDAPIHelper.TPDAPI tpdApi) throws JSONException {
        JSONObject requestJO = TPNetworkHelper.getSDKInfoJO();
        requestJO.put("app_id", appId);
        requestJO.put("app_key", appKey);
        requestJO.put("app_name", appName);
        // The deviceToken argument is sent under device_id here, whereas GetPrimeTask sends its
        // token under identifier and a separate deviceId under device_id.
        requestJO.put("device_id", deviceToken);
        // platform_type is put as the number 2 in this task, while the other tasks put either the
        // string "3" or the number 1.
        requestJO.put("platform_type", 2);
        requestJO.put("tappay_sdk_version", "3.14.0");
        requestJO.put("ccv", ccv);

        Map<String, String> headers = new HashMap<>();
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(0);

        HttpPostTaskDto.Builder builder = new HttpPostTaskDto.Builder();
        HttpPostTaskDto dto = builder.tag("GetCcvPrimeTask")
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

        // The task is created and started in the same call, and no reference to it is kept.
        HttpPostTask task = new HttpPostTask(dto);
        task.startTask();
    }
}
