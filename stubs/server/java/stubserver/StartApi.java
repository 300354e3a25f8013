// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;

import static stubserver.StubServer.N1;
import static stubserver.StubServer.N2;
import static stubserver.StubServer.V2;
import static stubserver.StubServer.V3;

/** Reference data the app fetches when its main screen opens: coins, exchanges, tickers, columns, menus, banner, version. */
final class StartApi {
    private StartApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.get(N1 + "coin/listWithStaticES", r -> Api.ok(coins(s, r)));
        routes.get(V2 + "exchange/list4content", r -> Api.ok(exchanges(s, r)));
        routes.get(N1 + "country", r -> Api.ok(Api.sort(s.list("countries"), "letter", false)));
        routes.get(N1 + "ticker/list", r -> Api.ok(tickers(s, r)));
        routes.get(N2 + "content/column", r -> column(s, r));
        routes.get(N2 + "menu/list", r -> Api.ok(menus(s)));
        routes.get(N2 + "userFavorite/menu", r -> Api.ok(selectedMenus(s, s.user(r.token))));
        routes.get(N1 + "quick_search/coin", r -> Api.ok(quickSearch(s.list("coins"), "_id", "id", "name", "symbol", "imgUrl")));
        routes.get(N1 + "quick_search/exchange", r -> Api.ok(quickSearch(s.list("exchanges"), "_id", "name", "display_name", "imgUrl")));
        routes.get(V3 + "banner/popup", r -> Api.ok(popupBanner(s)));
        routes.get(N1 + "version/android", r -> version(s, r));
    }

    /** Coins by keyword, sorted by sort/orderby (default market cap, largest first), paged from page 0. */
    static JsonObject coins(Store s, Req r) {
        JsonArray rows = s.list("coins");
        String keyword = r.q("keyword", r.q("key", ""));
        if (!keyword.isEmpty()) {
            rows = Api.filter(rows, c -> Api.matches(c, keyword, "name", "zhName", "symbol", "id"));
        }
        String field = r.q("sort", r.q("sortType", "marketCap"));
        return Api.page0(Api.sort(rows, field, QuotesApi.descending(r)), r);
    }

    /** Exchanges by keyword, sorted (default 24h volume, largest first), paged. */
    static JsonObject exchanges(Store s, Req r) {
        JsonArray rows = s.list("exchanges");
        String keyword = r.q("keyword", r.q("key", ""));
        if (!keyword.isEmpty()) {
            rows = Api.filter(rows, e -> Api.matches(e, keyword, "name", "display_name", "zhName"));
        }
        String field = r.q("sort", r.q("sortType", "volume_USD"));
        return Api.page(Api.sort(rows, field, !"asc".equalsIgnoreCase(r.q("orderby", r.q("order", "desc")))), r);
    }

    /**
     * Tickers filtered by exchange (market / exchange_name), coin (coin_id / coin_symbol) and base
     * (base_coin / base_symbol), sorted by volume, paged; "tickers" holds the page, "length" the count.
     */
    static JsonObject tickers(Store s, Req r) {
        String market = r.q("market", r.q("exchange_name", r.q("exchange", "")));
        String coin = r.q("coin_id", r.q("coin_symbol", ""));
        String base = r.q("base_coin", r.q("base_symbol", ""));
        JsonArray rows = Api.filter(s.list("tickers"), t ->
                (market.isEmpty() || market.equalsIgnoreCase(Api.str(t, "exchange_name")))
                        && (coin.isEmpty() || coin.equalsIgnoreCase(Api.str(t, "coin_id")) || coin.equalsIgnoreCase(Api.str(t, "coin_symbol"))
                        || coin.equalsIgnoreCase(Api.str(t, "exchange_name")))
                        && (base.isEmpty() || base.equalsIgnoreCase(Api.str(t, "base_symbol"))));
        JsonObject page = Api.page(Api.sort(rows, r.q("sort", "volume"), !"asc".equalsIgnoreCase(r.q("orderby", "desc"))), r);
        page.add("tickers", page.remove("list"));
        return page;
    }

    /** News (key=news) or flash (key=alert) columns: {"count","list":[{"_id","col","colEn"}]}. */
    static JsonObject column(Store s, Req r) {
        JsonElement cols = s.file("columns").getAsJsonObject().get(r.q("key", "news"));
        if (cols == null) {
            return Api.fail(400, "unknown column key");
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", cols.getAsJsonArray().size());
        data.add("list", cols);
        return Api.ok(data);
    }

    /** Every active menu entry, by type: {"list":{"coins","columns","concepts"}}. */
    static JsonObject menus(Store s) {
        JsonObject groups = new JsonObject();
        groups.add("coins", menusOfType(s, "coin"));
        groups.add("columns", menusOfType(s, "column"));
        groups.add("concepts", menusOfType(s, "concept"));
        JsonObject data = new JsonObject();
        data.add("list", groups);
        return data;
    }

    private static JsonArray menusOfType(Store s, String type) {
        return Api.filter(s.list("menus"), m -> type.equals(Api.str(m, "menu_type")) && "1".equals(Api.str(m, "status")));
    }

    /**
     * The user's chosen news columns (in the order chosen) and concepts as
     * {"columns":[{"app_menu":..}],"custom":[..]}; guests and users who chose nothing get the
     * default columns.
     */
    static JsonObject selectedMenus(Store s, JsonObject user) {
        JsonObject chosen = user == null || !user.has("menus") ? null : user.getAsJsonObject("menus");
        JsonObject data = new JsonObject();
        JsonArray columns = new JsonArray();
        JsonArray custom = new JsonArray();
        for (JsonElement e : s.list("menus")) {
            JsonObject m = e.getAsJsonObject();
            String id = Api.str(m, "_id");
            boolean column = "column".equals(Api.str(m, "menu_type"));
            boolean picked = chosen == null
                    ? column && m.has("default")
                    : Api.contains(Api.strings(chosen, column ? "columns" : "custom"), id);
            if (picked) {
                JsonObject row = new JsonObject();
                row.add("app_menu", m);
                (column ? columns : custom).add(row);
            }
        }
        if (chosen != null) {
            JsonArray ordered = new JsonArray();
            for (JsonElement id : Api.strings(chosen, "columns")) {
                columns.forEach(c -> {
                    if (id.getAsString().equals(Api.str(c.getAsJsonObject().getAsJsonObject("app_menu"), "_id"))) {
                        ordered.add(c);
                    }
                });
            }
            columns = ordered;
        }
        data.add("columns", columns);
        data.add("custom", custom);
        return data;
    }

    private static JsonArray quickSearch(JsonArray rows, String... fields) {
        JsonArray out = new JsonArray();
        rows.forEach(e -> out.add(Api.pick(e.getAsJsonObject(), fields)));
        return out;
    }

    /** The running banner with the highest priority, or null. */
    static JsonElement popupBanner(Store s) {
        String now = Instant.now().toString();
        JsonArray live = Api.filter(s.list("banners"), b ->
                Api.str(b, "start").compareTo(now) <= 0 && Api.str(b, "end").compareTo(now) > 0);
        return live.size() == 0 ? JsonNull.INSTANCE : Api.sort(live, "priority", true).get(0);
    }

    /** The newest release, its update log in the caller's language (header lan). */
    static JsonObject version(Store s, Req r) {
        JsonArray releases = Api.sort(s.list("versions"), "new_version", true);
        if (releases.size() == 0) {
            return Api.notFound("release");
        }
        JsonObject latest = releases.get(0).getAsJsonObject().deepCopy();
        JsonObject log = latest.getAsJsonObject("update_log");
        latest.addProperty("update_log", Api.str(log, r.chinese() ? "zh" : "en"));
        latest.addProperty("apk_file_url", ApkDownloadApi.packageUrl(latest, r));
        return Api.ok(latest);
    }
}
