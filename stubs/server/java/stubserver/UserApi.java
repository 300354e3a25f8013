// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.N1;
import static stubserver.StubServer.N2;

/** Accounts (SMS code, password, WeChat), tokens, and the per-user lists the start sequence reads. */
final class UserApi {
    /** An SMS code is good for ten minutes; a new one can be asked for after a minute. */
    private static final long SMS_VALID_MS = 10 * 60 * 1000;
    private static final long SMS_RESEND_MS = 60 * 1000;

    private UserApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.get(N1 + "user/hasRegister", r -> hasRegister(s, r));
        routes.get(N1 + "sendSMS4Login", r -> sendSms(s, r));
        routes.get("/stub/sms", r -> lastSms(s, r));
        routes.post(N1 + "loginByPhone", r -> loginByPhone(s, r));
        routes.post(N1 + "login", r -> login(s, r));
        routes.get(N1 + "getUser", r -> withUser(s, r, u -> Api.ok(view(u))));
        routes.get(N1 + "user/loginByOpenid", r -> loginByOpenid(s, r));
        routes.post(N1 + "user/bindWeChat", r -> withUser(s, r, u -> bindWeChat(s, r, u)));
        routes.post(N1 + "push/save", r -> savePush(s, r));
        routes.get(N1 + "favorite", r -> withUser(s, r, u -> Api.ok(Api.page(favorites(s, u), r))));
        routes.get(N1 + "favorite/listInit", r -> Api.ok(Api.page(Api.sort(s.list("coins"), "marketCap", true), r).get("list")));
        routes.get(N1 + "favorite/coin/saveOne", r -> withUser(s, r, u -> saveFavorite(s, r, u, "coins", "coins")));
        routes.get(N1 + "favorite/coin/delete", r -> withUser(s, r, u -> deleteFavorite(r, u, "coins")));
        routes.get(N1 + "favorite/page", r -> withUser(s, r, u -> Api.ok(followedAuthors(s, u))));
        routes.get(N1 + "portifolios/list", r -> withUser(s, r, u -> Api.ok(listOf(u.getAsJsonArray("portfolios")))));
        routes.get(N2 + "stare/exchange/list", r -> withUser(s, r, u -> Api.ok(listOf(subscribedExchanges(s, u)))));
        routes.get("/sns/oauth2/access_token", r -> wechatToken(s, r));
        routes.get("/sns/userinfo", r -> wechatUser(s, r));
    }

    interface UserHandler {
        Object handle(JsonObject user) throws Exception;
    }

    /** Runs h for the caller's user; a missing or unknown token is refused with code 401. */
    static Object withUser(Store s, Req r, UserHandler h) throws Exception {
        JsonObject user = s.user(r.token);
        return user == null ? Api.notLoggedIn() : h.handle(user);
    }

    static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list == null ? new JsonArray() : list);
        return o;
    }

    /** The user as the app reads it (BlockCcUserInfo): no password, no private lists. */
    static JsonObject view(JsonObject u) {
        JsonObject v = Api.pick(u, "_id", "userName", "nickName", "photo", "phone", "email", "invitation_code", "wechat");
        v.addProperty("hasPassword", hasPassword(u));
        if (!v.has("phone") || !v.get("phone").isJsonObject()) {
            v.add("phone", new JsonObject());
        }
        if (v.has("email") && !v.get("email").isJsonObject()) {
            v.remove("email");
        }
        return v;
    }

    static boolean hasPassword(JsonObject u) {
        String pw = Api.str(u, "password");
        return pw != null && !pw.isEmpty();
    }

    private static String phoneCode(String code) {
        return code == null ? "86" : code.replace("+", "").trim();
    }

    static JsonObject byPhone(Store s, String phone) {
        return Api.first(s.list("users"), "phone.value", phone);
    }

    /** {"code":0,"data":true|false}: whether the phone number or user name has an account. */
    static JsonObject hasRegister(Store s, Req r) {
        String name = r.q("userName", "");
        if (name.isEmpty()) {
            return Api.fail(400, "userName is required");
        }
        return Api.ok(byPhone(s, name) != null || s.find("users", "userName", name) != null);
    }

    static JsonObject sendSms(Store s, Req r) {
        String phone = r.q("phone", "");
        if (!phone.matches("\\d{5,15}")) {
            return Api.fail(400, "Invalid phone number");
        }
        String key = phoneCode(r.q("phone_code", "86")) + "-" + phone;
        String[] last = s.smsCodes.get(key);
        long now = System.currentTimeMillis();
        if (last != null && now - Long.parseLong(last[1]) < SMS_RESEND_MS) {
            return Api.fail(429, "Too many requests, please try again later");
        }
        s.smsCodes.put(key, new String[]{s.randomDigits(6), String.valueOf(now)});
        return Api.ok("sent");
    }

    /** For tests and runs: {"phone","phone_code","code"} of the last code sent to a phone. */
    static JsonObject lastSms(Store s, Req r) {
        String phone = r.q("phone", "");
        for (java.util.Map.Entry<String, String[]> e : s.smsCodes.entrySet()) {
            int dash = e.getKey().indexOf('-');
            if (e.getKey().substring(dash + 1).equals(phone)) {
                JsonObject o = new JsonObject();
                o.addProperty("phone", phone);
                o.addProperty("phone_code", e.getKey().substring(0, dash));
                o.addProperty("code", e.getValue()[0]);
                return o;
            }
        }
        return Api.notFound("code for " + phone);
    }

    /** {"token","user"} for a fresh token. */
    static JsonObject loggedIn(Store s, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", s.newToken(user));
        data.add("user", view(user));
        return Api.ok(data);
    }

    /** Body {"phone","phone_code","code"}; a phone without an account gets one. */
    static JsonObject loginByPhone(Store s, Req r) {
        String phone = r.b("phone", "");
        String code = phoneCode(r.b("phone_code", "86"));
        String[] sent = s.smsCodes.get(code + "-" + phone);
        if (sent == null || !sent[0].equals(r.b("code", ""))
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_VALID_MS) {
            return Api.fail(1001, "Wrong or expired verification code");
        }
        s.smsCodes.remove(code + "-" + phone);
        JsonObject user = byPhone(s, phone);
        if (user == null) {
            user = newUser(s, phone, code);
        }
        return loggedIn(s, user);
    }

    static JsonObject newUser(Store s, String phone, String code) {
        JsonObject user = new JsonObject();
        user.addProperty("_id", s.randomHex(24));
        user.addProperty("userName", "");
        user.addProperty("nickName", "User" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("photo", "");
        user.addProperty("password", "");
        JsonObject p = new JsonObject();
        p.addProperty("code", code);
        p.addProperty("value", phone);
        user.add("phone", p);
        user.addProperty("invitation_code", s.randomHex(6).toUpperCase());
        JsonObject fav = new JsonObject();
        fav.add("coins", new JsonArray());
        fav.add("tickers", new JsonArray());
        fav.add("exchanges", new JsonArray());
        user.add("favorites", fav);
        user.add("followedAuthors", new JsonArray());
        user.add("subscribedExchanges", new JsonArray());
        JsonObject portfolio = new JsonObject();
        portfolio.addProperty("_id", s.randomHex(24));
        portfolio.addProperty("name", "Main");
        JsonArray portfolios = new JsonArray();
        portfolios.add(portfolio);
        user.add("portfolios", portfolios);
        s.list("users").add(user);
        return user;
    }

    /** Body {"userName","password",...}: the account is found by user name, phone number or e-mail. */
    static JsonObject login(Store s, Req r) {
        String name = r.b("userName", "");
        String password = r.b("password", "");
        JsonObject user = null;
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (name.equals(Api.str(u, "userName")) || name.equals(Api.str(u, "phone.value")) || name.equals(Api.str(u, "email.value"))) {
                user = u;
            }
        }
        if (name.isEmpty() || user == null || !hasPassword(user)
                || !Store.sha256(password).equals(Api.str(user, "password"))) {
            return Api.fail(1002, "Wrong account or password");
        }
        return loggedIn(s, user);
    }

    static JsonObject loginByOpenid(Store s, Req r) {
        String unionid = r.q("unionid", "");
        String openid = r.q("openid", "");
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if ((!unionid.isEmpty() && unionid.equals(Api.str(u, "wechat.unionid")))
                    || (!openid.isEmpty() && openid.equals(Api.str(u, "wechat.openid")))) {
                return loggedIn(s, u);
            }
        }
        return Api.fail(1004, "This WeChat account is not bound to a phone number");
    }

    static JsonObject bindWeChat(Store s, Req r, JsonObject user) {
        String unionid = r.b("unionid", "");
        if (unionid.isEmpty()) {
            return Api.fail(400, "unionid is required");
        }
        for (JsonElement e : s.list("users")) {
            if (e != user && unionid.equals(Api.str(e.getAsJsonObject(), "wechat.unionid"))) {
                return Api.fail(1005, "This WeChat account is bound to another user");
            }
        }
        user.add("wechat", Api.pick(r.body, "unionid", "openid", "appid", "headimgurl", "nickname", "sex", "language", "country", "province", "city"));
        return Api.ok("bound");
    }

    /** Push settings by device; the signed-in user's id is kept with them. */
    static JsonObject savePush(Store s, Req r) {
        String device = r.b("channel_id", "");
        if (device.isEmpty()) {
            return Api.fail(400, "channel_id is required");
        }
        JsonObject setting = r.body.deepCopy();
        JsonObject user = s.user(r.token);
        if (user != null) {
            setting.addProperty("userId", Api.str(user, "_id"));
        }
        s.pushSettings.put(device, setting);
        return Api.ok(setting);
    }

    /** The watchlist as rows of {"coin"}, {"ticker"} or {"exchange"}, coins first. */
    static JsonArray favorites(Store s, JsonObject user) {
        JsonObject fav = user.getAsJsonObject("favorites");
        JsonArray rows = new JsonArray();
        addRows(rows, "coin", s.list("coins"), "_id", Api.strings(fav, "coins"));
        addRows(rows, "ticker", s.list("tickers"), "_id", Api.strings(fav, "tickers"));
        addRows(rows, "exchange", s.list("exchanges"), "name", Api.strings(fav, "exchanges"));
        return rows;
    }

    /** Adds the item of data/<file>.json with _id = query _id to the user's watchlist group. */
    static JsonObject saveFavorite(Store s, Req r, JsonObject user, String group, String file) {
        String id = r.q("_id", "");
        if (s.find(file, "_id", id) == null) {
            return Api.notFound("_id " + id);
        }
        JsonArray ids = Api.strings(user.getAsJsonObject("favorites"), group);
        if (!Api.contains(ids, id)) {
            ids.add(id);
        }
        return Api.ok(id);
    }

    static JsonObject deleteFavorite(Req r, JsonObject user, String group) {
        String id = r.q("_id", "");
        JsonArray ids = Api.strings(user.getAsJsonObject("favorites"), group);
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsString().equals(id)) {
                ids.remove(i);
                return Api.ok(id);
            }
        }
        return Api.notFound("_id " + id + " in the watchlist");
    }

    private static void addRows(JsonArray rows, String kind, JsonArray all, String key, JsonArray ids) {
        for (JsonElement id : ids) {
            JsonObject item = Api.first(all, key, id.getAsString());
            if (item != null) {
                JsonObject row = new JsonObject();
                row.add(kind, item);
                rows.add(row);
            }
        }
    }

    static JsonObject followedAuthors(Store s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement id : Api.strings(user, "followedAuthors")) {
            JsonObject a = s.find("authors", "_id", id.getAsString());
            if (a != null) {
                JsonObject row = a.deepCopy();
                row.addProperty("isFollow", "1");
                list.add(row);
            }
        }
        return listOf(list);
    }

    static JsonArray subscribedExchanges(Store s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement id : Api.strings(user, "subscribedExchanges")) {
            JsonObject e = s.find("exchanges", "_id", id.getAsString());
            if (e != null) {
                list.add(e);
            }
        }
        return list;
    }

    /** WeChat's code exchange: the codes of data/wechat.json stand for WeChat accounts. */
    static JsonObject wechatToken(Store s, Req r) {
        // WeChat's code exchange also requires appid and secret and rejects wrong ones, and each
        // code works only once; this stub reads only code and grant_type, so any appid and secret
        // pass and a code from data/wechat.json can be exchanged again and again for new tokens.
        JsonObject account = s.find("wechat", "code", r.q("code", ""));
        if (account == null || !"authorization_code".equals(r.q("grant_type", ""))) {
            JsonObject err = new JsonObject();
            err.addProperty("errcode", 40029);
            err.addProperty("errmsg", "invalid code");
            return err;
        }
        String token = s.randomHex(32);
        s.wechatTokens.put(token, account);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        // WeChat's access token stops working after the expires_in seconds; here the token stays
        // in wechatTokens and keeps working for as long as this Store lives, whatever expires_in
        // says.
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", s.randomHex(32));
        o.addProperty("openid", Api.str(account, "openid"));
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", Api.str(account, "unionid"));
        return o;
    }

    static JsonObject wechatUser(Store s, Req r) {
        // WeChat's userinfo call also takes an optional lang argument; this stub ignores it and
        // returns the account's fields as stored in data/wechat.json, without the code.
        JsonObject account = s.wechatTokens.get(r.q("access_token", ""));
        if (account == null || !r.q("openid", "").equals(Api.str(account, "openid"))) {
            JsonObject err = new JsonObject();
            err.addProperty("errcode", 40001);
            err.addProperty("errmsg", "invalid access_token");
            return err;
        }
        JsonObject o = account.deepCopy();
        o.remove("code");
        return o;
    }
}
