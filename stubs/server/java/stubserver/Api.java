// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/** The envelope and the list tools every handler uses. */
public final class Api {
    static final Gson GSON = new Gson();

    private Api() {
    }

    /** {"code":0,"msg":"success","data":data} */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** A refusal: HTTP 200 with a non-zero code and a message the app shows. */
    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject notLoggedIn() {
        return fail(401, "Please log in first");
    }

    public static JsonObject notFound(String what) {
        return fail(404, what + " not found");
    }

    /** An answer written as it is (a page, a picture) instead of JSON. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One page of items, page counted from 1 (size 0 means all, 20 when not sent). */
    public static JsonObject page(JsonArray items, Req r) {
        return page(items, Math.max(1, r.qi("page", 1)), 1, Math.max(0, r.qi("size", 20)));
    }

    /** One page of items, page counted from 0 as the app's lists count (size 0 means all). */
    public static JsonObject page0(JsonArray items, Req r) {
        return page0(items, r, 20);
    }

    public static JsonObject page0(JsonArray items, Req r, int defaultSize) {
        return page(items, Math.max(0, r.qi("page", 0)), 0, Math.max(0, r.qi("size", defaultSize)));
    }

    /** Page `page` (the first is `first`): {"list","page","size","pageCount","length","total"}. */
    private static JsonObject page(JsonArray items, int page, int first, int size) {
        int total = items.size();
        JsonArray list = new JsonArray();
        int from = size == 0 ? 0 : (page - first) * size;
        int to = size == 0 ? total : Math.min(total, from + size);
        for (int i = from; i < to; i++) {
            list.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("page", page);
        o.addProperty("size", size);
        o.addProperty("pageCount", size == 0 ? 1 : Math.max(1, (total + size - 1) / size));
        o.addProperty("length", total);
        o.addProperty("total", total);
        return o;
    }

    public static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Sorted copy by a field; numbers compare as numbers, the rest as text; missing values go last. */
    public static JsonArray sort(JsonArray items, String field, boolean descending) {
        List<JsonObject> rows = new ArrayList<>();
        items.forEach(e -> rows.add(e.getAsJsonObject()));
        Comparator<JsonObject> byField = (a, b) -> compare(str(a, field), str(b, field));
        rows.sort(descending ? byField.reversed() : byField);
        List<JsonObject> missing = new ArrayList<>();
        rows.removeIf(o -> str(o, field) == null && missing.add(o));
        rows.addAll(missing);
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    }

    public static JsonObject first(JsonArray items, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : items) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Text of a field (a.b reads nested objects), or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o;
        for (String part : field.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(part);
        }
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String field) {
        String s = str(o, field);
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when any of the fields contains the keyword, ignoring case. */
    public static boolean matches(JsonObject o, String keyword, String... fields) {
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    /** Copy of o with only the named fields. */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) {
                out.add(f, o.get(f).deepCopy());
            }
        }
        return out;
    }

    public static JsonArray strings(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(field, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    public static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
