package cc.block.one.tool.loginwithpopwindow;

/**
 * Told the height on screen left above the soft keyboard (the screen's height when it is closed) and
 * the screen orientation whenever it changes.
 */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
