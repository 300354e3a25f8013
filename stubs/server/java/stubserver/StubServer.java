// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's API, data host and price socket (not the real service). Serves on
 * 127.0.0.1 from the JSON files of stubs/server/data (or the folder named by the system property
 * "stubserver.data"). Every area registers its paths in {@link #routes}.
 */
public final class StubServer {
    public static final String N1 = "/api/new/v1/";
    public static final String N2 = "/api/new/v2/";
    public static final String V2 = "/api/v2/";
    public static final String V3 = "/api/v3/";
    /** The data host's paths (SystemConfig.getDataApiUrl()). */
    public static final String DATA = "/api/v1/";

    public interface Handler {
        /** The answer to write as JSON (a JsonElement or any object Gson can write). */
        Object handle(Req r) throws Exception;
    }

    /**
     * Path table: exact paths, patterns whose {name} segments fill Req.params, and prefixes (a path
     * ending in "/*" answers every path below it).
     */
    public static final class Routes {
        private final Map<String, Handler> exact = new LinkedHashMap<>();
        private final List<Object[]> patterns = new ArrayList<>();
        private final List<Object[]> prefixes = new ArrayList<>();

        public void get(String path, Handler h) {
            add("GET", path, h);
        }

        public void post(String path, Handler h) {
            add("POST", path, h);
        }

        public void add(String method, String path, Handler h) {
            String p = Req.normalize(path);
            if (p.endsWith("/*")) {
                prefixes.add(new Object[]{method, p.substring(0, p.length() - 1), h});
            } else if (p.contains("{")) {
                patterns.add(new Object[]{method, p.split("/"), h});
            } else {
                exact.put(method + " " + p, h);
            }
        }

        Handler find(Req r) {
            Handler h = exact.get(r.method + " " + r.path);
            if (h != null) {
                return h;
            }
            String[] parts = r.path.split("/");
            for (Object[] row : patterns) {
                String[] pat = (String[]) row[1];
                if (!row[0].equals(r.method) || pat.length != parts.length) {
                    continue;
                }
                Map<String, String> found = new LinkedHashMap<>();
                boolean match = true;
                for (int i = 0; i < pat.length && match; i++) {
                    if (pat[i].startsWith("{") && pat[i].endsWith("}")) {
                        found.put(pat[i].substring(1, pat[i].length() - 1), parts[i]);
                    } else {
                        match = pat[i].equals(parts[i]);
                    }
                }
                if (match) {
                    r.params.putAll(found);
                    return (Handler) row[2];
                }
            }
            for (Object[] row : prefixes) {
                if (row[0].equals(r.method) && r.path.startsWith((String) row[1])) {
                    return (Handler) row[2];
                }
            }
            return null;
        }
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static PriceSocket socket;
    private static Store store;
    private static Routes routes;

    private StubServer() {
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 takes a free port) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        String dataDir = System.getProperty("stubserver.data", "stubs/server/data");
        store = new Store(Paths.get(dataDir).toAbsolutePath());
        routes = new Routes();
        StartApi.register(routes, store);
        UserApi.register(routes, store);
        DataApi.register(routes, store);
        ShareApi.register(routes, store);
        QuotesApi.register(routes, store);
        NewsApi.register(routes, store);
        MeApi.register(routes, store);
        DetailApi.register(routes, store);
        HomeApi.register(routes, store);
        ApkDownloadApi.register(routes, store);
        OrphanApi.register(routes, store);
        LeftoverApi.register(routes, store);
        FileApi.register(routes, store);

        socket = PriceSocket.open(store);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::serve);
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            socket.close();
            server = null;
            socket = null;
            store = null;
            routes = null;
        }
    }

    /** Sends a chat message to the chat socket's clients in its room. */
    static synchronized void chat(JsonObject row) {
        if (socket != null) {
            socket.chat(row);
        }
    }

    /** The base address, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stubserver listening on http://127.0.0.1:" + port);
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        Thread.currentThread().join();
    }

    /** The data names the stand-in's own files as "/oss/<name>": given here with the address the caller used. */
    private static JsonElement withHost(JsonElement e, String host) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> en.setValue(withHost(en.getValue(), host)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, withHost(a.get(i), host));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/oss/")) {
            return new JsonPrimitive(host + e.getAsString());
        }
        return e;
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            Req r = new Req(ex);
            if (r.path.equals("/ws") || r.path.equals(V3 + "websocket/barrage")) {
                // The price and chat socket listens on a port of its own; OkHttp follows this to it.
                ex.getResponseHeaders().add("Location", "http://127.0.0.1:" + socket.port() + r.path);
                ex.sendResponseHeaders(307, -1);
                ex.close();
                return;
            }
            Handler h = routes.find(r);
            if (h == null) {
                status = 404;
                answer = Api.fail(404, "no such path: " + r.method + " " + r.path);
            } else {
                synchronized (store) {
                    answer = h.handle(r);
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = Api.fail(500, "stub error: " + e);
            e.printStackTrace();
        }
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        if (answer instanceof Api.Raw) {
            type = ((Api.Raw) answer).type;
            bytes = ((Api.Raw) answer).bytes;
        } else {
            JsonElement json = answer instanceof JsonElement ? (JsonElement) answer : Api.GSON.toJsonTree(answer);
            bytes = withHost(json.deepCopy(), "http://" + ex.getRequestHeaders().getFirst("Host")).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        // the app's chart pages (file:///android_asset) ask the data host from the web view
        ex.getResponseHeaders().add("Access-Control-Allow-Origin", "*");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
