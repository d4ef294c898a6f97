package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

/**
 * mp-api.travel.example, flights (api/service/mp/MpHomeApi.kt, MpSearchApi.kt), over the airports
 * and cities of data/mp/regions.json:
 * <ul>
 * <li>GET /AirTicket/Search/RegionListInit — MpHomeInitResponse: the departure and arrival
 *     regions with their places, every place once in Location_List, the cabin classes and the
 *     bookable date range; no warnings.</li>
 * <li>GET /AirTicket/Search/LocationList?Search_Value — SearchKeywordResponse: the places whose
 *     code or name holds the keyword (case-insensitive); 400 for an empty keyword.</li>
 * </ul>
 * Results, booking and order routes belong to the flights area's later work.
 */
public final class MpRoutes implements Routes {
    public static final String HOST = "mp-api.travel.example";

    private JsonObject regions;

    @Override
    public String area() {
        return "mp";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        regions = seed.object("regions");
        router.get(HOST, "/AirTicket/Search/RegionListInit", this::regionListInit);
        router.get(HOST, "/AirTicket/Search/LocationList", this::locationList);
    }

    /** Every place of both region lists, each code once. */
    private JsonArray allPlaces() {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (String list : new String[] {"Departure_Region_List", "Arrival_Region_List"}) {
            for (JsonElement r : Json.array(regions.get(list))) {
                for (JsonElement l : Json.array(r.getAsJsonObject().get("Location_List"))) {
                    if (seen.add(Json.str(l.getAsJsonObject(), "Location_Code"))) out.add(l.deepCopy());
                }
            }
        }
        return out;
    }

    private StubResponse regionListInit(StubRequest req) {
        JsonObject res = Json.base(null, null, null);
        for (String f : new String[] {"Departure_Region_List", "Arrival_Region_List", "ServiceClass_List", "Min_SearchDate", "Max_SearchDate"}) {
            res.add(f, regions.get(f).deepCopy());
        }
        res.add("Location_List", allPlaces());
        res.add("Warning_Info_List", new JsonArray());
        return StubResponse.ok(res);
    }

    private StubResponse locationList(StubRequest req) throws Exception {
        String keyword = req.query("Search_Value");
        if (keyword == null || keyword.isBlank()) throw new StubServer.BadRequest(400, "請輸入關鍵字", "Search_Value is required");
        String kw = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement l : allPlaces()) {
            JsonObject place = l.getAsJsonObject();
            if (Json.str(place, "Location_Code").toLowerCase(Locale.ROOT).contains(kw)
                    || Json.str(place, "Location_Name").toLowerCase(Locale.ROOT).contains(kw)) {
                found.add(place);
            }
        }
        return StubResponse.ok(Json.baseWith("Location_List", found));
    }
}
