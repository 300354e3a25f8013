/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served): there are no native libraries here, so loading and
 * profiling do nothing. Not the real library.
 */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }
}
