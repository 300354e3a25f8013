/*
 * Stand-in for the Ximalaya open SDK (not served): play modes of the play list. Not the real library.
 */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayListControl {

    public enum PlayMode {
        PLAY_MODEL_SINGLE
    }
}
