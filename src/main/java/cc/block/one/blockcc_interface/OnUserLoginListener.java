package cc.block.one.blockcc_interface;

/**
 * Single no-argument callback named for user login.
 */
public interface OnUserLoginListener {
    void onLogin();
}
