// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request as the handlers read it: path, query, JSON or form body, path parameters and the caller's token. */
public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> params = new HashMap<>();
    public final JsonObject body;
    public final String token;
    public final String lan;
    public final Map<String, String> headers = new HashMap<>();
    /** The body as sent (multipart uploads read it). */
    public final byte[] raw;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        path = normalize(ex.getRequestURI().getRawPath());
        parseForm(ex.getRequestURI().getRawQuery(), query);
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        token = headers.getOrDefault("authorization", "").trim();
        lan = headers.getOrDefault("lan", "en");
        raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        JsonObject parsed = new JsonObject();
        if (!text.isEmpty()) {
            String type = headers.getOrDefault("content-type", "");
            if (type.contains("x-www-form-urlencoded")) {
                Map<String, String> form = new HashMap<>();
                parseForm(text, form);
                form.forEach(parsed::addProperty);
            } else if (!type.contains("multipart")) {
                try {
                    JsonElement el = new JsonParser().parse(text);
                    if (el.isJsonObject()) {
                        parsed = el.getAsJsonObject();
                    } else {
                        parsed.add("items", el);
                    }
                } catch (RuntimeException e) {
                    parsed.addProperty("raw", text);
                }
            }
        }
        body = parsed;
    }

    /** Decoded path with runs of slashes (and backslashes) made single and trailing blanks dropped. */
    static String normalize(String raw) {
        String p = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8).replace('\\', '/').trim();
        p = p.replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Query value, or def when absent or empty. */
    public String q(String name, String def) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int qi(String name, int def) {
        try {
            return Integer.parseInt(q(name, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Body value as text (a query value when the body lacks it), or def. */
    public String b(String name, String def) {
        JsonElement el = body.get(name);
        if (el == null || el.isJsonNull()) {
            return q(name, def);
        }
        String v = el.isJsonPrimitive() ? el.getAsString() : el.toString();
        return v.isEmpty() ? def : v;
    }

    public String p(String name) {
        return params.get(name);
    }

    /** Language of the caller from the lan header: "zh" and "trad_zh" read Chinese, the rest English. */
    public boolean chinese() {
        return lan.startsWith("zh") || lan.contains("trad_zh");
    }
}
