/*
 * Runs on the IntentService worker thread, one intent at a time. It streams the response body into
 * a ".part" file next to the target, renames it to the final name, and only then launches the
 * installer. The final file therefore exists only after a complete copy.
 */
package cc.block.one.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import cc.block.one.tool.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the update APK named by the extras "versionUrl" and "versionName" into the app's
 * download folder, then starts its installation.
 */
public class DownloadApkService extends IntentService {

    public DownloadApkService() {
        super("DownloadApkService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("versionUrl");
        String name = intent.getStringExtra("versionName");
        // Both extras are required: a null name or URL throws here, before the try.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        File part = new File(file.getPath() + ".part");
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx answer or a missing body ends quietly, with no file written.
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (part.renameTo(file)) {
                SystemUtils.installAPK(file, this);
            }
        } catch (Exception e) {
            // Any failure while fetching or copying removes the partial file.
            part.delete();
        }
    }
}
