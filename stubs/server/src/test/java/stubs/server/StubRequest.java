package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One request to the stand-in server, parsed: host (lower case, no port), method, the path
 * decoded segment by segment (so non-ASCII paths and %2F inside one segment are kept apart),
 * query and form values, headers (case-insensitive names), body bytes and body JSON.
 */
public final class StubRequest {
    public final String host;
    public final String method;
    /** Path as sent, still percent-encoded, e.g. {@code /auth/VersionRule}. */
    public final String rawPath;
    /** Decoded segments of the path (empty segments dropped). */
    public final List<String> segments;
    public final String rawQuery;
    public final Map<String, List<String>> query;
    public final Map<String, List<String>> headers;
    public final byte[] body;
    /** Values of {name} segments of the matched route; filled by the router. */
    final Map<String, String> pathParams = new LinkedHashMap<>();

    private Map<String, List<String>> form;
    private JsonElement json;
    private boolean jsonParsed;

    StubRequest(String host, String method, String rawPath, String rawQuery,
                Map<String, List<String>> headers, byte[] body) {
        this.host = host;
        this.method = method;
        this.rawPath = rawPath == null || rawPath.isEmpty() ? "/" : rawPath;
        this.segments = Router.decodeSegments(this.rawPath);
        this.rawQuery = rawQuery;
        this.query = parseForm(rawQuery);
        TreeMap<String, List<String>> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        h.putAll(headers);
        this.headers = Collections.unmodifiableMap(h);
        this.body = body == null ? new byte[0] : body;
    }

    /** The decoded path, e.g. {@code /auth/VersionRule}. */
    public String path() {
        return "/" + String.join("/", segments);
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        return first(query, name);
    }

    public String header(String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as JSON, or null when it is empty or not JSON. */
    public JsonElement json() {
        if (!jsonParsed) {
            jsonParsed = true;
            String text = bodyText().trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }
        return json;
    }

    /** The body as a JSON object; an empty object when the body is not one. */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A string field of the JSON body (null when missing or JSON null). */
    public String jsonString(String field) {
        JsonElement e = jsonObject().get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** application/x-www-form-urlencoded body values. */
    public Map<String, List<String>> form() {
        if (form == null) {
            String ct = header("Content-Type");
            form = ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")
                    ? parseForm(bodyText()) : Collections.emptyMap();
        }
        return form;
    }

    public String formValue(String name) {
        return first(form(), name);
    }

    /** A value from the query, else the form, else the JSON body. */
    public String param(String name) {
        String v = query(name);
        if (v == null) v = formValue(name);
        if (v == null) v = jsonString(name);
        return v;
    }

    @Override
    public String toString() {
        return method + " https://" + host + rawPath + (rawQuery == null ? "" : "?" + rawQuery);
    }

    private static String first(Map<String, List<String>> m, String name) {
        List<String> v = m.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    static Map<String, List<String>> parseForm(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.computeIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), x -> new java.util.ArrayList<>())
                    .add(URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
