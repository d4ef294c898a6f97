package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** What a route answers: status, content type, extra headers, body bytes. */
public final class StubResponse {
    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public StubResponse(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body == null ? new byte[0] : body;
    }

    /** 200 with a JSON body (an app response model, a JsonElement, a Map...) serialised by Gson. */
    public static StubResponse ok(Object body) {
        return json(200, body);
    }

    /** 200 with only the BaseResponse fields (AlertMsg, ErrorMsg, Msg). */
    public static StubResponse okMessage(String msg) {
        return ok(Json.base(null, null, msg));
    }

    public static StubResponse json(int status, Object body) {
        String text = body instanceof JsonElement ? Json.GSON.toJson((JsonElement) body) : Json.GSON.toJson(body);
        return new StubResponse(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An error the app's BaseRepository reads: 400/404/500 become ApiFailException, 401
     * ApiUnauthorizedException, 403 ApiForbiddenException, 412 ValroVioException; the AlertMsg is
     * what the app shows.
     */
    public static StubResponse error(int status, String alertMsg, String errorMsg) {
        JsonObject o = Json.base(alertMsg, errorMsg, null);
        return json(status, o);
    }

    public static StubResponse bytes(int status, String contentType, byte[] body) {
        return new StubResponse(status, contentType, body);
    }

    public StubResponse header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
