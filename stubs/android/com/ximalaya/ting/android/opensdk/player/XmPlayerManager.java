/*
 * Stand-in for the Ximalaya open SDK (not served): the player. It plays no sound: it keeps the play list,
 * mode, volume and playing state, and tells the status listeners when playing starts or pauses. Not the real library.
 */
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.ArrayList;
import java.util.List;

public class XmPlayerManager {

    private static XmPlayerManager instance;

    private final List<IXmPlayerStatusListener> playerStatusListeners = new ArrayList<>();
    private final List<IXmAdsStatusListener> adsStatusListeners = new ArrayList<>();
    private List<Track> playList = new ArrayList<>();
    private int playIndex = -1;
    private XmPlayListControl.PlayMode playMode;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean playing;

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    public static synchronized void release() {
        if (instance != null) {
            instance.playing = false;
            instance = null;
        }
    }

    /**
     * Empty here, while the SDK's init connects to its player service.
     */
    public void init() {
    }

    /**
     * The volumes are only stored here; unlike in the SDK, nothing that sounds gets louder or
     * softer.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public void setPlayMode(XmPlayListControl.PlayMode mode) {
        playMode = mode;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !playerStatusListeners.contains(listener)) {
            playerStatusListeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        playerStatusListeners.remove(listener);
    }

    public void addAdsStatusListener(IXmAdsStatusListener listener) {
        if (listener != null && !adsStatusListeners.contains(listener)) {
            adsStatusListeners.add(listener);
        }
    }

    public void removeAdsStatusListener(IXmAdsStatusListener listener) {
        adsStatusListeners.remove(listener);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Only the playing flag and onPlayStart change; no track loads, so the SDK's onSoundSwitch and
     * progress callbacks never come.
     */
    public void playList(List<Track> list, int startIndex) {
        playList = new ArrayList<>(list);
        playIndex = startIndex;
        playing = false;
        play();
    }

    public void play() {
        if (playing || playIndex < 0 || playIndex >= playList.size()) {
            return;
        }
        playing = true;
        for (IXmPlayerStatusListener listener : new ArrayList<>(playerStatusListeners)) {
            listener.onPlayStart();
        }
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        for (IXmPlayerStatusListener listener : new ArrayList<>(playerStatusListeners)) {
            listener.onPlayPause();
        }
    }
}
