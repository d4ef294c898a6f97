package tech.velreto.tpdirect.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.dto.TPDResultDto;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * One JSON POST to the gateway. The request runs on a background thread over HTTPS, pinned to the
 * gateway's certificates (TPNetworkHelper.validatePinning) before any byte is sent; the answer
 * comes back on the main thread through onPostExecute.
 *
 * <p>Two kinds of answer are read: {"status", "msg", ...} of the /tpc API and {"result_code",
 * "message", "content"} of the wallet and redirect calls. A request that cannot be made (no
 * connection, pinning failure, an answer that is not JSON) reaches onPostExecute as an answer of
 * that shape with the failure's own status and message, so every subclass hears about it.
 */
public class HttpPostTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Status of a request that got no usable answer. */
    static final int STATUS_CONNECTION_FAILURE = -1;

    protected HttpPostTaskDto dto;

    public HttpPostTask(HttpPostTaskDto dto) {
        this.dto = dto;
    }

    public void startTask() {
        final HttpPostTaskDto taskDto = this.dto;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final JSONObject result = post(taskDto);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }

    /**
     * Default handling: tells the dto's listener, tagged with its TPDAPI. A status outside
     * successStatus is a failure with the gateway's message.
     */
    protected void onPostExecute(JSONObject json) {
        try {
            TPDTaskListener listener = dto.getTpdTaskListener();
            if (listener == null) {
                return;
            }
            int status = statusOf(json);
            String message = messageOf(json);
            List<Integer> successStatus = dto.getSuccessStatus();
            if (successStatus == null || successStatus.contains(status)) {
                listener.onTaskSuccess(json, dto.getTpdApi());
            } else {
                listener.onTaskFailed(status, message, dto.getTpdApi());
            }
        } finally {
            this.dto = null;
        }
    }

    static int statusOf(JSONObject json) {
        if (json.has("status") && !(json.opt("status") instanceof String)) {
            return json.optInt("status", TPDErrorConstants.ERROR_UNKNOWN);
        }
        return json.optInt("result_code", TPDErrorConstants.ERROR_UNKNOWN);
    }

    static String messageOf(JSONObject json) {
        if (json.has("msg")) {
            return json.optString("msg");
        }
        return json.optString("message", TPDErrorConstants.MSG_UNKNOWN);
    }

    private static JSONObject post(HttpPostTaskDto dto) {
        String tag = dto.getTag();
        Context context = dto.getWeakContext() == null ? null : dto.getWeakContext().get();
        if (context == null) {
            return failure(TPDErrorConstants.ERROR_UNKNOWN, "Context released before the request");
        }
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(dto.getUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(dto.getConnectTimeout());
            connection.setReadTimeout(dto.getReadTimeout());
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            for (Map.Entry<String, String> header : dto.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            TPNetworkHelper.updateSecurityProvider(context, connection);
            TPDResultDto pinning = TPNetworkHelper.validatePinning(context, connection);
            if (!pinning.isSuccess()) {
                return failure(pinning.getStatus(), pinning.getMsg());
            }
            if (dto.isCanLog()) {
                SDKLog.d(tag, "POST " + dto.getUrl() + " " + dto.getRequestJO());
            }
            byte[] body = dto.getRequestJO().toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : read(in);
            if (dto.isCanLog()) {
                SDKLog.d(tag, "HTTP " + code + " " + text);
            }
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                return failure(STATUS_CONNECTION_FAILURE, "HTTP " + code + ": answer is not JSON");
            }
        } catch (Exception e) {
            SDKLog.e(tag, "request failed: " + e);
            return failure(STATUS_CONNECTION_FAILURE, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }

    private static JSONObject failure(int status, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("msg", message);
            json.put("result_code", status);
            json.put("message", message);
        } catch (JSONException ignored) {
            // put with a non-null key and plain values does not throw
        }
        return json;
    }
}
