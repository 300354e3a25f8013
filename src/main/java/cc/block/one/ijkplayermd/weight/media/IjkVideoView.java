/*
 * Plays one stream at a time in a SurfaceView and keeps two states: mCurrentState is what the
 * player has reached, and mTargetState is what the caller last asked for. Calls made before
 * preparation are recorded as the target state or a pending seek, and the prepared listener
 * replays them. The surface callback and openVideo together attach the display whichever of
 * surface and player exists first. Each setVideoURI releases the previous player before building a
 * new one.
 */
package cc.block.one.ijkplayermd.weight.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view with ijkplayer's listeners: setVideoURI opens the stream on a new player drawing
 * into a surface, start/pause/seekTo act at once when the player is prepared and otherwise once
 * it is, and the screen's prepared and info listeners get the player's events.
 */
public class IjkVideoView extends FrameLayout {
    private static final String TAG = "IjkVideoView";
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    private Uri mUri;
    private IMediaPlayer mMediaPlayer;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    /**
     * Pending seek in milliseconds, where 0 means none. A seek to 0 requested before preparation
     * is therefore not replayed.
     */
    private int mSeekWhenPrepared;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        super(context);
        initView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface can appear before or after openVideo; whichever comes second
                // attaches the display, either here or in openVideo.
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaching keeps the player from drawing to a destroyed surface, and the next
                // surfaceCreated reattaches it.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A pending seek belongs to the previous stream, so it is cleared before the new one
        // opens.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mUri == null) {
            return;
        }
        release();
        try {
            mMediaPlayer = new IjkMediaPlayer();
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setDataSource(getContext(), mUri);
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.prepareAsync();
            // Preparation finishes asynchronously in mPreparedListener. Until then start, pause
            // and seekTo only record what was asked.
            mCurrentState = STATE_PREPARING;
        } catch (Exception e) {
            Log.w(TAG, "Unable to open content: " + mUri, e);
            // A failed open leaves nothing playable, so both states return to idle and a later
            // start waits for the next setVideoURI.
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Order matters: the caller's listener sees the prepared player first, then a pending
            // seek runs, then playback starts if it was requested. The seek now goes straight to
            // the player because the state is prepared. Example: seekTo(5000) and start() before
            // preparation leave mSeekWhenPrepared = 5000 and mTargetState = PLAYING, so here the
            // player seeks to 5000 ms and then starts.
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (mOnInfoListener != null) {
                return mOnInfoListener.onInfo(mp, what, extra);
            }
            // With no screen listener, the event is reported as handled.
            return true;
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        // The target is set even when the player is not ready, so onPrepared starts playback
        // later.
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // Pausing only acts while the player is actually playing. Otherwise just the target
        // changes, which cancels a pending auto-start.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getDuration();
        }
        // -1 marks an unknown duration before preparation; getCurrentPosition reports 0 in the
        // same case.
        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        release();
        // Clearing the target as well cancels a pending start, which release alone would keep.
        mTargetState = STATE_IDLE;
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            // mTargetState is left as is, so the release inside openVideo keeps a requested start
            // for the new stream.
            mCurrentState = STATE_IDLE;
        }
    }
}
