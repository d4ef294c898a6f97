package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Set;

/** The stand-in's Gson and small JSON helpers. */
public final class Json {
    /** Nulls are written, so a missing model (e.g. "Update": null) is explicit. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** The fields of the app's api/response/BaseResponse: AlertMsg, ErrorMsg, Msg. */
    public static JsonObject base(String alertMsg, String errorMsg, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("AlertMsg", alertMsg);
        o.addProperty("ErrorMsg", errorMsg);
        o.addProperty("Msg", msg);
        return o;
    }

    /** A BaseResponse-shaped object with one more field. */
    public static JsonObject baseWith(String field, JsonElement value) {
        JsonObject o = base(null, null, null);
        o.add(field, value);
        return o;
    }

    /** A copy of a seed object without its server-only keys (and without "_comment"-like keys starting with '_'). */
    public static JsonObject without(JsonObject o, Set<String> serverOnly) {
        JsonObject c = new JsonObject();
        for (var e : o.entrySet()) {
            if (!serverOnly.contains(e.getKey()) && !e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        }
        return c;
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int integer(JsonObject o, String field, int dflt) {
        String s = str(o, field);
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public static boolean bool(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean()
                ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    public static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
