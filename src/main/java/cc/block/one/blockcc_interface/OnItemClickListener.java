package cc.block.one.blockcc_interface;

import android.view.View;

/**
 * Row click callback, plus a special click that carries a type code.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemSpecialClick(View view, int position, int type);
}
