/*
 * Requests a prime whose body carries the app launch URI and a flag for whether the app can be
 * opened. Otherwise it follows the shared pattern: SDK info body, app credentials, app-key
 * headers, a success set holding only 0 and the 4000/30000 timeouts. All of these go into an
 * HttpPostTask that reports to the listener.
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

public class GetLinePayPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String serverType, int appId, String appKey, String appName, boolean canLineApp, String appLaunchUri, TPDTaskListener taskListener, TPDAPIHelper.TPDAPI tpdApi) throws JSONException {
        JSONObject requestJO = TPNetworkHelper.getSDKInfoJO();
        requestJO.put("app_id", appId);
        requestJO.put("app_key", appKey);
        requestJO.put("app_name", appName);
        requestJO.put("platform_type", "3");
        // The boolean is sent as a JSON boolean under can_open_line_app, and no universal link is
        // included, unlike the two link-based tasks.
        requestJO.put("can_open_line_app", canLineApp);
        requestJO.put("merchant_app_launch_uri", appLaunchUri);
        requestJO.put("tappay_sdk_version", "3.14.0");

        Map<String, String> headers = new HashMap<>();
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(0);

        HttpPostTaskDto.Builder builder = new HttpPostTaskDto.Builder();
        HttpPostTaskDto dto = builder.tag("GetLinePayPrimeTask")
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

        // Started immediately; start keeps no handle to cancel it.
        HttpPostTask task = new HttpPostTask(dto);
        task.startTask();
    }
}
