// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.N1;
import static stubserver.StubServer.N2;

/**
 * The quotes tab and the watchlist: market totals, the server-driven columns (per user once
 * saved), the ranking lists, concepts, capital flows, exchanges, pairs, contracts, and the
 * watchlist of coins, pairs and exchanges. List pages count from 0, as the app sends them;
 * "orderby" (or "orderBy") "1" sorts ascending, anything else descending.
 */
final class QuotesApi {
    private static final String[] WINDOWS = {"30m", "1h", "1d", "1w"};
    private static final double[] WINDOW_SHARE = {1 / 48.0, 1 / 24.0, 1, 7};

    private QuotesApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.get(N1 + "getBaseTotalInfo", r -> Api.ok(totals(s)));
        routes.get(N1 + "dynamic_tab/list", r -> Api.ok(columns(s, r)));
        routes.post(N1 + "favorite/dynamic_tab/override", r -> UserApi.withUser(s, r, u -> saveColumns(s, r, u)));
        routes.get(N1 + "dynamic_tab/search", r -> Api.ok(searchColumns(s, r)));

        routes.get(N1 + "flow/coin", r -> Api.ok(Api.page0(sorted(coinFlows(s), r, "netflow_1d"), r)));
        routes.get(N1 + "coin/conceptList", r -> Api.ok(Api.page0(sorted(coinRows(s, platformCoins(s)), r, "marketCap"), r)));
        routes.get(N1 + "coin/listingShow", r -> Api.ok(Api.page0(sorted(listings(s), r, "rise"), r)));
        routes.get(N1 + "coin/turnoverList", r -> Api.ok(Api.page0(sorted(coinRows(s, null), r, "turnover"), r)));
        routes.get(N1 + "coin/histHighList", r -> Api.ok(Api.page0(sorted(coinRows(s, null), r, "hist_high"), r)));
        routes.get(N1 + "coin/hotList", r -> Api.ok(hotList(s, r)));
        routes.get(N1 + "coin/volumeList", r -> Api.ok(Api.page0(sorted(volumeRows(s), r, "volume_ex"), r)));
        routes.get(N1 + "concept/list", r -> Api.ok(Api.page0(sorted(concepts(s), r, "change1d"), r)));
        routes.get(N1 + "concept/coins", r -> conceptCoins(s, r));
        routes.get(N1 + "coin/tickers", r -> coinTickers(s, r));

        routes.get(N2 + "exchange/list", r -> Api.ok(Api.page0(sorted(exchangeRows(s, r), r, "volume_USD"), r)));
        routes.get(N1 + "exchange/flow", r -> Api.ok(Api.page0(sorted(exchangeFlows(s), r, "netflow_1d"), r)));
        routes.get(N1 + "ticker/baseSymbols", r -> Api.ok(baseSymbols(s, r.q("exchange_name", ""))));
        routes.get(N1 + "exchange/tickers", r -> exchangeTickers(s, r));

        routes.get(N1 + "ticker/futuresList", r -> Api.ok(Api.page0(sorted(futures(s), r, "volume"), r)));
        routes.get(N1 + "ticker/futuresGroup", r -> futuresGroup(s, r));
        routes.get(N1 + "ticker/futuresColumn", r -> Api.ok(futureTypes(s, r.q("exchangeId", ""))));

        routes.get(N1 + "favorite/tickers", r -> UserApi.withUser(s, r, u -> Api.ok(UserApi.listOf(watchRows(s, favoriteIds(u, false))))));
        routes.post(N1 + "favorite/tickers/tickersByIds", r -> Api.ok(UserApi.listOf(watchRows(s, bodyIds(r.body.get("tickers"))))));
        routes.get(N1 + "favorite/tickers/saveOne", r -> UserApi.withUser(s, r, u -> saveTicker(s, r, u)));
        routes.get(N1 + "favorite/tickers/delete", r -> UserApi.withUser(s, r, u -> deleteTicker(r, u)));
        routes.post(N1 + "favorite/tickers/saveCoinAndTickers", r -> UserApi.withUser(s, r, u -> reorder(u, bodyIds(r.body.get("tickers")))));
        routes.post(N2 + "userFavorite/saveCoinAndTickers", r -> UserApi.withUser(s, r, u -> reorder(u, bodyIds(r.body.get("data")))));
        routes.get(N1 + "favorite/listUnselected", r -> Api.ok(recommend(s, s.user(r.token), r)));
        routes.get(N1 + "favorite/exchange/names", r -> UserApi.withUser(s, r, u -> Api.ok(UserApi.listOf(watchRows(s, favoriteIds(u, true))))));
        routes.get(N1 + "favorite/exchange/saveOne", r -> UserApi.withUser(s, r, u -> saveExchange(s, r, u)));
        routes.get(N1 + "favorite/exchange/delete", r -> UserApi.withUser(s, r, u -> deleteExchange(s, r, u)));
        routes.get(N1 + "favorite/exInit", r -> Api.ok(exchangeRecommend(s, s.user(r.token), r)));
    }

    // ---- paging and sorting ----

    /** Descending unless orderby/orderBy is "1" or "asc". */
    static boolean descending(Req r) {
        String o = r.q("orderby", r.q("orderBy", "-1")).trim();
        return !(o.equals("1") || o.equalsIgnoreCase("asc"));
    }

    static JsonArray sorted(JsonArray rows, Req r, String defaultField) {
        String field = r.q("sortType", r.q("sort", defaultField));
        if (field.equals("1") || field.equals("-1")) {
            field = defaultField;
        }
        return Api.sort(rows, field, descending(r));
    }

    private static String fmt(double v) {
        return DataApi.fmt(v);
    }

    private static String fmt2(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** A number from 0.35 to 0.65 that stays the same for a key (the share of a volume that flows in). */
    private static double share(String key) {
        return 0.35 + (key.hashCode() & 0xff) / 255.0 * 0.3;
    }

    // ---- totals and columns ----

    static JsonObject totals(Store s) {
        JsonObject o = new JsonObject();
        o.addProperty("active_cryptocurrencies", String.valueOf(s.list("coins").size()));
        o.addProperty("active_exchange", String.valueOf(s.list("exchanges").size()));
        o.addProperty("active_future", String.valueOf(futures(s).size()));
        return o;
    }

    /**
     * The columns of each group in the caller's language, and the IEO-returns tabs ("ieo"); for a
     * user who saved a group, the saved ids are shown in the saved order and the others hidden.
     */
    static JsonObject columns(Store s, Req r) {
        JsonObject user = s.user(r.token);
        JsonObject saved = user == null || !user.has("quoteColumns") ? new JsonObject() : user.getAsJsonObject("quoteColumns");
        JsonObject all = s.file("quotes-columns").getAsJsonObject();
        JsonObject out = new JsonObject();
        for (String group : new String[]{"coin", "exchange", "future"}) {
            JsonArray list = new JsonArray();
            JsonArray order = saved.has(group) ? saved.getAsJsonArray(group) : null;
            int hidden = order == null ? 0 : order.size();
            for (JsonElement e : all.getAsJsonArray(group)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (r.chinese()) {
                    c.addProperty("display_name", Api.str(c, "zh_name"));
                }
                c.remove("zh_name");
                if (order != null) {
                    int at = indexOf(order, Api.str(c, "id"));
                    c.addProperty("isDisplay", at >= 0);
                    c.addProperty("index", at >= 0 ? at : hidden++);
                }
                list.add(c);
            }
            out.add(group, Api.sort(list, "index", false));
        }
        out.add("ieo", HomeApi.ieoColumns(s, r));
        return out;
    }

    private static int indexOf(JsonArray a, String value) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Body {"tabs":[{"id","index"}],"group"}: the group's shown columns in that order; with no group
     * (the news column editor), the tabs that are news columns become the caller's chosen news
     * columns in that order (read back by n2/userFavorite/menu).
     */
    static JsonObject saveColumns(Store s, Req r, JsonObject user) {
        String group = r.b("group", "");
        JsonObject all = s.file("quotes-columns").getAsJsonObject();
        if (!group.isEmpty() && !all.has(group)) {
            return Api.fail(400, "unknown group");
        }
        JsonElement tabs = r.body.get("tabs");
        if (tabs == null || !tabs.isJsonArray()) {
            return Api.fail(400, "tabs are required");
        }
        List<JsonObject> rows = new ArrayList<>();
        tabs.getAsJsonArray().forEach(e -> rows.add(e.getAsJsonObject()));
        rows.sort((a, b) -> Double.compare(Api.num(a, "index"), Api.num(b, "index")));
        JsonArray ids = new JsonArray();
        for (JsonObject t : rows) {
            String id = Api.str(t, "id");
            JsonObject menu = s.find("menus", "_id", id);
            boolean known = group.isEmpty() ? menu != null && "column".equals(Api.str(menu, "menu_type"))
                    : Api.first(all.getAsJsonArray(group), "id", id) != null;
            if (known && !Api.contains(ids, id)) {
                ids.add(id);
            }
        }
        String key = group.isEmpty() ? "menus" : "quoteColumns";
        if (!user.has(key)) {
            user.add(key, new JsonObject());
        }
        user.getAsJsonObject(key).add(group.isEmpty() ? "columns" : group, ids);
        return Api.ok(ids);
    }

    /** Columns a user may add: the group's coins (type coin) or exchanges (type exchange) matching the keyword. */
    static JsonObject searchColumns(Store s, Req r) {
        String keyword = r.q("keyword", "");
        String type = r.q("type", "coin");
        JsonObject out = new JsonObject();
        JsonArray coins = new JsonArray();
        JsonArray exchanges = new JsonArray();
        JsonArray columns = s.file("quotes-columns").getAsJsonObject().getAsJsonArray(type.equals("exchange") ? "exchange" : "coin");
        for (JsonElement e : columns) {
            JsonObject c = e.getAsJsonObject();
            if (Api.str(c, "_id").isEmpty() || !(keyword.isEmpty() || Api.matches(c, keyword, "display_name", "zh_name", "name", "coin_id"))) {
                continue;
            }
            if (type.equals("exchange")) {
                JsonObject x = Api.pick(c, "id", "_id", "name", "display_name", "imgUrl");
                exchanges.add(x);
            } else {
                JsonObject x = Api.pick(c, "id", "_id", "coin_id", "imgUrl");
                x.addProperty("symbol", Api.str(c, "display_name"));
                coins.add(x);
            }
        }
        out.add("coin", coins);
        out.add("exchange", exchanges);
        return out;
    }

    // ---- coins ----

    static JsonObject stats(Store s, String coinId) {
        JsonObject st = s.find("quotes-coinstats", "id", coinId);
        return st == null ? new JsonObject() : st;
    }

    static JsonArray platformCoins(Store s) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : s.list("quotes-concepts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("platform") && c.get("platform").getAsBoolean()) {
                c.getAsJsonArray("coins").forEach(ids::add);
            }
        }
        return ids;
    }

    /**
     * Coins (all, or those whose id is in ids) with the ranking fields: price now, turnover (percent),
     * supply, all-time high and ath, the fall from it as a fraction.
     */
    static JsonArray coinRows(Store s, JsonArray ids) {
        long now = DataApi.now();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("coins")) {
            JsonObject c = e.getAsJsonObject();
            if (ids != null && !Api.contains(ids, Api.str(c, "id"))) {
                continue;
            }
            JsonObject o = c.deepCopy();
            JsonObject st = stats(s, Api.str(c, "id"));
            double price = DataApi.priceAt(c, "price", now);
            o.addProperty("price", fmt(price));
            o.addProperty("price_usd", fmt(price));
            double cap = Api.num(c, "marketCap");
            o.addProperty("turnover", fmt2(cap == 0 ? 0 : Api.num(c, "volume_ex") / cap * 100));
            o.addProperty("supple", Api.str(st, "total_supply") == null ? Api.str(c, "available_supply") : Api.str(st, "total_supply"));
            double high = Math.max(Api.num(st, "hist_high"), price);
            o.addProperty("hist_high", fmt(high));
            o.addProperty("hist_low", Api.str(st, "hist_low"));
            o.addProperty("ath", String.format(Locale.ROOT, "%.4f", (price - high) / high));
            o.addProperty("name_zh", Api.str(c, "zhName"));
            o.addProperty("timestamps", String.valueOf(now * 1000));
            rows.add(o);
        }
        return rows;
    }

    static JsonArray listings(Store s) {
        long now = DataApi.now();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("coins")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject st = stats(s, Api.str(c, "id"));
            if (!st.has("ieo_price")) {
                continue;
            }
            double price = DataApi.priceAt(c, "price", now);
            double issue = Api.num(st, "ieo_price");
            JsonObject o = Api.pick(c, "id", "name", "symbol", "imgUrl");
            o.addProperty("listingTime", Long.parseLong(Api.str(c, "listingTime")));
            o.addProperty("issuePrice", issue);
            o.addProperty("price", Double.parseDouble(fmt(price)));
            o.addProperty("rise", String.format(Locale.ROOT, "%.4f", price / issue - 1));
            o.addProperty("exchange", Api.str(st, "ieo_exchange"));
            rows.add(o);
        }
        return rows;
    }

    /** {"result":[{"id","name","zhName","symbol","imgUrl","price","change1d","score","fire"}],...} by hot-search score. */
    static JsonObject hotList(Store s, Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : coinRows(s, null)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = Api.pick(c, "id", "name", "zhName", "symbol", "imgUrl");
            o.addProperty("price", Api.num(c, "price"));
            o.addProperty("change1d", Api.num(c, "change1d"));
            int score = (int) Api.num(stats(s, Api.str(c, "id")), "hot_score");
            o.addProperty("score", score);
            o.addProperty("fire", score >= 5000 ? 3 : score >= 2000 ? 2 : 1);
            rows.add(o);
        }
        JsonObject page = Api.page0(Api.sort(rows, "score", true), r);
        page.add("result", page.remove("list"));
        return page;
    }

    static JsonArray volumeRows(Store s) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : coinRows(s, null)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = Api.pick(c, "id", "_id", "symbol", "name", "zhName", "imgUrl", "volume_ex", "change1d");
            o.addProperty("price", Api.num(c, "price"));
            o.addProperty("volumeSize", Api.str(c, "volume_ex"));
            rows.add(o);
        }
        return rows;
    }

    /** Concept sectors with their coin count, volume, average change and best and worst coin. */
    static JsonArray concepts(Store s) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("quotes-concepts")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray coins = coinRows(s, c.getAsJsonArray("coins"));
            double volume = 0;
            double change = 0;
            int up = 0;
            JsonObject best = null;
            JsonObject worst = null;
            for (JsonElement ce : coins) {
                JsonObject coin = ce.getAsJsonObject();
                double ch = Api.num(coin, "change1d");
                volume += Api.num(coin, "volume_ex");
                change += ch;
                up += ch > 0 ? 1 : 0;
                if (best == null || ch > Api.num(best, "change1d")) {
                    best = coin;
                }
                if (worst == null || ch < Api.num(worst, "change1d")) {
                    worst = coin;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Api.str(c, "id"));
            o.addProperty("name", Api.str(c, "name"));
            o.addProperty("name_zh", Api.str(c, "name_zh"));
            o.addProperty("coin_num", String.valueOf(coins.size()));
            o.addProperty("coin_volume", fmt2(volume));
            o.addProperty("change1d", fmt2(coins.size() == 0 ? 0 : change / coins.size()));
            o.addProperty("coin_benefit_num_1d", String.valueOf(up));
            o.addProperty("coin_loss_num_1d", String.valueOf(coins.size() - up));
            if (best != null) {
                o.add("benefit_coin_1d", Api.pick(best, "symbol", "id"));
                o.add("loss_coin_1d", Api.pick(worst, "symbol", "id"));
            }
            rows.add(o);
        }
        return rows;
    }

    /** A sector's coins (id = sector id); the app sends the sort field and the order in either parameter. */
    static JsonObject conceptCoins(Store s, Req r) {
        JsonObject c = Api.first(s.list("quotes-concepts"), "id", r.q("id", ""));
        if (c == null) {
            return Api.notFound("concept " + r.q("id", ""));
        }
        String a = r.q("sortType", "");
        String b = r.q("orderby", "");
        boolean aIsOrder = a.equals("1") || a.equals("-1");
        String field = aIsOrder ? b : a;
        String order = aIsOrder ? a : b;
        JsonArray rows = Api.sort(coinRows(s, c.getAsJsonArray("coins")), field.isEmpty() ? "marketCap" : field, !order.equals("1"));
        JsonObject page = Api.page0(rows, r);
        page.addProperty("concept", r.chinese() ? Api.str(c, "name_zh") : Api.str(c, "name"));
        return Api.ok(page);
    }

    /**
     * The pairs of tickers.json, then the contracts of quotes-futures.json in the same form (a pair
     * page opens either by _id); a contract's base keeps its type ("USD_QUARTER"), so the contracts
     * of a coin on an exchange each have their own ticker channel.
     */
    static JsonArray pairs(Store s) {
        JsonArray rows = new JsonArray();
        rows.addAll(s.list("tickers"));
        for (JsonElement e : s.file("quotes-futures").getAsJsonObject().getAsJsonArray("tickers")) {
            JsonObject f = e.getAsJsonObject();
            double price = Api.num(f, "price");
            JsonObject o = Api.pick(f, "_id", "exchange_id", "exchange_name", "exchange_display_name", "coin_id", "price", "change1d", "volume", "enableKline");
            o.addProperty("coin_symbol", Api.str(f, "coinSymbol"));
            o.addProperty("base_symbol", Api.str(f, "pairName").split("_", 2)[1]);
            o.addProperty("display_pair_name", Api.str(f, "formatPair"));
            o.addProperty("dataCenter_pair_name", Api.str(f, "pairName").replaceFirst("_", "/"));
            o.addProperty("native_price", Api.str(f, "price"));
            o.addProperty("open_price_usd", fmt(price / (1 + Api.num(f, "change1d") / 100)));
            o.addProperty("amount", fmt(Api.num(f, "volume") / price));
            rows.add(o);
        }
        return rows;
    }

    /**
     * A pair as the lists and the pair page read it: price now, bid, ask and the day's high and low
     * (all in USD), change, volume, estimated volume and flows.
     */
    static JsonObject tickerRow(JsonObject t, long now) {
        JsonObject o = t.deepCopy();
        double price = DataApi.priceAt(t, "price", now);
        double open = Api.num(t, "open_price_usd");
        o.addProperty("price", fmt(price));
        o.addProperty("usd_price", fmt(price));
        o.addProperty("native_price", fmt(DataApi.priceAt(t, "native_price", now)));
        if (open > 0) {
            o.addProperty("change1d", fmt2((price - open) / open * 100));
        }
        double bid = price * 0.9995;
        double ask = price * 1.0005;
        double low = Api.num(t, "low1d");
        o.addProperty("bid", fmt(bid));
        o.addProperty("ask", fmt(ask));
        o.addProperty("high1d", fmt(Math.max(Math.max(Api.num(t, "high1d"), open), ask)));
        o.addProperty("low1d", fmt(Math.min(low > 0 ? low : bid, open > 0 ? Math.min(open, bid) : bid)));
        o.addProperty("percent", Api.str(o, "change1d"));
        double volume = Api.num(t, "volume");
        o.addProperty("expected_volume", fmt2(volume * 0.8));
        double in = share(Api.str(t, "_id"));
        o.addProperty("inflow_1d", fmt2(volume * in));
        o.addProperty("outflow_1d", fmt2(volume * (1 - in)));
        o.addProperty("timestamps", String.valueOf(now * 1000));
        return o;
    }

    /**
     * A coin's pairs ("coin" = coin id, _id or symbol), paged: {"length","tickers"}. The app sends
     * the sort field in "orderby" and the order in "sortType" ("1" ascending).
     */
    static JsonObject coinTickers(Store s, Req r) {
        String coin = r.q("coin", "");
        JsonObject c = Api.first(s.list("coins"), "_id", coin);
        String id = c != null ? Api.str(c, "id") : coin;
        long now = DataApi.now();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("tickers")) {
            JsonObject t = e.getAsJsonObject();
            if (id.equalsIgnoreCase(Api.str(t, "coin_id")) || id.equalsIgnoreCase(Api.str(t, "coin_symbol"))) {
                rows.add(tickerRow(t, now));
            }
        }
        JsonObject page = Api.page0(Api.sort(rows, r.q("orderby", "volume"), !r.q("sortType", "-1").equals("1")), r);
        JsonObject o = new JsonObject();
        o.addProperty("length", rows.size());
        o.add("tickers", page.get("list"));
        return Api.ok(o);
    }

    // ---- flows ----

    /** In, out and net flow of a volume for each window (and the "_expected" variants at 80%). */
    static void addFlows(JsonObject o, String key, double dayVolume) {
        double in = share(key);
        for (int i = 0; i < WINDOWS.length; i++) {
            String w = WINDOWS[i];
            double v = dayVolume * WINDOW_SHARE[i] * DataApi.wave(key + w, DataApi.now() / 600 * 600);
            double inflow = v * in;
            double outflow = v - inflow;
            o.addProperty("volume_" + w, fmt2(v));
            o.addProperty("main_volume_" + w, fmt2(v * 0.6));
            o.addProperty("inflow_" + w, fmt2(inflow));
            o.addProperty("outflow_" + w, fmt2(outflow));
            o.addProperty("netflow_" + w, fmt2(inflow - outflow));
            o.addProperty("percent_" + w, fmt2(v == 0 ? 0 : (inflow - outflow) / v * 100));
            o.addProperty("volume_" + w + "_expected", fmt2(v * 0.8));
            o.addProperty("inflow_" + w + "_expected", fmt2(inflow * 0.8));
            o.addProperty("outflow_" + w + "_expected", fmt2(outflow * 0.8));
            o.addProperty("netflow_" + w + "_expected", fmt2((inflow - outflow) * 0.8));
        }
    }

    static JsonArray coinFlows(Store s) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : coinRows(s, null)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = Api.pick(c, "id", "_id", "symbol", "name", "zhName", "imgUrl", "price", "marketCap", "change1d");
            o.addProperty("type", "coin");
            addFlows(o, Api.str(c, "id"), Api.num(c, "volume_ex"));
            rows.add(o);
        }
        return rows;
    }

    static JsonArray exchangeFlows(Store s) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("exchanges")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject o = Api.pick(x, "_id", "name", "display_name", "zhName", "imgUrl", "volume_USD", "volume_BTC");
            o.addProperty("id", Api.str(x, "name"));
            o.addProperty("exchange_name", Api.str(x, "name"));
            o.addProperty("exchangeName", Api.str(x, "name"));
            o.addProperty("isExchange", true);
            o.addProperty("type", "exchange");
            o.addProperty("expected_volume", fmt2(Api.num(x, "volume_USD") * 0.8));
            o.addProperty("display_volume", Api.str(x, "volume_USD"));
            addFlows(o, Api.str(x, "name"), Api.num(x, "volume_USD"));
            rows.add(o);
        }
        return rows;
    }

    // ---- exchanges ----

    static boolean hasType(JsonObject x, String type) {
        return x.has("exchangeType") && Api.contains(x.getAsJsonArray("exchangeType"), type);
    }

    /** Exchanges with the list fields; a query key isSpot/isFutures/isC2C/... = 1 keeps those of that kind. */
    static JsonArray exchangeRows(Store s, Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("exchanges")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject o = x.deepCopy();
            o.remove("exchangeType");
            o.remove("text");
            o.addProperty("isSpot", hasType(x, "spot"));
            o.addProperty("isFutures", hasType(x, "futures") || hasFutures(s, Api.str(x, "_id")));
            o.addProperty("isC2C", hasType(x, "c2c"));
            o.addProperty("isFiat", hasType(x, "fiat"));
            o.addProperty("isLeverage", hasType(x, "leverage"));
            o.addProperty("mineable", hasType(x, "mineable"));
            o.addProperty("isDecentralized", hasType(x, "decentralized"));
            o.addProperty("decentralized", hasType(x, "decentralized"));
            String fees = Api.str(x, "fees");
            o.addProperty("fees", fees == null ? 0 : Double.parseDouble(fees.replace("%", "")));
            double volume = Api.num(x, "volume_USD");
            o.addProperty("volume_USD", volume);
            o.addProperty("volume_BTC", Api.num(x, "volume_BTC"));
            o.addProperty("expected_volume", Double.parseDouble(fmt2(volume * 0.8)));
            o.addProperty("display_volume", volume);
            double in = share(Api.str(x, "name"));
            o.addProperty("inflow_1d", Double.parseDouble(fmt2(volume * in)));
            o.addProperty("outflow_1d", Double.parseDouble(fmt2(volume * (1 - in))));
            boolean keep = true;
            for (String key : new String[]{"isSpot", "isFutures", "isC2C", "isFiat", "isLeverage", "mineable", "isDecentralized"}) {
                if (r != null && "1".equals(r.q(key, "")) && !o.get(key).getAsBoolean()) {
                    keep = false;
                }
            }
            if (keep) {
                rows.add(o);
            }
        }
        return rows;
    }

    static boolean hasFutures(Store s, String exchangeId) {
        return Api.first(futures(s), "exchange_id", exchangeId) != null;
    }

    static JsonObject exchangeOf(Store s, String nameOrId) {
        JsonObject x = s.find("exchanges", "name", nameOrId);
        return x != null ? x : s.find("exchanges", "_id", nameOrId);
    }

    /** An exchange's base symbols: {"list":[{"_id":symbol,"imgUrl"}]}. */
    static JsonObject baseSymbols(Store s, String exchange) {
        JsonArray list = new JsonArray();
        JsonArray seen = new JsonArray();
        for (JsonElement e : s.list("tickers")) {
            JsonObject t = e.getAsJsonObject();
            String base = Api.str(t, "base_symbol");
            if (exchange.equalsIgnoreCase(Api.str(t, "exchange_name")) && !Api.contains(seen, base)) {
                seen.add(base);
                JsonObject o = new JsonObject();
                o.addProperty("_id", base);
                JsonObject coin = s.find("coins", "symbol", base);
                o.addProperty("imgUrl", coin == null ? "" : Api.str(coin, "imgUrl"));
                list.add(o);
            }
        }
        return UserApi.listOf(list);
    }

    /**
     * An exchange's pairs (name), of one base symbol (base_coin) when given: {"tickers":[...]}. As for a
     * coin's pairs, the sort field comes in "orderby" and the order in "sortType" ("1" ascending).
     */
    static JsonObject exchangeTickers(Store s, Req r) {
        String name = r.q("name", "");
        if (exchangeOf(s, name) == null) {
            return Api.notFound("exchange " + name);
        }
        String base = r.q("base_coin", "");
        long now = DataApi.now();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("tickers")) {
            JsonObject t = e.getAsJsonObject();
            if (name.equalsIgnoreCase(Api.str(t, "exchange_name")) && (base.isEmpty() || base.equalsIgnoreCase(Api.str(t, "base_symbol")))) {
                rows.add(tickerRow(t, now));
            }
        }
        JsonObject o = new JsonObject();
        o.add("tickers", Api.page0(Api.sort(rows, r.q("orderby", "volume"), !r.q("sortType", "-1").equals("1")), r).get("list"));
        return Api.ok(o);
    }

    // ---- contracts ----

    static JsonArray futures(Store s) {
        long now = DataApi.now();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.file("quotes-futures").getAsJsonObject().getAsJsonArray("tickers")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("price", fmt(DataApi.priceAt(t, "price", now)));
            // the contract rows read "COIN-TYPE/QUOTE": "NMB_USD_PERPETUAL" is sent as "NMB-PERPETUAL/USD"
            t.addProperty("pairName", Api.str(t, "pairName").replaceFirst("^([^_]+)_([^_]+)_(.+)$", "$1-$3/$2"));
            rows.add(t);
        }
        return rows;
    }

    static JsonArray futureTypes(Store s, String exchangeId) {
        JsonArray list = new JsonArray();
        JsonArray rows = futures(s);
        for (JsonElement e : s.file("quotes-futures").getAsJsonObject().getAsJsonArray("types")) {
            JsonObject type = e.getAsJsonObject();
            for (JsonElement f : rows) {
                JsonObject t = f.getAsJsonObject();
                if (exchangeId.equals(Api.str(t, "exchange_id")) && Api.str(type, "key").equals(Api.str(t, "type"))) {
                    list.add(Api.pick(type, "key", "name", "imgUrl"));
                    break;
                }
            }
        }
        return list;
    }

    /**
     * coinId (a coin's _id or id): that coin's contracts; exchangeId with type: the exchange's
     * contracts of that type; exchangeId alone: the exchange's contracts grouped by coin.
     */
    static JsonObject futuresGroup(Store s, Req r) {
        String coinId = r.q("coinId", "");
        String exchangeId = r.q("exchangeId", "");
        String type = r.q("type", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : futures(s)) {
            JsonObject t = e.getAsJsonObject();
            boolean keep = coinId.isEmpty() || coinId.equals(Api.str(t, "coin__id")) || coinId.equals(Api.str(t, "coin_id"));
            keep &= exchangeId.isEmpty() || exchangeId.equals(Api.str(t, "exchange_id"));
            keep &= type.isEmpty() || type.equals(Api.str(t, "type"));
            if (keep) {
                rows.add(t);
            }
        }
        if (!coinId.isEmpty() || !type.isEmpty()) {
            return Api.ok(Api.page0(sorted(rows, r, "volume"), r));
        }
        Map<String, JsonArray> bySymbol = new LinkedHashMap<>();
        for (JsonElement e : Api.sort(rows, "volume", true)) {
            bySymbol.computeIfAbsent(Api.str(e.getAsJsonObject(), "coinSymbol"), k -> new JsonArray()).add(e);
        }
        JsonArray groups = new JsonArray();
        bySymbol.forEach((symbol, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("symbol", symbol);
            g.add("tickers", list);
            groups.add(g);
        });
        return Api.ok(Api.page0(groups, r));
    }

    // ---- watchlist ----

    /** The user's watchlist ids as {_id: "COIN"|"TICKER"} (or {_id: "EXCHANGE"}), in stored order. */
    static Map<String, String> favoriteIds(JsonObject user, boolean exchanges) {
        JsonObject fav = user.getAsJsonObject("favorites");
        Map<String, String> ids = new LinkedHashMap<>();
        if (exchanges) {
            Api.strings(fav, "exchanges").forEach(e -> ids.put(e.getAsString(), "EXCHANGE"));
        } else if (fav.has("order")) {
            for (JsonElement e : fav.getAsJsonArray("order")) {
                String id = e.getAsString();
                if (Api.contains(Api.strings(fav, "coins"), id)) {
                    ids.put(id, "COIN");
                } else if (Api.contains(Api.strings(fav, "tickers"), id)) {
                    ids.put(id, "TICKER");
                }
            }
        }
        if (!exchanges) {
            Api.strings(fav, "coins").forEach(e -> ids.putIfAbsent(e.getAsString(), "COIN"));
            Api.strings(fav, "tickers").forEach(e -> ids.putIfAbsent(e.getAsString(), "TICKER"));
        }
        return ids;
    }

    /** {_id: type} from an object, or from an array of {type: _id} objects. */
    static Map<String, String> bodyIds(JsonElement el) {
        Map<String, String> ids = new LinkedHashMap<>();
        if (el != null && el.isJsonObject()) {
            el.getAsJsonObject().entrySet().forEach(e -> ids.put(e.getKey(), e.getValue().getAsString()));
        } else if (el != null && el.isJsonArray()) {
            for (JsonElement e : el.getAsJsonArray()) {
                e.getAsJsonObject().entrySet().forEach(x -> ids.put(x.getValue().getAsString(), x.getKey()));
            }
        }
        return ids;
    }

    /** Watchlist rows (MarketOptional.ListBean) for the ids in order; unknown ids are left out. */
    static JsonArray watchRows(Store s, Map<String, String> ids) {
        long now = DataApi.now();
        JsonArray rows = new JsonArray();
        ids.forEach((id, type) -> {
            String t = type == null ? "" : type.toUpperCase(Locale.ROOT);
            JsonObject o = null;
            if (t.equals("EXCHANGE")) {
                JsonObject x = exchangeOf(s, id);
                if (x != null) {
                    o = Api.pick(x, "_id", "name", "display_name", "zhName", "imgUrl");
                    o.addProperty("id", Api.str(x, "name"));
                    o.addProperty("exchange_name", Api.str(x, "name"));
                    o.addProperty("exchange_display_name", Api.str(x, "display_name"));
                    o.addProperty("volume", Api.str(x, "volume_USD"));
                    o.addProperty("expected_volume", fmt2(Api.num(x, "volume_USD") * 0.8));
                    o.addProperty("isCoin", "");
                }
            } else if (t.equals("TICKER")) {
                JsonObject x = s.find("tickers", "_id", id);
                if (x != null) {
                    o = tickerRow(x, now);
                    o.addProperty("isCoin", "");
                }
            } else {
                JsonObject c = s.find("coins", "_id", id);
                if (c != null) {
                    o = Api.pick(c, "_id", "id", "name", "zhName", "symbol", "imgUrl", "volume_ex", "listingTime", "change1d");
                    double price = DataApi.priceAt(c, "price", now);
                    o.addProperty("price", fmt(price));
                    o.addProperty("usd_price", fmt(price));
                    o.addProperty("volume", Api.str(c, "volume_ex"));
                    o.addProperty("isCoin", "1");
                }
            }
            if (o != null) {
                rows.add(o);
            }
        });
        return rows;
    }

    static String idFrom(Req r, String name) {
        return r.q(name, r.q("_id", ""));
    }

    static JsonObject saveTicker(Store s, Req r, JsonObject user) {
        String id = idFrom(r, "ticker");
        if (s.find("tickers", "_id", id) == null) {
            return Api.notFound("ticker " + id);
        }
        JsonArray ids = Api.strings(user.getAsJsonObject("favorites"), "tickers");
        if (!Api.contains(ids, id)) {
            ids.add(id);
        }
        return Api.ok(id);
    }

    static JsonObject deleteTicker(Req r, JsonObject user) {
        String id = idFrom(r, "ticker");
        JsonArray ids = Api.strings(user.getAsJsonObject("favorites"), "tickers");
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsString().equals(id)) {
                ids.remove(i);
                return Api.ok(id);
            }
        }
        return Api.notFound("ticker " + id + " in the watchlist");
    }

    /** The exchange (by name or _id) joins the user's exchanges, kept by name. */
    static JsonObject saveExchange(Store s, Req r, JsonObject user) {
        JsonObject x = exchangeOf(s, idFrom(r, "exchange"));
        if (x == null) {
            return Api.notFound("exchange " + idFrom(r, "exchange"));
        }
        JsonArray ids = Api.strings(user.getAsJsonObject("favorites"), "exchanges");
        if (!Api.contains(ids, Api.str(x, "name"))) {
            ids.add(Api.str(x, "name"));
        }
        return Api.ok(Api.str(x, "name"));
    }

    static JsonObject deleteExchange(Store s, Req r, JsonObject user) {
        JsonObject x = exchangeOf(s, idFrom(r, "exchange"));
        if (x == null) {
            return Api.notFound("exchange " + idFrom(r, "exchange"));
        }
        JsonArray ids = Api.strings(user.getAsJsonObject("favorites"), "exchanges");
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsString().equals(Api.str(x, "name"))) {
                ids.remove(i);
                return Api.ok(Api.str(x, "name"));
            }
        }
        return Api.notFound("exchange " + Api.str(x, "name") + " in the watchlist");
    }

    /**
     * A new order of the watchlist: coins and pairs ({_id: "COIN"|"TICKER"}) or exchanges
     * ({_id: "EXCHANGE"}); entries not in the watchlist are left out.
     */
    static JsonObject reorder(JsonObject user, Map<String, String> ids) {
        JsonObject fav = user.getAsJsonObject("favorites");
        JsonArray order = new JsonArray();
        JsonArray exchanges = new JsonArray();
        JsonArray oldExchanges = Api.strings(fav, "exchanges");
        ids.forEach((id, type) -> {
            if ("EXCHANGE".equalsIgnoreCase(type)) {
                for (JsonElement e : oldExchanges) {
                    if (e.getAsString().equals(id) && !Api.contains(exchanges, id)) {
                        exchanges.add(id);
                    }
                }
            } else if (Api.contains(Api.strings(fav, "coins"), id) || Api.contains(Api.strings(fav, "tickers"), id)) {
                order.add(id);
            }
        });
        if (exchanges.size() > 0) {
            oldExchanges.forEach(e -> {
                if (!Api.contains(exchanges, e.getAsString())) {
                    exchanges.add(e);
                }
            });
            fav.add("exchanges", exchanges);
        }
        if (order.size() > 0) {
            fav.add("order", order);
        }
        return Api.ok(order.size() + exchanges.size());
    }

    /** Coins and pairs not in the caller's watchlist, largest first, six of each a page. */
    static JsonObject recommend(Store s, JsonObject user, Req r) {
        Map<String, String> have = user == null ? new LinkedHashMap<>() : favoriteIds(user, false);
        int page = Math.max(0, r.qi("page", 0));
        JsonArray coins = new JsonArray();
        for (JsonElement e : Api.sort(s.list("coins"), "marketCap", true)) {
            JsonObject c = e.getAsJsonObject();
            if (!have.containsKey(Api.str(c, "_id"))) {
                coins.add(Api.pick(c, "_id", "id", "name", "symbol", "zhName"));
            }
        }
        JsonArray tickers = new JsonArray();
        for (JsonElement e : Api.sort(s.list("tickers"), "volume", true)) {
            JsonObject t = e.getAsJsonObject();
            if (!have.containsKey(Api.str(t, "_id"))) {
                tickers.add(Api.pick(t, "_id", "display_pair_name", "exchange_display_name", "exchange_zh_name"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("coins", slice(coins, page, 6));
        o.add("tickers", slice(tickers, page, 6));
        return o;
    }

    static JsonArray exchangeRecommend(Store s, JsonObject user, Req r) {
        Map<String, String> have = user == null ? new LinkedHashMap<>() : favoriteIds(user, true);
        JsonArray list = new JsonArray();
        for (JsonElement e : Api.sort(s.list("exchanges"), "volume_USD", true)) {
            JsonObject x = e.getAsJsonObject();
            if (!have.containsKey(Api.str(x, "name"))) {
                list.add(Api.pick(x, "_id", "name", "display_name", "zhName"));
            }
        }
        return slice(list, Math.max(0, r.qi("page", 0)), 6);
    }

    /** Page `page` of `size` items, wrapping around so every page shows suggestions. */
    static JsonArray slice(JsonArray items, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(size, items.size()); i++) {
            out.add(items.get((page * size + i) % items.size()));
        }
        return out;
    }
}
