/*
 * Immutable settings built only through Builder, whose defaults fill whatever the caller leaves
 * out: tag "HttpPostTask", an empty weak context, 4000 ms connect and 30000 ms read timeouts, and
 * logging on. The constructor replaces a null header map with an empty one and a null request with
 * an empty JSON object, so HttpPostTask can iterate headers and serialize the body without null
 * checks; url, tpdApi, successStatus and the listener stay null when unset.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

/**
 * Everything one gateway POST needs: where to (url), what (requestJO, headers), which status codes
 * of the answer count as success, the timeouts, and who hears the outcome (tpdTaskListener with
 * the tpdApi tag, or the task subclass's own onPostExecute). The context is held weakly.
 */
public class HttpPostTaskDto {
    private final String tag;
    /**
     * Weak so a queued request does not keep the Context from being garbage collected;
     * HttpPostTask answers with a failure when get() returns null before the POST.
     */
    private final WeakReference<Context> weakContext;
    private final TPDAPIHelper.TPDAPI tpdApi;
    private final String url;
    private final Map<String, String> headers;
    private final JSONObject requestJO;
    /**
     * Status codes of the answer that count as success, tested with List.contains, so order and
     * duplicates do not matter.
     */
    private final List<Integer> successStatus;
    private final int connectTimeout;
    private final int readTimeout;
    private final TPDTaskListener tpdTaskListener;
    private final boolean isCanLog;

    private HttpPostTaskDto(Builder builder) {
        this.tag = builder.tag;
        this.weakContext = builder.weakContext;
        this.tpdApi = builder.tpdApi;
        this.url = builder.url;
        // The caller's map is stored as passed, not copied, so changing it after build changes the
        // headers sent.
        this.headers = builder.headers == null ? Collections.<String, String>emptyMap() : builder.headers;
        // Likewise the request object is the caller's own, and HttpPostTask serializes it only
        // when the POST runs.
        this.requestJO = builder.requestJO == null ? new JSONObject() : builder.requestJO;
        this.successStatus = builder.successStatus;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.tpdTaskListener = builder.tpdTaskListener;
        this.isCanLog = builder.isCanLog;
    }

    public String getTag() {
        return tag;
    }

    public WeakReference<Context> getWeakContext() {
        return weakContext;
    }

    public TPDAPIHelper.TPDAPI getTpdApi() {
        return tpdApi;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public JSONObject getRequestJO() {
        return requestJO;
    }

    /**
     * Null means every status counts as success.
     */
    public List<Integer> getSuccessStatus() {
        return successStatus;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public TPDTaskListener getTpdTaskListener() {
        return tpdTaskListener;
    }

    /**
     * False for requests that carry card data, whose bodies must not reach the log.
     */
    public boolean isCanLog() {
        return isCanLog;
    }

    public static class Builder {
        private String tag = "HttpPostTask";
        /**
         * A reference to null rather than a null reference, so get() yields null and HttpPostTask
         * reports "Context released before the request" when no context was set.
         */
        private WeakReference<Context> weakContext = new WeakReference<>(null);
        private TPDAPIHelper.TPDAPI tpdApi;
        private String url;
        private Map<String, String> headers;
        private JSONObject requestJO;
        private List<Integer> successStatus;
        /**
         * Milliseconds, handed straight to HttpsURLConnection; zero there would mean no timeout at
         * all.
         */
        private int connectTimeout = 4000;
        private int readTimeout = 30000;
        private TPDTaskListener tpdTaskListener;
        /**
         * Logging defaults on, so a request carrying card data must call isCanLog(false) or its
         * URL and body are written to SDKLog.
         */
        private boolean isCanLog = true;

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder weakContext(WeakReference<Context> weakContext) {
            this.weakContext = weakContext;
            return this;
        }

        public Builder tpdApi(TPDAPIHelper.TPDAPI tpdApi) {
            this.tpdApi = tpdApi;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder requestJO(JSONObject requestJO) {
            this.requestJO = requestJO;
            return this;
        }

        /**
         * Pass null to let every answered status reach onTaskSuccess; the Confirm tasks pass 0 and
         * 924.
         */
        public Builder successStatus(List<Integer> successStatus) {
            this.successStatus = successStatus;
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder tpdTaskListener(TPDTaskListener tpdTaskListener) {
            this.tpdTaskListener = tpdTaskListener;
            return this;
        }

        public Builder isCanLog(boolean isCanLog) {
            this.isCanLog = isCanLog;
            return this;
        }

        /**
         * Each call makes a new dto from the builder's current values, so one builder can build
         * several dtos, but they share any map, list or request object it holds.
         */
        public HttpPostTaskDto build() {
            return new HttpPostTaskDto(this);
        }
    }
}
