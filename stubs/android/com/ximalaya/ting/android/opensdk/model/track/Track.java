/*
 * Stand-in for the Ximalaya open SDK (not served): one audio track. Not the real library.
 */
package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Track extends PlayableModel {

    private String trackTitle;

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }
}
