/*
 * Registers a ContentObserver on external images and, on each change, reads the newest image row.
 * That row is reported only if it was added within the last 10 seconds, its path contains a
 * screenshot keyword, and it differs from the last path reported. startListen and stopListen pair
 * up around one observer, and setListener can be called at any time, since check reads the field
 * on every change.
 */
package cc.block.one.common;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new images whose path looks like a screenshot and reports each one
 * once, while listening.
 */
public class ScreenShotListenManager {
    /**
     * These are matched as substrings against the lower-cased file path, in spaced, underscored,
     * dashed and joined forms.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap"};
    /**
     * DATE_ADDED is in seconds: an image added at 1000 s and checked at 1012 s is 12 s old, which
     * is over this limit, so it is ignored.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private final Context context;
    private OnScreenShotListener listener;
    private ContentObserver observer;
    /**
     * The path last reported; several change calls for the same newest image therefore give only
     * one report.
     */
    private String lastPath;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListenManager(Context context) {
        // Keeping the application context means the manager does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // A second start is a no-op, so the observer is never registered twice.
        if (observer != null) {
            return;
        }
        // The main-looper handler runs onChange, and so the query and the listener call, on the
        // main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                check();
            }
        };
        // Passing true for descendants makes changes to single image Uris below this table trigger
        // a check too.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            // Clearing the field lets a later startListen register again.
            observer = null;
        }
    }

    private void check() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        // Rows are sorted newest first, and only the first row is read.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long dateAdded = cursor.getLong(1);
            // Null paths, the path already reported and images older than MAX_AGE_SECONDS all stop
            // here without a report.
            if (path == null || path.equals(lastPath)
                    || System.currentTimeMillis() / 1000 - dateAdded > MAX_AGE_SECONDS) {
                return;
            }
            // Lower-casing makes the match case-insensitive: "/DCIM/Screenshots/Screenshot_1.png"
            // contains "screenshot".
            String lower = path.toLowerCase();
            for (String keyword : KEYWORDS) {
                if (lower.contains(keyword)) {
                    // lastPath changes only on a match, so a non-screenshot image never hides a
                    // later screenshot.
                    lastPath = path;
                    if (listener != null) {
                        listener.onShot(path);
                    }
                    return;
                }
            }
        } catch (RuntimeException e) {
            // No permission to read the media store: screenshots simply go unnoticed.
        }
    }
}
