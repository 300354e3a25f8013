// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static stubserver.StubServer.N1;
import static stubserver.StubServer.N2;

/**
 * The detail pages: a pair's ticker, a coin's news, an exchange's page, coin history, notices and
 * social account, and the page-visit log. Lists are paged from page 0.
 */
final class DetailApi {
    private DetailApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.get(N1 + "ticker/detail", r -> tickerDetail(s, r));
        routes.post(N1 + "access/save", r -> access(s, r));
        routes.get(N2 + "coin/allNews", r -> coinNews(s, r));
        routes.get(N1 + "exchange/get", r -> exchange(s, r));
        routes.get(N1 + "ticker/coinHistory", r -> coinHistory(s, r));
        routes.get(N2 + "notice/getNoticeList", r -> notices(s, r));
        routes.get(N2 + "social/account", r -> socialAccount(s, r));
    }

    /** One pair or contract by its _id, priced now (the TickersBean the pair page reads). */
    static JsonObject tickerDetail(Store s, Req r) {
        JsonObject t = Api.first(QuotesApi.pairs(s), "_id", r.q("_id", ""));
        if (t == null) {
            return Api.notFound("ticker " + r.q("_id", ""));
        }
        return Api.ok(QuotesApi.tickerRow(t, DataApi.now()));
    }

    /**
     * A visit to a page (type, id, viewTime in ms): counted per page and, for a signed-in caller,
     * per user. A visit without a page id is refused.
     */
    static JsonObject access(Store s, Req r) {
        String type = r.b("type", "");
        String id = r.b("id", "");
        if (type.isEmpty() || id.isEmpty()) {
            return Api.fail(400, "type and id are required");
        }
        JsonObject visits = s.file("detail-visits").getAsJsonObject();
        String key = type + ":" + id;
        JsonObject row = visits.has(key) ? visits.getAsJsonObject(key) : new JsonObject();
        row.addProperty("count", Api.num(row, "count") + 1);
        row.addProperty("viewTime", Api.num(row, "viewTime") + parse(r.b("viewTime", "0")));
        visits.add(key, row);
        JsonObject user = s.user(r.token);
        if (user != null) {
            JsonArray seen = Api.strings(user, "visited");
            if (!Api.contains(seen, key)) {
                seen.add(key);
            }
        }
        return Api.ok(row);
    }

    private static double parse(String v) {
        try {
            return Math.max(0, Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A coin by id, _id or symbol. */
    static JsonObject coin(Store s, String key) {
        JsonObject c = MeApi.findCoin(s, key);
        if (c == null) {
            for (JsonElement e : s.list("coins")) {
                if (key.equalsIgnoreCase(Api.str(e.getAsJsonObject(), "symbol"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return c;
    }

    /** Articles that name the coin's symbol, newest first: {"list":[{title,home_url,author_name,datetime,images}]}. */
    static JsonObject coinNews(Store s, Req r) {
        JsonObject c = coin(s, r.q("coin", ""));
        if (c == null) {
            return Api.notFound("coin " + r.q("coin", ""));
        }
        String symbol = Api.str(c, "symbol");
        JsonArray articles = Api.filter(Api.sort(s.list("news-articles"), "ago", false),
                a -> Api.contains(Api.strings(a, "symbols"), symbol));
        JsonArray rows = NewsApi.articleRows(s, r, articles);
        for (JsonElement e : rows) {
            // the coin's updates tab reads the source and time under these names
            JsonObject row = e.getAsJsonObject();
            row.add("from", row.get("author_name"));
            row.add("timestamps", row.get("datetime"));
        }
        return Api.ok(Api.page0(rows, r));
    }

    /**
     * An exchange (name or _id) as its page reads it: the record, its page details
     * (detail-exchanges.json), descriptions, pair and coin counts and volumes from its tickers,
     * market types, and whether it has notices.
     */
    static JsonObject exchange(Store s, Req r) {
        JsonObject x = QuotesApi.exchangeOf(s, r.q("name", ""));
        if (x == null) {
            return Api.notFound("exchange " + r.q("name", ""));
        }
        String name = Api.str(x, "name");
        JsonObject o = x.deepCopy();
        JsonObject page = s.find("detail-exchanges", "name", name);
        if (page != null) {
            for (String k : page.keySet()) {
                if (!k.equals("twitterAccount")) {
                    o.add(k, page.get(k).deepCopy());
                }
            }
        }
        JsonObject descriptions = new JsonObject();
        JsonObject text = x.has("text") ? x.getAsJsonObject("text") : new JsonObject();
        for (String lang : new String[]{"en", "zh"}) {
            JsonArray lines = new JsonArray();
            if (Api.str(text, lang) != null) {
                lines.add(Api.str(text, lang));
            }
            descriptions.add(lang, lines);
        }
        o.add("descriptions", descriptions);
        double volume = 0;
        JsonArray coins = new JsonArray();
        int pairs = 0;
        for (JsonElement e : s.list("tickers")) {
            JsonObject t = e.getAsJsonObject();
            if (name.equals(Api.str(t, "exchange_name"))) {
                pairs++;
                volume += Api.num(t, "volume");
                if (!Api.contains(coins, Api.str(t, "coin_symbol"))) {
                    coins.add(Api.str(t, "coin_symbol"));
                }
            }
        }
        o.addProperty("pairNum", String.valueOf(pairs));
        o.addProperty("coinNum", String.valueOf(coins.size()));
        o.addProperty("display_volume", DataApi.fmt(volume));
        o.addProperty("expected_volume", DataApi.fmt(volume * 0.8));
        o.addProperty("level", Api.str(x, "level"));
        JsonArray types = Api.strings(x, "exchangeType");
        for (String type : new String[]{"spot", "futures", "c2c", "fiat", "leverage", "decentralized", "mineable"}) {
            o.addProperty(type, Api.contains(types, type));
        }
        o.addProperty("hasNotices", NewsApi.noticesOf(s, name).size() > 0);
        return Api.ok(o);
    }

    /**
     * The coins an exchange (market: name or _id) lists, one row per coin from its first-listed pair:
     * listing time, 24h volume, its share of the exchange's volume (a fraction) and the change
     * since listing in percent, sorted by tradedAt, volume or rise.
     */
    static JsonObject coinHistory(Store s, Req r) {
        JsonObject x = QuotesApi.exchangeOf(s, r.q("market", ""));
        if (x == null) {
            return Api.notFound("exchange " + r.q("market", ""));
        }
        String market = Api.str(x, "name");
        long now = DataApi.now();
        JsonArray rows = new JsonArray();
        double total = 0;
        for (JsonElement e : s.list("tickers")) {
            JsonObject t = e.getAsJsonObject();
            if (!market.equalsIgnoreCase(Api.str(t, "exchange_name"))) {
                continue;
            }
            total += Api.num(t, "volume");
            JsonObject row = Api.first(rows, "symbol", Api.str(t, "coin_symbol"));
            if (row == null) {
                row = new JsonObject();
                JsonObject c = coin(s, Api.str(t, "coin_id"));
                row.addProperty("symbol", Api.str(t, "coin_symbol"));
                row.addProperty("name", c == null ? Api.str(t, "coin_symbol") : Api.str(c, "name"));
                row.addProperty("imgUrl", c == null ? "" : Api.str(c, "imgUrl"));
                row.addProperty("volume", 0);
                rows.add(row);
            }
            row.addProperty("volume", Api.num(row, "volume") + Api.num(t, "volume"));
            long listed = (long) Api.num(t, "listedAt");
            if (!row.has("tradedAt") || listed < row.get("tradedAt").getAsLong()) {
                row.addProperty("tradedAt", listed);
                double then = DataApi.priceAt(t, "price", listed / 1000);
                row.addProperty("rise", round2((DataApi.priceAt(t, "price", now) - then) / then * 100));
            }
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("percent", total > 0 ? Api.num(row, "volume") / total : 0);
            row.addProperty("volume", DataApi.fmt(Api.num(row, "volume")));
        }
        JsonArray sorted = Api.sort(rows, r.q("sortType", "tradedAt"), QuotesApi.descending(r));
        JsonObject page = Api.page0(sorted, r);
        JsonObject o = new JsonObject();
        o.add("list", page.get("list"));
        o.addProperty("length", rows.size());
        return Api.ok(o);
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** An exchange's announcements (from = exchange name), newest first: NoticeList {"length","list"}. */
    static JsonObject notices(Store s, Req r) {
        String from = r.q("from", "");
        JsonObject x = QuotesApi.exchangeOf(s, from);
        if (x == null) {
            return Api.notFound("exchange " + from);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : NewsApi.noticesOf(s, Api.str(x, "name"))) {
            JsonObject n = e.getAsJsonObject();
            JsonObject row = Api.pick(n, "_id", "title", "home_url");
            row.addProperty("content", Api.str(n, "title"));
            row.addProperty("display_name", Api.str(x, "display_name"));
            row.addProperty("from", Api.str(x, "name"));
            row.addProperty("imageUrl", Api.str(x, "imgUrl"));
            row.addProperty("timestamp", String.valueOf(NewsApi.at(s, n)));
            rows.add(row);
        }
        JsonObject page = Api.page0(rows, r);
        JsonObject o = new JsonObject();
        o.addProperty("length", rows.size());
        o.add("list", page.get("list"));
        return Api.ok(o);
    }

    /** An exchange's account on a social site (type, only "twitter" is kept), else code 404. */
    static JsonObject socialAccount(Store s, Req r) {
        String type = r.q("type", "twitter").toLowerCase(Locale.ROOT);
        JsonObject x = QuotesApi.exchangeOf(s, r.q("exchange", ""));
        JsonObject page = x == null ? null : s.find("detail-exchanges", "name", Api.str(x, "name"));
        if (!type.equals("twitter") || page == null || !page.has(type + "Account")) {
            return Api.notFound(type + " account of " + r.q("exchange", ""));
        }
        return Api.ok(page.get(type + "Account"));
    }
}
