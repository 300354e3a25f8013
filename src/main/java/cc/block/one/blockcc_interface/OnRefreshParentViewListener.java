package cc.block.one.blockcc_interface;

/**
 * Refresh callback with a string value; the no-argument form does nothing by default.
 */
public interface OnRefreshParentViewListener {
    void onRefresh(String value);

    default void onRefresh() {
    }
}
