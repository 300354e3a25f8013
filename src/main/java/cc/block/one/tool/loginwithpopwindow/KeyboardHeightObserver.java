package cc.block.one.tool.loginwithpopwindow;

/**
 * Told the soft keyboard's height (0 when closed) and the screen orientation whenever it changes.
 */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
