package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * tour.api.example (and groups.api.example for the older search-home client), group tours
 * (api/service/tour_group/TourGroupHomeApi.kt, TourGroupSearchHomeApi.kt,
 * TourGroupKeywordSearchApi.kt, TourGroupKeywordListApi.kt), over data/tour_group: the search form
 * of search_init.json, the popular keywords of popular_search.json and the catalogue of
 * products.json (one entry per tour pattern, with the server's own Region_Name, Pattern_Subject,
 * Destination_Code and Departure_Dates beside the fields of api/response/tour_group/
 * TourGroupThemeProduct):
 * <ul>
 * <li>GET /Tour/Home/Init — TourGroupSearchResponse {ImageUri, SearchInit}: the foreign and domestic
 *     search forms (departure cities, regions, product types, date range).</li>
 * <li>GET /Tour/GetPopularSearch — TourGroupKeywordSearchResponse {SearchLists}.</li>
 * <li>POST /Tour/SearchString — body TourGroupKeywordListRequest {KeyWord, Start_Date, End_Date,
 *     Start_Price, End_Price}: the tours whose name, region, subject or introduction hold the
 *     keyword, departing within the dates and priced within the range (End_Price 0: no upper
 *     bound), grouped as
 *     TourGroupKeywordAndThemeListResponse {ByTheme_List [{Region_Name, Pattern_Subject
 *     [{Pattern_Subject, Departure_CityList [{Departure_City, Pattern}]}]}]}; noData holds a
 *     message when nothing matches. 400 without a keyword.</li>
 * <li>GET /Tour/GetFilterDataKeyWord?Key_Word= — TourGroupFilterResponse {Min_Price, Max_Price} of
 *     the tours that keyword finds (0 and 0 when none), with empty criteria and sorts.</li>
 * </ul>
 */
public final class TourGroupRoutes implements Routes {
    public static final String HOST = "tour.api.example";
    public static final String OLD_HOST = "groups.api.example";

    /** Seed keys that steer the server and are not part of TourGroupThemeProduct. */
    private static final Set<String> SERVER_ONLY =
            Set.of("Region_Name", "Pattern_Subject", "Destination_Code", "Departure_Dates");

    private JsonObject searchInit;
    private JsonArray popular;
    public final List<JsonObject> products = new ArrayList<>();

    @Override
    public String area() {
        return "tour_group";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        searchInit = seed.object("search_init");
        popular = seed.array("popular_search");
        for (JsonElement e : seed.array("products")) products.add(e.getAsJsonObject());
        router.get(HOST, "/Tour/Home/Init", this::homeInit);
        router.get(OLD_HOST, "/Tour/Home/Init", this::homeInit);
        router.get(HOST, "/Tour/GetPopularSearch", req -> StubResponse.ok(Json.baseWith("SearchLists", popular.deepCopy())));
        router.post(HOST, "/Tour/SearchString", this::keywordList);
        router.get(HOST, "/Tour/GetFilterDataKeyWord", this::keywordFilter);
    }

    private StubResponse homeInit(StubRequest req) {
        JsonObject o = Json.base(null, null, null);
        o.add("ImageUri", searchInit.get("ImageUri"));
        o.add("SearchInit", searchInit.get("SearchInit").deepCopy());
        return StubResponse.ok(o);
    }

    private StubResponse keywordList(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        String keyword = Json.str(body, "KeyWord");
        if (keyword == null || keyword.isBlank()) throw new StubServer.BadRequest("KeyWord is required");
        String start = Json.str(body, "Start_Date");
        String end = Json.str(body, "End_Date");
        // The keyword screen sends 0 and 0 before any price is picked: an End_Price of 0 or less sets
        // no upper bound.
        int minPrice = Json.integer(body, "Start_Price", 0);
        int endPrice = Json.integer(body, "End_Price", 0);
        int maxPrice = endPrice <= 0 ? Integer.MAX_VALUE : endPrice;

        // Region -> subject -> departure city -> tours, in catalogue order.
        Map<String, Map<String, Map<String, JsonArray>>> grouped = new LinkedHashMap<>();
        for (JsonObject p : byKeyword(keyword)) {
            int price = Json.integer(p, "Min_Price", 0);
            if (price < minPrice || price > maxPrice || !departsWithin(p, start, end)) continue;
            grouped.computeIfAbsent(Json.str(p, "Region_Name"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Json.str(p, "Pattern_Subject"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Json.str(p, "Departure_City"), k -> new JsonArray())
                    .add(Json.without(p, SERVER_ONLY));
        }
        JsonArray themeList = new JsonArray();
        grouped.forEach((region, subjects) -> {
            JsonArray subjectList = new JsonArray();
            subjects.forEach((subject, cities) -> {
                JsonArray cityList = new JsonArray();
                cities.forEach((city, tours) -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("Departure_City", city);
                    c.add("Pattern", tours);
                    cityList.add(c);
                });
                JsonObject s = new JsonObject();
                s.addProperty("Pattern_Subject", subject);
                s.add("Departure_CityList", cityList);
                subjectList.add(s);
            });
            JsonObject r = new JsonObject();
            r.addProperty("Region_Name", region);
            r.add("Pattern_Subject", subjectList);
            themeList.add(r);
        });
        JsonObject o = Json.base(null, null, null);
        o.addProperty("noData", themeList.isEmpty() ? "查無符合「" + keyword + "」的行程" : null);
        o.addProperty("Account_Type", "");
        o.addProperty("Remark", "");
        o.add("Select_Destination", null);
        o.add("Select_Region", null);
        o.addProperty("MinDate", start);
        o.addProperty("MaxDate", end);
        o.add("ByTheme_List", themeList);
        return StubResponse.ok(o);
    }

    private StubResponse keywordFilter(StubRequest req) {
        String keyword = req.query("Key_Word");
        List<JsonObject> found = keyword == null || keyword.isBlank() ? List.of() : byKeyword(keyword);
        int min = found.stream().mapToInt(p -> Json.integer(p, "Min_Price", 0)).min().orElse(0);
        int max = found.stream().mapToInt(p -> Json.integer(p, "Min_Price", 0)).max().orElse(0);
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Min_Price", min);
        o.addProperty("Max_Price", max);
        o.add("Filter_Criterion", new JsonArray());
        o.add("SortList", new JsonArray());
        return StubResponse.ok(o);
    }

    /** The tours whose name, region, subject or introduction hold the keyword (case-insensitive). */
    private List<JsonObject> byKeyword(String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            for (String f : new String[]{"Pattern_Name", "Region_Name", "Pattern_Subject", "Context"}) {
                String v = Json.str(p, f);
                if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                    out.add(p);
                    break;
                }
            }
        }
        return out;
    }

    /** True when one of the tour's departure dates (yyyy/MM/dd) lies within start..end (either may be empty). */
    private static boolean departsWithin(JsonObject p, String start, String end) {
        for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
            String date = d.getAsString();
            if ((start == null || start.isEmpty() || date.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || date.compareTo(end) <= 0)) return true;
        }
        return false;
    }
}
