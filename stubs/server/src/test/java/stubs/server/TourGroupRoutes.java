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
 * TourGroupKeywordSearchApi.kt, TourGroupKeywordListApi.kt, TourGroupListApi.kt,
 * TourGroupScheduleApi.kt, TourGroupOrderApi.kt), over data/tour_group: the search form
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
 * <li>POST /Tour/GetDataByTheme — body TourGroupListRequest {Start_Date, End_Date, Departure_City,
 *     Region_Code, Group_Status, Guarantee_Mark, Tour_Type}: the tours leaving from that city (code,
 *     looked up in the search form; empty or "*": any) for that region (empty or "*": any) within
 *     the dates, grouped as for the keyword search. 400 without dates.</li>
 * <li>POST /Tour/GetDataByDate — the same search, as TourGroupListByDateResponse {ByDateList
 *     [{Time_Interval, Group [one row per departure within the dates]}]}, months in date order.</li>
 * <li>GET /Tour/GetFilterData?Region_Code= — TourGroupFilterResponse of that region's tours.</li>
 * <li>GET /Tour/DepartureDate?Pattern_No= — TourGroupDepartureDateResponse: the pattern's departures
 *     grouped by month; each departure's Tour_Code is the Pattern_Code, "-" and the date's digits
 *     (JPTYO5D-20270320). 400 for an unknown pattern.</li>
 * <li>POST /Itinerary/GetItineraryByJsonApi — body TourGroupScheduleRequest {Pattern_No, Tour_Code,
 *     Tour_Date, Retail_Price}: TourGroupScheduleResponse of the pattern (found by Pattern_No, else by
 *     the Tour_Code's pattern part): name, picture, price, advantages, share link and the
 *     departures by month. 400 when neither names a tour.</li>
 * <li>GET /TourOrder/CheckOrderDetail?Tour_Code=&amp;Tour_Date= — TourGroupOrderConfirmDetailResponse of
 *     that departure (booking step 1): name, price, seats, departure and flight rows, notes,
 *     contract and notice; 400 when the code does not name one of the pattern's departures.</li>
 * <li>GET /TourOrder/PaxNumber?Tour_Code=&amp;Tour_Date= — TourGroupOrderPassengerResponse: the
 *     passenger types (adult, child with bed, child without bed) at the departure's price, each
 *     limited to the departure's 12 free seats; 400 for an unknown departure.</li>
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
        router.post(HOST, "/Tour/GetDataByTheme", this::themeList);
        router.post(HOST, "/Tour/GetDataByDate", this::dateList);
        router.get(HOST, "/Tour/GetFilterData", this::regionFilter);
        router.get(HOST, "/Tour/DepartureDate", this::departureDates);
        router.post(HOST, "/Itinerary/GetItineraryByJsonApi", this::schedule);
        router.get(HOST, "/TourOrder/CheckOrderDetail", this::orderConfirmDetail);
        router.get(HOST, "/TourOrder/PaxNumber", this::passengerTypes);
    }

    /** The pattern of a departure, when the tour code and date name one of its departures; else null. */
    private JsonObject departure(String tourCode, String tourDate) {
        JsonObject p = patternByTourCode(tourCode);
        if (p == null || tourDate == null) return null;
        for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
            if (d.getAsString().equals(tourDate) && tourCode(p, tourDate).equals(tourCode)) return p;
        }
        return null;
    }

    private static JsonObject titled(String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("Title", title);
        o.addProperty("Content", content);
        return o;
    }

    private StubResponse orderConfirmDetail(StubRequest req) throws Exception {
        String tourCode = req.query("Tour_Code");
        String tourDate = req.query("Tour_Date");
        JsonObject p = departure(tourCode, tourDate);
        if (p == null) throw new StubServer.BadRequest("no such departure");
        JsonArray departureDetail = new JsonArray();
        departureDetail.add(titled("出發日期", tourDate));
        departureDetail.add(titled("出發地", Json.str(p, "Departure_City")));
        departureDetail.add(titled("天數", Json.str(p, "Tour_Days") + "天"));
        JsonArray flights = new JsonArray();
        JsonObject flight = new JsonObject();
        flight.addProperty("Title", "去程");
        flight.addProperty("Flight_No", "VR101");
        flight.addProperty("Departure_Time", tourDate + " 08:30");
        flights.add(flight);
        JsonArray info = new JsonArray();
        info.add(titled("費用包含", "機票、住宿、行程中餐食"));
        JsonObject contract = new JsonObject();
        contract.addProperty("Title", "國外旅遊定型化契約");
        contract.addProperty("Path", "https://tour.api.example/contract.html");

        JsonObject o = Json.base(null, null, null);
        o.addProperty("PassengerType", "一般");
        o.addProperty("Tour_Name", Json.str(p, "Pattern_Name"));
        o.addProperty("Retail_Price", Json.str(p, "Min_Price"));
        o.addProperty("Tour_Code", tourCode);
        o.addProperty("Total_Seat", "30");
        o.add("Departure_Detail", departureDetail);
        o.add("Transportation", flights);
        o.add("Illustrate_Detail", info);
        o.addProperty("Hotel_Mark", false);
        o.addProperty("Payment_Memo", "訂金每人10,000元");
        o.addProperty("Check_Content", "我已閱讀並同意旅遊契約");
        o.add("Check_Content_DetailList", contract);
        o.add("Notice", titled("注意事項", "護照效期需六個月以上"));
        return StubResponse.ok(o);
    }

    private StubResponse passengerTypes(StubRequest req) throws Exception {
        JsonObject p = departure(req.query("Tour_Code"), req.query("Tour_Date"));
        if (p == null) throw new StubServer.BadRequest("no such departure");
        int price = Json.integer(p, "Min_Price", 0);
        JsonArray types = new JsonArray();
        String[][] rows = {{"大人", "12歲以上", "1", "0", "1"}, {"小孩佔床", "2至11歲", "1", "1", "0"}, {"小孩不佔床", "2至11歲", "0.8", "1", "0"}};
        for (String[] r : rows) {
            JsonObject t = new JsonObject();
            t.addProperty("Type", r[0]);
            t.addProperty("TypeRemark", r[1]);
            t.addProperty("Price", String.valueOf(Math.round(price * Double.parseDouble(r[2]))));
            t.addProperty("Remark", "");
            t.addProperty("CnbRemark", r[3].equals("1"));
            t.addProperty("AdultRemark", r[4].equals("1"));
            t.addProperty("NumberLimit", 12);
            types.add(t);
        }
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Title", "選擇旅客人數");
        o.add("Regulation", types);
        return StubResponse.ok(o);
    }

    private JsonObject patternByNo(String patternNo) {
        if (patternNo == null || patternNo.isBlank()) return null;
        for (JsonObject p : products) {
            if (patternNo.trim().equals(Json.str(p, "Pattern_No"))) return p;
        }
        return null;
    }

    private JsonObject patternByTourCode(String tourCode) {
        if (tourCode == null || !tourCode.contains("-")) return null;
        String code = tourCode.substring(0, tourCode.lastIndexOf('-'));
        for (JsonObject p : products) {
            if (code.equals(Json.str(p, "Pattern_Code"))) return p;
        }
        return null;
    }

    private static String tourCode(JsonObject p, String date) {
        return Json.str(p, "Pattern_Code") + "-" + date.replace("/", "");
    }

    private StubResponse departureDates(StubRequest req) throws Exception {
        JsonObject p = patternByNo(req.query("Pattern_No"));
        if (p == null) throw new StubServer.BadRequest("unknown Pattern_No");
        Map<String, JsonArray> byMonth = new LinkedHashMap<>();
        for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
            String date = d.getAsString();
            JsonObject detail = new JsonObject();
            detail.addProperty("Tour_Code", tourCode(p, date));
            detail.addProperty("Tour_Date", date);
            detail.addProperty("Departure_Date", date);
            detail.addProperty("Retail_Price", Json.str(p, "Min_Price"));
            detail.addProperty("Total_Seat", "30");
            detail.addProperty("Available_Pax", "12");
            detail.addProperty("RQ_Pax", 0);
            detail.addProperty("Sign_Up", "報名");
            detail.addProperty("Guarantee_Mark", false);
            detail.addProperty("Guarantee_Memo", "");
            byMonth.computeIfAbsent(date.substring(0, 7), k -> new JsonArray()).add(detail);
        }
        JsonArray list = new JsonArray();
        byMonth.forEach((month, details) -> {
            JsonObject g = new JsonObject();
            g.addProperty("Departure_Date_Title", month);
            g.add("Departure_Date_Detail", details);
            list.add(g);
        });
        JsonObject o = Json.base(null, null, null);
        o.add("Departure_Date_List", list);
        return StubResponse.ok(o);
    }

    private StubResponse schedule(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject p = patternByNo(Json.str(body, "Pattern_No"));
        if (p == null) p = patternByTourCode(Json.str(body, "Tour_Code"));
        if (p == null) throw new StubServer.BadRequest("Pattern_No or Tour_Code must name a tour");
        String tourDate = Json.str(body, "Tour_Date");
        JsonArray months = new JsonArray();
        Map<String, JsonArray> byMonth = new LinkedHashMap<>();
        for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
            String date = d.getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("Tour_Code", tourCode(p, date));
            info.addProperty("Tour_Date", date);
            info.addProperty("Date", date.substring(5));
            info.addProperty("Retail_Price", Json.str(p, "Min_Price"));
            info.addProperty("Available_Pax", "12");
            info.addProperty("SignUp_Mark", true);
            info.addProperty("Guarantee_Mark", false);
            info.addProperty("Guarantee_Memo", "");
            byMonth.computeIfAbsent(date.substring(0, 7), k -> new JsonArray()).add(info);
        }
        byMonth.forEach((month, infos) -> {
            JsonObject m = new JsonObject();
            m.addProperty("Month", month);
            m.add("Tour_Goday_list", infos);
            months.add(m);
        });
        JsonObject goDay = new JsonObject();
        goDay.addProperty("Tour_Goday_Title", "出發日期");
        goDay.addProperty("Tour_Goday_Remark", "");
        goDay.add("TourMonthList", months);

        JsonObject promotion = new JsonObject();
        promotion.addProperty("barTitle", "優惠");
        promotion.addProperty("PromotionTitle", "早鳥優惠");
        promotion.addProperty("PromotionText", "出發前60天報名，每人折500元");
        JsonObject share = new JsonObject();
        share.addProperty("content", Json.str(p, "Pattern_Name"));
        share.addProperty("url", "https://tour.api.example/Tour/" + Json.str(p, "Pattern_No"));

        JsonObject o = Json.base(null, null, null);
        o.addProperty("Tour_Name", Json.str(p, "Pattern_Name"));
        o.addProperty("Pattern_No", Json.str(p, "Pattern_No"));
        o.addProperty("Picture", Json.str(p, "Pattern_URL"));
        o.add("Promotion", promotion);
        o.addProperty("Tour_Code", tourDate == null || tourDate.isBlank() ? null : tourCode(p, tourDate));
        o.addProperty("Tour_Date", tourDate == null || tourDate.isBlank() ? null : tourDate);
        o.add("Advantage_List", p.get("subtitle").deepCopy());
        o.addProperty("Selling_Point", Json.str(p, "Context"));
        o.addProperty("Retail_Price", Json.str(p, "Min_Price"));
        o.addProperty("Hotel_Price_Mark", false);
        o.add("Tour_Goday", goDay);
        o.addProperty("Account_Type", "B2C");
        o.add("TraceNo", p.get("TraceNo"));
        o.addProperty("TraceMark", p.has("TraceMark") && p.get("TraceMark").getAsBoolean());
        o.add("Share", share);
        o.addProperty("ButtonText", "立即報名");
        o.addProperty("Guarantee_Mark", false);
        o.addProperty("Guarantee_Memo", "");
        return StubResponse.ok(o);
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

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : byKeyword(keyword)) {
            int price = Json.integer(p, "Min_Price", 0);
            if (price < minPrice || price > maxPrice || !departsWithin(p, start, end)) continue;
            found.add(p);
        }
        return StubResponse.ok(themeResponse(found, "查無符合「" + keyword + "」的行程", start, end));
    }

    private StubResponse themeList(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        List<JsonObject> found = destinationSearch(body);
        return StubResponse.ok(themeResponse(found, "查無符合條件的行程", Json.str(body, "Start_Date"), Json.str(body, "End_Date")));
    }

    private StubResponse dateList(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        String start = Json.str(body, "Start_Date");
        String end = Json.str(body, "End_Date");
        // Month (yyyy/MM) -> departures, months in date order.
        Map<String, JsonArray> byMonth = new java.util.TreeMap<>();
        for (JsonObject p : destinationSearch(body)) {
            for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
                String date = d.getAsString();
                if ((start != null && date.compareTo(start) < 0) || (end != null && date.compareTo(end) > 0)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("Tour_Code", tourCode(p, date));
                row.addProperty("Tour_Name", Json.str(p, "Pattern_Name"));
                row.addProperty("Departure_Date", date);
                row.addProperty("Pattern_No", Json.str(p, "Pattern_No"));
                row.addProperty("Subtitle", String.join("、", strings(p.get("subtitle"))));
                row.addProperty("Other_Detail", Json.str(p, "Context"));
                row.addProperty("Retail_Price", Json.str(p, "Min_Price"));
                row.addProperty("Total_Seat", 30);
                row.addProperty("Available_Pax", "12");
                row.addProperty("RQ_Pax", 0);
                row.addProperty("Sign_Up", "報名");
                row.addProperty("TraceMark", p.has("TraceMark") && p.get("TraceMark").getAsBoolean());
                row.add("TraceNo", p.get("TraceNo"));
                row.addProperty("Region_CodeAndName", Json.str(p, "Region_CodeAndName"));
                row.addProperty("Line_CodeAndName", Json.str(p, "Line_CodeAndName"));
                row.addProperty("Departure_City", Json.str(p, "Departure_City"));
                row.addProperty("Guarantee_Mark", false);
                row.addProperty("Guarantee_Memo", "");
                byMonth.computeIfAbsent(date.substring(0, 7), k -> new JsonArray()).add(row);
            }
        }
        JsonArray list = new JsonArray();
        byMonth.forEach((month, rows) -> {
            JsonObject m = new JsonObject();
            m.addProperty("Time_Interval", month);
            m.add("Group", rows);
            list.add(m);
        });
        JsonObject o = Json.base(null, null, null);
        o.addProperty("noData", list.isEmpty() ? "查無符合條件的行程" : null);
        o.add("ByDateList", list);
        o.addProperty("Account_Type", "");
        o.addProperty("Remark", "");
        return StubResponse.ok(o);
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Json.array(array)) out.add(e.getAsString());
        return out;
    }

    /** The tours of a TourGroupListRequest body: departure city, region and dates. 400 without dates. */
    private List<JsonObject> destinationSearch(JsonObject body) throws Exception {
        String start = Json.str(body, "Start_Date");
        String end = Json.str(body, "End_Date");
        if (start == null || start.isBlank() || end == null || end.isBlank()) {
            throw new StubServer.BadRequest("Start_Date and End_Date are required");
        }
        String cityName = departureCityName(Json.str(body, "Departure_City"));
        String region = Json.str(body, "Region_Code");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            if (cityName != null && !cityName.equals(Json.str(p, "Departure_City"))) continue;
            if (!isAny(region) && !region.equals(Json.str(p, "Destination_Code"))) continue;
            if (!departsWithin(p, start, end)) continue;
            found.add(p);
        }
        return found;
    }

    private StubResponse regionFilter(StubRequest req) {
        String region = req.query("Region_Code");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            if (isAny(region) || region.equals(Json.str(p, "Destination_Code"))) found.add(p);
        }
        return StubResponse.ok(filterResponse(found));
    }

    private static boolean isAny(String code) {
        return code == null || code.isBlank() || code.equals("*");
    }

    /** The name the catalogue uses for a departure-city code of the search form; null for any city. */
    private String departureCityName(String code) {
        if (isAny(code)) return null;
        for (JsonElement t : Json.array(searchInit.get("SearchInit"))) {
            for (JsonElement c : Json.array(t.getAsJsonObject().get("DepartureCity_List"))) {
                JsonObject city = c.getAsJsonObject();
                if (code.equals(Json.str(city, "DepartureCity_Code"))) return Json.str(city, "DepartureCity_Name");
            }
        }
        return code;
    }

    /** TourGroupKeywordAndThemeListResponse of the tours found, grouped region -> subject -> departure city. */
    private static JsonObject themeResponse(List<JsonObject> found, String noDataMessage, String start, String end) {
        // Region -> subject -> departure city -> tours, in catalogue order.
        Map<String, Map<String, Map<String, JsonArray>>> grouped = new LinkedHashMap<>();
        for (JsonObject p : found) {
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
        o.addProperty("noData", themeList.isEmpty() ? noDataMessage : null);
        o.addProperty("Account_Type", "");
        o.addProperty("Remark", "");
        o.add("Select_Destination", null);
        o.add("Select_Region", null);
        o.addProperty("MinDate", start);
        o.addProperty("MaxDate", end);
        o.add("ByTheme_List", themeList);
        return o;
    }

    private StubResponse keywordFilter(StubRequest req) {
        String keyword = req.query("Key_Word");
        List<JsonObject> found = keyword == null || keyword.isBlank() ? List.of() : byKeyword(keyword);
        return StubResponse.ok(filterResponse(found));
    }

    /** TourGroupFilterResponse: the price range of the tours found (0 and 0 when none). */
    private static JsonObject filterResponse(List<JsonObject> found) {
        int min = found.stream().mapToInt(p -> Json.integer(p, "Min_Price", 0)).min().orElse(0);
        int max = found.stream().mapToInt(p -> Json.integer(p, "Min_Price", 0)).max().orElse(0);
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Min_Price", min);
        o.addProperty("Max_Price", max);
        o.add("Filter_Criterion", new JsonArray());
        o.add("SortList", new JsonArray());
        return o;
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
