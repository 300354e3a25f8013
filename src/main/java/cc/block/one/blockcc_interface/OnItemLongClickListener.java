package cc.block.one.blockcc_interface;

import android.view.View;

/**
 * Single callback reporting a long press on a view at a position.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
