/*
 * Turns a wallet token string into a pay_token_data object and sends it as a prime request. The
 * token is parsed and accepted in two shapes: one with a nested signedMessage string, and one flat
 * object holding the three encrypted fields directly. Either way, the five fields are copied into
 * a fresh object, which is added to the shared SDK info body with app-key headers. The request is
 * then started as an HttpPostTask.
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

public class GetGooglePayPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String serverType, int appId, String appKey, String appName, String token, TPDTaskListener taskListener, TPDAPIHelper.TPDAPI tpdApi) throws JSONException {
        JSONObject requestJO = TPNetworkHelper.getSDKInfoJO();
        requestJO.put("app_id", appId);
        requestJO.put("app_key", appKey);
        requestJO.put("app_name", appName);
        // A token that is not valid JSON makes this constructor throw JSONException, so nothing is
        // sent.
        JSONObject tokenJO = new JSONObject(token);
        // signature and protocolVersion default to empty strings because the flat shape below
        // never fills them.
        String signature = "";
        String protocolVersion = "";
        String ephemeralPublicKey;
        String encryptedMessage;
        String tag;
        // Only the presence of signedMessage picks the nested shape; getString then throws if
        // signature or protocolVersion is missing, since no fallback exists.
        if (tokenJO.has("signedMessage")) {
            signature = tokenJO.getString("signature");
            protocolVersion = tokenJO.getString("protocolVersion");
            // signedMessage is read as a string and parsed a second time, so it must hold JSON
            // text, not a nested object.
            JSONObject signedMessageJO = new JSONObject(tokenJO.getString("signedMessage"));
            ephemeralPublicKey = signedMessageJO.getString("ephemeralPublicKey");
            encryptedMessage = signedMessageJO.getString("encryptedMessage");
            tag = signedMessageJO.getString("tag");
        } else {
            // In the flat shape each of the three fields must be present at the top level or
            // getString throws.
            ephemeralPublicKey = tokenJO.getString("ephemeralPublicKey");
            encryptedMessage = tokenJO.getString("encryptedMessage");
            tag = tokenJO.getString("tag");
        }
        // pay_token_data always gets all five keys, with empty signature and protocolVersion in
        // the flat case; e.g. {"ephemeralPublicKey":"k","encryptedMessage":"m","tag":"t"} becomes
        // those three plus signature "" and protocolVersion "".
        JSONObject payTokenJO = new JSONObject();
        payTokenJO.put("signature", signature);
        payTokenJO.put("protocolVersion", protocolVersion);
        payTokenJO.put("ephemeralPublicKey", ephemeralPublicKey);
        payTokenJO.put("encryptedMessage", encryptedMessage);
        payTokenJO.put("tag", tag);

        requestJO.put("pay_token_data", payTokenJO);
        // platform_type is put as the number 1, matching the token-based GetSamsungPayPrimeTask.
        requestJO.put("platform_type", 1);
        requestJO.put("tappay_sdk_version", "3.14.0");

        Map<String, String> headers = new HashMap<>();
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(0);

        HttpPostTaskDto.Builder builder = new HttpPostTaskDto.Builder();
        HttpPostTaskDto dto = builder.tag("GetGooglePayPrimeTask")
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
