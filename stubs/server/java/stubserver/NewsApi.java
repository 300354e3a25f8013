// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

/**
 * The news tab, the calendar and search: articles by column, author and recommendation (with the
 * recommendation service's recall and action log), flashes, Weibo and Twitter posts, exchange
 * announcements and subscriptions, calendar events, hot words, the search of every kind and the
 * articles' web pages.
 * Feed times in the data files are minutes (or days) before the stand-in started.
 */
final class NewsApi {
    private NewsApi() {
    }

    /** Per store: the action log of the recommendation service and the count of each searched item. */
    private static final class State {
        final long started = System.currentTimeMillis();
        final Map<String, List<JsonObject>> actions = new HashMap<>();
        final Map<String, Integer> searched = new LinkedHashMap<>();
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    static State state(Store s) {
        return STATES.computeIfAbsent(s, k -> new State());
    }

    static final String FOLLOW_COLUMN = "follow";
    static final int RECALL_SIZE = 10;

    static void register(StubServer.Routes routes, Store s) {
        // the recommendation service (same host as the API)
        routes.post("/api/v0/recom/recall", r -> recall(s, r, false));
        routes.post("/action/api/log", r -> logActions(s, r));
        routes.post(N1 + "content/editor/recommend", r -> recall(s, r, true));
        routes.get(N1 + "banner/advert", r -> Api.ok(s.file("news-adverts")));
        routes.get("/news/{id}", r -> articlePage(s, r.p("id")));
        routes.get(N1 + "page/hotpot", r -> Api.ok(hotAuthors(s, r)));
        routes.get(N2 + "content/news", r -> Api.ok(Api.page0(articleRows(s, r, articles(s, r)), r)));
        routes.get(N1 + "page/list", r -> Api.ok(Api.page0(authorRows(s, s.user(r.token)), r)));
        routes.get(N1 + "page/detail", r -> authorDetail(s, r));
        routes.get(N1 + "favorite/page/save", r -> UserApi.withUser(s, r, u -> followAuthors(s, r, u)));
        routes.get(N2 + "content/lives", r -> Api.ok(flashes(s, r)));
        routes.get(N2 + "social/media", r -> Api.ok(Api.page0(socialRows(s, social(s, r)), r)));
        routes.get(N2 + "social/translate", r -> translate(s, r));
        routes.get(N2 + "notice/columns", r -> Api.ok(listOf(notices(s).getAsJsonArray("columns"))));
        routes.get(N2 + "notice/favoriteEs", r -> Api.ok(noticeFeed(s, r)));
        routes.get(N2 + "notice/index", r -> Api.ok(Api.page0(noticeRows(s, noticesOf(s, r.q("source", ""))), r)));
        routes.get(N2 + "notice/twitterByES", r -> Api.ok(Api.page0(socialRows(s, Api.filter(s.list("news-social"),
                p -> "notice".equals(Api.str(p, "type")))), r)));
        routes.post(N2 + "stare/exchange/override", r -> UserApi.withUser(s, r, u -> subscribe(s, r, u)));
        routes.get(N1 + "calendar/columns", r -> Api.ok(calendar(s).getAsJsonArray("columns")));
        routes.get(N1 + "calendar/listForApp", r -> Api.ok(Api.page0(events(s, r.q("category", ""),
                num(r.q("timestamp", "0")), Long.MAX_VALUE, null), r)));
        routes.get(N1 + "calendar/list", r -> Api.ok(Api.page0(events(s, r.q("category", ""),
                num(r.q("startTime", "0")), num(r.q("endTime", String.valueOf(Long.MAX_VALUE))), null), r)));
        routes.get(N2 + "coin/type_list", r -> Api.ok(listOf(hotWords(s, r.qi("size", 10)))));
        routes.get(N2 + "query/search", r -> search(s, r));
        routes.get(N2 + "query/searchByES", r -> search(s, r));
        routes.get(N2 + "query/tickerOptions", r -> Api.ok(tickerOptions(s, r, r.q("str", ""))));
        routes.get(N2 + "query/result", r -> searched(s, r));
        routes.get(N1 + "favorite/project/saveOne", r -> UserApi.withUser(s, r, u -> trackProject(s, r, u, true)));
        routes.get(N1 + "favorite/project/deleteOne", r -> UserApi.withUser(s, r, u -> trackProject(s, r, u, false)));
    }

    // ---- helpers

    static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list == null ? new JsonArray() : list);
        return o;
    }

    /** An article's web page (MainApplication.webUrl + _id): its title and text. */
    static Object articlePage(Store s, String id) {
        JsonObject a = s.find("news-articles", "_id", id);
        if (a == null) {
            return Api.notFound("article " + id);
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(Api.str(a, "title"))
                + "</title></head><body><h1>" + escape(Api.str(a, "title")) + "</h1><p>" + escape(Api.str(a, "text"))
                + "</p></body></html>";
        return new Api.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static long num(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Milliseconds of a record placed "ago" minutes before the stand-in started. */
    static long at(Store s, JsonObject o) {
        return state(s).started - (long) (Api.num(o, "ago") * 60000);
    }

    static Set<String> csv(String v) {
        Set<String> out = new HashSet<>();
        for (String part : v.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    static boolean anyIn(JsonArray values, Set<String> wanted) {
        for (JsonElement e : values) {
            if (wanted.contains(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static JsonObject coinBySymbol(Store s, String symbol) {
        return s.find("coins", "symbol", symbol);
    }

    // ---- articles and authors

    static JsonObject author(Store s, String id) {
        return s.find("authors", "_id", id);
    }

    /** Articles of a column (categories), of an author (columns) or of the followed authors; newest first. */
    static JsonArray articles(Store s, Req r) {
        JsonArray rows = Api.sort(s.list("news-articles"), "ago", false);
        String author = r.q("columns", "");
        if (!author.isEmpty()) {
            return Api.filter(rows, a -> author.equals(Api.str(a, "author")));
        }
        Set<String> columns = csv(r.q("categories", ""));
        if (columns.contains(FOLLOW_COLUMN)) {
            JsonObject user = s.user(r.token);
            JsonArray followed = user == null ? new JsonArray() : Api.strings(user, "followedAuthors");
            return Api.filter(rows, a -> Api.contains(followed, Api.str(a, "author")));
        }
        if (columns.isEmpty()) {
            return rows;
        }
        return Api.filter(rows, a -> anyIn(Api.strings(a, "columns"), columns));
    }

    /** Rows as the column lists read them (InformationChildCommonListData). */
    static JsonArray articleRows(Store s, Req r, JsonArray articles) {
        JsonArray out = new JsonArray();
        for (JsonElement e : articles) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = Api.pick(a, "_id", "title", "home_url", "images");
            JsonObject au = author(s, Api.str(a, "author"));
            row.addProperty("author_name", au == null ? "" : Api.str(au, "name"));
            row.addProperty("datetime", String.valueOf(at(s, a)));
            out.add(row);
        }
        return out;
    }

    /** Rows as the recommendation service answers (YouXunRecommendContentListData). */
    static JsonObject recallRow(Store s, JsonObject a) {
        JsonObject row = new JsonObject();
        row.addProperty("item_id", Api.str(a, "_id"));
        row.addProperty("title", Api.str(a, "title"));
        List<String> images = new ArrayList<>();
        Api.strings(a, "images").forEach(i -> images.add(i.getAsString()));
        row.addProperty("cover_url", String.join(",", images));
        JsonObject au = author(s, Api.str(a, "author"));
        row.addProperty("publisher_id", au == null ? "" : Api.str(au, "name"));
        row.addProperty("publish_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(at(s, a))));
        return row;
    }

    /**
     * The recall (page counts from 1, ten a page): articles the user marked "dislike" are left out,
     * articles of authors whose pages the user read come first, then the newest. The editor's
     * list puts the editor's picks first instead.
     */
    static JsonArray recall(Store s, Req r, boolean editor) {
        String user = r.q("userID", "");
        Set<String> disliked = new HashSet<>();
        Set<String> readAuthors = new HashSet<>();
        for (JsonObject act : state(s).actions.getOrDefault(user, new ArrayList<>())) {
            String item = Api.str(act, "itemId");
            JsonObject a = item == null ? null : s.find("news-articles", "_id", item);
            if ("dislike".equals(Api.str(act, "action"))) {
                disliked.add(item);
            } else if (a != null && "detailPageShow".equals(Api.str(act, "action"))) {
                readAuthors.add(Api.str(a, "author"));
            }
        }
        List<JsonObject> first = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonElement e : Api.sort(s.list("news-articles"), "ago", false)) {
            JsonObject a = e.getAsJsonObject();
            if (disliked.contains(Api.str(a, "_id"))) {
                continue;
            }
            boolean ahead = editor ? "true".equals(Api.str(a, "editor")) : readAuthors.contains(Api.str(a, "author"));
            (ahead ? first : rest).add(a);
        }
        first.addAll(rest);
        int page = Math.max(1, (int) num(r.b("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * RECALL_SIZE; i < Math.min(first.size(), page * RECALL_SIZE); i++) {
            out.add(recallRow(s, first.get(i)));
        }
        return out;
    }

    /** The action log: {"date","actions":[{"itemId","action","userId",...}]}, kept per user. */
    static JsonObject logActions(Store s, Req r) {
        JsonElement list = r.body.get("actions");
        int count = 0;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    JsonObject act = e.getAsJsonObject();
                    String user = Api.str(act, "userId");
                    state(s).actions.computeIfAbsent(user == null ? "" : user, k -> new ArrayList<>()).add(act);
                    count++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("received", count);
        return o;
    }

    /** Authors by popularity (YouXunBossInfo), pages of size counted from 0. */
    static JsonObject hotAuthors(Store s, Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(s.list("authors"), "popularity", true)) {
            rows.add(Api.pick(e.getAsJsonObject(), "_id", "name", "cover"));
        }
        return listOf(Api.page0(rows, r).getAsJsonArray("list"));
    }

    /** Every author (InformationChildFollowListBeanData) with the caller's follow flag, most followers first. */
    static JsonArray authorRows(Store s, JsonObject user) {
        JsonArray followed = user == null ? new JsonArray() : Api.strings(user, "followedAuthors");
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.sort(s.list("authors"), "followers_count", true)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("isFollow", Api.contains(followed, Api.str(row, "_id")) ? "1" : "0");
            out.add(row);
        }
        return out;
    }

    /** One author's page (DAppDetailInfo); counts as whole numbers in text. */
    static JsonObject authorDetail(Store s, Req r) {
        JsonObject a = author(s, r.q("_id", ""));
        if (a == null) {
            return Api.notFound("column " + r.q("_id", ""));
        }
        JsonObject o = Api.pick(a, "_id", "name", "cover", "office", "author");
        o.addProperty("view_count", String.valueOf((long) Api.num(a, "view_count")));
        o.addProperty("followers_count", String.valueOf((long) Api.num(a, "followers_count")));
        long articles = Api.filter(s.list("news-articles"), x -> r.q("_id", "").equals(Api.str(x, "author"))).size();
        o.addProperty("articles_count", String.valueOf(Math.max(articles, (long) Api.num(a, "articles_count"))));
        JsonArray tags = new JsonArray();
        if (Api.str(a, "author.type") != null) {
            tags.add(Api.str(a, "author.type"));
        }
        o.add("tags", tags);
        return Api.ok(o);
    }

    /** pages = "a,b," replaces the followed authors; followers counts move with it. */
    static JsonObject followAuthors(Store s, Req r, JsonObject user) {
        Set<String> wanted = csv(r.q("pages", ""));
        for (String id : wanted) {
            if (author(s, id) == null) {
                return Api.notFound("column " + id);
            }
        }
        JsonArray old = Api.strings(user, "followedAuthors");
        for (JsonElement e : s.list("authors")) {
            JsonObject a = e.getAsJsonObject();
            String id = Api.str(a, "_id");
            int change = (wanted.contains(id) ? 1 : 0) - (Api.contains(old, id) ? 1 : 0);
            if (change != 0) {
                a.addProperty("followers_count", Math.max(0, (long) Api.num(a, "followers_count") + change));
            }
        }
        JsonArray ids = new JsonArray();
        wanted.forEach(ids::add);
        user.add("followedAuthors", ids);
        return Api.ok(ids);
    }

    // ---- flashes and social posts

    /**
     * Flashes older than timestamp (seconds, or milliseconds when that long), newest first, size
     * of them; categories filter unless all=true; importance=true keeps the important ones.
     */
    static JsonObject flashes(Store s, Req r) {
        long ts = num(r.q("timestamp", "0"));
        long before = ts <= 0 ? Long.MAX_VALUE : ts < 100000000000L ? ts * 1000 : ts;
        Set<String> cats = csv(r.q("categories", ""));
        boolean all = "true".equals(r.q("all", "false"));
        boolean important = "true".equals(r.q("importance", "false"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(s.list("news-flashes"), "ago", false)) {
            JsonObject f = e.getAsJsonObject();
            long time = at(s, f);
            if (time / 1000 >= before / 1000 || (important && !"true".equals(Api.str(f, "importance")))) {
                continue;
            }
            if (!all && !cats.isEmpty() && !anyIn(Api.strings(f, "categories"), cats)) {
                continue;
            }
            rows.add(flashRow(s, f));
        }
        JsonArray list = new JsonArray();
        int size = r.qi("size", 20);
        for (int i = 0; i < rows.size() && (size <= 0 || i < size); i++) {
            list.add(rows.get(i));
        }
        return listOf(list);
    }

    static JsonObject flashRow(Store s, JsonObject f) {
        JsonObject row = Api.pick(f, "_id", "title", "content", "importance", "images", "source", "detail_url",
                "home_url", "article_description", "article_cover");
        row.addProperty("datetime", String.valueOf(at(s, f)));
        return row;
    }

    /** Posts of a type (weibo / twitter, famous=true for the famous accounts) or of one account, newest first. */
    static JsonArray social(Store s, Req r) {
        String type = r.q("type", "twitter");
        String account = r.q("screen_name", "");
        boolean famous = "true".equals(r.q("famous", "false"));
        String exchange = r.q("exchange", "");
        return Api.filter(Api.sort(s.list("news-social"), "ago", false), p -> account.isEmpty()
                ? type.equals(Api.str(p, "type")) && (!famous || "true".equals(Api.str(p, "famous")))
                        && (exchange.isEmpty() || Api.str(p, "exchanges").equalsIgnoreCase(exchange))
                : account.equals(Api.str(p, "screen_name")));
    }

    /** TwitterData rows (datetime in milliseconds). */
    static JsonArray socialRows(Store s, JsonArray posts) {
        JsonArray out = new JsonArray();
        for (JsonElement e : posts) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = Api.pick(p, "_id", "screen_name", "name", "description", "exchanges", "avatar",
                    "language", "rawText", "urls", "images");
            row.addProperty("datetime", at(s, p));
            out.add(row);
        }
        return out;
    }

    /** The post in the caller's language: the original when it is written in it, else the translation. */
    static JsonObject translate(Store s, Req r) {
        JsonObject p = s.find("news-social", "_id", r.q("_id", ""));
        if (p == null) {
            return Api.notFound("post " + r.q("_id", ""));
        }
        String lan = r.q("lan", "en");
        JsonObject o = new JsonObject();
        o.addProperty("translation", lan.startsWith(Api.str(p, "language")) ? Api.str(p, "rawText") : Api.str(p, "translation"));
        return Api.ok(o);
    }

    // ---- announcements

    static JsonObject notices(Store s) {
        return s.file("news-notices").getAsJsonObject();
    }

    static JsonArray noticesOf(Store s, String exchangeName) {
        return Api.filter(Api.sort(notices(s).getAsJsonArray("list"), "ago", false),
                n -> exchangeName.isEmpty() || exchangeName.equals(Api.str(n, "exchange")));
    }

    /**
     * Announcements of the exchanges (ids, comma-separated; none means every exchange) in the
     * categories (none means all), newest first: {"data":[{..,"exchange":{..}}]}, pages from 0.
     */
    static JsonObject noticeFeed(Store s, Req r) {
        Set<String> exchanges = csv(r.q("exchange", ""));
        Set<String> cats = csv(r.q("categories", ""));
        JsonArray rows = new JsonArray();
        for (JsonElement e : noticesOf(s, "")) {
            JsonObject n = e.getAsJsonObject();
            if ((!exchanges.isEmpty() && !exchanges.contains(Api.str(n, "exchange_id")))
                    || (!cats.isEmpty() && !cats.contains(Api.str(n, "category")))) {
                continue;
            }
            JsonObject row = Api.pick(n, "_id", "title", "home_url");
            row.addProperty("timestamp", String.valueOf(at(s, n)));
            JsonObject ex = s.find("exchanges", "name", Api.str(n, "exchange"));
            if (ex != null) {
                row.add("exchange", Api.pick(ex, "name", "zhName", "display_name", "imgUrl"));
            }
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("data", Api.page0(rows, r).getAsJsonArray("list"));
        return o;
    }

    /** AnnouncementExchangeDetailDataBean rows. */
    static JsonArray noticeRows(Store s, JsonArray notices) {
        JsonArray out = new JsonArray();
        for (JsonElement e : notices) {
            JsonObject n = e.getAsJsonObject();
            JsonObject ex = s.find("exchanges", "name", Api.str(n, "exchange"));
            JsonObject row = Api.pick(n, "_id", "title", "home_url");
            row.addProperty("_index", "notice");
            row.addProperty("datetime", at(s, n));
            row.addProperty("from", Api.str(n, "exchange"));
            row.addProperty("display_name", ex == null ? Api.str(n, "exchange") : Api.str(ex, "display_name"));
            row.addProperty("exchange_img", ex == null ? "" : Api.str(ex, "imgUrl"));
            JsonArray names = new JsonArray();
            names.add(Api.str(n, "exchange"));
            row.add("exchanges", names);
            out.add(row);
        }
        return out;
    }

    /** {"ids":[exchange _id]} replaces the caller's subscribed exchanges. */
    static JsonObject subscribe(Store s, Req r, JsonObject user) {
        JsonElement ids = r.body.get("ids");
        JsonArray saved = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                if (s.find("exchanges", "_id", e.getAsString()) == null) {
                    return Api.notFound("exchange " + e.getAsString());
                }
                if (!Api.contains(saved, e.getAsString())) {
                    saved.add(e.getAsString());
                }
            }
        }
        user.add("subscribedExchanges", saved);
        return Api.ok(saved);
    }

    // ---- calendar

    static JsonObject calendar(Store s) {
        return s.file("news-calendar").getAsJsonObject();
    }

    /** Start of an event: "day" days after the stand-in's start day, at "hour" o'clock. */
    static long startTime(Store s, JsonObject ev) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(state(s).started);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, (int) Api.num(ev, "day"));
        c.add(Calendar.HOUR_OF_DAY, (int) Api.num(ev, "hour"));
        return c.getTimeInMillis();
    }

    /** Events of a category (empty: all) starting in [from, to), soonest first, matching keyword when given. */
    static JsonArray events(Store s, String category, long from, long to, String keyword) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : calendar(s).getAsJsonArray("list")) {
            JsonObject ev = e.getAsJsonObject();
            long start = startTime(s, ev);
            if (start < from || start >= to || (!category.isEmpty() && !category.equals(Api.str(ev, "category")))) {
                continue;
            }
            if (keyword != null && !Api.matches(ev, keyword, "title", "content") && !anyMatches(Api.strings(ev, "symbols"), keyword)) {
                continue;
            }
            rows.add(eventRow(s, ev, start));
        }
        rows.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    static boolean anyMatches(JsonArray values, String keyword) {
        for (JsonElement v : values) {
            if (v.getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** CoinProjectNewCurrencyCalendarData.ListBean. */
    static JsonObject eventRow(Store s, JsonObject ev, long start) {
        JsonObject row = Api.pick(ev, "_id", "title", "content", "level", "detail_url");
        row.addProperty("startTime", start);
        JsonArray label = new JsonArray();
        for (JsonElement c : calendar(s).getAsJsonArray("columns")) {
            if (Api.str(ev, "category").equals(Api.str(c.getAsJsonObject(), "value"))) {
                label.add(Api.str(c.getAsJsonObject(), "name"));
            }
        }
        row.add("label", label);
        JsonArray coins = new JsonArray();
        for (JsonElement sym : Api.strings(ev, "symbols")) {
            JsonObject coin = coinBySymbol(s, sym.getAsString());
            if (coin != null) {
                coins.add(Api.pick(coin, "id", "symbol", "name", "imgUrl"));
            }
        }
        row.add("coins", coins);
        JsonArray exchanges = new JsonArray();
        for (JsonElement name : Api.strings(ev, "exchanges")) {
            JsonObject ex = s.find("exchanges", "name", name.getAsString());
            if (ex != null) {
                exchanges.add(Api.pick(ex, "_id", "display_name", "imgUrl"));
            }
        }
        row.add("exchanges", exchanges);
        return row;
    }

    // ---- search

    /** Hot words: coins searched most through the app (query/result), then by market rank. */
    static JsonArray hotWords(Store s, int size) {
        Map<String, Integer> counts = state(s).searched;
        List<JsonObject> coins = new ArrayList<>();
        s.list("coins").forEach(e -> coins.add(e.getAsJsonObject()));
        coins.sort((a, b) -> {
            int byCount = Integer.compare(counts.getOrDefault(Api.str(b, "_id"), 0), counts.getOrDefault(Api.str(a, "_id"), 0));
            return byCount != 0 ? byCount : Double.compare(Api.num(a, "rank"), Api.num(b, "rank"));
        });
        JsonArray out = new JsonArray();
        for (int i = 0; i < coins.size() && i < size; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("symbol", Api.str(coins.get(i), "symbol"));
            out.add(o);
        }
        return out;
    }

    /** query/result: the item the user picked from the results of str counts toward the hot words. */
    static JsonObject searched(Store s, Req r) {
        String id = r.q("_id", "");
        if (id.isEmpty() || r.q("str", "").isEmpty()) {
            return Api.fail(400, "_id and str are required");
        }
        state(s).searched.merge(id, 1, Integer::sum);
        return Api.ok(state(s).searched.get(id));
    }

    /**
     * By type: 1 coins, 2 exchanges, 3 projects, 5 calendar events, 6 flashes, 7 articles,
     * 8 announcements, 9 pairs (filtered by exchanges, baseSymbols, categories), 10 exchanges
     * trading the coin the keyword names (its symbol, name or Chinese name). An empty keyword
     * matches nothing. Pages count from 0.
     */
    static Object search(Store s, Req r) {
        String type = r.q("type", "");
        String key = r.q("str", "").trim();
        JsonArray rows;
        switch (type) {
            case "1":
                rows = key.isEmpty() ? new JsonArray() : coinRows(Api.filter(Api.sort(s.list("coins"), "rank", false),
                        c -> Api.matches(c, key, "symbol", "name", "zhName", "id")));
                break;
            case "2":
                rows = key.isEmpty() ? new JsonArray() : exchangeRows(s, Api.filter(s.list("exchanges"),
                        e -> Api.matches(e, key, "name", "display_name", "zhName")));
                break;
            case "10":
                rows = key.isEmpty() ? new JsonArray() : exchangeRows(s, Api.filter(s.list("exchanges"),
                        e -> tradesCoin(s, Api.str(e, "_id"), key)));
                break;
            case "9":
                rows = key.isEmpty() ? new JsonArray() : pairRows(pairs(s, r, key));
                break;
            case "3":
                rows = key.isEmpty() ? new JsonArray() : Api.filter(s.list("news-projects"),
                        p -> Api.matches(p, key, "name", "zhName", "symbol"));
                break;
            case "5":
                rows = key.isEmpty() ? new JsonArray() : events(s, "", 0, Long.MAX_VALUE, key);
                break;
            case "6":
                rows = new JsonArray();
                for (JsonElement e : Api.sort(s.list("news-flashes"), "ago", false)) {
                    if (!key.isEmpty() && Api.matches(e.getAsJsonObject(), key, "title", "content")) {
                        rows.add(flashRow(s, e.getAsJsonObject()));
                    }
                }
                break;
            case "7":
                rows = key.isEmpty() ? new JsonArray() : articleRows(s, r, Api.filter(Api.sort(s.list("news-articles"), "ago", false),
                        a -> Api.matches(a, key, "title") || anyMatches(Api.strings(a, "symbols"), key)));
                break;
            case "8":
                rows = new JsonArray();
                for (JsonElement e : noticeRows(s, noticesOf(s, ""))) {
                    JsonObject n = e.getAsJsonObject();
                    if (!key.isEmpty() && Api.matches(n, key, "title", "display_name", "from")) {
                        n.addProperty("datetime", String.valueOf(n.get("datetime").getAsLong()));
                        rows.add(n);
                    }
                }
                break;
            default:
                return Api.fail(400, "unknown search type " + type);
        }
        JsonObject page = Api.page0(rows, r);
        page.addProperty("timestamp", System.currentTimeMillis());
        return Api.ok(page);
    }

    /** SearchAllQuotationData rows (price in USD, change1d in percent). */
    static JsonArray coinRows(JsonArray coins) {
        JsonArray out = new JsonArray();
        for (JsonElement e : coins) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = Api.pick(c, "_id", "id", "name", "zhName", "symbol", "imgUrl");
            row.addProperty("price", Api.num(c, "price"));
            row.addProperty("change1d", Api.num(c, "change1d"));
            out.add(row);
        }
        return out;
    }

    /** SearchAllExchangeData rows; the kinds of market come from exchangeType. */
    static JsonArray exchangeRows(Store s, JsonArray exchanges) {
        JsonArray out = new JsonArray();
        for (JsonElement e : exchanges) {
            JsonObject x = e.getAsJsonObject();
            JsonObject row = Api.pick(x, "_id", "name", "display_name", "zhName", "imgUrl");
            JsonArray kinds = Api.strings(x, "exchangeType");
            row.addProperty("isSpot", Api.contains(kinds, "spot"));
            row.addProperty("isFutures", Api.contains(kinds, "futures"));
            row.addProperty("isC2C", Api.contains(kinds, "c2c"));
            row.addProperty("isFiat", Api.contains(kinds, "fiat"));
            row.addProperty("isLeverage", Api.contains(kinds, "leverage"));
            row.addProperty("mineable", Api.contains(kinds, "mineable"));
            row.addProperty("decentralized", Api.contains(kinds, "decentralized"));
            out.add(row);
        }
        return out;
    }

    static boolean tradesCoin(Store s, String exchangeId, String key) {
        for (JsonElement t : s.list("tickers")) {
            JsonObject o = t.getAsJsonObject();
            if (!exchangeId.equals(Api.str(o, "exchange_id"))) {
                continue;
            }
            JsonObject coin = s.find("coins", "id", Api.str(o, "coin_id"));
            if (key.equalsIgnoreCase(Api.str(o, "coin_symbol"))
                    || (coin != null && (key.equalsIgnoreCase(Api.str(coin, "name")) || key.equals(Api.str(coin, "zhName"))))) {
                return true;
            }
        }
        return false;
    }

    /** Pairs whose coin matches the keyword, narrowed by the chosen exchanges, base symbols and market kinds. */
    static JsonArray pairs(Store s, Req r, String key) {
        Set<String> exchanges = csv(r.q("exchanges", ""));
        Set<String> bases = csv(r.q("baseSymbols", ""));
        Set<String> kinds = csv(r.q("categories", ""));
        return Api.filter(Api.sort(s.list("tickers"), "volume", true), t -> {
            JsonObject coin = s.find("coins", "id", Api.str(t, "coin_id"));
            boolean match = Api.matches(t, key, "coin_symbol", "display_pair_name", "coin_id")
                    || (coin != null && Api.matches(coin, key, "name", "zhName"));
            JsonObject ex = s.find("exchanges", "_id", Api.str(t, "exchange_id"));
            return match && (exchanges.isEmpty() || exchanges.contains(Api.str(t, "exchange_id")))
                    && (bases.isEmpty() || bases.contains(Api.str(t, "base_symbol")))
                    && (kinds.isEmpty() || (ex != null && anyIn(Api.strings(ex, "exchangeType"), kinds)));
        });
    }

    /** SearchAllQuotationTickerData rows. */
    static JsonArray pairRows(JsonArray tickers) {
        JsonArray out = new JsonArray();
        for (JsonElement e : tickers) {
            JsonObject t = e.getAsJsonObject();
            JsonObject row = Api.pick(t, "_id", "display_pair_name", "exchange_name", "exchange_zh_name", "exchange_display_name", "enableKline");
            row.addProperty("price", Api.num(t, "price"));
            row.addProperty("change1d", Api.num(t, "change1d"));
            out.add(row);
        }
        return out;
    }

    /** Filter choices for the pairs the search finds for str (every pair when str is empty): exchanges, base symbols, market kinds. */
    static JsonObject tickerOptions(Store s, Req r, String key) {
        Set<String> seenEx = new HashSet<>();
        Set<String> seenBase = new HashSet<>();
        Set<String> seenKind = new HashSet<>();
        JsonArray exchanges = new JsonArray();
        JsonArray bases = new JsonArray();
        JsonArray kinds = new JsonArray();
        for (JsonElement e : key.isEmpty() ? s.list("tickers") : pairs(s, r, key)) {
            JsonObject t = e.getAsJsonObject();
            JsonObject ex = s.find("exchanges", "_id", Api.str(t, "exchange_id"));
            if (ex != null && seenEx.add(Api.str(ex, "_id"))) {
                exchanges.add(Api.pick(ex, "_id", "display_name"));
                for (JsonElement kind : Api.strings(ex, "exchangeType")) {
                    if (seenKind.add(kind.getAsString())) {
                        JsonObject k = new JsonObject();
                        k.addProperty("id", kind.getAsString());
                        k.addProperty("display_name", kind.getAsString().substring(0, 1).toUpperCase(Locale.ROOT) + kind.getAsString().substring(1));
                        kinds.add(k);
                    }
                }
            }
            if (seenBase.add(Api.str(t, "base_symbol"))) {
                bases.add(Api.str(t, "base_symbol"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("exchanges", exchanges);
        o.add("baseSymbols", bases);
        o.add("categories", kinds);
        return o;
    }

    /** Tracks (or stops tracking) the project id for the caller: favorites.projects. */
    static JsonObject trackProject(Store s, Req r, JsonObject user, boolean track) {
        String id = r.q("id", "");
        if (s.find("news-projects", "_id", id) == null) {
            return Api.notFound("project " + id);
        }
        if (!user.has("favorites")) {
            user.add("favorites", new JsonObject());
        }
        JsonArray ids = Api.strings(user.getAsJsonObject("favorites"), "projects");
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).getAsString().equals(id)) {
                ids.remove(i);
            }
        }
        if (track) {
            ids.add(id);
        }
        return Api.ok(ids);
    }
}
