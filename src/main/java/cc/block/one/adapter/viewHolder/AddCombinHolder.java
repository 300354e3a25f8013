/*
 * Holder for a fixed add row. The constructor fills tv_name with the localized add label between a
 * plus sign and a greater-than sign, and forwards taps on the whole row to the given
 * OnItemClickListener with the row position.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;

public class AddCombinHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener mItemClickListener;
    TextView tv_add;
    public AddCombinHolder(View itemView, OnItemClickListener mItemClickListener, Context context) {
        super(itemView);
        this.mItemClickListener = mItemClickListener;
        tv_add = itemView.findViewById(R.id.tv_name);
        tv_add.setText("+"+context.getResources().getString(R.string.currency_combinationn_add)+">");
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, in which case taps are ignored.
                if(AddCombinHolder.this.mItemClickListener != null) {
                    AddCombinHolder.this.mItemClickListener.onItemClick(view,getPosition());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
    }

}
