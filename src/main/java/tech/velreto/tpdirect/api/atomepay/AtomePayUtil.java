/*
 * Starts the two ATOME server calls: getting a prime and confirming a payment by its url_id. Each
 * public entry point builds a JSON body on top of the SDK info object, a header map and a list of
 * accepted status codes. It wraps these in an HttpPostTaskDto and starts the matching task class.
 * If anything in that build throws, an Unknown get-prime failure event carrying the exception
 * message is posted on the default EventBus instead. isUriInvalid separately checks that an
 * incoming Uri carries a url_id query parameter.
 */
package tech.velreto.tpdirect.api.atomepay;

import android.content.Context;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;
import tech.velreto.tpdirect.api.TPDServerType;
import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.api.TPDUrls;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.model.TPNetworkHelper;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

/**
 * Helpers for getting an ATOME prime and confirming an ATOME payment.
 */
public class AtomePayUtil {

    /**
     * Status codes accepted as success when confirming an ATOME payment.
     */
    static List<Integer> getSupportedAppIds() {
        // Builds a new list [0, 924] on each call; confirmAtomePay passes it as the task's
        // accepted status values.
        List<Integer> ids = new ArrayList<>();
        ids.add(0);
        ids.add(924);
        return ids;
    }

    /**
     * This method can combine get prime JSON request body
     */
    static JSONObject buildPrimeRequest(
        int appID,
        String appKey,
        String appName,
        String universalLinks,
        String launchURI)
    throws JSONException {
        // The SDK info object comes first, and the request fields are added to it; put replaces
        // any key that object already holds.
        JSONObject jsonObject = TPNetworkHelper.getSDKInfoJO();
        jsonObject.put("app_id", appID);
        jsonObject.put("app_key", appKey);
        jsonObject.put("app_name", appName);
        // These three values are the same on every prime request and do not depend on the
        // arguments.
        jsonObject.put("platform_type", "3");
        jsonObject.put("can_open_atome_app", true);
        jsonObject.put("merchant_universal_links", universalLinks);
        jsonObject.put("merchant_app_launch_uri", launchURI);
        jsonObject.put("tappay_sdk_version", "3.9.0");
        return jsonObject;
    }

    /**
     * This method can combine confirm ATOME payment JSON request body
     */
    static JSONObject buildConfirmRequest(String urlID) throws Exception{
        // The confirm body is the SDK info object plus only the url_id taken from the callback
        // Uri.
        JSONObject jsonObject = TPNetworkHelper.getSDKInfoJO();
        jsonObject.put("url_id", urlID);
        return jsonObject;
    }

    /**
     * This method can build ATOME confirm post http task
     * @param weakContext
     * @param url request url
     * @param requestJO request body
     * @param headers request headers
     * @param successStatus which status the content can accept
     * @param taskListener callback
     */
    private static HttpPostTaskDto buildPostTask(
            Context weakContext,
            String url,
            JSONObject requestJO,
            Map<String,String> headers,
            List<Integer> successStatus,
            TPDTaskListener taskListener) {

        // This builder attaches the caller's TPDTaskListener and sets no TPDAPI type, which is how
        // it differs from buildApiPostTask. Timeouts are 4*1000 = 4000 ms to connect and 30*1000 =
        // 30000 ms to read. The context is held through a WeakReference so a pending task does not
        // keep it reachable.
        HttpPostTaskDto.Builder builder = new HttpPostTaskDto.Builder();
        HttpPostTaskDto postTaskDto = builder
                .tag("AtomePayUtil")
                .weakContext(new WeakReference<>(weakContext))
                .url(url)
                .headers(headers)
                .requestJO(requestJO)
                .successStatus(successStatus)
                .tpdTaskListener(taskListener)
                .connectTimeout(4*1000)
                .readTimeout(30*1000)
                .build();
        return postTaskDto;
    }

    /**
     * This method can build ATOME prime post http task
     * @param weakContext
     * @param url request url
     * @param apiType which type ATOME post API
     * @param requestJO request body
     * @param headers request headers
     * @param successStatus which status the content can accept
     */
    static HttpPostTaskDto buildApiPostTask(
            Context weakContext,
            String url,
            TPDAPIHelper.TPDAPI apiType,
            JSONObject requestJO,
            Map<String,String> headers,
            List<Integer> successStatus) {

        // This builder sets the TPDAPI type and no task listener; the two builders otherwise share
        // the same tag and timeouts.
        HttpPostTaskDto.Builder builder = new HttpPostTaskDto.Builder();
        HttpPostTaskDto postTaskDto = builder
                .tag("AtomePayUtil")
                .weakContext(new WeakReference<>(weakContext))
                .tpdApi(apiType)
                .url(url)
                .headers(headers)
                .requestJO(requestJO)
                .successStatus(successStatus)
                .connectTimeout(4*1000)
                .readTimeout(30*1000)
                .build();
        return postTaskDto;
    }

    /**
     * Returns a new list holding only 0 on each call, so callers may modify it without affecting
     * later requests.
     */
    static List<Integer> getDefaultSuccessStatus() {
        List<Integer> successStatus = new ArrayList<>();
        successStatus.add(0);
        return successStatus;
    }

    /**
     * The same partner key is sent as both the origin and the x-api-key header.
     */
    static Map<String, String> buildHeaders(String partnerKey) {
        Map<String, String> headers = new HashMap<>();
        headers.put("origin", partnerKey);
        headers.put("x-api-key", partnerKey);
        return headers;
    }

    /**
     * The URL comes from TPDAPIHelper.url for the current server type, and the task accepts status
     * 0 or 924. Its listener is the caller's postTaskListener, not the event observer.
     */
    public static void confirmAtomePay(Context context, String partnerKey, String urlID, TPDTaskListener postTaskListener) {
        TPDAPIHelper.TPDAPI tpdapi = TPDAPIHelper.TPDAPI.ConfirmAtomePay;
        String url = TPDAPIHelper.url(TPDSetup.getServerType(), tpdapi);

        try {
            JSONObject json = buildConfirmRequest(urlID);
            Map<String, String> headers = buildHeaders(partnerKey);
            List<Integer> successStatus = getSupportedAppIds();
            HttpPostTaskDto postTaskDto = buildPostTask(context, url, json, headers, successStatus, postTaskListener);

            // to send confirm ATOME post task
            AtomePayConfirmTask confirmTask = new AtomePayConfirmTask(postTaskDto);
            confirmTask.startTask();
        } catch (Exception exception) {
            // A build failure on the confirm path is reported with the get-prime failure type, so
            // it reaches the prime failure callback rather than the result listener.
            AtomePayEventObserver.AtomePayGetPrimeFailEvent getPrimeFailEvent =
                    new AtomePayEventObserver.AtomePayGetPrimeFailEvent(
                            AtomePayEventObserver.AtomePayGetPrimeFailEvent.FAILURE_REASON.Unknown);
            getPrimeFailEvent.setMessage(exception.getMessage());
            EventBus.getDefault().post(getPrimeFailEvent);
        }
    }

    /**
     * Unlike confirmAtomePay, the URL is built by hand: Production selects PRODUCTION_URL and any
     * other server type selects SANDBOX_URL, then /tpc/atome/get-prime is appended.
     * TPDSetup.getInstance(context) runs before the server type is read.
     */
    public static void getAtomePayPrime(Context context, int appID, String partnerKey, String universalLinks, String launchURI) {
        TPDAPIHelper.TPDAPI tpdapi = TPDAPIHelper.TPDAPI.GetAtomePayPrime;
        TPDSetup.getInstance(context);
        String serverURL = TPDSetup.getServerType().equals(TPDServerType.Production) ? TPDUrls.PRODUCTION_URL : TPDUrls.SANDBOX_URL;
        String url = serverURL + "/tpc/atome/get-prime";
        // The app's package name is what the server receives as app_name.
        String appName = context.getPackageName();
        try {
            // The partner key goes into the body as app_key as well as into both headers.
            JSONObject primeJO = buildPrimeRequest(appID, partnerKey, appName, universalLinks, launchURI);
            Map<String, String> headers = buildHeaders(partnerKey);
            List<Integer> successStatus = getDefaultSuccessStatus();
            HttpPostTaskDto postTaskDto = buildApiPostTask(context, url, tpdapi, primeJO, headers, successStatus);

            // to send get prime post task.
            AtomePayGetPrimeTask getPrimeTask = new AtomePayGetPrimeTask(postTaskDto);
            getPrimeTask.startTask();
        } catch (Exception exception) {
            AtomePayEventObserver.AtomePayGetPrimeFailEvent getPrimeFailEvent =
                    new AtomePayEventObserver.AtomePayGetPrimeFailEvent(
                    AtomePayEventObserver.AtomePayGetPrimeFailEvent.FAILURE_REASON.Unknown);
            getPrimeFailEvent.setMessage(exception.getMessage());
            EventBus.getDefault().post(getPrimeFailEvent);
        }
    }

    public static boolean isUriInvalid(Uri uri) {
        if (null == uri || uri.toString().isEmpty()) {
            return true;
        }
        try {
            // to check if query url_id exist or not.
            String urlID = uri.getQueryParameter("url_id");
            return null == urlID;
        } catch (Exception exception) {
            // Android's Uri.getQueryParameter throws UnsupportedOperationException for opaque URIs
            // such as mailto:x; such a URI is treated as invalid here instead of failing.
            return true;
        }
    }
}
