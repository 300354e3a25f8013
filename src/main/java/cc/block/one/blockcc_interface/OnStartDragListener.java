package cc.block.one.blockcc_interface;

import android.support.v7.widget.RecyclerView;

/**
 * Asks the implementer to begin dragging the given row's view holder.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
