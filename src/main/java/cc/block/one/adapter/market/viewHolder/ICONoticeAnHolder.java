/*
 * Wraps an item view for a RecyclerView with no bound fields. Its onClick is empty and is never
 * registered here.
 */
package cc.block.one.adapter.market.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ICO ViewHolder
 */

public class ICONoticeAnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ICONoticeAnHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
    }
}
