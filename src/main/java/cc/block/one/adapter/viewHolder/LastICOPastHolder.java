/*
 * Holds the views of one row in a RecyclerView list and passes taps on the whole row to an
 * OnItemClickListener along with the row's position. The constructor looks up each child view once
 * by id and keeps it in a public field. The adapter that creates this holder writes text and
 * images straight into those fields when it binds a row. The holder itself sets no content.
 */
package cc.block.one.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;

public class LastICOPastHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The constructor fills these fields once and they are reused each time the holder is recycled
     * for another row. If an id is missing from the inflated layout, findViewById returns null and
     * that field stays null.
     */
    public TextView tv_number_time,tv_symbol,tv_symbol1,tv_symbol2,tv_number_fraction,tv_number_name,
            tv_soft_doll,tv_soft,tv_name,tv_time,tv_fraction,tv_tv_score,tv_ico_price,tv_up_number,
            tv_soft_number,tv_ico_number_price,tv_state;
    public ImageView image_icon,image_ico_last,iamge_ico_number,image_updown;
    public LinearLayout llayout_updown;
    public OnItemClickListener mItemClickListener;

    public LastICOPastHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        // The field name and the layout id differ here: image_icon is bound to R.id.im_icon.
        image_icon = (ImageView) itemView.findViewById(R.id.im_icon);
        image_ico_last = (ImageView) itemView.findViewById(R.id.image_ico_last);
        tv_number_time = (TextView) itemView.findViewById(R.id.tv_number_time);
        tv_symbol = (TextView) itemView.findViewById(R.id.tv_symbol);
        tv_symbol1 = (TextView) itemView.findViewById(R.id.tv_symbol_1);
        tv_symbol2 = (TextView) itemView.findViewById(R.id.tv_symbol_2);
        tv_soft = (TextView) itemView.findViewById(R.id.tv_soft);
        tv_soft_doll = (TextView) itemView.findViewById(R.id.tv_soft_doll);
        tv_soft_number = (TextView) itemView.findViewById(R.id.tv_soft_number);
        tv_ico_price = (TextView) itemView.findViewById(R.id.tv_ico_price);
        iamge_ico_number = (ImageView) itemView.findViewById(R.id.iamge_ico_number);
        tv_number_fraction = (TextView) itemView.findViewById(R.id.tv_number_fraction);
        tv_ico_number_price = (TextView) itemView.findViewById(R.id.tv_ico_number_price);
        tv_number_name = (TextView) itemView.findViewById(R.id.tv_number_name);
        llayout_updown = (LinearLayout) itemView.findViewById(R.id.llayout_updown);
        tv_up_number = (TextView) itemView.findViewById(R.id.tv_up_number);
        tv_state = (TextView) itemView.findViewById(R.id.tv_state);
        image_updown = (ImageView) itemView.findViewById(R.id.image_updown);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_fraction = (TextView) itemView.findViewById(R.id.tv_fraction);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_tv_score = (TextView) itemView.findViewById(R.id.tv_tv_score);
        this.mItemClickListener = listener;
        // The holder registers itself as the row's listener, so taps on the row reach onClick
        // below. Child views that handle their own clicks take those taps instead.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null listener means taps are ignored. getPosition is read when the tap happens, so the
        // reported index is where the row sits at that moment, not where it was when bound.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(v, this.getPosition());
        }
    }
}
