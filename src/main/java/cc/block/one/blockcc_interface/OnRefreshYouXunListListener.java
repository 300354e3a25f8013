package cc.block.one.blockcc_interface;

/**
 * Single no-argument callback asking a list to refresh itself.
 */
public interface OnRefreshYouXunListListener {
    void onRefresh();
}
