// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

import static stubserver.StubServer.N1;
import static stubserver.StubServer.N2;
import static stubserver.StubServer.V3;

/**
 * The home tab (adverts, chances, audio, new listings, price movements, beginner courses) and the
 * coin-project section (project lists, detail, tracking feed, IEO returns). Projects are those of
 * news-projects.json with the extras of home-project-details.json; a user's tracked projects are
 * the ids in favorites.projects, which favorite/project/saveOne and deleteOne keep.
 */
final class HomeApi {
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;

    private HomeApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.get(N1 + "banner/list", r -> Api.ok(listOf(Api.sort(Api.filter(s.list("home-adverts"),
                a -> r.q("bannerType", "2").equals(Api.str(a, "bannerType"))), "weight", false))));
        routes.get(V3 + "calendars/chance", r -> Api.ok(Api.page0(chances(s), r)));
        routes.get(N2 + "content/audioList", r -> Api.ok(Api.page0(audio(s), r)));
        routes.get(N2 + "symbolPairSchedule/list", r -> Api.ok(Api.page0(QuotesApi.sorted(listings(s, false), r, "trade_at"), r)));
        routes.get(N2 + "symbolPairSchedule/listing", r -> Api.ok(Api.page0(QuotesApi.sorted(listings(s, true), r, "trade_at"), r)));
        routes.get(N2 + "userFavorite/alert_type", r -> Api.ok(listOf(alertTypes(s, r))));
        routes.get(N1 + "alertHistory/list", r -> Api.ok(Api.page0(movements(s, r.q("type", "")), r)));
        routes.get(N1 + "column/childList", r -> course(s, r.q("key", "")));
        routes.get(N2 + "news/listByKey", r -> Api.ok(Api.page0(articles(s, r.q("key", "")), r)));

        routes.get(N1 + "project/detail", r -> projectDetail(s, r));
        routes.get(N1 + "project/listByPubinfo", r -> Api.ok(Api.page0(fundraising(s, s.user(r.token)), r)));
        routes.get(N1 + "project/toBeListed", r -> Api.ok(Api.page0(toBeListed(s, s.user(r.token)), r)));
        routes.get(N1 + "project/livesForAll", r -> Api.ok(Api.page0(lives(s, null), r)));
        routes.get(N1 + "project/lives", r -> UserApi.withUser(s, r, u -> Api.ok(Api.page0(lives(s, u), r))));
        routes.get(N1 + "project/livesCountForAll", r -> Api.ok(today(lives(s, null))));
        routes.get(N1 + "project/livesCount", r -> UserApi.withUser(s, r, u -> Api.ok(today(lives(s, u)))));
        routes.get(N1 + "project/riseList", r -> Api.ok(riseList(s, r)));
    }

    /** The IEO-returns tabs: all, then each exchange that held the sale of a listed project. */
    static JsonArray ieoColumns(Store s, Req r) {
        JsonArray rows = new JsonArray();
        rows.add(ieoColumn("|ieo:all", "", r.chinese() ? "\u5168\u90e8" : "All", 0));
        for (JsonElement e : projects(s, null)) {
            JsonObject p = e.getAsJsonObject();
            String exchange = Api.str(p, "issue_exchange.display_name");
            if (p.has("coin") && exchange != null && Api.filter(rows, c -> exchange.equals(Api.str(c, "name"))).size() == 0) {
                rows.add(ieoColumn("|ieo:" + exchange.toLowerCase(), exchange, exchange, rows.size()));
            }
        }
        return rows;
    }

    static JsonObject ieoColumn(String id, String name, String displayName, int index) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("display_name", displayName);
        o.addProperty("index", index);
        o.addProperty("isDisplay", true);
        return o;
    }

    static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Upcoming chances, soonest first, each with its coins' 24h change from coins.json. */
    static JsonArray chances(Store s) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(s.list("home-chances"), "start_in_hours", false)) {
            JsonObject c = e.getAsJsonObject();
            long start = now() + (long) (Api.num(c, "start_in_hours") * HOUR);
            if (start < now()) {
                continue;
            }
            JsonObject o = Api.pick(c, "_id", "title", "content", "background_url", "notice_url");
            o.addProperty("start_at", start);
            JsonArray coins = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("coins")) {
                JsonObject coin = s.find("coins", "id", id.getAsString());
                JsonObject ref = new JsonObject();
                ref.addProperty("id", Api.str(coin, "id"));
                ref.addProperty("symbol", Api.str(coin, "symbol"));
                ref.addProperty("one_day_change_percent", Api.num(coin, "change1d"));
                coins.add(ref);
            }
            o.add("coins", coins);
            rows.add(o);
        }
        return rows;
    }

    /** Audio briefings, newest first; datetime in milliseconds. */
    static JsonArray audio(Store s) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(s.list("home-audio"), "ago_hours", false)) {
            JsonObject o = Api.pick(e.getAsJsonObject(), "fromId", "title", "column");
            o.addProperty("datetime", String.valueOf(now() - (long) (Api.num(e.getAsJsonObject(), "ago_hours") * HOUR)));
            rows.add(o);
        }
        return rows;
    }

    /**
     * New pairs: listed (trade time passed) with price, 24h change and the rise since the listing
     * price, or coming (trade time ahead).
     */
    static JsonArray listings(Store s, boolean listed) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("home-listings")) {
            JsonObject l = e.getAsJsonObject();
            long tradeAt = now() + (long) (Api.num(l, "trade_in_hours") * HOUR);
            if (listed != tradeAt <= now()) {
                continue;
            }
            JsonObject coin = l.has("coin") ? s.find("coins", "id", Api.str(l, "coin")) : null;
            JsonObject o = new JsonObject();
            o.addProperty("symbol", Api.str(l, "symbol"));
            o.addProperty("name", coin == null ? Api.str(l, "name") : Api.str(coin, "name"));
            o.addProperty("imgUrl", coin == null ? "" : Api.str(coin, "imgUrl"));
            JsonArray names = new JsonArray();
            for (JsonElement ex : l.getAsJsonArray("exchanges")) {
                names.add(Api.str(s.find("exchanges", "name", ex.getAsString()), "display_name"));
            }
            o.addProperty("exchangeName", names.size() == 0 ? "" : names.get(0).getAsString());
            o.add("market_display_name", names);
            o.addProperty("trade_at", tradeAt);
            o.add("isFirst", l.get("isFirst"));
            o.add("onlyDate", l.get("onlyDate"));
            if (listed && coin != null) {
                double price = Api.num(coin, "price");
                o.addProperty("price", price);
                o.addProperty("change1d", Api.num(coin, "change1d"));
                o.addProperty("rise", (price / Api.num(l, "listing_price") - 1) * 100);
            }
            rows.add(o);
        }
        return rows;
    }

    /** The movement types, named in the caller's language. */
    static JsonArray alertTypes(Store s, Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.file("home-movements").getAsJsonObject().getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("type", Api.str(t, "type"));
            o.addProperty("name", Api.str(t, r.chinese() ? "zh_name" : "name"));
            rows.add(o);
        }
        return rows;
    }

    /** Price movements, newest first, of the given types ("A,B,"; empty means all). */
    static JsonArray movements(Store s, String types) {
        JsonObject all = s.file("home-movements").getAsJsonObject();
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(all.getAsJsonArray("events"), "ago_minutes", false)) {
            JsonObject m = e.getAsJsonObject();
            String type = Api.str(m, "type");
            if (!types.isEmpty() && !("," + types + ",").contains("," + type + ",")) {
                continue;
            }
            JsonObject o = Api.pick(m, "type", "amount", "price", "price_unit", "change_percent", "change_unit", "alias");
            o.addProperty("name", Api.str(Api.first(all.getAsJsonArray("types"), "type", type), "name"));
            o.addProperty("timestamp", now() - (long) (Api.num(m, "ago_minutes") * 60_000));
            JsonObject coin = s.find("coins", "id", Api.str(m, "coin"));
            o.add("coin_id", Api.pick(coin, "id", "symbol"));
            rows.add(o);
        }
        return rows;
    }

    /** A course column by key: {"children":[{"label","children":[{"other":{...}}]}]}. */
    static JsonObject course(Store s, String key) {
        JsonObject column = Api.first(s.file("home-courses").getAsJsonObject().getAsJsonArray("columns"), "key", key);
        return column == null ? Api.notFound("column " + key) : Api.ok(column);
    }

    /** The articles of one course, newest first. */
    static JsonArray articles(Store s, String key) {
        JsonArray rows = new JsonArray();
        JsonArray all = s.file("home-courses").getAsJsonObject().getAsJsonArray("articles");
        for (JsonElement e : Api.sort(Api.filter(all, a -> key.equals(Api.str(a, "key"))), "ago_hours", false)) {
            JsonObject o = Api.pick(e.getAsJsonObject(), "title", "source", "images");
            o.addProperty("datetime", String.valueOf(now() - (long) (Api.num(e.getAsJsonObject(), "ago_hours") * HOUR)));
            rows.add(o);
        }
        return rows;
    }

    // ---- coin projects

    static boolean tracked(JsonObject user, String id) {
        return user != null && user.has("favorites")
                && Api.contains(Api.strings(user.getAsJsonObject("favorites"), "projects"), id);
    }

    /** A project with its extras and the caller's track flag, or null. */
    static JsonObject project(Store s, JsonObject user, String id) {
        JsonObject p = s.find("news-projects", "_id", id);
        if (p == null) {
            return null;
        }
        JsonObject o = p.deepCopy();
        JsonObject extra = s.find("home-project-details", "_id", id);
        if (extra != null) {
            extra.entrySet().forEach(en -> o.add(en.getKey(), en.getValue().deepCopy()));
        }
        o.addProperty("stare", tracked(user, id));
        if (o.has("market_in_days")) {
            o.addProperty("market_time", now() + (long) (Api.num(o, "market_in_days") * DAY));
        }
        return o;
    }

    static JsonArray projects(Store s, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("news-projects")) {
            rows.add(project(s, user, Api.str(e.getAsJsonObject(), "_id")));
        }
        return rows;
    }

    /**
     * The detail of project _id; listed projects carry their coin's market data, the rise since the
     * issue price (a fraction) and the exchanges that trade the coin.
     */
    static JsonObject projectDetail(Store s, Req r) {
        JsonObject p = project(s, s.user(r.token), r.q("_id", ""));
        if (p == null) {
            return Api.notFound("project " + r.q("_id", ""));
        }
        p.addProperty("id", Api.str(p, "_id"));
        if (p.has("coin")) {
            JsonObject coin = s.find("coins", "id", Api.str(p, "coin"));
            JsonObject c = Api.pick(coin, "change1d", "price", "marketCap", "level");
            c.addProperty("rise", Api.num(coin, "price") / Api.num(p, "issue_price") - 1);
            JsonArray support = new JsonArray();
            for (JsonElement e : s.list("tickers")) {
                String exchange = Api.str(e.getAsJsonObject(), "exchange_display_name");
                if (Api.str(coin, "id").equals(Api.str(e.getAsJsonObject(), "coin_id")) && !Api.contains(support, exchange)) {
                    support.add(exchange);
                }
            }
            c.add("support", support);
            c.addProperty("ex_num", support.size());
            p.add("coin", c);
        }
        return Api.ok(p);
    }

    /** Projects with a public sale (status 1 to 4), the sale ending soonest first. */
    static JsonArray fundraising(Store s, JsonObject user) {
        return Api.sort(Api.filter(projects(s, user), p -> Api.num(p, "status_admin") >= 1 && Api.num(p, "status_admin") <= 4),
                "end_time", false);
    }

    /** Projects whose listing is ahead, soonest first. */
    static JsonArray toBeListed(Store s, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(projects(s, user), "market_time", false)) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("market_time") && Api.num(p, "market_time") > now()) {
                JsonObject o = Api.pick(p, "_id", "symbol", "issue_price", "market_time", "stare");
                o.addProperty("issue_exchange", Api.str(p, "issue_exchange.display_name"));
                rows.add(o);
            }
        }
        return rows;
    }

    /** Project news, newest first: all projects, or those the user tracks. */
    static JsonArray lives(Store s, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(s.list("home-project-lives"), "ago_hours", false)) {
            JsonObject l = e.getAsJsonObject();
            String id = Api.str(l, "project");
            if (user != null && !tracked(user, id)) {
                continue;
            }
            JsonObject p = s.find("news-projects", "_id", id);
            JsonObject o = Api.pick(l, "_id", "content", "detail_url", "imgUrl");
            o.addProperty("datetime", now() - (long) (Api.num(l, "ago_hours") * HOUR));
            JsonObject ref = Api.pick(p, "symbol", "name");
            ref.addProperty("zh_name", Api.str(p, "zhName"));
            o.add("project", ref);
            rows.add(o);
        }
        return rows;
    }

    static int today(JsonArray lives) {
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return Api.filter(lives, l -> Api.num(l, "datetime") >= start).size();
    }

    /**
     * Listed IEO projects of an exchange (display name; empty means all) with ROI (the gain of the
     * price over the issue price, a fraction) and ATH (that of the 24h high), sorted and paged, plus
     * the averages and the total raised (pub_total, in dollars).
     */
    static JsonObject riseList(Store s, Req r) {
        String exchange = r.q("exchange", "");
        JsonArray rows = new JsonArray();
        double roi = 0;
        double ath = 0;
        double raised = 0;
        for (JsonElement e : projects(s, null)) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("coin") || !(exchange.isEmpty() || exchange.equalsIgnoreCase(Api.str(p, "issue_exchange.display_name")))) {
                continue;
            }
            JsonObject coin = s.find("coins", "id", Api.str(p, "coin"));
            double issue = Api.num(p, "issue_price");
            JsonObject o = new JsonObject();
            o.addProperty("id", Api.str(p, "_id"));
            o.addProperty("coinId", Api.str(coin, "id"));
            o.addProperty("symbol", Api.str(p, "symbol"));
            o.addProperty("name", Api.str(p, "name"));
            o.addProperty("zhName", Api.str(p, "zhName"));
            o.addProperty("imgUrl", Api.str(p, "imgUrl"));
            o.addProperty("issuePrice", issue);
            o.addProperty("coinPrice", Api.num(coin, "price"));
            o.addProperty("coinHigh", Api.num(coin, "high1d"));
            o.addProperty("coinMarketCap", Api.num(coin, "marketCap"));
            o.addProperty("coinVolume", Api.num(coin, "volume_ex"));
            o.addProperty("ROI", Api.num(coin, "price") / issue - 1);
            o.addProperty("ATH", Api.num(coin, "high1d") / issue - 1);
            o.addProperty("real_sell_price", Api.num(p, "pub_total"));
            o.add("start_time", p.get("start_time"));
            o.add("end_time", p.get("end_time"));
            roi += Api.num(o, "ROI");
            ath += Api.num(o, "ATH");
            raised += Api.num(o, "real_sell_price");
            rows.add(o);
        }
        JsonObject page = Api.page0(QuotesApi.sorted(rows, r, "ROI"), r);
        page.addProperty("ROIAvg", rows.size() == 0 ? null : roi / rows.size());
        page.addProperty("ATHAvg", rows.size() == 0 ? null : ath / rows.size());
        page.addProperty("totalRealSellPrice", raised);
        return page;
    }
}
