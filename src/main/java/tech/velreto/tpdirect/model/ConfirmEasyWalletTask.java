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

/**
 * Confirms a payment after the wallet app sent the user back: the url_id of the return uri goes
 * to the gateway's redirect host, which answers the payment's status. Order canceled (924) is an
 * answer too, so it reaches onTaskSuccess with that status.
 */
public class ConfirmEasyWalletTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String url, int appId, String appKey, String urlId, TPDTaskListener taskListener, TPDAPIHelper.TPDAPI tpdApi) throws JSONException {
        JSONObject requestJO = TPNetworkHelper.getSDKInfoJO();
        requestJO.put("app_id", appId);
        requestJO.put("url_id", urlId);
        requestJO.put("tappay_sdk_version", "3.14.0");

        Map<String, String> headers = new HashMap<>();
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(0);
        successStatus.add(924);

        HttpPostTaskDto dto = new HttpPostTaskDto.Builder().tag("ConfirmEasyWalletTask")
                .weakContext(new WeakReference<>(context))
                .tpdApi(tpdApi)
                .url(url)
                .headers(headers)
                .requestJO(requestJO)
                .successStatus(successStatus)
                .connectTimeout(connectTimeout)
                .readTimeout(readTimeout)
                .tpdTaskListener(taskListener)
                .build();

        new HttpPostTask(dto).startTask();
    }
}
