package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

/**
 * The seed files of one area, {@code stubs/server/data/<area>/*.json}, read at start (and at each
 * reset), keyed by file name without ".json". Each get returns a deep copy, so a route may keep and
 * edit what it reads without touching the seed. The folder can be moved with -Dstub.data.
 */
public final class Seed {
    private final String area;
    private final Map<String, JsonElement> files = new TreeMap<>();

    Seed(String area) {
        this.area = area;
        Path dir = dataDir().resolve(area);
        if (!Files.isDirectory(dir)) return;
        try (var list = Files.list(dir)) {
            for (Path p : (Iterable<Path>) list::iterator) {
                String name = p.getFileName().toString();
                if (!name.endsWith(".json")) continue;
                try {
                    files.put(name.substring(0, name.length() - 5),
                            JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)));
                } catch (RuntimeException e) {
                    throw new IllegalStateException("bad seed JSON " + p + ": " + e.getMessage(), e);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Path dataDir() {
        return Paths.get(System.getProperty("stub.data", "stubs/server/data"));
    }

    public String area() {
        return area;
    }

    public boolean has(String name) {
        return files.containsKey(name);
    }

    public JsonElement get(String name) {
        JsonElement e = files.get(name);
        if (e == null) throw new IllegalStateException("missing seed " + dataDir().resolve(area).resolve(name + ".json"));
        return e.deepCopy();
    }

    public JsonObject object(String name) {
        return get(name).getAsJsonObject();
    }

    public JsonArray array(String name) {
        return get(name).getAsJsonArray();
    }

    /** Another area's seed (read-only use), e.g. members for a notification route. */
    public static Seed of(String area) {
        return new Seed(area);
    }
}
