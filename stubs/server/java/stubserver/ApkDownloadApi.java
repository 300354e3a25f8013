// Part of the stand-in for the app's API server (stubs/server), not the real service.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;

/** The start sequence's download: the update package a release names (DownloadApkService). */
final class ApkDownloadApi {
    private ApkDownloadApi() {
    }

    static void register(StubServer.Routes routes, Store s) {
        routes.get("/download/{file}", r -> download(s, r));
    }

    /** The release whose package is the file asked for; its body is what the app stores as the APK. */
    static JsonObject download(Store s, Req r) {
        for (JsonElement e : s.list("versions")) {
            JsonObject release = e.getAsJsonObject();
            if (URI.create(Api.str(release, "apk_file_url")).getPath().endsWith("/" + r.params.get("file"))) {
                return Api.ok(Api.pick(release, "new_version", "version_name"));
            }
        }
        return Api.notFound("package");
    }

    /** A release's package address on the host the app asked (the stand-in serves the file itself). */
    static String packageUrl(JsonObject release, Req r) {
        return "http://" + r.headers.getOrDefault("host", "127.0.0.1") + URI.create(Api.str(release, "apk_file_url")).getPath();
    }
}
