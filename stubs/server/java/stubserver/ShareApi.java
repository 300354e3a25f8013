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
import static stubserver.StubServer.V3;

/**
 * Portfolios (trades, holdings, totals, trend, deposit/withdraw records), Q&A (questions, topics,
 * answers, likes, comments). Trades live in share-trades.json, records in
 * share-records.json, Q&A in share-questions/answers/comments/topics.json; all change in memory.
 */
final class ShareApi {
    private static final long DAY = 24 * 3600 * 1000L;
    private static final int TREND_DAYS = 30;

    private ShareApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.post(N1 + "portifolios/save", r -> UserApi.withUser(s, r, u -> savePortfolio(s, r, u)));
        routes.get(N1 + "portifolios/updateName", r -> UserApi.withUser(s, r, u -> renamePortfolio(r, u)));
        routes.get(N1 + "portifolios/delete", r -> UserApi.withUser(s, r, u -> deletePortfolio(s, r, u)));
        routes.get(N1 + "portifolios/get", r -> UserApi.withUser(s, r, u -> portfolioInfo(s, r, u)));
        routes.get(N1 + "portifolios/trend/get", r -> UserApi.withUser(s, r, u -> trend(s, r, u)));
        routes.get(N1 + "portifolios/ticker/get", r -> UserApi.withUser(s, r, u -> holdingInfo(s, r, u)));
        routes.get(N1 + "portifolios/ticker/delete", r -> UserApi.withUser(s, r, u -> deleteHolding(s, r, u)));
        routes.get(N1 + "portifolios/ticker/list", r -> UserApi.withUser(s, r, u -> holdingList(s, r, u)));
        routes.post(N1 + "portifolios/trade/save", r -> UserApi.withUser(s, r, u -> saveTrade(s, r, u)));
        routes.get(N1 + "portifolios/record/list", r -> UserApi.withUser(s, r, u -> records(s, r, u)));
        routes.post(N1 + "portifolios/record/save", r -> UserApi.withUser(s, r, u -> saveRecord(s, r, u, null)));
        routes.post(N1 + "portifolios/record/modify", r -> UserApi.withUser(s, r, u -> saveRecord(s, r, u, r.b("_id", ""))));
        routes.get(N1 + "portifolios/record/delete", r -> UserApi.withUser(s, r, u -> deleteRecord(s, r, u)));

        routes.get(V3 + "questions", r -> questions(s, r));
        routes.post(V3 + "questions", r -> UserApi.withUser(s, r, u -> ask(s, r, u)));
        routes.get(V3 + "questions/{id}", r -> questionDetail(s, r));
        routes.get(V3 + "questions/{id}/answer", r -> answers(s, r));
        routes.post(V3 + "questions/{id}/answer", r -> UserApi.withUser(s, r, u -> answer(s, r, u)));
        routes.get(V3 + "questions/answer/{id}", r -> answerDetail(s, r));
        routes.post(V3 + "questions/answer/{id}/like/{like}", r -> UserApi.withUser(s, r, u -> like(s, r, u)));
        routes.get(V3 + "answer-comment/query", r -> comments(s, r));
        routes.post(V3 + "answer-comment", r -> UserApi.withUser(s, r, u -> comment(s, r, u)));
        routes.get(V3 + "topics", r -> Api.ok(Api.page0(Api.sort(topicViews(s), "sortIndex", true), r, 10)));
        routes.get(V3 + "topics/{id}", r -> topic(s, r));
    }

    /** A number as plain text with at most 10 significant digits, e.g. 0.5 or 18484. */
    static String num(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return "0";
        }
        return new java.math.BigDecimal(v).round(new java.math.MathContext(10)).stripTrailingZeros().toPlainString();
    }

    // ---- portfolios ----

    static JsonObject portfolioOf(JsonObject u, String id) {
        return Api.first(Api.strings(u, "portfolios"), "_id", id);
    }

    static JsonObject savePortfolio(Store s, Req r, JsonObject u) {
        String name = r.b("name", "").trim();
        if (name.isEmpty()) {
            return Api.fail(400, "Please enter a name");
        }
        JsonObject p = new JsonObject();
        p.addProperty("_id", s.randomHex(24));
        p.addProperty("name", name);
        Api.strings(u, "portfolios").add(p);
        return Api.ok(p);
    }

    static JsonObject renamePortfolio(Req r, JsonObject u) {
        JsonObject p = portfolioOf(u, r.q("_id", null));
        String name = r.q("name", "").trim();
        if (p == null) {
            return Api.notFound("portfolio");
        }
        if (name.isEmpty()) {
            return Api.fail(400, "Please enter a name");
        }
        p.addProperty("name", name);
        return Api.ok(p);
    }

    static JsonObject deletePortfolio(Store s, Req r, JsonObject u) {
        String id = r.q("_id", null);
        JsonArray all = Api.strings(u, "portfolios");
        JsonObject p = portfolioOf(u, id);
        if (p == null) {
            return Api.notFound("portfolio");
        }
        if (all.size() == 1) {
            return Api.fail(400, "At least one portfolio must remain");
        }
        all.remove(p);
        removeIf(s.list("share-trades"), t -> id.equals(Api.str(t, "portfolio")));
        removeIf(s.list("share-records"), t -> id.equals(Api.str(t, "portfolio")));
        return Api.ok(true);
    }

    static void removeIf(JsonArray a, java.util.function.Predicate<JsonObject> drop) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (drop.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
            }
        }
    }

    /** US dollars per unit of a symbol now (at == 0) or at a time in ms: USD, a rate of rates.json or a coin's price. */
    static double usd(Store s, String symbol, long at) {
        if (symbol == null || symbol.isEmpty() || symbol.equalsIgnoreCase("USD")) {
            return 1;
        }
        JsonObject rate = Api.first(s.list("rates"), "currency", symbol.toUpperCase(Locale.ROOT));
        if (rate != null && Api.num(rate, "rate") > 0) {
            return 1 / Api.num(rate, "rate");
        }
        JsonObject coin = Api.first(s.list("coins"), "symbol", symbol.toUpperCase(Locale.ROOT));
        if (coin == null) {
            return -1;
        }
        return at == 0 ? Api.num(coin, "price") : DataApi.priceAt(coin, "price", at / 1000);
    }

    static double coinPrice(JsonObject coin, long at) {
        return at == 0 ? Api.num(coin, "price") : DataApi.priceAt(coin, "price", at / 1000);
    }

    /** The id of the holding of a coin in a portfolio (the same every time). */
    static String holdingId(String portfolio, String coin) {
        return Store.sha256(portfolio + "|" + coin).substring(0, 24);
    }

    /** A trade's change to the holding of coin: its own count, or the base currency it used (useAsset "1"). */
    static double delta(Store s, JsonObject t, JsonObject coin) {
        boolean buy = "1".equals(Api.str(t, "type"));
        if (Api.str(coin, "_id").equals(Api.str(t, "coin"))) {
            return buy ? Api.num(t, "count") : -Api.num(t, "count");
        }
        if ("1".equals(Api.str(t, "useAsset")) && Api.str(coin, "symbol").equalsIgnoreCase(Api.str(t, "baseSymbol"))) {
            double amount = Api.num(t, "count") * Api.num(t, "price");
            return buy ? -amount : amount;
        }
        return 0;
    }

    /** What a trade's change to the holding cost in US dollars when it was made. */
    static double deltaCost(Store s, JsonObject t, JsonObject coin) {
        long at = (long) Api.num(t, "createTime");
        if (Api.str(coin, "_id").equals(Api.str(t, "coin"))) {
            return delta(s, t, coin) * Api.num(t, "price") * usd(s, Api.str(t, "baseSymbol"), at);
        }
        return delta(s, t, coin) * coinPrice(coin, at);
    }

    static List<JsonObject> tradesOf(Store s, JsonObject u, String portfolio, long until) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("share-trades")) {
            JsonObject t = e.getAsJsonObject();
            if (Api.str(u, "_id").equals(Api.str(t, "user")) && portfolio.equals(Api.str(t, "portfolio"))
                    && (until == 0 || Api.num(t, "createTime") <= until)) {
                out.add(t);
            }
        }
        return out;
    }

    /** The coins a portfolio's trades touch, in the order first met. */
    static Map<String, JsonObject> coinsOf(Store s, List<JsonObject> trades) {
        Map<String, JsonObject> coins = new LinkedHashMap<>();
        for (JsonObject t : trades) {
            JsonObject c = s.find("coins", "_id", Api.str(t, "coin"));
            if (c != null) {
                coins.putIfAbsent(Api.str(c, "_id"), c);
            }
            if ("1".equals(Api.str(t, "useAsset"))) {
                JsonObject b = Api.first(s.list("coins"), "symbol", Api.str(t, "baseSymbol"));
                if (b != null) {
                    coins.putIfAbsent(Api.str(b, "_id"), b);
                }
            }
        }
        return coins;
    }

    /** One holding as PortifolioInfo.AllocateBean reads it (all values in US dollars). */
    static JsonObject holding(Store s, String portfolio, JsonObject coin, List<JsonObject> trades) {
        double count = 0;
        double cost = 0;
        for (JsonObject t : trades) {
            count += delta(s, t, coin);
            cost += deltaCost(s, t, coin);
        }
        double price = Api.num(coin, "price");
        double net = count * price;
        JsonObject h = new JsonObject();
        h.addProperty("_id", holdingId(portfolio, Api.str(coin, "_id")));
        h.addProperty("symbol", Api.str(coin, "symbol"));
        h.addProperty("imgUrl", Api.str(coin, "imgUrl"));
        h.addProperty("count", num(count));
        h.addProperty("price", Api.str(coin, "price"));
        h.addProperty("cost", num(cost));
        h.addProperty("net", num(net));
        h.addProperty("profit", num(net - cost));
        h.addProperty("change1d", Api.str(coin, "change1d"));
        return h;
    }

    static List<JsonObject> holdings(Store s, JsonObject u, String portfolio) {
        List<JsonObject> trades = tradesOf(s, u, portfolio, 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject coin : coinsOf(s, trades).values()) {
            out.add(holding(s, portfolio, coin, trades));
        }
        return out;
    }

    /** _id, sortType (profit|cost|net|change1d, largest first), hasAsset "1" hides holdings with nothing left. */
    static JsonObject portfolioInfo(Store s, Req r, JsonObject u) {
        String id = r.q("_id", "");
        if (portfolioOf(u, id) == null) {
            return Api.notFound("portfolio");
        }
        List<JsonObject> rows = holdings(s, u, id);
        double net = 0;
        double cost = 0;
        double gap = 0;
        for (JsonObject h : rows) {
            double n = Api.num(h, "net");
            double change = Api.num(h, "change1d") / 100;
            net += n;
            cost += Api.num(h, "cost");
            gap += n - n / (1 + change);
        }
        JsonArray allocate = new JsonArray();
        for (JsonObject h : rows) {
            h.addProperty("percent", num(net == 0 ? 0 : Api.num(h, "net") / net));
            if (!"1".equals(r.q("hasAsset", "0")) || Math.abs(Api.num(h, "count")) > 1e-12) {
                allocate.add(h);
            }
        }
        String sort = r.q("sortType", "net");
        JsonObject info = new JsonObject();
        info.addProperty("_id", id);
        info.addProperty("net", num(net));
        info.addProperty("cost", num(cost));
        info.addProperty("profit", num(net - cost));
        info.addProperty("gap", num(gap));
        info.addProperty("rate", num(cost == 0 ? 0 : (net - cost) / Math.abs(cost)));
        info.addProperty("rate1d", num(net - gap == 0 ? 0 : gap / (net - gap)));
        info.add("allocate", Api.sort(allocate, sort, true));
        return Api.ok(info);
    }

    /** Net value of the portfolio once a day for the last 30 days, from its trades and the prices of each day. */
    static JsonObject trend(Store s, Req r, JsonObject u) {
        String id = r.q("_id", "");
        if (portfolioOf(u, id) == null) {
            return Api.notFound("portfolio");
        }
        List<JsonObject> all = tradesOf(s, u, id, 0);
        Map<String, JsonObject> coins = coinsOf(s, all);
        long now = System.currentTimeMillis();
        JsonArray points = new JsonArray();
        for (int d = TREND_DAYS - 1; d >= 0; d--) {
            long at = now - d * DAY;
            List<JsonObject> trades = tradesOf(s, u, id, at);
            double net = 0;
            for (JsonObject coin : coins.values()) {
                double count = 0;
                for (JsonObject t : trades) {
                    count += delta(s, t, coin);
                }
                net += count * coinPrice(coin, d == 0 ? 0 : at);
            }
            JsonObject p = new JsonObject();
            p.addProperty("net", num(net));
            p.addProperty("timestamp", String.valueOf(at));
            points.add(p);
        }
        return Api.ok(points);
    }

    /** The holding whose id is given, with its portfolio's id and coin, or null. */
    static Object[] findHolding(Store s, JsonObject u, String id) {
        for (JsonElement pe : Api.strings(u, "portfolios")) {
            String portfolio = Api.str(pe.getAsJsonObject(), "_id");
            List<JsonObject> trades = tradesOf(s, u, portfolio, 0);
            for (JsonObject coin : coinsOf(s, trades).values()) {
                if (holdingId(portfolio, Api.str(coin, "_id")).equals(id)) {
                    return new Object[]{portfolio, coin, trades};
                }
            }
        }
        return null;
    }

    static JsonObject coinView(JsonObject c) {
        JsonObject o = Api.pick(c, "_id", "id", "symbol", "name", "price", "change1d");
        return o;
    }

    /** PortifolioTickerInfo: one holding with its trades, newest first. */
    @SuppressWarnings("unchecked")
    static JsonObject holdingInfo(Store s, Req r, JsonObject u) {
        Object[] found = findHolding(s, u, r.q("_id", ""));
        if (found == null) {
            return Api.notFound("holding");
        }
        String portfolio = (String) found[0];
        JsonObject coin = (JsonObject) found[1];
        List<JsonObject> trades = (List<JsonObject>) found[2];
        JsonObject h = holding(s, portfolio, coin, trades);
        JsonObject o = new JsonObject();
        o.addProperty("price", Api.str(coin, "price"));
        o.addProperty("count", Api.str(h, "count"));
        o.addProperty("cost", Api.str(h, "cost"));
        o.addProperty("net", Api.str(h, "net"));
        o.addProperty("profit", Api.str(h, "profit"));
        o.add("coin", coinView(coin));
        JsonObject p = new JsonObject();
        p.addProperty("_id", portfolio);
        o.add("portfolio", p);
        JsonArray list = new JsonArray();
        for (JsonObject t : trades) {
            if (delta(s, t, coin) == 0) {
                continue;
            }
            JsonObject row = Api.pick(t, "price", "count", "createTime", "address", "remark");
            row.addProperty("type", "1".equals(Api.str(t, "type")));
            JsonObject tc = s.find("coins", "_id", Api.str(t, "coin"));
            row.add("coin", tc == null ? new JsonObject() : coinView(tc));
            JsonObject base = new JsonObject();
            base.addProperty("symbol", Api.str(t, "baseSymbol"));
            row.add("baseSymbol", base);
            JsonObject ex = s.find("exchanges", "_id", Api.str(t, "exchange"));
            if (ex != null) {
                JsonObject e = new JsonObject();
                e.addProperty("name", Api.str(ex, "display_name"));
                e.addProperty("zhName", Api.str(ex, "zhName"));
                row.add("exchange", e);
            }
            list.add(row);
        }
        o.add("list", Api.sort(list, "createTime", true));
        return Api.ok(o);
    }

    /** Deletes every trade of the holding's coin; trades that only used it as their price unit stop using it. */
    static JsonObject deleteHolding(Store s, Req r, JsonObject u) {
        Object[] found = findHolding(s, u, r.q("_id", ""));
        if (found == null) {
            return Api.notFound("holding");
        }
        String portfolio = (String) found[0];
        JsonObject coin = (JsonObject) found[1];
        String coinId = Api.str(coin, "_id");
        String uid = Api.str(u, "_id");
        removeIf(s.list("share-trades"), t -> uid.equals(Api.str(t, "user")) && portfolio.equals(Api.str(t, "portfolio"))
                && coinId.equals(Api.str(t, "coin")));
        for (JsonElement e : s.list("share-trades")) {
            JsonObject t = e.getAsJsonObject();
            if (uid.equals(Api.str(t, "user")) && portfolio.equals(Api.str(t, "portfolio"))
                    && Api.str(coin, "symbol").equalsIgnoreCase(Api.str(t, "baseSymbol"))) {
                t.addProperty("useAsset", "0");
            }
        }
        return Api.ok(true);
    }

    /** The holdings with something left, for the withdraw picker: {"list":[{"count","coin"}]}. */
    static JsonObject holdingList(Store s, Req r, JsonObject u) {
        String portfolio = r.q("portfolio", "");
        if (portfolioOf(u, portfolio) == null) {
            return Api.notFound("portfolio");
        }
        List<JsonObject> trades = tradesOf(s, u, portfolio, 0);
        JsonArray list = new JsonArray();
        for (JsonObject coin : coinsOf(s, trades).values()) {
            JsonObject h = holding(s, portfolio, coin, trades);
            if (Api.num(h, "count") > 1e-12) {
                JsonObject row = new JsonObject();
                row.addProperty("count", Api.str(h, "count"));
                row.add("coin", coinView(coin));
                list.add(row);
            }
        }
        return Api.ok(Api.page(list, r));
    }

    static boolean positive(String v) {
        try {
            return Double.parseDouble(v) > 0;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /** Body of AddCoinAssertActvity: portfolio, coin, price, count, type "1" buy / "0" sell, baseSymbol, useAsset, ... */
    static JsonObject saveTrade(Store s, Req r, JsonObject u) {
        String portfolio = r.b("portfolio", "");
        JsonObject coin = s.find("coins", "_id", r.b("coin", ""));
        String base = r.b("baseSymbol", "USD");
        if (portfolioOf(u, portfolio) == null) {
            return Api.notFound("portfolio");
        }
        if (coin == null) {
            return Api.fail(400, "Please choose a coin");
        }
        if (!positive(r.b("count", null))) {
            return Api.fail(400, "Please enter the amount");
        }
        if (!positive(r.b("price", null))) {
            return Api.fail(400, "Please enter the price");
        }
        if (usd(s, base, 0) < 0 || base.equalsIgnoreCase(Api.str(coin, "symbol"))) {
            return Api.fail(400, "Unknown price unit: " + base);
        }
        JsonObject t = new JsonObject();
        t.addProperty("_id", s.randomHex(24));
        t.addProperty("user", Api.str(u, "_id"));
        t.addProperty("portfolio", portfolio);
        t.addProperty("coin", Api.str(coin, "_id"));
        t.addProperty("price", r.b("price", ""));
        t.addProperty("count", r.b("count", ""));
        t.addProperty("type", "1".equals(r.b("type", "1")) ? "1" : "0");
        t.addProperty("baseSymbol", base.toUpperCase(Locale.ROOT));
        t.addProperty("useAsset", r.b("useAsset", "0"));
        t.addProperty("model", r.b("model", "EXCHANGE"));
        t.addProperty("exchange", r.b("exchange", ""));
        t.addProperty("address", r.b("address", ""));
        t.addProperty("remark", r.b("remark", ""));
        long created = (long) Double.parseDouble(r.b("createTime", "0"));
        t.addProperty("createTime", created > 0 ? created : System.currentTimeMillis());
        if ("0".equals(Api.str(t, "type"))) {
            double held = 0;
            for (JsonObject old : tradesOf(s, u, portfolio, 0)) {
                held += delta(s, old, coin);
            }
            if (held + 1e-12 < Api.num(t, "count")) {
                return Api.fail(400, "Not enough " + Api.str(coin, "symbol") + " to sell");
            }
        }
        s.list("share-trades").add(t);
        return Api.ok(true);
    }

    // ---- deposit / withdraw records ----

    static JsonObject recordView(Store s, JsonObject rec) {
        JsonObject o = Api.pick(rec, "_id", "count", "createTime", "remark");
        o.addProperty("type", "1".equals(Api.str(rec, "type")));
        JsonObject c = s.find("coins", "_id", Api.str(rec, "coin"));
        o.add("coin", c == null ? new JsonObject() : Api.pick(c, "_id", "symbol"));
        return o;
    }

    /** PortifolioRecord: newest first, paged from 0, with the deposit ("charge") and withdraw totals in US dollars. */
    static JsonObject records(Store s, Req r, JsonObject u) {
        String portfolio = r.q("portfolio", "");
        if (portfolioOf(u, portfolio) == null) {
            return Api.notFound("portfolio");
        }
        double charge = 0;
        double withdraw = 0;
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("share-records")) {
            JsonObject rec = e.getAsJsonObject();
            if (!Api.str(u, "_id").equals(Api.str(rec, "user")) || !portfolio.equals(Api.str(rec, "portfolio"))) {
                continue;
            }
            JsonObject c = s.find("coins", "_id", Api.str(rec, "coin"));
            double value = Api.num(rec, "count") * (c == null ? 0 : Api.num(c, "price"));
            if ("1".equals(Api.str(rec, "type"))) {
                charge += value;
            } else {
                withdraw += value;
            }
            rows.add(recordView(s, rec));
        }
        JsonObject o = Api.page0(Api.sort(rows, "createTime", true), r, 10);
        o.addProperty("charge", num(charge));
        o.addProperty("withdraw", num(withdraw));
        return Api.ok(o);
    }

    /** Adds a record, or changes the one with the given _id: coin, type "1" deposit / "0" withdraw, count, remark, createTime. */
    static JsonObject saveRecord(Store s, Req r, JsonObject u, String id) {
        String portfolio = r.b("portfolio", "");
        if (portfolioOf(u, portfolio) == null) {
            return Api.notFound("portfolio");
        }
        JsonObject coin = s.find("coins", "_id", r.b("coin", ""));
        if (coin == null) {
            return Api.fail(400, "Please choose a coin");
        }
        if (!positive(r.b("count", null))) {
            return Api.fail(400, "Please enter the amount");
        }
        JsonObject rec;
        if (id == null) {
            rec = new JsonObject();
            rec.addProperty("_id", s.randomHex(24));
            rec.addProperty("user", Api.str(u, "_id"));
            s.list("share-records").add(rec);
        } else {
            rec = Api.first(s.list("share-records"), "_id", id);
            if (rec == null || !Api.str(u, "_id").equals(Api.str(rec, "user"))) {
                return Api.notFound("record");
            }
        }
        rec.addProperty("portfolio", portfolio);
        rec.addProperty("coin", Api.str(coin, "_id"));
        rec.addProperty("type", "1".equals(r.b("type", "1")) ? "1" : "0");
        rec.addProperty("count", r.b("count", ""));
        rec.addProperty("remark", r.b("remark", ""));
        long created = (long) Double.parseDouble(r.b("createTime", "0"));
        rec.addProperty("createTime", String.valueOf(created > 0 ? created : System.currentTimeMillis()));
        return Api.ok(recordView(s, rec));
    }

    static JsonObject deleteRecord(Store s, Req r, JsonObject u) {
        JsonObject rec = Api.first(s.list("share-records"), "_id", r.q("_id", null));
        if (rec == null || !Api.str(u, "_id").equals(Api.str(rec, "user"))) {
            return Api.notFound("record");
        }
        s.list("share-records").remove(rec);
        return Api.ok(true);
    }

    // ---- Q&A ----

    static JsonArray answersOf(Store s, String questionId) {
        return Api.filter(s.list("share-answers"), a -> questionId.equals(Api.str(a, "question_id")));
    }

    /** An answer as AnswerListData.ListBean reads it, with the caller's like (1, 0 or -1). */
    static JsonObject answerView(Store s, JsonObject a, JsonObject caller) {
        JsonObject o = Api.pick(a, "_id", "answer", "images", "timestamp", "user", "question_id");
        JsonObject likes = a.has("likedBy") ? a.getAsJsonObject("likedBy") : new JsonObject();
        int up = 0;
        int down = 0;
        for (Map.Entry<String, JsonElement> e : likes.entrySet()) {
            if (e.getValue().getAsInt() > 0) {
                up++;
            } else if (e.getValue().getAsInt() < 0) {
                down++;
            }
        }
        o.addProperty("likes", (int) Api.num(a, "likes") + up);
        o.addProperty("dislikes", (int) Api.num(a, "dislikes") + down);
        String uid = caller == null ? null : Api.str(caller, "_id");
        o.addProperty("likeStatus", uid != null && likes.has(uid) ? likes.get(uid).getAsInt() : 0);
        o.addProperty("comments", Api.filter(s.list("share-comments"), c -> Api.str(a, "_id").equals(Api.str(c, "answerId"))).size());
        if (!o.has("images")) {
            o.add("images", new JsonArray());
        }
        return o;
    }

    static long lastAnswerTime(Store s, JsonObject q) {
        long last = (long) Api.num(q, "timestamp");
        for (JsonElement e : answersOf(s, Api.str(q, "_id"))) {
            last = Math.max(last, (long) Api.num(e.getAsJsonObject(), "timestamp"));
        }
        return last;
    }

    /** A question as QuestionsAndAnswersData.ListBean reads it: its answer count and its most liked answer. */
    static JsonObject questionRow(Store s, JsonObject q, JsonObject caller) {
        JsonObject o = Api.pick(q, "_id", "question", "description", "images", "timestamp", "views", "sortIndex");
        JsonArray answers = answersOf(s, Api.str(q, "_id"));
        o.addProperty("answers", answers.size());
        o.addProperty("last_answer_time", lastAnswerTime(s, q));
        JsonObject best = null;
        for (JsonElement e : answers) {
            JsonObject v = answerView(s, e.getAsJsonObject(), caller);
            if (best == null || Api.num(v, "likes") > Api.num(best, "likes")
                    || Api.num(v, "likes") == Api.num(best, "likes") && Api.num(v, "timestamp") > Api.num(best, "timestamp")) {
                best = v;
            }
        }
        if (best != null) {
            o.add("answer", best);
        }
        if (!o.has("images")) {
            o.add("images", new JsonArray());
        }
        return o;
    }

    /** "field,DESC" (or DE2SC) / "field,ASC" sorting; no sort gives the newest first. */
    static JsonArray sortBy(JsonArray rows, String sort) {
        if (sort == null || sort.isEmpty()) {
            return Api.sort(rows, "timestamp", true);
        }
        String[] parts = sort.split(",");
        boolean desc = parts.length < 2 || parts[1].toUpperCase(Locale.ROOT).startsWith("DE");
        return Api.sort(rows, parts[0], desc);
    }

    /** sort, answer ("true": answered only, "false": unanswered only), page from 0, size. */
    static JsonObject questions(Store s, Req r) {
        JsonObject caller = s.user(r.token);
        String answered = r.q("answer", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("share-questions")) {
            JsonObject row = questionRow(s, e.getAsJsonObject(), caller);
            int n = row.get("answers").getAsInt();
            if (answered.equals("false") && n > 0 || answered.equals("true") && n == 0) {
                continue;
            }
            rows.add(row);
        }
        return Api.ok(Api.page0(sortBy(rows, r.q("sort", "")), r, 10));
    }

    static JsonObject questionDetail(Store s, Req r) {
        JsonObject q = s.find("share-questions", "_id", r.p("id"));
        if (q == null) {
            return Api.notFound("question");
        }
        q.addProperty("views", (int) Api.num(q, "views") + 1);
        JsonObject o = Api.pick(q, "_id", "question", "description", "images", "views", "timestamp");
        o.addProperty("answers", answersOf(s, Api.str(q, "_id")).size());
        if (!o.has("images")) {
            o.add("images", new JsonArray());
        }
        return Api.ok(o);
    }

    static JsonObject userView(JsonObject u) {
        return Api.pick(u, "nickName", "photo", "userName");
    }

    /** Body {"question","description","images"}: data is the new question's id. */
    static JsonObject ask(Store s, Req r, JsonObject u) {
        String question = r.b("question", "").trim();
        if (question.length() < 6) {
            return Api.fail(400, "The question needs at least 6 characters");
        }
        JsonObject q = new JsonObject();
        q.addProperty("_id", s.randomHex(24));
        q.addProperty("question", question);
        q.addProperty("description", r.b("description", ""));
        q.add("images", r.body.has("images") && r.body.get("images").isJsonArray() ? r.body.get("images") : new JsonArray());
        q.addProperty("views", 0);
        q.addProperty("sortIndex", 0);
        q.addProperty("timestamp", System.currentTimeMillis());
        q.addProperty("userId", Api.str(u, "_id"));
        q.add("user", userView(u));
        s.list("share-questions").add(q);
        return Api.ok(Api.str(q, "_id"));
    }

    static JsonObject answers(Store s, Req r) {
        if (s.find("share-questions", "_id", r.p("id")) == null) {
            return Api.notFound("question");
        }
        JsonObject caller = s.user(r.token);
        JsonArray rows = new JsonArray();
        for (JsonElement e : answersOf(s, r.p("id"))) {
            rows.add(answerView(s, e.getAsJsonObject(), caller));
        }
        return Api.ok(Api.page0(sortBy(rows, r.q("sort", "likes,DESC")), r, 10));
    }

    /** Body {"answer","images"}: data is the new answer's id. */
    static JsonObject answer(Store s, Req r, JsonObject u) {
        if (s.find("share-questions", "_id", r.p("id")) == null) {
            return Api.notFound("question");
        }
        String text = r.b("answer", "").trim();
        if (text.isEmpty()) {
            return Api.fail(400, "Please enter an answer");
        }
        JsonObject a = new JsonObject();
        a.addProperty("_id", s.randomHex(24));
        a.addProperty("question_id", r.p("id"));
        a.addProperty("answer", text);
        a.add("images", r.body.has("images") && r.body.get("images").isJsonArray() ? r.body.get("images") : new JsonArray());
        a.addProperty("timestamp", System.currentTimeMillis());
        a.addProperty("userId", Api.str(u, "_id"));
        a.add("user", userView(u));
        s.list("share-answers").add(a);
        return Api.ok(Api.str(a, "_id"));
    }

    static JsonObject answerDetail(Store s, Req r) {
        JsonObject a = s.find("share-answers", "_id", r.p("id"));
        if (a == null) {
            return Api.notFound("answer");
        }
        return Api.ok(answerView(s, a, s.user(r.token)));
    }

    /** like 1 agrees, -1 disagrees, 0 takes the caller's vote back. */
    static JsonObject like(Store s, Req r, JsonObject u) {
        JsonObject a = s.find("share-answers", "_id", r.p("id"));
        if (a == null) {
            return Api.notFound("answer");
        }
        int like;
        try {
            like = Integer.parseInt(r.p("like"));
        } catch (NumberFormatException e) {
            return Api.fail(400, "like must be 1, 0 or -1");
        }
        if (like < -1 || like > 1) {
            return Api.fail(400, "like must be 1, 0 or -1");
        }
        if (!a.has("likedBy")) {
            a.add("likedBy", new JsonObject());
        }
        JsonObject likes = a.getAsJsonObject("likedBy");
        if (like == 0) {
            likes.remove(Api.str(u, "_id"));
        } else {
            likes.addProperty(Api.str(u, "_id"), like);
        }
        return Api.ok(answerView(s, a, u));
    }

    /** answerId, page from 0, size: oldest first. */
    static JsonObject comments(Store s, Req r) {
        String answerId = r.q("answerId", "");
        if (s.find("share-answers", "_id", answerId) == null) {
            return Api.notFound("answer");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("share-comments")) {
            JsonObject c = e.getAsJsonObject();
            if (answerId.equals(Api.str(c, "answerId"))) {
                rows.add(Api.pick(c, "id", "comment", "createTime", "user"));
            }
        }
        return Api.ok(Api.page0(Api.sort(rows, "createTime", true), r, 10));
    }

    /** Body {"answerId","comment"}: at most 200 characters. */
    static JsonObject comment(Store s, Req r, JsonObject u) {
        String answerId = r.b("answerId", "");
        String text = r.b("comment", "").trim();
        if (s.find("share-answers", "_id", answerId) == null) {
            return Api.notFound("answer");
        }
        if (text.isEmpty() || text.length() > 200) {
            return Api.fail(400, "A comment has 1 to 200 characters");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", s.randomHex(24));
        c.addProperty("answerId", answerId);
        c.addProperty("comment", text);
        c.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        c.addProperty("userId", Api.str(u, "_id"));
        c.add("user", userView(u));
        s.list("share-comments").add(c);
        return Api.ok(true);
    }

    /** The topics as QuestionBannerDataBean reads them. */
    static JsonArray topicViews(Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("share-topics")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = Api.pick(t, "title", "comment", "appBanner", "webBanner", "views", "sortIndex");
            o.addProperty("id", Api.str(t, "_id"));
            out.add(o);
        }
        return out;
    }

    /** QuestionTopicData: the topic with its questions (as the list rows); each visit counts a view. */
    static JsonObject topic(Store s, Req r) {
        JsonObject t = s.find("share-topics", "_id", r.p("id"));
        if (t == null) {
            return Api.notFound("topic");
        }
        t.addProperty("views", (int) Api.num(t, "views") + 1);
        JsonObject o = Api.pick(t, "_id", "title", "comment", "appBanner", "webBanner", "views");
        JsonObject caller = s.user(r.token);
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("share-questions")) {
            JsonObject q = e.getAsJsonObject();
            if (Api.str(t, "_id").equals(Api.str(q, "topic"))) {
                rows.add(questionRow(s, q, caller));
            }
        }
        o.add("questions", Api.page0(sortBy(rows, "last_answer_time,DESC"), r, 10).get("list"));
        return Api.ok(o);
    }
}
