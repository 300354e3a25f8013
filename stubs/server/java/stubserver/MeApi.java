// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.N1;
import static stubserver.StubServer.N2;
import static stubserver.StubServer.V3;
import static stubserver.UserApi.listOf;
import static stubserver.UserApi.withUser;

/**
 * The Me tab: profile edits, password, tracked projects, my questions and answers, price
 * alerts with their history, and feedback.
 * Per-user state lives on the user record of users.json (in memory).
 */
final class MeApi {
    private MeApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.post(N1 + "updateUserInfo", r -> withUser(s, r, u -> updateUser(s, r, u)));
        routes.post(N1 + "changePwd", r -> withUser(s, r, u -> changePassword(s, r, u)));

        routes.get(N1 + "favorite/project", r -> withUser(s, r, u -> Api.ok(trackedProjects(s, r, u))));

        routes.get(V3 + "questions/mine", r -> withUser(s, r, u -> Api.ok(myQuestions(s, r, u))));
        routes.get(V3 + "questions/answer/mine", r -> withUser(s, r, u -> Api.ok(myAnswers(s, r, u))));

        routes.get(N1 + "coin/get", r -> coin(s, r));
        routes.get(N1 + "subscription/list", r -> withUser(s, r, u -> Api.ok(alertsOfCoin(s, r, u))));
        routes.post(N1 + "subscription/subscribe", r -> withUser(s, r, u -> subscribe(s, r, u)));
        routes.post(N1 + "subscription/unsubscribe", r -> withUser(s, r, u -> unsubscribe(s, r, u)));
        routes.get(N2 + "push_config/log", r -> withUser(s, r, u -> Api.ok(alertLog(s, r, u))));

        routes.get(N1 + "userFeedbackType/list", r -> Api.ok(feedbackTypes(s, r)));
        routes.post(N1 + "userFeedback/create", r -> feedback(s, r));
    }

    // ---- profile ----

    /** Body with any of userName, photo, phone, nickName; answers the user as UpdatePerson reads it. */
    static JsonObject updateUser(Store s, Req r, JsonObject u) {
        if (r.body.size() == 0) {
            return Api.fail(400, "Nothing to update");
        }
        String name = r.b("userName", null);
        if (name != null) {
            name = name.trim();
            if (!name.matches("[A-Za-z][A-Za-z0-9_]{3,19}")) {
                return Api.fail(1010, "A user name has 4 to 20 letters, digits or _ and starts with a letter");
            }
            JsonObject other = s.find("users", "userName", name);
            if (other != null && other != u) {
                return Api.fail(1011, "This user name is taken");
            }
            u.addProperty("userName", name);
        }
        String nick = r.b("nickName", null);
        if (nick != null) {
            nick = nick.trim();
            if (nick.isEmpty() || nick.length() > 20) {
                return Api.fail(1012, "A nickname has 1 to 20 characters");
            }
            u.addProperty("nickName", nick);
        }
        String phone = r.b("phone", null);
        if (phone != null) {
            if (!phone.matches("\\d{5,15}")) {
                return Api.fail(400, "Invalid phone number");
            }
            JsonObject other = UserApi.byPhone(s, phone);
            if (other != null && other != u) {
                return Api.fail(1013, "This phone number is bound to another account");
            }
            JsonObject p = new JsonObject();
            p.addProperty("code", "86");
            p.addProperty("phone_code", "86");
            p.addProperty("value", phone);
            p.addProperty("check", "1");
            u.add("phone", p);
        }
        String photo = r.b("photo", null);
        if (photo != null) {
            u.addProperty("photo", photo);
        }
        return Api.ok(UserApi.view(u));
    }

    /** Body {"password"} to set a first password, {"oldpassword","password"} to change it; data {"token"}. */
    static JsonObject changePassword(Store s, Req r, JsonObject u) {
        String password = r.b("password", "");
        if (password.length() < 6 || password.length() > 20) {
            return Api.fail(1020, "A password has 6 to 20 characters");
        }
        if (UserApi.hasPassword(u) && !Store.sha256(r.b("oldpassword", "")).equals(Api.str(u, "password"))) {
            return Api.fail(1021, "The old password is wrong");
        }
        u.addProperty("password", Store.sha256(password));
        JsonObject o = Api.ok(tokenOf(s, u));
        o.addProperty("msg", "Password saved");
        return o;
    }

    private static JsonObject tokenOf(Store s, JsonObject u) {
        JsonObject data = new JsonObject();
        data.addProperty("token", s.newToken(u));
        return data;
    }

    // ---- tracked projects (news-projects.json; NewsApi keeps the tracked ids in favorites.projects) ----

    static JsonObject trackedProjects(Store s, Req r, JsonObject u) {
        JsonObject fav = u.has("favorites") ? u.getAsJsonObject("favorites") : new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonElement id : Api.strings(fav, "projects")) {
            JsonObject p = s.find("news-projects", "_id", id.getAsString());
            if (p != null) {
                JsonObject row = Api.pick(p, "_id", "symbol", "name", "imgUrl", "status_admin");
                row.addProperty("zh_name", Api.str(p, "zhName"));
                row.addProperty("short_description", Api.str(p, "description"));
                row.addProperty("stare", true);
                rows.add(row);
            }
        }
        return Api.page0(rows, r);
    }

    // ---- my questions and answers (the Q&A records of share-questions / share-answers) ----

    /** A post is the caller's when it carries their id, or (seed posts without one) their nickname. */
    static boolean mine(JsonObject post, JsonObject u) {
        String uid = Api.str(post, "userId");
        if (uid != null) {
            return uid.equals(Api.str(u, "_id"));
        }
        String nick = Api.str(post, "user.nickName");
        return nick != null && nick.equals(Api.str(u, "nickName"));
    }

    static JsonObject myQuestions(Store s, Req r, JsonObject u) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(s.list("share-questions"), "timestamp", true)) {
            JsonObject q = e.getAsJsonObject();
            if (mine(q, u)) {
                JsonObject row = Api.pick(q, "_id", "question", "timestamp");
                row.addProperty("answers", ShareApi.answersOf(s, Api.str(q, "_id")).size());
                rows.add(row);
            }
        }
        return Api.page0(rows, r);
    }

    static JsonObject myAnswers(Store s, Req r, JsonObject u) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.sort(s.list("share-answers"), "timestamp", true)) {
            JsonObject a = e.getAsJsonObject();
            if (mine(a, u)) {
                JsonObject row = ShareApi.answerView(s, a, u);
                JsonObject q = s.find("share-questions", "_id", Api.str(a, "question_id"));
                row.addProperty("question", q == null ? "" : Api.str(q, "question"));
                rows.add(row);
            }
        }
        return Api.page0(rows, r);
    }

    // ---- price alerts ----

    /** A coin of coins.json by its id (slug) or _id. */
    static JsonObject findCoin(Store s, String key) {
        JsonObject c = s.find("coins", "id", key);
        return c != null ? c : s.find("coins", "_id", key);
    }

    /** A coin with its concepts (type): those of quotes-concepts.json that list it, and its day's flows. */
    static JsonObject coin(Store s, Req r) {
        JsonObject c = findCoin(s, r.q("coin", ""));
        if (c == null) {
            return Api.notFound("coin " + r.q("coin", ""));
        }
        JsonArray concept = new JsonArray();
        for (JsonElement e : s.list("quotes-concepts")) {
            JsonObject k = e.getAsJsonObject();
            if (Api.contains(k.getAsJsonArray("coins"), Api.str(c, "id"))) {
                concept.add(Api.pick(k, "id", "name", "name_zh"));
            }
        }
        JsonObject o = c.deepCopy();
        o.add("concept", concept);
        // the day's in- and outflow, as the capital flow list has them
        JsonObject flows = new JsonObject();
        QuotesApi.addFlows(flows, Api.str(c, "id"), Api.num(c, "volume_ex"));
        o.add("inflow_1d", flows.get("inflow_1d"));
        o.add("outflow_1d", flows.get("outflow_1d"));
        return Api.ok(o);
    }

    /** USD per unit of a currency code, from rates.json (units per dollar). */
    static double usdPer(Store s, String currency) {
        if (currency == null || currency.isEmpty() || currency.equalsIgnoreCase("USD")) {
            return 1;
        }
        JsonObject rate = s.find("rates", "currency", currency.toUpperCase(Locale.ROOT));
        double units = rate == null ? 0 : Api.num(rate, "rate");
        return units > 0 ? 1 / units : 1;
    }

    /**
     * An alert fires when its coin's price reaches the threshold; each firing is logged once, and
     * again only after the price has left the range. A one-time alert is closed by its firing.
     */
    static void checkAlerts(Store s, JsonObject u) {
        for (JsonElement e : Api.strings(u, "alerts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject c = findCoin(s, Api.str(a, "coin"));
            if (c == null || !"subscribe".equals(Api.str(a, "status"))) {
                continue;
            }
            double price = Api.num(c, "price");
            double limit = Api.num(a, "parameter_number") * usdPer(s, Api.str(a, "parameter_str"));
            boolean high = "COIN_PRICE_HIGH".equals(Api.str(a, "type"));
            boolean reached = price > 0 && (high ? price >= limit : price <= limit);
            if (reached && !a.has("fired")) {
                a.addProperty("fired", true);
                JsonObject wechat = new JsonObject();
                wechat.addProperty("object", Api.str(c, "symbol") + " " + Api.str(c, "name"));
                wechat.addProperty("project", (high ? "Price rose to " : "Price fell to ")
                        + Api.str(a, "parameter_number") + " " + Api.str(a, "parameter_str"));
                wechat.addProperty("remark", "Price now " + Api.str(c, "price") + " USD");
                JsonObject content = new JsonObject();
                content.add("wechat", wechat);
                JsonObject log = new JsonObject();
                log.addProperty("_id", s.randomHex(24));
                log.addProperty("timestamps", System.currentTimeMillis());
                log.add("content_obj", content);
                Api.strings(u, "alertLog").add(log);
                if ("1".equals(Api.str(a, "max_push_times"))) {
                    a.addProperty("status", "unsubscribe");
                }
            } else if (!reached) {
                a.remove("fired");
            }
        }
    }

    private static JsonObject alertView(JsonObject a) {
        return Api.pick(a, "_id", "type", "status", "parameter_str", "parameter_number", "max_push_times");
    }

    /** The caller's alerts on one coin (sub_type = the coin's id). */
    static JsonObject alertsOfCoin(Store s, Req r, JsonObject u) {
        checkAlerts(s, u);
        String coin = r.q("sub_type", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : Api.strings(u, "alerts")) {
            if (coin.equals(Api.str(e.getAsJsonObject(), "coin"))) {
                rows.add(alertView(e.getAsJsonObject()));
            }
        }
        return listOf(rows);
    }

    /**
     * Body {"type":COIN_PRICE_HIGH|COIN_PRICE_LOW,"sub_type":coin id,"parameter_number","parameter_str",
     * "max_count","chanel_id"}: sets (or replaces) that alert of the coin and switches it on.
     */
    static JsonObject subscribe(Store s, Req r, JsonObject u) {
        String type = r.b("type", "");
        if (!type.equals("COIN_PRICE_HIGH") && !type.equals("COIN_PRICE_LOW")) {
            return Api.fail(400, "Unknown alert type");
        }
        JsonObject c = findCoin(s, r.b("sub_type", ""));
        if (c == null) {
            return Api.notFound("coin " + r.b("sub_type", ""));
        }
        double value;
        try {
            value = Double.parseDouble(r.b("parameter_number", ""));
        } catch (NumberFormatException e) {
            value = -1;
        }
        if (!(value > 0)) {
            return Api.fail(1030, "Enter a price above 0");
        }
        String coinId = Api.str(c, "id");
        JsonArray alerts = Api.strings(u, "alerts");
        JsonObject alert = null;
        String stare = null;
        for (JsonElement e : alerts) {
            JsonObject a = e.getAsJsonObject();
            if (coinId.equals(Api.str(a, "coin"))) {
                stare = Api.str(a, "stare");
                if (type.equals(Api.str(a, "type"))) {
                    alert = a;
                }
            }
        }
        if (alert == null) {
            alert = new JsonObject();
            alert.addProperty("_id", s.randomHex(24));
            alert.addProperty("coin", coinId);
            alert.addProperty("type", type);
            alert.addProperty("stare", stare != null ? stare : s.randomHex(24));
            alerts.add(alert);
        }
        alert.addProperty("parameter_number", r.b("parameter_number", ""));
        alert.addProperty("parameter_str", r.b("parameter_str", "USD"));
        alert.addProperty("max_push_times", "-1".equals(r.b("max_count", "1")) ? "-1" : "1");
        alert.addProperty("status", "subscribe");
        alert.addProperty("device", r.b("chanel_id", ""));
        alert.remove("fired");
        return Api.ok(Api.str(alert, "_id"));
    }

    /** Body {"id"}: switches one alert off (it stays listed). */
    static JsonObject unsubscribe(Store s, Req r, JsonObject u) {
        String id = r.b("id", "");
        for (JsonElement e : Api.strings(u, "alerts")) {
            if (id.equals(Api.str(e.getAsJsonObject(), "_id"))) {
                e.getAsJsonObject().addProperty("status", "unsubscribe");
                return Api.ok(id);
            }
        }
        return Api.notFound("alert " + id);
    }

    /** One COIN_PRICE_REACH entry per coin with alerts: high threshold, low threshold, coin quote. */
    static JsonObject stares(Store s, JsonObject u) {
        checkAlerts(s, u);
        Map<String, JsonObject> byStare = new LinkedHashMap<>();
        for (JsonElement e : Api.strings(u, "alerts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject c = findCoin(s, Api.str(a, "coin"));
            if (c == null) {
                continue;
            }
            JsonObject row = byStare.get(Api.str(a, "stare"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("_id", Api.str(a, "stare"));
                row.addProperty("push_object_type", "COIN_PRICE_REACH");
                row.addProperty("status", "unsubscribe");
                row.addProperty("remainingTime", "");
                JsonObject obj = new JsonObject();
                obj.addProperty("max_push_times", 1);
                obj.add("coin", Api.pick(c, "_id", "id", "name", "zhName", "symbol", "price", "change1d"));
                row.add("push_objectId", obj);
                byStare.put(Api.str(a, "stare"), row);
            }
            JsonObject obj = row.getAsJsonObject("push_objectId");
            obj.addProperty(Api.str(a, "type").endsWith("HIGH") ? "parameter_number" : "parameter_number1", Api.str(a, "parameter_number"));
            obj.addProperty("parameter_str", Api.str(a, "parameter_str"));
            if ("-1".equals(Api.str(a, "max_push_times"))) {
                obj.addProperty("max_push_times", -1);
            }
            if ("subscribe".equals(Api.str(a, "status"))) {
                row.addProperty("status", "subscribe");
            }
        }
        JsonArray list = new JsonArray();
        byStare.values().forEach(list::add);
        JsonObject data = listOf(list);
        data.addProperty("length", list.size());
        return data;
    }

    /** _id = an entry of stare/list: removes every alert of that coin. */
    static JsonObject deleteStare(Req r, JsonObject u) {
        String id = r.q("_id", "");
        JsonArray alerts = Api.strings(u, "alerts");
        int before = alerts.size();
        for (int i = alerts.size() - 1; i >= 0; i--) {
            if (id.equals(Api.str(alerts.get(i).getAsJsonObject(), "stare"))) {
                alerts.remove(i);
            }
        }
        return before == alerts.size() ? Api.notFound("alert " + id) : Api.ok(id);
    }

    /** The caller's fired alerts, newest first. */
    static JsonObject alertLog(Store s, Req r, JsonObject u) {
        checkAlerts(s, u);
        JsonArray log = Api.sort(Api.strings(u, "alertLog"), "timestamps", true);
        r.query.putIfAbsent("size", "0");
        return Api.page0(log, r);
    }

    // ---- feedback ----

    /** Feedback kinds of me-feedback-types.json in the caller's language. */
    static JsonObject feedbackTypes(Store s, Req r) {
        boolean zh = r.chinese() || r.q("language", "").startsWith("zh");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("me-feedback-types")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("_id", Api.str(t, "_id"));
            row.addProperty("text", Api.str(t, zh ? "text_zh" : "text"));
            list.add(row);
        }
        JsonObject data = listOf(list);
        data.addProperty("length", list.size());
        return data;
    }

    /** Body {"text","type_id","phone","userName","photo_1".."photo_3",...}: stored in me-feedback. */
    static JsonObject feedback(Store s, Req r) {
        String text = r.b("text", "").trim();
        if (text.isEmpty() || text.length() > 400) {
            return Api.fail(1040, "Feedback needs 1 to 400 characters");
        }
        if (s.find("me-feedback-types", "_id", r.b("type_id", "")) == null) {
            return Api.fail(1041, "Choose a kind of feedback");
        }
        JsonObject rec = r.body.deepCopy();
        rec.addProperty("_id", s.randomHex(24));
        rec.addProperty("timestamp", System.currentTimeMillis());
        JsonObject user = s.user(r.token);
        if (user != null) {
            rec.addProperty("userId", Api.str(user, "_id"));
        }
        s.list("me-feedback").add(rec);
        return Api.ok(Api.str(rec, "_id"));
    }
}
