// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The live-price socket. A client sends {"event":"subscribe","channel":C} (or "unsubscribe") and
 * then gets a flat JSON object with "channel":C every two seconds:
 * C = "<coin id>_price" gives "price_usd", "price" and "change1d" (percent);
 * C = "<exchange>_<COIN>_<BASE>_ticker" (or without "_ticker"; a contract's pair name as well) gives
 * the pair's ticker ("last", "bid", "ask", "high", "low" in USD, "change_daily" as a fraction, "vol").
 * The live chat joins here too: {"type":"subscribe","data":{"group_id":G}} gets each message sent to
 * chat room G (barrage/sendMsg) as it is sent, and {"type":"pong"} to each {"type":"ping"}.
 */
final class PriceSocket extends WebSocketServer {
    private static final String CHAT = "chat:";
    private final Store store;
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-prices");
        t.setDaemon(true);
        return t;
    });

    private PriceSocket(Store store) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.store = store;
        setReuseAddr(true);
    }

    static PriceSocket open(Store store) {
        PriceSocket socket = new PriceSocket(store);
        socket.start();
        try {
            socket.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        socket.timer.scheduleAtFixedRate(socket::pushAll, 2, 2, TimeUnit.SECONDS);
        return socket;
    }

    int port() {
        return getPort();
    }

    void close() {
        timer.shutdownNow();
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(ConcurrentHashMap.newKeySet());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject msg;
        try {
            msg = new JsonParser().parse(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String channel = Api.str(msg, "channel");
        String event = Api.str(msg, "event");
        Set<String> channels = conn.getAttachment();
        if ("subscribe".equals(Api.str(msg, "type")) && Api.str(msg, "data.group_id") != null) {
            channels.add(CHAT + Api.str(msg, "data.group_id"));
            return;
        }
        if ("ping".equals(Api.str(msg, "type"))) {
            conn.send("{\"type\":\"pong\"}");
            return;
        }
        if (channel == null || event == null) {
            return;
        }
        if (event.equals("subscribe")) {
            channels.add(channel);
            push(conn, channel);
        } else if (event.equals("unsubscribe")) {
            channels.remove(channel);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    /** A chat message to those in its room (group_id). */
    void chat(JsonObject row) {
        for (WebSocket conn : getConnections()) {
            Set<String> channels = conn.getAttachment();
            if (channels != null && conn.isOpen() && channels.contains(CHAT + Api.str(row, "group_id"))) {
                conn.send(row.toString());
            }
        }
    }

    private void pushAll() {
        for (WebSocket conn : getConnections()) {
            Set<String> channels = conn.getAttachment();
            if (channels != null && conn.isOpen()) {
                try {
                    channels.forEach(c -> push(conn, c));
                } catch (WebsocketNotConnectedException e) {
                    // closed between the check and the send; a task that throws is not run again
                }
            }
        }
    }

    private void push(WebSocket conn, String channel) {
        JsonObject data;
        synchronized (store) {
            data = message(channel);
        }
        if (data != null && conn.isOpen()) {
            conn.send(data.toString());
        }
    }

    /** The message for a channel now, or null for a channel with no data. */
    private JsonObject message(String channel) {
        long now = DataApi.now();
        if (channel.startsWith(CHAT)) {
            return null;
        }
        if (channel.endsWith("_price")) {
            JsonObject coin = store.find("coins", "id", channel.substring(0, channel.length() - "_price".length()));
            if (coin == null) {
                return null;
            }
            double price = DataApi.priceAt(coin, "price", now);
            double open = DataApi.priceAt(coin, "price", now - 86400) ;
            JsonObject o = new JsonObject();
            o.addProperty("channel", channel);
            o.addProperty("price_usd", DataApi.fmt(price));
            o.addProperty("price", DataApi.fmt(price));
            o.addProperty("change1d", String.format(Locale.ROOT, "%.2f", (price - open) / open * 100));
            o.addProperty("timestamps", String.valueOf(now * 1000));
            return o;
        }
        String key = channel.endsWith("_ticker") ? channel.substring(0, channel.length() - "_ticker".length()) : channel;
        for (JsonElement e : QuotesApi.pairs(store)) {
            JsonObject t = e.getAsJsonObject();
            String exchange = Api.str(t, "exchange_name") + "_";
            if (key.equalsIgnoreCase(exchange + Api.str(t, "dataCenter_pair_name").replace('/', '_'))
                    || key.equalsIgnoreCase(exchange + Api.str(t, "coin_symbol") + "_" + Api.str(t, "base_symbol"))) {
                JsonObject o = DataApi.usdTicker(t, now);
                o.addProperty("channel", channel);
                return o;
            }
        }
        return null;
    }
}
