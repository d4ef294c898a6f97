/*
 * Converts a wallet token string into pay_token_data and sends it with the merchant id as a prime
 * request. The fields nested under the token's "3DS" object and the card brand and last-four
 * fields are copied to new top-level keys in the same parsed object. That whole object, with its
 * original fields still present, becomes pay_token_data in the shared SDK info body. The request
 * then goes out as an HttpPostTask with app-key headers and the 4000/30000 timeouts.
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

public class GetSamsungPayPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String serverType, int appId, String appKey, String appName, String token, String samSungMerchantId, TPDTaskListener taskListener, TPDAPIHelper.TPDAPI tpdApi) throws JSONException {
        JSONObject requestJO = TPNetworkHelper.getSDKInfoJO();
        requestJO.put("app_id", appId);
        requestJO.put("app_key", appKey);
        requestJO.put("app_name", appName);
        requestJO.put("samsung_merchant_id", samSungMerchantId);

        // The token must be valid JSON with a "3DS" object holding data, type and version and
        // top-level payment_card_brand and payment_last4_fpan; any missing piece throws
        // JSONException and nothing is sent.
        JSONObject tokenJO = new JSONObject(token);
        String data = tokenJO.getJSONObject("3DS").getString("data");
        String type = tokenJO.getJSONObject("3DS").getString("type");
        String version = tokenJO.getJSONObject("3DS").getString("version");
        String cardBrand = tokenJO.getString("payment_card_brand");
        String cardLastFour = tokenJO.getString("payment_last4_fpan");

        // These puts add to the parsed token itself, so
        // {"3DS":{"data":"d","type":"t","version":"v"},...} ends up with top-level data "d", type
        // "t" and version "v" while "3DS" stays; any existing top-level key of those names is
        // overwritten.
        tokenJO.put("data", data);
        tokenJO.put("type", type);
        tokenJO.put("version", version);
        tokenJO.put("card_brand", cardBrand);
        tokenJO.put("card_last_four", cardLastFour);

        // The modified token object is sent whole, not a fresh copy holding only the new keys.
        requestJO.put("pay_token_data", tokenJO);
        requestJO.put("platform_type", 1);
        requestJO.put("tappay_sdk_version", "3.14.0");

        Map<String, String> headers = new HashMap<>();
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(0);

        HttpPostTaskDto.Builder builder = new HttpPostTaskDto.Builder();
        HttpPostTaskDto dto = builder.tag("GetSamsungPayPrimeTask")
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
