/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served): there are no native libraries here, so loading and
 * profiling do nothing. The player decodes nothing: a source is prepared at once (reported on the main thread), taken
 * to be a two-hour recording, and while it plays its position follows the clock, as a player's does. Not the real
 * library.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final long DURATION = 2 * 60 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private Uri uri;
    private boolean released;
    private boolean started;
    // The position at the last start, pause or seek, and the clock then while playing (else -1).
    private long position;
    private long playingSince = -1;

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        this.uri = uri;
    }

    @Override
    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && uri != null && onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void start() {
        if (playingSince < 0) {
            playingSince = SystemClock.uptimeMillis();
        }
        if (!started) {
            started = true;
            if (onInfoListener != null) {
                onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playingSince = -1;
    }

    @Override
    public void seekTo(long msec) {
        position = Math.max(0, Math.min(msec, DURATION));
        if (playingSince >= 0) {
            playingSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public long getCurrentPosition() {
        if (playingSince < 0) {
            return position;
        }
        return Math.min(DURATION, position + SystemClock.uptimeMillis() - playingSince);
    }

    @Override
    public long getDuration() {
        return DURATION;
    }

    @Override
    public boolean isPlaying() {
        return playingSince >= 0 && getCurrentPosition() < DURATION;
    }

    @Override
    public void release() {
        released = true;
        playingSince = -1;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
