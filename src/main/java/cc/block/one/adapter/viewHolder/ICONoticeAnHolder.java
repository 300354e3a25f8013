/*
 * Holds just the item view for its row type, with no child lookups and an empty click handler.
 */
package cc.block.one.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ICONoticeAnHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public ICONoticeAnHolder(View itemView) {
       super(itemView);
    }

    @Override
    public void onClick(View view) {

    }
}
