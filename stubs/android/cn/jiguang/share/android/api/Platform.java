/*
 * Stand-in for JShare (cn.jiguang.share, not served): the platform a share went to, as passed to
 * PlatActionListener. Not the real library.
 */
package cn.jiguang.share.android.api;

public class Platform {

    static final int ACTION_SHARE = 9;

    Platform() {
    }
}
