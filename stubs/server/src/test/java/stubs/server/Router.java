package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches by host + method + path. A route's path is written decoded, as in the app's Retrofit
 * annotation, with {name} for a path parameter, e.g. {@code /Bulletin/{BulletinNo}}; a last
 * segment {name...} takes the rest of the path. Literal segments match case-insensitively
 * (like the ASP.NET backends the app calls); when several routes match, the one with the most
 * literal segments wins (so {@code /Bulletin/AutoDispalyBulletin} beats {@code /Bulletin/{BulletinNo}}).
 * Host "*" matches any host.
 */
public final class Router {

    /** Answers one request. */
    @FunctionalInterface
    public interface Handler {
        StubResponse handle(StubRequest req) throws Exception;
    }

    /** A registered route; {@link #open()} lets it answer without an api token. */
    public static final class Route {
        final String method;
        final String host;
        final String pattern;
        final List<String> parts;
        final Handler handler;
        boolean open;

        Route(String method, String host, String pattern, Handler handler) {
            this.method = method.toUpperCase();
            this.host = host.toLowerCase();
            this.pattern = pattern;
            this.parts = splitPattern(pattern);
            this.handler = handler;
        }

        /** Answers without an api token (the token request itself, images, static pages). */
        public Route open() {
            open = true;
            return this;
        }

        @Override
        public String toString() {
            return method + " https://" + host + pattern + (open ? " (open)" : "");
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();

    public Route get(String host, String path, Handler h) {
        return add("GET", host, path, h);
    }

    public Route post(String host, String path, Handler h) {
        return add("POST", host, path, h);
    }

    public Route put(String host, String path, Handler h) {
        return add("PUT", host, path, h);
    }

    public Route delete(String host, String path, Handler h) {
        return add("DELETE", host, path, h);
    }

    /** Any method, e.g. {@code add("PATCH", ...)}; method "*" matches every method. */
    public Route add(String method, String host, String path, Handler h) {
        Route r = new Route(method, host, path, h);
        routes.add(r);
        return r;
    }

    public List<Route> routes() {
        return List.copyOf(routes);
    }

    /** The best route for the request (filling its path parameters), or null. */
    Route match(StubRequest req) {
        Route best = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (!r.host.equals("*") && !r.host.equals(req.host)) continue;
            if (!r.method.equals("*") && !r.method.equals(req.method)
                    && !(req.method.equals("HEAD") && r.method.equals("GET"))) continue;
            int score = score(r, req.segments);
            if (score < 0) continue;
            if (!r.host.equals("*")) score += 1000;
            if (score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best != null) bind(best, req);
        return best;
    }

    /** Number of literal segments matched, or -1 when the route does not match. */
    private static int score(Route r, List<String> segs) {
        int literal = 0;
        for (int i = 0; i < r.parts.size(); i++) {
            String p = r.parts.get(i);
            if (isRest(p)) return i == r.parts.size() - 1 ? literal : -1;
            if (i >= segs.size()) return -1;
            if (isParam(p)) continue;
            if (!p.equalsIgnoreCase(segs.get(i))) return -1;
            literal++;
        }
        return segs.size() == r.parts.size() ? literal : -1;
    }

    private static void bind(Route r, StubRequest req) {
        req.pathParams.clear();
        for (int i = 0; i < r.parts.size(); i++) {
            String p = r.parts.get(i);
            if (isRest(p)) {
                req.pathParams.put(p.substring(1, p.length() - 4),
                        String.join("/", req.segments.subList(Math.min(i, req.segments.size()), req.segments.size())));
                return;
            }
            if (isParam(p)) req.pathParams.put(p.substring(1, p.length() - 1), req.segments.get(i));
        }
    }

    private static boolean isParam(String p) {
        return p.startsWith("{") && p.endsWith("}");
    }

    private static boolean isRest(String p) {
        return p.startsWith("{") && p.endsWith("...}");
    }

    private static List<String> splitPattern(String pattern) {
        List<String> out = new ArrayList<>();
        for (String s : pattern.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** Splits a raw (percent-encoded) path into decoded segments; '+' stays '+'. */
    static List<String> decodeSegments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) out.add(percentDecode(s));
        }
        return out;
    }

    static String percentDecode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < in.length; i++) {
            if (in[i] == '%' && i + 2 < in.length
                    && Character.digit(in[i + 1], 16) >= 0 && Character.digit(in[i + 2], 16) >= 0) {
                buf.write(Character.digit(in[i + 1], 16) * 16 + Character.digit(in[i + 2], 16));
                i += 2;
            } else {
                buf.write(in[i]);
            }
        }
        return buf.toString(StandardCharsets.UTF_8);
    }
}
