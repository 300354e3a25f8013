/*
 * Plain holder that only passes the item view to RecyclerView.ViewHolder; its onClick does
 * nothing.
 */
package cc.block.one.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ICOSlakAnHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public ICOSlakAnHolder(View itemView) {
       super(itemView);
    }

    @Override
    public void onClick(View view) {

    }
}
