// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static stubserver.StubServer.DATA;

/**
 * The data host: exchange rates, a pair's ticker, candles, order book and recent trades, a coin's price
 * history and an exchange's volume and rank trend. Prices move on a smooth wave around the price in the
 * data files, the same wave the price socket pushes.
 */
final class DataApi {
    private DataApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.get(DATA + "exchange_rate", r -> rates(s));
        routes.get(DATA + "ticker", r -> withTicker(s, r, t -> Api.ok(ticker(t, now()))));
        routes.get(DATA + "kline", r -> withTicker(s, r, t -> Api.ok(candles(t, r))));
        routes.get(DATA + "depth", r -> withTicker(s, r, t -> Api.ok(depth(t, r.qi("limit", 20)))));
        routes.get(DATA + "trade", r -> withTicker(s, r, t -> Api.ok(trades(t, r.qi("limit", 20)))));
        routes.get(DATA + "price_history", r -> priceHistory(s, r));
        routes.get(DATA + "exchange_trend", r -> exchangeTrend(s, r));
    }

    interface TickerHandler {
        Object handle(JsonObject ticker);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** {"rates":[{"currency","rate"}]}: units of each currency per US dollar. */
    static JsonObject rates(Store s) {
        JsonObject data = new JsonObject();
        data.add("rates", s.list("rates"));
        return Api.ok(data);
    }

    /** The pair or contract of market (exchange name) and symbol_pair ("NMB_USDA" or "NMB/USDA"), else code 404. */
    static Object withTicker(Store s, Req r, TickerHandler h) {
        String market = r.q("market", "");
        String pair = r.q("symbol_pair", "").replace('/', '_');
        for (JsonElement e : QuotesApi.pairs(s)) {
            JsonObject t = e.getAsJsonObject();
            if (market.equalsIgnoreCase(Api.str(t, "exchange_name")) && pair.equalsIgnoreCase(Api.str(t, "dataCenter_pair_name").replace('/', '_'))) {
                return h.handle(t);
            }
        }
        return Api.notFound("pair " + market + " " + pair);
    }

    /** The wave the prices follow: a fraction near 1 for a series (by its id) at a time in seconds. */
    static double wave(String id, long seconds) {
        double phase = (id.hashCode() & 0xffff) / 1000.0;
        double hours = seconds / 3600.0;
        return 1 + 0.03 * Math.sin(hours / 9 + phase) + 0.01 * Math.sin(hours * 1.7 + 2 * phase) + 0.002 * Math.sin(seconds / 37.0 + phase);
    }

    static double priceAt(JsonObject row, String field, long seconds) {
        return Api.num(row, field) * wave(Api.str(row, "_id"), seconds);
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.8g", v);
    }

    /**
     * A pair's ticker as the pair page's socket reads it: last, bid, ask, high and low in USD as in
     * the pair's REST row, and change_daily as a fraction of that row's change1d (a percent).
     */
    static JsonObject usdTicker(JsonObject t, long at) {
        JsonObject row = QuotesApi.tickerRow(t, at);
        return ticker(t, at, new double[]{Api.num(row, "price"), Api.num(row, "bid"), Api.num(row, "ask"),
                Api.num(row, "high1d"), Api.num(row, "low1d")}, Api.num(row, "change1d") / 100);
    }

    /** A pair's ticker as the k-line page's Ticker bean reads it (native prices; change_daily as a fraction). */
    static JsonObject ticker(JsonObject t, long at) {
        double last = priceAt(t, "native_price", at);
        double open = priceAt(t, "native_price", at - 86400);
        return ticker(t, at, new double[]{last, last * 0.9995, last * 1.0005, Math.max(last, open) * 1.01,
                Math.min(last, open) * 0.99}, (last - open) / open);
    }

    /** prices: last, bid, ask, high, low. */
    private static JsonObject ticker(JsonObject t, long at, double[] prices, double change) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", Api.str(t, "_id"));
        o.addProperty("market", Api.str(t, "exchange_name"));
        o.addProperty("symbol_pair", Api.str(t, "dataCenter_pair_name"));
        String[] names = {"last", "bid", "ask", "high", "low"};
        for (int i = 0; i < names.length; i++) {
            o.addProperty(names[i], fmt(prices[i]));
        }
        o.addProperty("vol", Api.str(t, "amount"));
        o.addProperty("change_daily", String.format(Locale.ROOT, "%.4f", change));
        o.addProperty("usd_rate", fmt(priceAt(t, "price", at) / prices[0]));
        o.addProperty("timestamps", String.valueOf(at * 1000));
        return o;
    }

    /** Interval in seconds from "300", "5m", "1h", "1d" or "1w" (default five minutes). */
    static long interval(String type) {
        String t = type.trim().toLowerCase(Locale.ROOT);
        try {
            if (t.matches("\\d+")) {
                return Math.max(60, Long.parseLong(t));
            }
            long n = Long.parseLong(t.replaceAll("[^0-9]", "").isEmpty() ? "1" : t.replaceAll("[^0-9]", ""));
            String unit = t.replaceAll("[0-9]", "");
            long sec = unit.startsWith("h") ? 3600 : unit.startsWith("d") ? 86400 : unit.startsWith("w") ? 604800 : 60;
            return Math.max(60, n * sec);
        } catch (NumberFormatException e) {
            return 300;
        }
    }

    /** Rows [time ms, open, close, low, high, volume] covering range hours (at most 500 rows). */
    static JsonArray candles(JsonObject t, Req r) {
        long step = interval(r.q("type", "5m"));
        int count = (int) Math.min(500, Math.max(1, r.qi("range", 24) * 3600L / step));
        long end = now() / step * step;
        double baseAmount = Api.num(t, "amount") * step / 86400;
        JsonArray rows = new JsonArray();
        for (long at = end - (count - 1) * step; at <= end; at += step) {
            double open = priceAt(t, "native_price", at);
            double close = priceAt(t, "native_price", at + step);
            JsonArray row = new JsonArray();
            row.add(String.valueOf(at * 1000));
            row.add(fmt(open));
            row.add(fmt(close));
            row.add(fmt(Math.min(open, close) * 0.998));
            row.add(fmt(Math.max(open, close) * 1.002));
            row.add(fmt(baseAmount * (0.6 + 0.4 * wave(Api.str(t, "_id") + at, at))));
            rows.add(row);
        }
        return rows;
    }

    /** {"asks":[[price,amount]],"bids":[[price,amount]]} around the current price, best first. */
    static JsonObject depth(JsonObject t, int limit) {
        double last = priceAt(t, "native_price", now());
        double lot = Math.max(Api.num(t, "amount") / 2000, 0.0001);
        JsonArray asks = new JsonArray();
        JsonArray bids = new JsonArray();
        for (int i = 1; i <= Math.max(1, Math.min(limit, 100)); i++) {
            asks.add(level(last * (1 + 0.0008 * i), lot * (1 + (i * 7 % 5))));
            bids.add(level(last * (1 - 0.0008 * i), lot * (1 + (i * 3 % 5))));
        }
        JsonObject o = new JsonObject();
        o.add("asks", asks);
        o.add("bids", bids);
        return o;
    }

    private static JsonArray level(double price, double amount) {
        JsonArray a = new JsonArray();
        a.add(Double.parseDouble(fmt(price)));
        a.add(Double.parseDouble(fmt(amount)));
        return a;
    }

    /** The latest trades, newest first: {"price","amount","type":"buy"|"sell","timestamp"}. */
    static JsonArray trades(JsonObject t, int limit) {
        long now = now();
        double lot = Math.max(Api.num(t, "amount") / 5000, 0.0001);
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.max(1, Math.min(limit, 100)); i++) {
            long at = now - i * 7L;
            JsonObject o = new JsonObject();
            o.addProperty("price", fmt(priceAt(t, "native_price", at)));
            o.addProperty("amount", Double.parseDouble(fmt(lot * wave(Api.str(t, "_id") + i, at) * (1 + i % 4))));
            o.addProperty("type", i % 3 == 0 ? "sell" : "buy");
            o.addProperty("timestamp", String.valueOf(at * 1000));
            list.add(o);
        }
        return list;
    }

    /** A coin's (coin_id: id or _id) USD price each hour over range hours (at most 500 rows): [time ms, price]. */
    static JsonObject priceHistory(Store s, Req r) {
        JsonObject c = MeApi.findCoin(s, r.q("coin_id", ""));
        if (c == null) {
            return Api.notFound("coin " + r.q("coin_id", ""));
        }
        long end = now();
        JsonArray rows = new JsonArray();
        for (long at = end - Math.min(499, Math.max(1, r.qi("range", 168))) * 3600L; at <= end; at += 3600) {
            JsonArray row = new JsonArray();
            row.add(String.valueOf(at * 1000));
            row.add(fmt(priceAt(c, "price", at)));
            rows.add(row);
        }
        return Api.ok(rows);
    }

    /**
     * An exchange's (name or _id) USD volume each day over range days (at most 90), today's being the
     * one its row shows, and its rank among the exchanges by volume that day: [time ms, volume, rank].
     */
    static JsonObject exchangeTrend(Store s, Req r) {
        JsonObject x = QuotesApi.exchangeOf(s, r.q("exchange", ""));
        if (x == null) {
            return Api.notFound("exchange " + r.q("exchange", ""));
        }
        long end = now();
        JsonArray rows = new JsonArray();
        for (int day = Math.min(90, Math.max(1, r.qi("range", 30))) - 1; day >= 0; day--) {
            long at = end - day * 86400L;
            double volume = volumeAt(x, at, end);
            int rank = 1;
            for (JsonElement e : s.list("exchanges")) {
                rank += volumeAt(e.getAsJsonObject(), at, end) > volume ? 1 : 0;
            }
            JsonArray row = new JsonArray();
            row.add(String.valueOf(at * 1000));
            row.add(fmt(volume));
            row.add(rank);
            rows.add(row);
        }
        return Api.ok(rows);
    }

    private static double volumeAt(JsonObject x, long at, long now) {
        return Api.num(x, "volume_USD") * wave(Api.str(x, "_id"), at) / wave(Api.str(x, "_id"), now);
    }
}
