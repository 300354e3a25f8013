/*
 * Callbacks for moving a row between positions or dismissing one.
 */
package cc.block.one.blockcc_interface;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
