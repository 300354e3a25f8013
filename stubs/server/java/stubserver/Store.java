// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's data: the JSON files of the data folder, read once per start and then changed in
 * memory by the calls (accounts, tokens, SMS codes, per-user lists). Nothing is written back.
 */
public class Store {
    private final Path dir;
    private final Map<String, JsonElement> files = new HashMap<>();
    /** token -> user _id */
    private final Map<String, String> tokens = new HashMap<>();
    /** "<phone_code>-<phone>" -> last code sent, with the time it was sent */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** push settings by device (channel_id) */
    final Map<String, JsonObject> pushSettings = new HashMap<>();
    /** WeChat access token -> account of data/wechat.json */
    final Map<String, JsonObject> wechatTokens = new HashMap<>();
    /** uploaded files by object name (FileApi) */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(Path dir) {
        this.dir = dir;
    }

    /** Contents of data/<name>.json (loaded on first use; later changes stay in memory). */
    public synchronized JsonElement file(String name) {
        return files.computeIfAbsent(name, n -> {
            try (Reader r = Files.newBufferedReader(dir.resolve(n + ".json"), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r);
            } catch (IOException e) {
                throw new IllegalStateException("stub data file missing: " + dir.resolve(n + ".json"), e);
            }
        });
    }

    public JsonArray list(String name) {
        return file(name).getAsJsonArray();
    }

    /** First element of data/<name>.json whose field equals value, or null. */
    public JsonObject find(String name, String field, String value) {
        return Api.first(list(name), field, value);
    }

    /** The user a token belongs to, or null for a missing or unknown token. */
    public JsonObject user(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = tokens.get(token);
        return id == null ? null : find("users", "_id", id);
    }

    public String newToken(JsonObject user) {
        String token = randomHex(32);
        tokens.put(token, user.get("_id").getAsString());
        return token;
    }

    public String randomHex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    public String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
