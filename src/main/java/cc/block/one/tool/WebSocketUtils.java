/*
 * Keeps one shared OkHttp web socket for live prices plus a registry of callbacks per channel and
 * owner, guarded by the instance lock. Binding a channel connects or subscribes, and unbinding the
 * last owner unsubscribes. Every open re-sends subscriptions for all registered channels, so
 * bindings survive reconnects. Incoming text is parsed for its channel on the socket thread, then
 * delivered on the main thread to a snapshot of that channel's callbacks.
 */
package cc.block.one.tool;

import android.os.Handler;
import android.os.Looper;

import cc.block.one.MainApplication;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

// Format: the app sends {"event":"subscribe"|"unsubscribe","channel":"<name>"}; the server pushes JSON objects carrying "channel":"<name>" plus the data (e.g. price_usd, last, change_daily), each handed as text to the callbacks bound to that channel.
public class WebSocketUtils {
    private static WebSocketUtils instance;
    /**
     * OkHttp pings every 15 seconds and fails the socket when no pong comes back, which reaches
     * onFailure below.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(15, TimeUnit.SECONDS).build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // channel -> owner -> callback
    private final Map<String, Map<String, CallBack>> channels = new HashMap<>();
    private WebSocket webSocket;

    public interface CallBack {
        void onSucceed(String text);
    }

    public static synchronized WebSocketUtils getInstance() {
        if (instance == null) {
            instance = new WebSocketUtils();
        }
        return instance;
    }

    /**
     * Connects to the live-price socket on the data domain unless already connected. Every bound
     * channel is subscribed again once the socket opens.
     */
    public synchronized void init() {
        // The socket is already connected or connecting, so a second call does nothing.
        if (webSocket != null) {
            return;
        }
        Request request = new Request.Builder()
                .url(MainApplication.getInstance().getDataDomainName() + "/ws").build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                // Listener callbacks arrive on OkHttp's thread, so the registry is read under the
                // same lock as bind and unbind.
                synchronized (WebSocketUtils.this) {
                    for (String channel : channels.keySet()) {
                        send(socket, "subscribe", channel);
                    }
                }
            }

            @Override
            public void onMessage(WebSocket socket, final String text) {
                dispatch(text);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                // Failure and close only drop the field. Nothing reconnects until init or
                // bindChannel is called again.
                closed(socket);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                closed(socket);
            }
        });
    }

    /**
     * Closes the socket. Bindings are kept; the next init or bindChannel reconnects.
     */
    public synchronized void stopConnect() {
        if (webSocket != null) {
            webSocket.close(1000, "stop");
            webSocket = null;
        }
    }

    public synchronized void bindChannel(String type, String channel, String owner, CallBack callBack) {
        Map<String, CallBack> owners = channels.get(channel);
        if (owners == null) {
            owners = new HashMap<>();
            channels.put(channel, owners);
        }
        // Each owner has one callback; binding the same owner again replaces it.
        owners.put(owner, callBack);
        if (webSocket == null) {
            // A fresh connection subscribes this channel from onOpen, so no message is sent here.
            init();
        } else {
            send(webSocket, "subscribe", channel);
        }
    }

    public synchronized void unBindChannel(String channel, String owner) {
        Map<String, CallBack> owners = channels.get(channel);
        if (owners == null) {
            return;
        }
        owners.remove(owner);
        // The server is told to unsubscribe only when the last owner leaves. For example, with
        // owners A and B on a channel, removing A keeps the feed and removing B stops it.
        if (owners.isEmpty()) {
            channels.remove(channel);
            if (webSocket != null) {
                send(webSocket, "unsubscribe", channel);
            }
        }
    }

    private synchronized void closed(WebSocket socket) {
        // Identity check: a late callback from a socket that stopConnect dropped cannot clear a
        // newer connection.
        if (webSocket == socket) {
            webSocket = null;
        }
    }

    private void send(WebSocket socket, String event, String channel) {
        JsonObject object = new JsonObject();
        object.addProperty("event", event);
        object.addProperty("channel", channel);
        socket.send(object.toString());
    }

    private void dispatch(final String text) {
        final String channel;
        try {
            JsonElement element = new JsonParser().parse(text);
            // Text that is not a JSON object, or lacks "channel", is ignored. Malformed JSON, or a
            // channel Gson cannot read as a string, throws a RuntimeException that is also
            // ignored.
            if (!element.isJsonObject() || !element.getAsJsonObject().has("channel")) {
                return;
            }
            channel = element.getAsJsonObject().get("channel").getAsString();
        } catch (RuntimeException e) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, CallBack> owners;
                synchronized (WebSocketUtils.this) {
                    owners = channels.get(channel);
                    // Copying under the lock lets callbacks bind or unbind on the main thread
                    // without disturbing this loop, and keeps the callbacks themselves outside the
                    // lock.
                    owners = owners == null ? null : new HashMap<>(owners);
                }
                if (owners != null) {
                    for (CallBack callBack : owners.values()) {
                        callBack.onSucceed(text);
                    }
                }
            }
        });
    }
}
