package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The home tab, site search, videos and content pages (data/home/*.json):
 * <ul>
 * <li>GET portal-api.travel.example /Home/APPIndex?Product_Type= — api/service/HomeApi.getHomeInit:
 *     HomeInitResponse {ModuleData_List}, the ad groups of that product's home (home_index.json keyed
 *     by Product_Type: APPNew is the home tab; the product homes add their own keys). An unknown
 *     type has no groups.</li>
 * <li>GET member-api.travel.example /Member/Common/ColaCompanyData?Type= — MemberApi.getColaCompanyData:
 *     BaseResponse whose Msg is the company footer of that page type (company.json); 404 for an
 *     unknown type.</li>
 * <li>GET portal.tourapi.example /Home/GetPopularSearchForSite — HomeSiteSearchResponse
 *     {ModuleItem_List}: the popular keywords (site_keywords.json).</li>
 * <li>GET portal.tourapi.example /Home/AutoCompleteForKeyword?Search_Text= — HomeAutoCompleteResponse:
 *     the sights, cities, locations and hotels of autocomplete.json whose Title contains the text
 *     (case-insensitive); blank text is a 400.</li>
 * <li>POST portal.tourapi.example /Home/AllKeyWords — body HomeSiteSearchResultRequest:
 *     HomeSiteSearchResultResponse over the catalogue of catalogue.json: the products of the
 *     requested Product_Type that match the keyword (name or context) or the picked city,
 *     location, hotel or sights, then the product tag, the price range and the filter criteria; sorted
 *     by the chosen Sort_Title. Trace_Mark/Trace_No come from the member's favourites.</li>
 * <li>GET portal.tourapi.example /Video/Video?Video_No= — ColaLongsResponse of videos.json "longs";
 *     404 for an unknown number.</li>
 * <li>POST portal.tourapi.example /Video/ShortVideo — body ColaShortsRequest {Assign_Video_No,
 *     Video_List}: ColaShortsResponse {Short_Video_List}. With Assign_Video_No the feed starts at that
 *     video (404 if unknown); otherwise it is the next page of shorts not in Video_List.</li>
 * <li>GET portal-api.travel.example /Portal/WebDM/{ModuleStyle} — DmResponse {WebDM} of dm.json;
 *     404 for an unknown DM.</li>
 * <li>GET portal.api.example /Portal/Promotion/Module/{ModuleNo}?Check_Mark= — PromotionResponse
 *     {PromotionModule} of promotions.json; with Check_Mark and a logged-in member, Received_Mark
 *     tells which promo codes that member holds (MemberRoutes' coupons).</li>
 * <li>POST member.api.example /Member/Promo/Add — body MemberAddPromoRequest {Promo_Code}, and
 *     /Member/Promo/List/Add {Promo_Code_List}: the logged-in member collects codes into MemberRoutes'
 *     coupons (the Promo tab's list); 400 for an unknown or already collected code, 400 without a
 *     member. One code's answer is in AlertMsg, the list's in Msg (what PromotionPresenter reads).</li>
 * <li>POST member.api.example /member/Product/TraceNew/Add — body ProductTraceInsertRequest
 *     {Product_Type, Product_Code}: adds a favourite of the logged-in member and answers its
 *     Trace_No (412 "此產品已經在收藏清單中", the app's ValroVioException, when it is one already);
 *     POST .../TraceNew/Delete — body ProductTraceDeleteRequest {ProductTrace_Detail: [{Trace_No}]}:
 *     removes them; GET .../TraceNew/{type}/count — ProductTraceCountResponse.</li>
 * </ul>
 */
public final class HomeRoutes implements Routes {
    public static final String PORTAL_HOST = PortalRoutes.HOST;
    public static final String CONTENT_HOST = "portal.tourapi.example";
    public static final String PROMOTION_HOST = "portal.api.example";
    public static final String MEMBER_HOST = NotificationRoutes.HOST;
    public static final String TRACE_HOST = "member.api.example";
    /** Shorts sent per page when the feed is paged on. */
    public static final int SHORTS_PAGE = 3;

    /** Catalogue keys that steer the search and are not part of HomeSiteSearchResultProduct. */
    private static final Set<String> SERVER_ONLY = Set.of("Product_Type", "Tags", "City_Code", "Location_No",
            "Hotel_No", "Sight_No", "Filters", "Price", "Trace_Type");

    private JsonObject homeIndex;
    private JsonObject company;
    private JsonArray siteKeywords;
    private JsonObject autoComplete;
    private JsonObject catalogue;
    private JsonObject videos;
    private JsonArray dms;
    private JsonArray promotions;
    private StubServer.Shared shared;

    /** The members' favourites, for the run (seeded from member/trace_products.json): each {Member_No, Trace_No, Product_Type, Product_Code}. */
    public final List<JsonObject> traces = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextTraceNo = new AtomicInteger(1001);

    @Override
    public String area() {
        return "home";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        this.shared = shared;
        homeIndex = seed.object("home_index");
        company = seed.object("company");
        siteKeywords = seed.array("site_keywords");
        autoComplete = seed.object("autocomplete");
        catalogue = seed.object("catalogue");
        videos = seed.object("videos");
        dms = seed.array("dm");
        promotions = seed.array("promotions");
        // The favourites members start with (member/trace_products.json), so product pages show them too.
        for (JsonElement e : new Seed("member").object("trace_products").getAsJsonArray("Seed_Traces")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("Trace_No", String.valueOf(8000 + traces.size()));
            traces.add(t);
        }
        router.get(PORTAL_HOST, "/Home/APPIndex", this::homeIndex);
        router.get(MEMBER_HOST, "/Member/Common/ColaCompanyData", this::companyData);
        router.get(CONTENT_HOST, "/Home/GetPopularSearchForSite", this::popularKeywords);
        router.get(CONTENT_HOST, "/Home/AutoCompleteForKeyword", this::autoComplete);
        router.post(CONTENT_HOST, "/Home/AllKeyWords", this::siteSearch);
        router.get(CONTENT_HOST, "/Video/Video", this::longVideo);
        router.post(CONTENT_HOST, "/Video/ShortVideo", this::shorts);
        router.get(PORTAL_HOST, "/Portal/WebDM/{ModuleStyle}", this::webDm);
        router.get(PROMOTION_HOST, "/Portal/Promotion/Module/{ModuleNo}", this::promotion);
        router.post(TRACE_HOST, "/Member/Promo/Add", this::addPromo);
        router.post(TRACE_HOST, "/Member/Promo/List/Add", req -> StubServer.area(MemberRoutes.class).addPromoList(req));
        router.post(TRACE_HOST, "/member/Product/TraceNew/Add", this::addTrace);
        router.post(TRACE_HOST, "/member/Product/TraceNew/Delete", this::deleteTrace);
        router.get(TRACE_HOST, "/member/Product/TraceNew/{type}/count", this::traceCount);
    }

    // ---- home ----

    private StubResponse homeIndex(StubRequest req) throws Exception {
        String type = req.query("Product_Type");
        if (type == null || type.isBlank()) throw new StubServer.BadRequest("Product_Type is required");
        JsonElement groups = homeIndex.get(type);
        return StubResponse.ok(Json.baseWith("ModuleData_List", groups == null ? new JsonArray() : groups));
    }

    private StubResponse companyData(StubRequest req) throws Exception {
        String type = req.query("Type");
        String text = type == null ? null : Json.str(company, type);
        if (text == null) throw new StubServer.BadRequest(404, "", "no company data for " + type);
        return StubResponse.ok(Json.base(null, null, text));
    }

    // ---- site search ----

    private StubResponse popularKeywords(StubRequest req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : siteKeywords) list.add(Json.without(e.getAsJsonObject(), Set.of()));
        return StubResponse.ok(Json.baseWith("ModuleItem_List", list));
    }

    private StubResponse autoComplete(StubRequest req) throws Exception {
        String text = req.query("Search_Text");
        if (text == null || text.isBlank()) throw new StubServer.BadRequest("Search_Text is required");
        String needle = text.trim().toLowerCase(Locale.ROOT);
        JsonObject res = Json.base(null, null, null);
        for (String list : List.of("Sight_List", "City_List", "Location_List", "Hotel_List")) {
            JsonArray hits = new JsonArray();
            for (JsonElement e : Json.array(autoComplete.get(list))) {
                String title = Json.str(e.getAsJsonObject(), "Title");
                if (title != null && title.toLowerCase(Locale.ROOT).contains(needle)) hits.add(e);
            }
            res.add(list, hits);
        }
        return StubResponse.ok(res);
    }

    private StubResponse siteSearch(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        String productType = Json.str(body, "Product_Type");
        if (productType == null || productType.isBlank()) throw new StubServer.BadRequest("Product_Type is required");
        String keyword = nz(Json.str(body, "Keyword")).trim().toLowerCase(Locale.ROOT);
        String cityCode = nz(Json.str(body, "City_Code"));
        int locationNo = Json.integer(body, "Location_No", 0);
        int hotelNo = Json.integer(body, "Hotel_No", 0);
        List<String> sightNos = strings(body.get("Sight_No"));
        String productTag = nz(Json.str(body, "Product_Tag"));
        JsonObject filter = body.has("Filter") && body.get("Filter").isJsonObject() ? body.getAsJsonObject("Filter") : new JsonObject();
        int minPrice = Json.integer(filter, "Min_Price", 0);
        int maxPrice = Json.integer(filter, "Max_Price", 0);
        JsonArray criteria = Json.array(filter.get("Filter_Criterion"));
        String sort = "";
        JsonArray sorts = Json.array(body.get("Sort"));
        if (!sorts.isEmpty() && sorts.get(0).isJsonObject()) sort = nz(Json.str(sorts.get(0).getAsJsonObject(), "Sort_Title"));

        JsonObject type = catalogue.getAsJsonObject("Product_Types").getAsJsonObject(productType);
        if (type == null) throw new StubServer.BadRequest("unknown Product_Type " + productType);

        // 1. What the words or the picked place match, within the product type.
        List<JsonObject> matched = new ArrayList<>();
        for (JsonElement e : Json.array(catalogue.get("Products"))) {
            JsonObject p = e.getAsJsonObject();
            if (!productType.equals(Json.str(p, "Product_Type"))) continue;
            boolean byPlace = !cityCode.isEmpty() || locationNo != 0 || hotelNo != 0 || !sightNos.isEmpty();
            boolean ok;
            if (hotelNo != 0) ok = hotelNo == Json.integer(p, "Hotel_No", -1);
            else if (locationNo != 0) ok = locationNo == Json.integer(p, "Location_No", -1);
            else if (!sightNos.isEmpty()) ok = strings(p.get("Sight_No")).stream().anyMatch(sightNos::contains);
            else if (!cityCode.isEmpty()) ok = cityCode.equals(Json.str(p, "City_Code"));
            else ok = false;
            if (!byPlace) {
                ok = !keyword.isEmpty() && (nz(Json.str(p, "Product_Name")).toLowerCase(Locale.ROOT).contains(keyword)
                        || nz(Json.str(p, "Context")).toLowerCase(Locale.ROOT).contains(keyword));
            }
            if (ok) matched.add(p);
        }
        // The tags, price range and filter options describe what the words matched.
        Set<String> tags = new LinkedHashSet<>();
        int lo = Integer.MAX_VALUE;
        int hi = 0;
        for (JsonObject p : matched) {
            tags.addAll(strings(p.get("Tags")));
            int price = Json.integer(p, "Price", 0);
            lo = Math.min(lo, price);
            hi = Math.max(hi, price);
        }
        if (matched.isEmpty()) lo = 0;

        // 2. Narrowed by tag, price and filter criteria.
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject p : matched) {
            if (!productTag.isEmpty() && !strings(p.get("Tags")).contains(productTag)) continue;
            int price = Json.integer(p, "Price", 0);
            if (minPrice > 0 && price < minPrice) continue;
            if (maxPrice > 0 && price > maxPrice) continue;
            if (!meetsCriteria(p, criteria)) continue;
            shown.add(p);
        }
        if (sort.equals(Json.str(type, "Sort_Price_Ascending"))) {
            shown.sort(Comparator.comparingInt(p -> Json.integer(p, "Price", 0)));
        } else if (sort.equals(Json.str(type, "Sort_Price_Descending"))) {
            shown.sort(Comparator.<JsonObject>comparingInt(p -> Json.integer(p, "Price", 0)).reversed());
        }

        String memberNo = shared.memberNo(req);
        String traceType = nz(Json.str(type, "Trace_Type"));
        JsonArray products = new JsonArray();
        for (JsonObject p : shown) {
            JsonObject out = Json.without(p, SERVER_ONLY);
            String traceNo = traceNo(memberNo, traceType, Json.str(p, "Link_Value"));
            out.addProperty("Trace_Mark", traceNo != null);
            out.addProperty("Trace_No", traceNo == null ? "" : traceNo);
            products.add(out);
        }
        JsonArray tagList = new JsonArray();
        for (String t : tags) {
            JsonObject tag = new JsonObject();
            tag.addProperty("Title", t);
            tag.addProperty("Value", t);
            tagList.add(tag);
        }
        JsonObject filterOut = new JsonObject();
        filterOut.addProperty("Max_Price", hi);
        filterOut.addProperty("Min_Price", lo);
        filterOut.add("Filter_Criterion", type.get("Filter_Criterion").deepCopy());

        JsonObject res = Json.base(null, null, null);
        res.addProperty("Remark", nz(Json.str(type, "Remark")));
        res.addProperty("Search_Amount", shown.size());
        res.addProperty("AirTicket_Code", "機票".equals(productType) && shown.isEmpty() ? nz(Json.str(type, "AirTicket_Code")) : "");
        res.add("Sort", type.get("Sort").deepCopy());
        res.add("Filter", filterOut);
        res.add("Product_Tag_List", tagList);
        res.add("Product_List", products);
        return StubResponse.ok(res);
    }

    /** Every chosen group must hold one of its chosen keys among the product's Filters[title]. */
    private static boolean meetsCriteria(JsonObject p, JsonArray criteria) {
        JsonObject filters = p.has("Filters") ? p.getAsJsonObject("Filters") : new JsonObject();
        for (JsonElement e : criteria) {
            if (!e.isJsonObject()) continue;
            JsonObject c = e.getAsJsonObject();
            List<String> wanted = new ArrayList<>();
            for (JsonElement item : Json.array(c.get("Filter_Content"))) {
                if (item.isJsonObject()) wanted.add(Json.str(item.getAsJsonObject(), "Key"));
            }
            if (wanted.isEmpty()) continue;
            List<String> has = strings(filters.get(nz(Json.str(c, "Filter_Title"))));
            if (has.stream().noneMatch(wanted::contains)) return false;
        }
        return true;
    }

    // ---- videos ----

    private StubResponse longVideo(StubRequest req) throws Exception {
        String no = req.query("Video_No");
        for (JsonElement e : Json.array(videos.get("longs"))) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("Video_No").getAsString().equals(no)) {
                JsonObject out = Json.base(null, null, null);
                for (var f : v.entrySet()) if (!f.getKey().startsWith("_")) out.add(f.getKey(), f.getValue().deepCopy());
                String traceNo = traceNo(shared.memberNo(req), "影片", no);
                out.addProperty("Trace_Mark", traceNo != null);
                out.addProperty("Trace_No", traceNo == null ? "" : traceNo);
                return StubResponse.ok(out);
            }
        }
        throw new StubServer.BadRequest(404, "查無此影片", "no video " + no);
    }

    private StubResponse shorts(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        String assign = nz(Json.str(body, "Assign_Video_No"));
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement e : Json.array(body.get("Video_List"))) {
            if (e.isJsonObject()) seen.add(Json.str(e.getAsJsonObject(), "Video_No"));
        }
        JsonArray all = Json.array(videos.get("shorts"));
        List<JsonObject> page = new ArrayList<>();
        if (!assign.isEmpty()) {
            int start = -1;
            for (int i = 0; i < all.size(); i++) {
                if (assign.equals(Json.str(all.get(i).getAsJsonObject(), "Video_No"))) start = i;
            }
            if (start < 0) throw new StubServer.BadRequest(404, "查無此影片", "no short " + assign);
            for (int i = 0; i < all.size(); i++) page.add(all.get((start + i) % all.size()).getAsJsonObject());
        } else {
            for (JsonElement e : all) {
                JsonObject v = e.getAsJsonObject();
                if (!seen.contains(Json.str(v, "Video_No")) && page.size() < SHORTS_PAGE) page.add(v);
            }
        }
        String memberNo = shared.memberNo(req);
        JsonArray list = new JsonArray();
        for (JsonObject v : page) {
            JsonObject out = Json.without(v, Set.of());
            String traceNo = traceNo(memberNo, "影片", Json.str(v, "Video_No"));
            out.addProperty("Trace_Mark", traceNo != null);
            out.addProperty("Trace_No", traceNo == null ? "" : traceNo);
            list.add(out);
        }
        return StubResponse.ok(Json.baseWith("Short_Video_List", list));
    }

    // ---- DM and promotion pages ----

    private StubResponse webDm(StubRequest req) throws Exception {
        String style = req.pathParam("ModuleStyle");
        for (JsonElement e : dms) {
            JsonObject dm = e.getAsJsonObject();
            if (style.equals(Json.str(dm, "_Key"))) return StubResponse.ok(Json.baseWith("WebDM", Json.without(dm, Set.of())));
        }
        throw new StubServer.BadRequest(404, "活動已結束", "no DM " + style);
    }

    private StubResponse promotion(StubRequest req) throws Exception {
        String no = req.pathParam("ModuleNo");
        boolean check = "true".equalsIgnoreCase(req.query("Check_Mark"));
        String memberNo = shared.memberNo(req);
        MemberRoutes member = StubServer.area(MemberRoutes.class);
        for (JsonElement e : promotions) {
            JsonObject m = e.getAsJsonObject();
            if (!no.equals(Json.str(m, "_Module_No"))) continue;
            JsonObject out = Json.without(m, Set.of());
            for (JsonElement item : Json.array(out.get("PromotionItem_List"))) {
                for (JsonElement p : Json.array(item.getAsJsonObject().get("Promotion_List"))) {
                    JsonObject promo = p.getAsJsonObject();
                    promo.addProperty("Received_Mark", check && memberNo != null && member.holds(memberNo, Json.str(promo, "Promo_Code")));
                }
            }
            return StubResponse.ok(Json.baseWith("PromotionModule", out));
        }
        throw new StubServer.BadRequest(404, "活動已結束", "no promotion module " + no);
    }

    private StubResponse addPromo(StubRequest req) throws Exception {
        String memberNo = member(req);
        String code = req.jsonString("Promo_Code");
        if (code == null || code.isBlank()) throw new StubServer.BadRequest(400, "請輸入優惠碼", "Promo_Code is required");
        StubServer.area(MemberRoutes.class).collect(memberNo, code);
        return StubResponse.ok(Json.base("領取成功", null, null));
    }

    // ---- favourites ----

    private StubResponse addTrace(StubRequest req) throws Exception {
        String memberNo = member(req);
        String type = req.jsonString("Product_Type");
        String code = req.jsonString("Product_Code");
        if (type == null || type.isBlank() || code == null || code.isBlank()) {
            throw new StubServer.BadRequest("Product_Type and Product_Code are required");
        }
        if (traceNo(memberNo, type, code) != null) throw new StubServer.BadRequest(412, "此產品已經在收藏清單中", "already traced " + code);
        String traceNo = String.valueOf(nextTraceNo.getAndIncrement());
        JsonObject t = new JsonObject();
        t.addProperty("Member_No", memberNo);
        t.addProperty("Trace_No", traceNo);
        t.addProperty("Product_Type", type);
        t.addProperty("Product_Code", code);
        traces.add(t);
        JsonObject res = Json.base(null, null, null);
        res.add("ProductTrace_List", new JsonArray());
        res.addProperty("Trace_No", traceNo);
        return StubResponse.ok(res);
    }

    private StubResponse deleteTrace(StubRequest req) throws Exception {
        String memberNo = member(req);
        JsonArray detail = Json.array(req.jsonObject().get("ProductTrace_Detail"));
        if (detail.isEmpty()) throw new StubServer.BadRequest("ProductTrace_Detail is empty");
        for (JsonElement e : detail) {
            String no = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "Trace_No") : null;
            traces.removeIf(t -> memberNo.equals(Json.str(t, "Member_No")) && Json.str(t, "Trace_No").equals(no));
        }
        return StubResponse.ok(Json.base(null, null, null));
    }

    private StubResponse traceCount(StubRequest req) throws Exception {
        String memberNo = member(req);
        String type = req.pathParam("type");
        int count = 0;
        for (JsonObject t : traces) {
            if (memberNo.equals(Json.str(t, "Member_No")) && ("全部".equals(type) || type.equals(Json.str(t, "Product_Type")))) count++;
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Product_Trace_Count", count);
        return StubResponse.ok(res);
    }

    /** The member's Trace_No of that product, or null (also when nobody is logged in). */
    public String traceNo(String memberNo, String type, String code) {
        if (memberNo == null || code == null) return null;
        for (JsonObject t : traces) {
            if (memberNo.equals(Json.str(t, "Member_No")) && type.equals(Json.str(t, "Product_Type"))
                    && code.equals(Json.str(t, "Product_Code"))) {
                return Json.str(t, "Trace_No");
            }
        }
        return null;
    }

    private String member(StubRequest req) throws StubServer.BadRequest {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(400, "請重新登入", "member token missing or not valid");
        return memberNo;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e instanceof JsonNull) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        } else if (e.isJsonPrimitive()) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
