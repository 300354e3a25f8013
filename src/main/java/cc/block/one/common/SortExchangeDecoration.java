/*
 * An item decoration with no overrides, so it adds no offsets and draws nothing.
 */
package cc.block.one.common;

import android.support.v7.widget.RecyclerView;

public class SortExchangeDecoration extends RecyclerView.ItemDecoration {
}
