/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served): loads the native libraries (none here). Not the real library.
 */
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
}
