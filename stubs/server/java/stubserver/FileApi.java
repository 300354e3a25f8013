// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static stubserver.StubServer.N1;
import static stubserver.StubServer.V3;

/**
 * Pictures. Both upload paths (n1/upload for the avatar and feedback photos, v3/upload for the Q&A
 * photos) store the file and answer the address /oss/<name> that serves it back; uploads.json keeps
 * a record of each. Any other /oss/ address (the avatars and images the data names) is served as a
 * small one-colour PNG.
 */
final class FileApi {
    private FileApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.post(N1 + "upload", r -> UserApi.withUser(s, r, u -> upload(s, r, r.q("dirname", "user") + "/" + s.randomHex(16) + ".jpg")));
        routes.post(V3 + "upload", r -> upload(s, r, null));
        routes.get("/oss/*", r -> file(s, r.path.substring("/oss/".length())));
        routes.get("/stub/uploads", r -> Api.ok(s.list("uploads")));
    }

    /**
     * A multipart body with "file" and, when name is null, "name" (the object name): the file is
     * kept under that name and answered as {"url","name","size"}.
     */
    static JsonObject upload(Store s, Req r, String name) {
        String type = r.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (b < 0 || r.raw.length == 0) {
            return Api.fail(400, "A multipart file is required");
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        byte[] file = null;
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            if (head.contains("name=\"name\"") && name == null) {
                name = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else if (head.contains("name=\"file\"")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (name == null || name.isEmpty() || file == null) {
            return Api.fail(400, "name and file are required");
        }
        s.uploads.put(name, file);
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("size", file.length);
        o.addProperty("url", "http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/oss/" + name);
        o.addProperty("timestamp", System.currentTimeMillis());
        s.list("uploads").add(o);
        return Api.ok(o);
    }

    /** An uploaded file, else a 16x16 PNG of one colour picked by the name. */
    static Api.Raw file(Store s, String name) throws IOException {
        byte[] stored = s.uploads.get(name);
        if (stored != null) {
            return new Api.Raw(name.endsWith(".png") ? "image/png" : "image/jpeg", stored);
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[16 * 16];
        Arrays.fill(pixels, 0x808080 | (name.hashCode() & 0x7f7f7f));
        image.setRGB(0, 0, 16, 16, pixels, 0, 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Api.Raw("image/png", out.toByteArray());
    }
}
