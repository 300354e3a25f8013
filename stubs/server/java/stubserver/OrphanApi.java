// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static stubserver.StubServer.N1;
import static stubserver.StubServer.N2;
import static stubserver.StubServer.V3;
import static stubserver.UserApi.withUser;

/**
 * Paths of the screens no path from the start reaches: real-time tracing (stares of every kind and
 * the push ways), the news search with hot words, the column (DApp) page, the live broadcasts with
 * their chat and playbacks, and the upcoming-coin page's media and feedback. Live times in
 * orphan-live.json are minutes from the moment the stand-in started.
 */
final class OrphanApi {
    private OrphanApi() {
    }

    /** Per store: searched keywords, column likes by device, chat sent, view records, feedback. */
    private static final class State {
        final long started = System.currentTimeMillis();
        final Map<String, Integer> searched = new LinkedHashMap<>();
        final Map<String, Set<String>> likesByDevice = new HashMap<>();
        final List<JsonObject> sentBarrages = new ArrayList<>();
        final Map<String, JsonObject> views = new LinkedHashMap<>();
        final List<JsonObject> feedback = new ArrayList<>();
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    private static State state(Store s) {
        return STATES.computeIfAbsent(s, k -> new State());
    }

    static final String STARES = "orphanStares";
    static final String PUSH_WAYS = "pushWays";

    static void register(StubServer.Routes routes, Store s) {
        // real-time tracing (the Me area's coin alerts come first in the list, stares saved here after)
        routes.get(N2 + "stare/config", r -> Api.ok(stareConfig(s)));
        routes.post(N2 + "stare/save", r -> withUser(s, r, u -> saveStares(s, r, u)));
        routes.get(N2 + "stare/list", r -> withUser(s, r, u -> Api.ok(stareList(s, u))));
        routes.get(N2 + "stare/count", r -> withUser(s, r, u -> Api.ok(stareCount(s, u))));
        routes.get(N2 + "push_config/delete", r -> withUser(s, r, u -> deleteStare(s, r, u)));
        routes.get(N2 + "push_config/stop", r -> withUser(s, r, u -> stareStatus(s, r, u, "unsubscribe")));
        routes.get(N2 + "push_config/start", r -> withUser(s, r, u -> stareStatus(s, r, u, "subscribe")));
        routes.get(N2 + "stare/push_ways", r -> withUser(s, r, u -> Api.ok(pushWays(s, u))));
        routes.post(N2 + "stare/push_ways/save", r -> withUser(s, r, u -> savePushWays(s, r, u)));
        routes.get(N1 + "coin/search4Suggest", r -> Api.ok(UserApi.listOf(coinSuggest(s, r.q("str", "")))));
        routes.get(N1 + "exchange/search4Suggest", r -> Api.ok(UserApi.listOf(exchangeSuggest(s, r.q("str", "")))));
        // news search
        routes.get(N1 + "content/hot", r -> Api.ok(hotWords(s)));
        routes.get(N1 + "content/search", r -> searchArticles(s, r));
        // column (DApp) page
        routes.get(N1 + "page/new", r -> Api.ok(Api.page0(columnArticles(s, r, "ago", false), r)));
        routes.get(N1 + "page/hot", r -> Api.ok(Api.page0(columnArticles(s, r, "views", true), r)));
        routes.get(N1 + "content/interest", r -> Api.ok(Api.page0(interest(s, r), r)));
        routes.get(N1 + "page/like", r -> like(s, r, true));
        routes.get(N1 + "page/unlike", r -> like(s, r, false));
        routes.get(N1 + "content/retweet", r -> retweet(s, r));
        // live broadcasts
        routes.get(V3 + "live-stream", r -> Api.ok(Api.page0(streams(s, r.q("status", "")), r)));
        routes.get(V3 + "live-stream/playback", r -> Api.ok(Api.page0(playbackRows(s, r.q("live_stream_id", "")), r)));
        routes.get(V3 + "live-stream/{id}", r -> streamDetail(s, r.params.get("id")));
        routes.get(V3 + "live-playback/{id}", r -> playbackDetail(s, r.params.get("id")));
        routes.get(V3 + "barrages", r -> Api.ok(UserApi.listOf(barrages(s, r))));
        routes.get(V3 + "barrages/range", r -> Api.ok(barrageRange(s, r)));
        routes.post(N1 + "barrage/sendMsg", r -> withUser(s, r, u -> sendBarrage(s, r, u)));
        routes.post(N1 + "click-statistics", r -> Api.ok(view(s, r)));
        // upcoming coin
        routes.get(N1 + "social/list", r -> Api.ok(Api.page0(coinSocial(s, r.q("content", "")), r)));
        routes.post(N1 + "feedback/save", r -> feedback(s, r));
    }

    // ---- real-time tracing

    static JsonObject config(Store s) {
        return s.file("orphan-stare-config").getAsJsonObject();
    }

    static double absChange(JsonObject o) {
        return Math.abs(Api.num(o, "change1d"));
    }

    /** The coins and pairs that moved most today, and the exchanges whose notices can be followed. */
    static JsonObject stareConfig(Store s) {
        JsonObject cfg = config(s);
        List<JsonObject> coins = byMove(s.list("coins"));
        JsonArray coinList = new JsonArray();
        for (JsonObject c : coins.subList(0, Math.min(coins.size(), cfg.get("coinAlertCount").getAsInt()))) {
            JsonObject item = new JsonObject();
            item.add("coin", Api.pick(c, "_id", "id", "symbol", "name", "zhName"));
            coinList.add(item);
        }
        List<JsonObject> tickers = byMove(s.list("tickers"));
        JsonArray tickerRows = new JsonArray();
        for (JsonObject t : tickers.subList(0, Math.min(tickers.size(), cfg.get("tickerAlertCount").getAsInt()))) {
            JsonObject row = Api.pick(t, "_id", "display_pair_name");
            JsonObject ex = new JsonObject();
            ex.addProperty("_id", Api.str(t, "exchange_id"));
            ex.addProperty("display_name", Api.str(t, "exchange_display_name"));
            row.add("exchange_id", ex);
            tickerRows.add(row);
        }
        JsonObject tickerItem = new JsonObject();
        tickerItem.addProperty("timestamp", Api.str(cfg, "tickerWindowMinutes"));
        tickerItem.addProperty("change", Api.str(cfg, "tickerChangePercent"));
        tickerItem.add("tickers", tickerRows);
        JsonArray exchanges = new JsonArray();
        for (JsonElement e : s.list("exchanges")) {
            exchanges.add(Api.pick(e.getAsJsonObject(), "_id", "name", "display_name", "zhName"));
        }
        JsonObject data = new JsonObject();
        data.add("COIN_PRICE_ALERTS", wrap("coin", coinList));
        JsonArray tickerList = new JsonArray();
        tickerList.add(tickerItem);
        data.add("TICKER_PRICE_ALERTS", wrap("ticker", tickerList));
        data.add("EXCHANGE_NOTICE", wrap("exchange", exchanges));
        return data;
    }

    private static JsonObject wrap(String key, JsonArray list) {
        JsonObject o = new JsonObject();
        o.add(key, UserApi.listOf(list));
        return o;
    }

    private static List<JsonObject> byMove(JsonArray rows) {
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(e -> out.add(e.getAsJsonObject()));
        out.sort((a, b) -> Double.compare(absChange(b), absChange(a)));
        return out;
    }

    static JsonObject ticker(Store s, String id) {
        return id == null || id.isEmpty() ? null : s.find("tickers", "_id", id);
    }

    static JsonObject exchange(Store s, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        JsonObject e = s.find("exchanges", "_id", id);
        return e != null ? e : s.find("exchanges", "name", id);
    }

    /**
     * Body {"coinId","tickerId"?,"exchangeId"?,"rate","pushWay":[..],"stares":[{"type",...}]}: each
     * stare of the body replaces the user's stare of the same type on the same coin, pair or exchange.
     */
    static JsonObject saveStares(Store s, Req r, JsonObject u) {
        JsonElement list = r.body.get("stares");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return Api.fail(400, "Choose at least one kind of tracing");
        }
        JsonObject coin = MeApi.findCoin(s, r.b("coinId", ""));
        JsonObject ticker = ticker(s, r.b("tickerId", ""));
        JsonObject exchange = exchange(s, r.b("exchangeId", ticker == null ? "" : Api.str(ticker, "exchange_id")));
        if (coin == null && ticker == null && exchange == null) {
            return Api.notFound("coin " + r.b("coinId", ""));
        }
        JsonArray mine = Api.strings(u, STARES);
        JsonArray saved = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String type = Api.str(in, "type");
            JsonObject obj = new JsonObject();
            if (coin != null && !"EXCHANGE_NOTICE".equals(type)) {
                obj.add("coin", Api.pick(coin, "_id", "id", "name", "zhName", "symbol", "price", "change1d"));
            }
            if (ticker != null && !"EXCHANGE_NOTICE".equals(type)) {
                obj.add("ticker", Api.pick(ticker, "_id", "display_pair_name"));
            }
            if (exchange != null) {
                obj.add("exchange", Api.pick(exchange, "_id", "display_name"));
            }
            obj.addProperty("max_push_times", 1);
            switch (type == null ? "" : type) {
                case "COIN_PRICE_RISE":
                case "COIN_PRICE_DECLINE":
                case "COIN_REGULAR_QUOTE":
                    if (coin == null) {
                        return Api.notFound("coin " + r.b("coinId", ""));
                    }
                    if (Api.str(in, "timestamp") != null) {
                        obj.addProperty("parameter_number", Api.str(in, "timestamp"));
                        obj.addProperty("parameter_str", Api.str(in, "timezone"));
                    }
                    break;
                case "COIN_PRICE_ALERTS":
                case "TICKER_PRICE_ALERTS":
                    obj.addProperty("parameter_number", Api.str(config(s), "tickerChangePercent"));
                    obj.addProperty("parameter_number1", Api.str(config(s), "tickerWindowMinutes"));
                    break;
                case "COIN_PRICE_REACH": {
                    String high = Api.str(in, "high") == null ? "" : Api.str(in, "high");
                    String low = Api.str(in, "low") == null ? "" : Api.str(in, "low");
                    if (high.isEmpty() && low.isEmpty()) {
                        return Api.fail(400, "Enter a price to be reminded at");
                    }
                    if (!high.isEmpty()) {
                        obj.addProperty("parameter_number", high);
                    }
                    if (!low.isEmpty()) {
                        obj.addProperty("parameter_number1", low);
                    }
                    obj.addProperty("parameter_str", Api.str(in, "rate") == null ? r.b("rate", "USD") : Api.str(in, "rate"));
                    if ("true".equals(Api.str(in, "continued"))) {
                        obj.addProperty("max_push_times", -1);
                    }
                    break;
                }
                case "COIN_COMPARE_ALERTS": {
                    JsonObject other = ticker(s, Api.str(in, "tickerId"));
                    double percent;
                    try {
                        percent = Double.parseDouble(Api.str(in, "percent"));
                    } catch (RuntimeException ex) {
                        percent = -1;
                    }
                    if (other == null) {
                        return Api.notFound("ticker " + Api.str(in, "tickerId"));
                    }
                    if (percent < 0 || percent > 100) {
                        return Api.fail(400, "The spread must be between 0 and 100");
                    }
                    obj.addProperty("parameter_number", Api.str(in, "percent"));
                    JsonArray targets = new JsonArray();
                    targets.add(Api.pick(other, "_id", "exchange_display_name", "display_pair_name"));
                    obj.add("parameter_objectId", targets);
                    break;
                }
                case "EXCHANGE_NOTICE":
                    if (exchange == null) {
                        return Api.notFound("exchange " + r.b("exchangeId", ""));
                    }
                    break;
                default:
                    return Api.fail(400, "Unknown tracing type " + type);
            }
            String target = key(obj);
            JsonObject row = null;
            for (JsonElement old : mine) {
                JsonObject o = old.getAsJsonObject();
                if (type.equals(Api.str(o, "push_object_type")) && target.equals(key(o.getAsJsonObject("push_objectId")))) {
                    row = o;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("_id", s.randomHex(24));
                row.addProperty("push_object_type", type);
                mine.add(row);
            }
            row.addProperty("status", "subscribe");
            row.addProperty("remainingTime", String.valueOf(config(s).get("remainingDays").getAsInt()));
            row.add("push_objectId", obj);
            row.add("pushWay", r.body.has("pushWay") ? r.body.get("pushWay").deepCopy() : new JsonArray());
            saved.add(Api.str(row, "_id"));
        }
        return Api.ok(saved);
    }

    /** What a stare watches: its pair, else its coin, else its exchange. */
    private static String key(JsonObject obj) {
        for (String f : new String[]{"ticker._id", "coin._id", "exchange._id"}) {
            if (Api.str(obj, f) != null) {
                return f + "=" + Api.str(obj, f);
            }
        }
        return "";
    }

    static JsonObject stareList(Store s, JsonObject u) {
        JsonObject data = MeApi.stares(s, u);
        JsonArray list = data.getAsJsonArray("list");
        for (JsonElement e : Api.strings(u, STARES)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("pushWay");
            list.add(row);
        }
        data.addProperty("length", list.size());
        return data;
    }

    /** notice: alerts fired so far; stared: stares listed; staring: stares switched on. */
    static JsonObject stareCount(Store s, JsonObject u) {
        JsonArray list = stareList(s, u).getAsJsonArray("list");
        int staring = Api.filter(list, o -> "subscribe".equals(Api.str(o, "status"))).size();
        JsonObject o = new JsonObject();
        o.addProperty("notice", Api.strings(u, "alertLog").size());
        o.addProperty("stared", list.size());
        o.addProperty("staring", staring);
        return o;
    }

    static JsonObject deleteStare(Store s, Req r, JsonObject u) {
        String id = r.q("_id", "");
        JsonArray mine = Api.strings(u, STARES);
        for (int i = 0; i < mine.size(); i++) {
            if (id.equals(Api.str(mine.get(i).getAsJsonObject(), "_id"))) {
                mine.remove(i);
                return Api.ok(id);
            }
        }
        return MeApi.deleteStare(r, u);
    }

    /** Switches a stare on or off: one saved here, or every coin alert of a Me-area stare. */
    static JsonObject stareStatus(Store s, Req r, JsonObject u, String status) {
        String id = r.q("_id", "");
        boolean found = false;
        for (JsonElement e : Api.strings(u, STARES)) {
            if (id.equals(Api.str(e.getAsJsonObject(), "_id"))) {
                e.getAsJsonObject().addProperty("status", status);
                found = true;
            }
        }
        for (JsonElement e : Api.strings(u, "alerts")) {
            if (id.equals(Api.str(e.getAsJsonObject(), "stare"))) {
                e.getAsJsonObject().addProperty("status", status);
                found = true;
            }
        }
        return found ? Api.ok(id) : Api.notFound("tracing " + id);
    }

    /** In-app push until the user says otherwise. */
    static JsonArray pushWays(Store s, JsonObject u) {
        if (!u.has(PUSH_WAYS)) {
            JsonArray ways = new JsonArray();
            ways.add("jpush");
            u.add(PUSH_WAYS, ways);
        }
        return u.getAsJsonArray(PUSH_WAYS).deepCopy();
    }

    static JsonObject savePushWays(Store s, Req r, JsonObject u) {
        JsonElement ways = r.body.get("pushWays");
        if (ways == null || !ways.isJsonArray()) {
            return Api.fail(400, "pushWays missing");
        }
        JsonArray known = config(s).getAsJsonArray("pushWays");
        JsonArray kept = new JsonArray();
        for (JsonElement w : ways.getAsJsonArray()) {
            if (!Api.contains(known, w.getAsString())) {
                return Api.fail(400, "Unknown push way " + w.getAsString());
            }
            if (!Api.contains(kept, w.getAsString())) {
                kept.add(w.getAsString());
            }
        }
        u.add(PUSH_WAYS, kept);
        return Api.ok(kept.deepCopy());
    }

    static JsonArray coinSuggest(Store s, String str) {
        JsonArray out = new JsonArray();
        if (str.trim().isEmpty()) {
            return out;
        }
        for (JsonElement e : Api.sort(s.list("coins"), "rank", false)) {
            JsonObject c = e.getAsJsonObject();
            if (Api.matches(c, str.trim(), "symbol", "name", "zhName", "id")) {
                JsonObject row = Api.pick(c, "_id", "id", "name", "zhName", "symbol", "price");
                row.addProperty("display_name", Api.str(c, "name"));
                row.addProperty("isCoin", "true");
                out.add(row);
            }
        }
        return out;
    }

    static JsonArray exchangeSuggest(Store s, String str) {
        JsonArray out = new JsonArray();
        if (str.trim().isEmpty()) {
            return out;
        }
        for (JsonElement e : s.list("exchanges")) {
            JsonObject x = e.getAsJsonObject();
            if (Api.matches(x, str.trim(), "name", "display_name", "zhName")) {
                JsonObject row = Api.pick(x, "_id", "name", "zhName", "display_name");
                row.addProperty("id", Api.str(x, "name"));
                row.addProperty("exchange_id", Api.str(x, "_id"));
                row.addProperty("exchange_display_name", Api.str(x, "display_name"));
                row.addProperty("isCoin", "false");
                out.add(row);
            }
        }
        return out;
    }

    // ---- news search

    /** The hot words of the data, the most searched first (ties keep the data's order). */
    static JsonArray hotWords(Store s) {
        List<String> words = new ArrayList<>();
        s.list("orphan-hotwords").forEach(e -> words.add(e.getAsString()));
        Map<String, Integer> searched = state(s).searched;
        List<String> sorted = new ArrayList<>(words);
        sorted.sort((a, b) -> searched.getOrDefault(b.toLowerCase(Locale.ROOT), 0) - searched.getOrDefault(a.toLowerCase(Locale.ROOT), 0));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    /** Articles whose title, author or coin symbols hold the keyword, newest first, with the hits marked. */
    static JsonObject searchArticles(Store s, Req r) {
        String keyword = r.q("keyword", "").trim();
        if (keyword.isEmpty()) {
            return Api.fail(400, "Enter a keyword");
        }
        state(s).searched.merge(keyword.toLowerCase(Locale.ROOT), 1, Integer::sum);
        JsonArray hits = new JsonArray();
        for (JsonElement e : Api.sort(s.list("news-articles"), "ago", false)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject au = NewsApi.author(s, Api.str(a, "author"));
            String content = (au == null ? "" : Api.str(au, "name")) + " · " + String.join(" ", strings(Api.strings(a, "symbols")));
            String title = Api.str(a, "title");
            if (!contains(title, keyword) && !contains(content, keyword)) {
                continue;
            }
            JsonObject hit = new JsonObject();
            hit.addProperty("_id", Api.str(a, "_id"));
            JsonObject source = new JsonObject();
            source.addProperty("title", title);
            source.addProperty("content", content);
            source.addProperty("home_url", Api.str(a, "home_url"));
            hit.add("_source", source);
            JsonObject highlight = new JsonObject();
            if (contains(title, keyword)) {
                highlight.add("title", one(mark(title, keyword)));
            }
            if (contains(content, keyword)) {
                highlight.add("content", one(mark(content, keyword)));
            }
            hit.add("highlight", highlight);
            hits.add(hit);
        }
        JsonObject page = Api.page0(hits, r);
        JsonObject inner = new JsonObject();
        inner.add("hits", page.get("list"));
        inner.addProperty("total", hits.size());
        JsonObject data = new JsonObject();
        data.add("hits", inner);
        return Api.ok(data);
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static JsonArray one(String text) {
        JsonArray a = new JsonArray();
        a.add(text);
        return a;
    }

    /** Wraps every occurrence of the keyword (any case) in <em>. */
    static String mark(String text, String keyword) {
        StringBuilder sb = new StringBuilder();
        String lower = text.toLowerCase(Locale.ROOT);
        String k = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        for (int at = lower.indexOf(k); at >= 0; at = lower.indexOf(k, from)) {
            sb.append(text, from, at).append("<em>").append(text, at, at + k.length()).append("</em>");
            from = at + k.length();
        }
        return sb.append(text.substring(from)).toString();
    }

    // ---- column (DApp) page

    /** The column's (author's) articles as DAppNewestList reads them, sorted by the field. */
    static JsonArray columnArticles(Store s, Req r, String field, boolean descending) {
        String id = r.q("_id", "");
        JsonArray rows = Api.filter(s.list("news-articles"), a -> id.equals(Api.str(a, "author")));
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.sort(rows, field, descending)) {
            out.add(articleRow(s, e.getAsJsonObject()));
        }
        return out;
    }

    static JsonObject articleRow(Store s, JsonObject a) {
        JsonObject row = Api.pick(a, "_id", "title", "home_url");
        row.addProperty("timestamp", String.valueOf(NewsApi.at(s, a)));
        row.addProperty("popularity", String.valueOf((long) Api.num(a, "views")));
        row.addProperty("share_times", String.valueOf((long) Api.num(a, "share_times")));
        row.add("imageUrl", Api.strings(a, "images").deepCopy());
        JsonArray column = new JsonArray();
        JsonArray names = s.file("columns").getAsJsonObject().getAsJsonArray("news");
        for (JsonElement c : Api.strings(a, "columns")) {
            for (JsonElement n : names) {
                if (Api.str(n.getAsJsonObject(), "colEn").toLowerCase(Locale.ROOT).contains(c.getAsString().toLowerCase(Locale.ROOT))) {
                    column.add(Api.pick(n.getAsJsonObject(), "_id", "col", "colEn"));
                }
            }
        }
        row.add("column", column);
        return row;
    }

    /** Articles of other columns that share a coin or a category with this column's, most read first. */
    static JsonArray interest(Store s, Req r) {
        String id = r.q("_id", "");
        Set<String> topics = new HashSet<>();
        for (JsonElement e : s.list("news-articles")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(Api.str(a, "author"))) {
                Api.strings(a, "symbols").forEach(x -> topics.add(x.getAsString()));
                Api.strings(a, "columns").forEach(x -> topics.add(x.getAsString()));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.sort(s.list("news-articles"), "views", true)) {
            JsonObject a = e.getAsJsonObject();
            boolean shared = false;
            for (JsonElement x : Api.strings(a, "symbols")) {
                shared |= topics.contains(x.getAsString());
            }
            for (JsonElement x : Api.strings(a, "columns")) {
                shared |= topics.contains(x.getAsString());
            }
            if (!id.equals(Api.str(a, "author")) && shared) {
                JsonObject row = Api.pick(a, "title", "home_url");
                JsonArray images = Api.strings(a, "images");
                row.addProperty("imageUrl", images.size() > 0 ? images.get(0).getAsString() : "");
                out.add(row);
            }
        }
        return out;
    }

    /**
     * Likes a column: a logged-in user follows it (as the news tab's follow does), a device
     * without login is counted once. Gives the column's follower count.
     */
    static JsonObject like(Store s, Req r, boolean on) {
        String id = r.q("_id", "");
        JsonObject a = NewsApi.author(s, id);
        if (a == null) {
            return Api.notFound("column " + id);
        }
        JsonObject user = s.user(r.token);
        boolean changed;
        if (user != null) {
            JsonArray followed = Api.strings(user, "followedAuthors");
            changed = on != Api.contains(followed, id);
            if (changed && on) {
                followed.add(id);
            } else if (changed) {
                for (int i = followed.size() - 1; i >= 0; i--) {
                    if (id.equals(followed.get(i).getAsString())) {
                        followed.remove(i);
                    }
                }
            }
        } else {
            String device = r.headers.getOrDefault("app_uuid", "");
            if (device.isEmpty()) {
                return Api.fail(400, "Device id missing");
            }
            Set<String> liked = state(s).likesByDevice.computeIfAbsent(device, k -> new HashSet<>());
            changed = on ? liked.add(id) : liked.remove(id);
        }
        long count = (long) Api.num(a, "followers_count");
        if (changed) {
            count = Math.max(0, count + (on ? 1 : -1));
            a.addProperty("followers_count", count);
        }
        if (on) {
            JsonObject data = new JsonObject();
            data.addProperty("followers_count", count);
            return Api.ok(data);
        }
        return Api.ok(String.valueOf(count));
    }

    /** Counts one share of a column or an article; gives the new count. */
    static JsonObject retweet(Store s, Req r) {
        String id = r.q("_id", r.q("id", ""));
        JsonObject target = NewsApi.author(s, id);
        String field = "retweet_count";
        if (target == null) {
            target = s.find("news-articles", "_id", id);
            field = "share_times";
        }
        if (target == null) {
            return Api.notFound("content " + id);
        }
        long count = (long) Api.num(target, field) + 1;
        target.addProperty(field, count);
        JsonObject data = new JsonObject();
        data.addProperty("retweet_count", count);
        return Api.ok(data);
    }

    // ---- live broadcasts

    static JsonObject live(Store s) {
        return s.file("orphan-live").getAsJsonObject();
    }

    private static long seconds(Store s, JsonObject stream, String field) {
        return (state(s).started + (long) (Api.num(stream, field) * 60000)) / 1000;
    }

    static JsonObject stream(Store s, String id) {
        return Api.first(live(s).getAsJsonArray("streams"), "_id", id);
    }

    static JsonObject playbackOf(Store s, String streamId) {
        return Api.first(live(s).getAsJsonArray("playbacks"), "stream", streamId);
    }

    /** A stream as LiveBroadcastData.ListBean reads it (times in seconds). */
    static JsonObject streamRow(Store s, JsonObject st) {
        JsonObject row = Api.pick(st, "_id", "name", "status", "cover", "cover_app", "chatroom", "online_user_num", "user_num", "streamer");
        row.addProperty("started_at", seconds(s, st, "startedMinutes"));
        if ("ENDED".equals(Api.str(st, "status"))) {
            row.addProperty("ended_at", seconds(s, st, "endedMinutes"));
            row.addProperty("live_stream_id", Api.str(st, "series"));
            JsonObject pb = playbackOf(s, Api.str(st, "_id"));
            if (pb != null) {
                row.addProperty("oss_url", Api.str(pb, "_id"));
            }
        }
        return row;
    }

    /** Streams of a status: the upcoming ones soonest first, the others latest first. */
    static JsonArray streams(Store s, String status) {
        JsonArray rows = Api.filter(live(s).getAsJsonArray("streams"),
                st -> status.isEmpty() || status.equalsIgnoreCase(Api.str(st, "status")));
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.sort(rows, "startedMinutes", !"IDLE".equalsIgnoreCase(status))) {
            out.add(streamRow(s, e.getAsJsonObject()));
        }
        return out;
    }

    /** Ended streams with a recording, latest first; live_stream_id (other than "true") keeps one series. */
    static JsonArray playbackRows(Store s, String series) {
        JsonArray out = new JsonArray();
        for (JsonElement e : streams(s, "ENDED")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("oss_url") && (series.isEmpty() || "true".equals(series) || series.equals(Api.str(row, "live_stream_id")))) {
                out.add(row);
            }
        }
        return out;
    }

    static JsonObject streamDetail(Store s, String id) {
        JsonObject st = stream(s, id);
        if (st == null) {
            return Api.notFound("live stream " + id);
        }
        JsonObject o = Api.pick(st, "_id", "name", "pull_url", "chatroom", "online_user_num", "streamer", "status");
        return Api.ok(o);
    }

    static JsonObject playbackDetail(Store s, String id) {
        JsonObject pb = Api.first(live(s).getAsJsonArray("playbacks"), "_id", id);
        JsonObject st = pb == null ? null : stream(s, Api.str(pb, "stream"));
        if (st == null) {
            return Api.notFound("playback " + id);
        }
        JsonObject o = new JsonObject();
        o.add("stream", streamRow(s, st));
        o.add("play_list", pb.getAsJsonArray("play_list").deepCopy());
        return Api.ok(o);
    }

    /** Every chat line of a room, oldest first, numbered from 1 in the order they were written. */
    static List<JsonObject> room(Store s, String group) {
        List<JsonObject> all = new ArrayList<>();
        int id = 0;
        for (JsonElement e : live(s).getAsJsonArray("barrages")) {
            JsonObject b = e.getAsJsonObject();
            id++;
            if (group.equals(Api.str(b, "group_id"))) {
                JsonObject row = Api.pick(b, "group_id", "user_id", "nickname", "avatar", "text");
                row.addProperty("message_id", id);
                row.addProperty("timestamp", state(s).started + (long) (Api.num(b, "minutes") * 60000));
                all.add(row);
            }
        }
        for (JsonObject b : state(s).sentBarrages) {
            if (group.equals(Api.str(b, "group_id"))) {
                all.add(b);
            }
        }
        all.sort((a, b) -> Long.compare(a.get("timestamp").getAsLong(), b.get("timestamp").getAsLong()));
        return all;
    }

    /** The newest lines of a room (newest first), only those after message_id when given. */
    static JsonArray barrages(Store s, Req r) {
        long after = r.qi("message_id", 0);
        int size = Math.max(1, r.qi("size", 30));
        List<JsonObject> all = room(s, r.q("group_id", ""));
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && out.size() < size; i--) {
            if (all.get(i).get("message_id").getAsLong() > after) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    /** The lines written between start and end (milliseconds), oldest first. */
    static JsonArray barrageRange(Store s, Req r) {
        long start = NewsApi.num(r.q("start", "0"));
        long end = NewsApi.num(r.q("end", String.valueOf(Long.MAX_VALUE)));
        JsonArray out = new JsonArray();
        for (JsonObject b : room(s, r.q("group_id", ""))) {
            long t = b.get("timestamp").getAsLong();
            if (t >= start && t <= end) {
                out.add(b);
            }
        }
        return out;
    }

    static JsonObject sendBarrage(Store s, Req r, JsonObject u) {
        String group = r.b("group_id", "");
        String text = r.b("text", "").trim();
        if (Api.first(live(s).getAsJsonArray("streams"), "chatroom", group) == null) {
            return Api.notFound("chat room " + group);
        }
        if (text.isEmpty()) {
            return Api.fail(400, "Say something first");
        }
        JsonObject row = new JsonObject();
        row.addProperty("group_id", group);
        row.addProperty("user_id", Api.str(u, "_id"));
        row.addProperty("nickname", Api.str(u, "nickName"));
        row.addProperty("avatar", r.b("avatar", ""));
        row.addProperty("text", text);
        row.addProperty("message_id", live(s).getAsJsonArray("barrages").size() + state(s).sentBarrages.size() + 1);
        row.addProperty("timestamp", System.currentTimeMillis());
        state(s).sentBarrages.add(row);
        StubServer.chat(row);
        return Api.ok(row.get("message_id").getAsLong());
    }

    /** A view of a stream: start_time opens a record (its id is the answer), _id with end_time closes it. */
    static String view(Store s, Req r) {
        String id = r.b("_id", "");
        JsonObject rec = id.isEmpty() ? null : state(s).views.get(id);
        if (rec == null) {
            id = s.randomHex(24);
            rec = new JsonObject();
            rec.addProperty("event", r.b("event", ""));
            rec.addProperty("event_id", r.b("event_id", ""));
            state(s).views.put(id, rec);
        }
        if (r.body.has("start_time")) {
            rec.addProperty("start_time", r.b("start_time", ""));
        }
        if (r.body.has("end_time")) {
            rec.addProperty("end_time", r.b("end_time", ""));
        }
        return id;
    }

    // ---- upcoming coin

    /** Posts of the social feeds that name the coin (by name or symbol), newest first. */
    static JsonArray coinSocial(Store s, String coinKey) {
        JsonObject c = MeApi.findCoin(s, coinKey);
        JsonArray out = new JsonArray();
        if (c == null) {
            return out;
        }
        for (JsonElement e : Api.sort(s.list("news-social"), "ago", false)) {
            JsonObject p = e.getAsJsonObject();
            if (!Api.matches(p, Api.str(c, "name"), "rawText", "translation", "name")
                    && !Api.matches(p, Api.str(c, "symbol"), "rawText", "translation")) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("type", Api.str(p, "type"));
            row.addProperty("language", Api.str(p, "language"));
            row.addProperty("author", Api.str(p, "name"));
            row.addProperty("title", "");
            row.addProperty("text", Api.str(p, "rawText"));
            row.addProperty("created", String.valueOf(NewsApi.at(s, p)));
            out.add(row);
        }
        return out;
    }

    static JsonObject feedback(Store s, Req r) {
        String content = r.b("content", "").trim();
        if (content.isEmpty()) {
            return Api.fail(400, "Please write your feedback");
        }
        JsonObject row = new JsonObject();
        row.addProperty("_id", s.randomHex(24));
        row.addProperty("title", r.b("title", ""));
        row.addProperty("type", r.b("type", ""));
        row.addProperty("content", content);
        JsonObject u = s.user(r.token);
        row.addProperty("user", u == null ? "" : Api.str(u, "_id"));
        state(s).feedback.add(row);
        return Api.ok(Api.str(row, "_id"));
    }
}
