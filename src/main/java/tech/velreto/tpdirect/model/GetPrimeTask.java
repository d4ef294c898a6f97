/*
 * Builds the full card prime request and sends it. The body combines the card number, a due date
 * assembled from year and month, an optional CCV and cardholder details with device and OS facts
 * read from android.os.Build. It is unlike the other tasks, which use underscored key names. Only
 * this request is built with isCanLog(false). Headers, the single success status 0 and the
 * timeouts match the other tasks.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;
import tech.velreto.tpdirect.constant.TPDConstants;

public class GetPrimeTask {
    /**
     * Timeouts handed to the builder, the same 4000 and 30000 pair as the other tasks.
     */
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String serverType, int appId, String appKey, String appName, String deviceToken, StringBuffer cardNumberBuffer, StringBuffer yearBuffer, StringBuffer monthBuffer, StringBuffer ccvBuffer, StringBuffer nameEnBuffer, StringBuffer emailBuffer, StringBuffer countryCodeBuffer, StringBuffer phoneBuffer, String deviceId, TPDTaskListener taskListener, TPDAPIHelper.TPDAPI tpdApi) throws JSONException {
        String monthString = monthBuffer.toString();
        // The due date is "20" plus the year text plus a two-digit month: year "25" and month "3"
        // give "202503", and month "12" gives "202512"; only a one-character month is padded.
        StringBuffer yymmStringBuffer = new StringBuffer()
                .append("20")
                .append(yearBuffer)
                .append(monthString.length() == 1 ?
                        String.format("0%s", monthString) : monthString);
        JSONObject requestJO = TPNetworkHelper.getSDKInfoJO();
        // This request uses unseparated keys such as appid and appkey rather than app_id and
        // app_key.
        requestJO.put("appid", appId);
        requestJO.put("appkey", appKey);
        requestJO.put("appname", appName);
        requestJO.put("identifier", deviceToken);
        requestJO.put("devicetype", TPDConstants.DEVICE_TYPE_ANDROID);
        requestJO.put("sdkversion", 34L);
        // The OS version is the word "Android" plus Build.VERSION.RELEASE, and the model comes
        // from Build.MODEL, both read on each call.
        requestJO.put("osversion", "Android " + Build.VERSION.RELEASE);
        requestJO.put("devicemodel", Build.MODEL);
        requestJO.put("geoloc", "UNKNOWN");
        requestJO.put("cardnumber", cardNumberBuffer);
        requestJO.put("cardduedate", yymmStringBuffer);
        // The CCV key is added only for a non-null, non-empty buffer, so a request without a CCV
        // omits cardccv entirely instead of sending an empty value.
        if(ccvBuffer != null && ccvBuffer.length() > 0)
            requestJO.put("cardccv", ccvBuffer);
        requestJO.put("tappay_sdk_version", "3.14.0");
        // deviceId goes under device_id, while deviceToken was sent under identifier above.
        requestJO.put("device_id", deviceId);
        JSONObject cardholderJO = new JSONObject();
        cardholderJO.put("name_en", nameEnBuffer);
        cardholderJO.put("email", emailBuffer);
        cardholderJO.put("phone_number", phoneBuffer);
        cardholderJO.put("phone_number_country_code", countryCodeBuffer);
        requestJO.put("cardholder_info", cardholderJO);

        Map<String, String> headers = new HashMap<>();
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(0);

        HttpPostTaskDto.Builder builder = new HttpPostTaskDto.Builder();
        // This is the only builder chain in these files that calls isCanLog(false); the others
        // leave that setting at the builder's default.
        HttpPostTaskDto dto = builder.tag("GetPrimeTask")
                .weakContext(new WeakReference<>(context))
                .tpdApi(tpdApi)
                .url(serverType)
                .headers(headers)
                .requestJO(requestJO)
                .successStatus(successStatus)
                .connectTimeout(connectTimeout)
                .readTimeout(readTimeout)
                .tpdTaskListener(taskListener)
                .isCanLog(false)
                .build();

        HttpPostTask task = new HttpPostTask(dto);
        task.startTask();
    }
}
