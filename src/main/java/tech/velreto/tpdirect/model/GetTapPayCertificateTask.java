/*
 * Makes one blocking POST to the certificates path of the production or sandbox base URL, sending
 * the SDK info plus the app's package name, and turns the answer into a
 * GetTapPayCertificateResult. Failures come back as a result rather than a throw: a nonzero
 * gateway status keeps its own code and message, while a non-200 code, an empty pin list or any
 * exception becomes CERTIFICATE_UNAVAILABLE with a detail appended. The connection is disconnected
 * on every path.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDServerType;
import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.api.TPDUrls;
import tech.velreto.tpdirect.constant.TPDResponseStatus;

/**
 * Fetches the gateway's certificate pins (Base64 SHA-256 hashes of its public keys) that
 * TPNetworkHelper checks every connection against. Synchronous: it runs on the request's own
 * background thread. The fetch itself is verified by the platform trust store only.
 */
public class GetTapPayCertificateTask {

    private GetTapPayCertificateTask() {
    }

    public static GetTapPayCertificateResult getTapPayCertificate(Context context) {
        // The returned instance is unused; the call runs before the static getServerType read
        // below.
        TPDSetup.getInstance(context);
        // Any server type other than Production selects the sandbox URL.
        String baseUrl = TPDSetup.getServerType().equals(TPDServerType.Production)
                ? TPDUrls.PRODUCTION_URL : TPDUrls.SANDBOX_URL;
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(baseUrl + TPDUrls.CERTIFICATES_PATH).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            JSONObject request = TPNetworkHelper.getSDKInfoJO();
            request.put("app_name", context.getPackageName());
            // try-with-resources closes the body stream before getResponseCode, which then
            // completes the request and reads the status.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Only exactly 200 counts; for example 204 becomes failure("HTTP 204") and the body is
            // never read.
            if (connection.getResponseCode() != 200) {
                return failure("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
            }
            JSONObject json = new JSONObject(buffer.toString("UTF-8"));
            // A missing or non-numeric status reads as -1, so such an answer fails with the
            // gateway's msg, an empty string if absent.
            int status = json.optInt("status", -1);
            if (status != 0) {
                return new GetTapPayCertificateResult(status, json.optString("msg"), null);
            }
            // getJSONArray throws when the key is missing or not an array, and the catch below
            // turns that into CERTIFICATE_UNAVAILABLE; the set drops duplicate pins.
            JSONArray pins = json.getJSONArray("pkcs8_certificates");
            Set<String> set = new HashSet<>();
            for (int i = 0; i < pins.length(); i++) {
                set.add(pins.getString(i));
            }
            // An empty list leaves nothing to check connections against, so it is reported as a
            // failure rather than a success with no pins.
            if (set.isEmpty()) {
                return failure("no certificate pins");
            }
            return new GetTapPayCertificateResult(TPDResponseStatus.SUCCESS.getStatus(),
                    TPDResponseStatus.SUCCESS.getMsg(), set);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // throwing.
            return failure(String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Builds a result with no pins; for example detail "HTTP 503" gives the message "Certificate
     * pins unavailable: HTTP 503".
     */
    private static GetTapPayCertificateResult failure(String detail) {
        return new GetTapPayCertificateResult(TPDResponseStatus.CERTIFICATE_UNAVAILABLE.getStatus(),
                TPDResponseStatus.CERTIFICATE_UNAVAILABLE.getMsg() + ": " + detail, null);
    }

    public static class GetTapPayCertificateResult {
        private final int status;
        private final String msg;
        private final Set<String> pkcs8Certificates;

        GetTapPayCertificateResult(int status, String msg, Set<String> pkcs8Certificates) {
            this.status = status;
            this.msg = msg;
            this.pkcs8Certificates = pkcs8Certificates;
        }

        /**
         * Requires a pin set as well as status 0, so status 0 with null pins is still not a
         * success.
         */
        public boolean isSuccess() {
            return status == TPDResponseStatus.SUCCESS.getStatus() && pkcs8Certificates != null;
        }

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Null on every failure path; check isSuccess before using it.
         */
        public Set<String> getPkcs8Certificates() {
            return pkcs8Certificates;
        }
    }
}
