/*
 * Stand-in for the Ximalaya open SDK (not served): something the player can play. Not the real library.
 */
package com.ximalaya.ting.android.opensdk.model;

public class PlayableModel {

    private long dataId;
    private String kind;

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
