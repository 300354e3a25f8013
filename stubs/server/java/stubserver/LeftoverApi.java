// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import static stubserver.StubServer.N1;
import static stubserver.StubServer.N2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Paths only the screens that the start does not reach call: the alert share card, the old Me
 * tab's default portfolio, invitations and contacts, the old watchlist's feeds and holdings order,
 * the old news list with its columns and reactions, and the new-pairs list.
 */
final class LeftoverApi {
    private LeftoverApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.get(N1 + "alerts/get", r -> alert(s, r));
        routes.get(N1 + "portifolios/default", r -> UserApi.withUser(s, r, u -> defaultPortfolio(s, u)));
        routes.get(N1 + "invitationInfo", r -> UserApi.withUser(s, r, u -> invitations(s, u)));
        routes.post(N1 + "user/findByPhone", r -> UserApi.withUser(s, r, u -> Api.ok(contacts(s, r))));

        routes.get(N1 + "favorite/portfolioCoins", r -> UserApi.withUser(s, r, u -> Api.ok(UserApi.listOf(coinRows(portfolioCoins(s, u))))));
        routes.get(N1 + "favorite/portfolioCoins/override", r -> UserApi.withUser(s, r, u -> overridePortfolioCoins(s, r, u)));
        routes.get(N1 + "favorite/portfolioCoins/deleteOne", r -> UserApi.withUser(s, r, u -> deletePortfolioCoin(s, r, u)));
        routes.get(N1 + "favorite/notices", r -> UserApi.withUser(s, r, u -> Api.ok(Api.page0(notices(s, r, u), r))));
        routes.get(N1 + "favorite/lives", r -> UserApi.withUser(s, r, u -> Api.ok(Api.page0(lives(s, r, u), r))));
        routes.get(N1 + "favorite/twitter", r -> UserApi.withUser(s, r, u -> Api.ok(Api.page0(tweets(s, u), r))));
        routes.get(N2 + "userFavorite/alert", r -> UserApi.withUser(s, r, u -> Api.ok(Api.page0(movements(s, r, favoriteCoins(s, u)), r))));
        routes.get(N2 + "userFavorite/portfolioCoins/alert", r -> UserApi.withUser(s, r, u -> Api.ok(Api.page0(movements(s, r, portfolioCoins(s, u)), r))));
        routes.get(N2 + "userFavorite/trade", r -> UserApi.withUser(s, r, u -> Api.ok(flows(QuotesApi.coinFlows(s), "_id", ids(favoriteCoins(s, u), "_id"), r))));
        routes.get(N1 + "favorite/portfolioCoins/flow", r -> UserApi.withUser(s, r, u -> Api.ok(flows(QuotesApi.coinFlows(s), "_id", ids(portfolioCoins(s, u), "_id"), r))));
        routes.get(N1 + "favorite/flowEx", r -> UserApi.withUser(s, r, u -> Api.ok(flows(QuotesApi.exchangeFlows(s), "name",
                new HashSet<>(strings(Api.strings(u.getAsJsonObject("favorites"), "exchanges"))), r))));

        routes.get(N1 + "content/columns", r -> Api.ok(UserApi.listOf(columns(s, r))));
        routes.get(N1 + "favorite/column/save", r -> UserApi.withUser(s, r, u -> saveColumns(s, r, u)));
        routes.get(N2 + "content/list", r -> Api.ok(contents(s, r)));
        routes.post(N1 + "content/attribute", r -> react(s, r));

        routes.get(N1 + "ticker/new_pair", r -> Api.ok(newPairs(s, r)));
    }

    // ---- alert share card

    /** One flash by _id as the share card reads it (DetailAlerts): level and vote counts default to none. */
    static JsonObject alert(Store s, Req r) {
        JsonObject f = s.find("news-flashes", "_id", r.q("_id", ""));
        if (f == null) {
            return Api.notFound("alert " + r.q("_id", ""));
        }
        JsonObject o = Api.pick(f, "title", "content");
        o.addProperty("timestamps", String.valueOf(NewsApi.at(s, f)));
        o.addProperty("level", f.has("level") ? Api.str(f, "level") : "true".equals(Api.str(f, "importance")) ? "5" : "0");
        o.addProperty("up_counts", f.has("up_counts") ? Api.str(f, "up_counts") : "0");
        o.addProperty("down_counts", f.has("down_counts") ? Api.str(f, "down_counts") : "0");
        return Api.ok(o);
    }

    // ---- Me: default portfolio, invitations, contacts

    /** The first portfolio's value and return, and how many coins, exchanges and wallets its trades use. */
    static JsonObject defaultPortfolio(Store s, JsonObject u) {
        JsonArray portfolios = Api.strings(u, "portfolios");
        if (portfolios.size() == 0) {
            return Api.notFound("portfolio");
        }
        String id = Api.str(portfolios.get(0).getAsJsonObject(), "_id");
        double net = 0;
        double cost = 0;
        int coins = 0;
        for (JsonObject h : ShareApi.holdings(s, u, id)) {
            net += Api.num(h, "net");
            cost += Api.num(h, "cost");
            if (Math.abs(Api.num(h, "count")) > 1e-12) {
                coins++;
            }
        }
        Set<String> exchanges = new HashSet<>();
        Set<String> wallets = new HashSet<>();
        for (JsonObject t : ShareApi.tradesOf(s, u, id, 0)) {
            if ("WALLET".equals(Api.str(t, "model"))) {
                wallets.add(Api.str(t, "address"));
            } else if (Api.str(t, "exchange") != null && !Api.str(t, "exchange").isEmpty()) {
                exchanges.add(Api.str(t, "exchange"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("net", ShareApi.num(net));
        o.addProperty("rate", ShareApi.num(cost == 0 ? 0 : (net - cost) / Math.abs(cost)));
        o.addProperty("coin_num", String.valueOf(coins));
        o.addProperty("exchange_num", String.valueOf(exchanges.size()));
        o.addProperty("wallet_num", String.valueOf(wallets.size()));
        return Api.ok(o);
    }

    /** The caller's invitation code and the people who joined with it (data/leftover-invites.json), newest first. */
    static JsonObject invitations(Store s, JsonObject u) {
        String code = Api.str(u, "invitation_code");
        JsonArray list = new JsonArray();
        for (JsonElement e : Api.sort(s.list("leftover-invites"), "createdAt", true)) {
            JsonObject i = e.getAsJsonObject();
            if (code != null && code.equals(Api.str(i, "inviter"))) {
                list.add(Api.pick(i, "name", "photo", "createdAt", "appUser", "wechatUser"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("invitation_code", code == null ? "" : code);
        o.add("list", list);
        return Api.ok(o);
    }

    /** {"phones":[..]}: each phone with whether an account (and a WeChat binding) has it; digits compared, country code ignored. */
    static JsonArray contacts(Store s, Req r) {
        JsonArray out = new JsonArray();
        JsonElement phones = r.body.get("phones");
        if (phones == null || !phones.isJsonArray()) {
            return out;
        }
        for (JsonElement p : phones.getAsJsonArray()) {
            String phone = p.getAsString();
            String digits = phone.replaceAll("\\D", "");
            JsonObject user = null;
            for (JsonElement e : s.list("users")) {
                String v = Api.str(e.getAsJsonObject(), "phone.value");
                if (v != null && !v.isEmpty() && digits.endsWith(v)) {
                    user = e.getAsJsonObject();
                    break;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("photo", user == null ? "" : Api.str(user, "photo"));
            row.addProperty("isAppUser", user != null);
            row.addProperty("isWechatUser", user != null && user.has("wechat") && !user.get("wechat").isJsonNull());
            out.add(row);
        }
        return out;
    }

    // ---- old watchlist

    static List<JsonObject> favoriteCoins(Store s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : strings(Api.strings(u.getAsJsonObject("favorites"), "coins"))) {
            JsonObject c = s.find("coins", "_id", id);
            if (c != null) {
                out.add(c);
            }
        }
        return out;
    }

    /** The caller's holdings watchlist: as last saved, else the coins of the caller's trades. */
    static List<JsonObject> portfolioCoins(Store s, JsonObject u) {
        if (!u.has("portfolioCoins")) {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement p : Api.strings(u, "portfolios")) {
                List<JsonObject> trades = ShareApi.tradesOf(s, u, Api.str(p.getAsJsonObject(), "_id"), 0);
                for (JsonObject c : ShareApi.coinsOf(s, trades).values()) {
                    ids.add(Api.str(c, "_id"));
                }
            }
            JsonArray saved = new JsonArray();
            ids.forEach(saved::add);
            u.add("portfolioCoins", saved);
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : strings(u.getAsJsonArray("portfolioCoins"))) {
            JsonObject c = s.find("coins", "_id", id);
            if (c != null) {
                out.add(c);
            }
        }
        return out;
    }

    /** MarketOptional rows. */
    static JsonArray coinRows(List<JsonObject> coins) {
        JsonArray out = new JsonArray();
        for (JsonObject c : coins) {
            JsonObject row = Api.pick(c, "_id", "id", "name", "zhName", "symbol", "imgUrl", "price", "change1d", "volume_ex");
            row.addProperty("coin_id", Api.str(c, "id"));
            row.addProperty("isCoin", "1");
            out.add(row);
        }
        return out;
    }

    /** ids: coin _ids, comma-separated, in the new order; every one must be a known coin. */
    static JsonObject overridePortfolioCoins(Store s, Req r, JsonObject u) {
        JsonArray saved = new JsonArray();
        for (String id : csvList(r.q("ids", ""))) {
            if (s.find("coins", "_id", id) == null) {
                return Api.notFound("coin " + id);
            }
            if (!Api.contains(saved, id)) {
                saved.add(id);
            }
        }
        u.add("portfolioCoins", saved);
        return Api.ok(saved);
    }

    static JsonObject deletePortfolioCoin(Store s, Req r, JsonObject u) {
        portfolioCoins(s, u);
        JsonArray saved = u.getAsJsonArray("portfolioCoins");
        String id = r.q("_id", "");
        for (int i = 0; i < saved.size(); i++) {
            if (saved.get(i).getAsString().equals(id)) {
                saved.remove(i);
                return Api.ok(id);
            }
        }
        return Api.notFound("_id " + id + " in the holdings watchlist");
    }

    /** type=portfolioCoins: announcements naming a held coin; type=exchange: of the followed exchanges; else naming a watched coin. */
    static JsonArray notices(Store s, Req r, JsonObject u) {
        String type = r.q("type", "");
        if (type.equals("exchange")) {
            List<String> names = strings(Api.strings(u.getAsJsonObject("favorites"), "exchanges"));
            return NewsApi.noticeRows(s, Api.filter(NewsApi.noticesOf(s, ""), n -> names.contains(Api.str(n, "exchange"))));
        }
        List<JsonObject> coins = type.equals("portfolioCoins") ? portfolioCoins(s, u) : favoriteCoins(s, u);
        return NewsApi.noticeRows(s, Api.filter(NewsApi.noticesOf(s, ""), n -> mentions(n, coins)));
    }

    /** Flashes naming a watched (or, type=portfolioCoins, held) coin, newest first. */
    static JsonArray lives(Store s, Req r, JsonObject u) {
        List<JsonObject> coins = "portfolioCoins".equals(r.q("type", "")) ? portfolioCoins(s, u) : favoriteCoins(s, u);
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.sort(s.list("news-flashes"), "ago", false)) {
            if (mentions(e.getAsJsonObject(), coins)) {
                out.add(NewsApi.flashRow(s, e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** Posts of the accounts of the followed exchanges, newest first. */
    static JsonArray tweets(Store s, JsonObject u) {
        Set<String> names = new HashSet<>();
        for (String name : strings(Api.strings(u.getAsJsonObject("favorites"), "exchanges"))) {
            JsonObject ex = s.find("exchanges", "name", name);
            names.add(ex == null ? name : Api.str(ex, "display_name"));
        }
        return NewsApi.socialRows(s, Api.filter(Api.sort(s.list("news-social"), "ago", false),
                p -> csvList(Api.str(p, "exchanges") == null ? "" : Api.str(p, "exchanges")).stream().anyMatch(names::contains)));
    }

    /** Movements of the given coins, of the types asked for (comma-separated; none means all). */
    static JsonArray movements(Store s, Req r, List<JsonObject> coins) {
        Set<String> ids = ids(coins, "id");
        return Api.filter(HomeApi.movements(s, r.q("type", "")), m -> ids.contains(Api.str(m, "coin_id.id")));
    }

    /** Flow rows whose key is among keys, sorted by sortType (default 24h net flow) and paged from 0. */
    static JsonObject flows(JsonArray rows, String key, Set<String> keys, Req r) {
        return Api.page0(QuotesApi.sorted(Api.filter(rows, o -> keys.contains(Api.str(o, key))), r, "netflow_1d"), r);
    }

    private static boolean mentions(JsonObject item, List<JsonObject> coins) {
        for (JsonObject c : coins) {
            for (String f : new String[]{"symbol", "name"}) {
                String v = Api.str(c, f);
                if (v != null && !v.isEmpty() && Api.matches(item, v, "title", "content")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Set<String> ids(List<JsonObject> rows, String field) {
        Set<String> out = new HashSet<>();
        rows.forEach(o -> out.add(Api.str(o, field)));
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static List<String> csvList(String v) {
        List<String> out = new ArrayList<>();
        for (String part : v.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    // ---- old news list

    /** The news columns to choose from (the column menus but "follow"): [{"_id","col"}], col in the caller's language. */
    static JsonArray columns(Store s, Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("menus")) {
            JsonObject m = e.getAsJsonObject();
            if ("column".equals(Api.str(m, "menu_type")) && "1".equals(Api.str(m, "status")) && !"follow".equals(Api.str(m, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("_id", Api.str(m, "_id"));
                row.addProperty("col", r.chinese() || !m.has("name_en") ? Api.str(m, "name") : Api.str(m, "name_en"));
                out.add(row);
            }
        }
        return out;
    }

    /** columns: menu _ids, comma-separated; they become the caller's chosen news columns (read back by n2/userFavorite/menu). */
    static JsonObject saveColumns(Store s, Req r, JsonObject u) {
        JsonArray saved = new JsonArray();
        for (String id : csvList(r.q("columns", ""))) {
            JsonObject m = s.find("menus", "_id", id);
            if (m == null || !"column".equals(Api.str(m, "menu_type"))) {
                return Api.notFound("column " + id);
            }
            saved.add(id);
        }
        if (!u.has("menus") || !u.get("menus").isJsonObject()) {
            u.add("menus", new JsonObject());
        }
        u.getAsJsonObject("menus").add("columns", saved);
        return Api.ok(saved);
    }

    /**
     * Articles published up to timestamp (seconds; none means now) in the columns (menu _ids,
     * comma-separated; none means all), newest first, pages from 0: NativeYouXunListData.
     */
    static JsonObject contents(Store s, Req r) {
        long until = NewsApi.num(r.q("timestamp", "0"));
        long before = until <= 0 ? Long.MAX_VALUE : until * 1000 + 999;
        Set<String> keys = new HashSet<>();
        for (String id : csvList(r.q("column", ""))) {
            JsonObject m = s.find("menus", "_id", id);
            if (m != null) {
                keys.add(Api.str(m, "id"));
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(s.list("news-articles"), "ago", false)) {
            JsonObject a = e.getAsJsonObject();
            long time = NewsApi.at(s, a);
            if (time > before || (!keys.isEmpty() && strings(Api.strings(a, "columns")).stream().noneMatch(keys::contains))) {
                continue;
            }
            rows.add(contentRow(s, r, a, time));
        }
        JsonObject page = Api.page0(rows, r);
        int size = Math.max(1, r.qi("size", 20));
        page.addProperty("length", rows.size());
        page.addProperty("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        page.addProperty("last_time", rows.size() == 0 ? 0 : Api.num(rows.get(rows.size() - 1).getAsJsonObject(), "push_time"));
        return page;
    }

    private static JsonObject contentRow(Store s, Req r, JsonObject a, long time) {
        JsonObject row = Api.pick(a, "_id", "title", "home_url");
        row.addProperty("type", 1);
        row.addProperty("push_time", String.valueOf(time));
        row.addProperty("content", Api.str(a, "title"));
        row.add("image_url", Api.strings(a, "images").deepCopy());
        row.addProperty("share_num", (int) Api.num(a, "shares"));
        JsonObject au = NewsApi.author(s, Api.str(a, "author"));
        row.addProperty("head_img", au == null ? "" : Api.str(au, "cover"));
        JsonArray column = new JsonArray();
        for (JsonElement e : s.list("menus")) {
            JsonObject m = e.getAsJsonObject();
            if ("column".equals(Api.str(m, "menu_type")) && Api.contains(Api.strings(a, "columns"), Api.str(m, "id"))) {
                JsonObject c = new JsonObject();
                c.addProperty("col", r.chinese() || !m.has("name_en") ? Api.str(m, "name") : Api.str(m, "name_en"));
                column.add(c);
            }
        }
        row.add("column", column);
        JsonArray currencies = new JsonArray();
        for (String symbol : strings(Api.strings(a, "symbols"))) {
            JsonObject c = s.find("coins", "symbol", symbol);
            if (c != null) {
                JsonObject o = Api.pick(c, "id", "symbol", "zhName");
                o.addProperty("price", Api.num(c, "price"));
                o.addProperty("change1d", Api.num(c, "change1d"));
                currencies.add(o);
            }
        }
        row.add("currencies", currencies);
        row.add("attribute", attribute(a).deepCopy());
        JsonObject user = s.user(r.token);
        JsonObject mine = user == null || !user.has("attitudes") ? null : user.getAsJsonObject("attitudes");
        row.addProperty("my_attitude", mine == null || !mine.has(Api.str(a, "_id")) ? "" : Api.str(mine, Api.str(a, "_id")));
        return row;
    }

    private static final String[] ATTITUDES = {"cry", "angry", "surprised", "laugh", "agree"};

    private static JsonObject attribute(JsonObject a) {
        if (!a.has("attribute")) {
            JsonObject at = new JsonObject();
            for (String k : ATTITUDES) {
                at.addProperty(k, 0);
            }
            a.add("attribute", at);
        }
        return a.getAsJsonObject("attribute");
    }

    /**
     * {"_id","attribute":{cry,angry,surprised,laugh,agree}}: the 1s are the reactions the caller
     * adds to the article's counts (a logged-in caller's reaction is remembered; one per article).
     */
    static JsonObject react(Store s, Req r) {
        String id = r.b("_id", "");
        JsonObject a = s.find("news-articles", "_id", id);
        if (a == null) {
            return Api.notFound("article " + id);
        }
        JsonElement sent = r.body.get("attribute");
        if (sent == null || !sent.isJsonObject()) {
            return Api.fail(400, "attribute missing");
        }
        JsonObject user = s.user(r.token);
        JsonObject mine = null;
        if (user != null) {
            if (!user.has("attitudes")) {
                user.add("attitudes", new JsonObject());
            }
            mine = user.getAsJsonObject("attitudes");
            if (mine.has(id)) {
                return Api.fail(400, "already reacted");
            }
        }
        JsonObject counts = attribute(a);
        for (String k : ATTITUDES) {
            if (Api.num(sent.getAsJsonObject(), k) > 0) {
                counts.addProperty(k, (int) Api.num(counts, k) + 1);
                if (mine != null) {
                    mine.addProperty(id, k);
                }
            }
        }
        return Api.ok(counts);
    }

    // ---- new pairs

    /** Pairs newest listed first, optionally only on exchanges of level <= exchange_min_level, pages from 0. */
    static JsonObject newPairs(Store s, Req r) {
        int minLevel = r.qi("exchange_min_level", 0);
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(s.list("tickers"), "listedAt", true)) {
            JsonObject t = e.getAsJsonObject();
            JsonObject ex = s.find("exchanges", "_id", Api.str(t, "exchange_id"));
            if (minLevel > 0 && (ex == null || Api.num(ex, "level") > minLevel)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("symbol", Api.str(t, "coin_symbol"));
            row.addProperty("currency", Api.str(t, "base_symbol"));
            row.addProperty("created_date", new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date((long) Api.num(t, "listedAt"))));
            row.addProperty("time", String.valueOf((long) Api.num(t, "listedAt")));
            row.addProperty("open_price", Api.str(t, "open_price_usd"));
            row.addProperty("open_price_usd", Api.str(t, "open_price_usd"));
            row.addProperty("last_price", Api.str(t, "price"));
            row.addProperty("last_price_usd", Api.str(t, "usd_price"));
            if (ex != null) {
                row.add("exchange", Api.pick(ex, "_id", "display_name", "imgUrl"));
            }
            rows.add(row);
        }
        return Api.page0(rows, r);
    }
}
