/*
 * Holds the views of one ICO list row and reports taps on the row to an OnItemClickListener. The
 * constructor looks up every child view once by id and stores it in a public field, so the adapter
 * can fill the fields directly when binding. It then registers the holder itself as the row's
 * click listener.
 */
package cc.block.one.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class LastICOHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public OnItemClickListener mItemClickListener;
    public ImageView image_icon;
    public TextView tv_number_time;
    public TextView tv_symbol;
    public TextView tv_symbol1;
    public TextView tv_symbol2;
    public TextView tv_soft;
    public TextView tv_soft_number;
    public TextView tv_soft_doll;
    public TextView tv_hard;
    public TextView tv_har_doll;
    public TextView tv_hard_number;
    public TextView tv_number_fraction;
    public TextView tv_number_name;
    public ZzHorizontalProgressBar progressBar;
    public TextView tv_state;
    public TextView tv_name;
    public TextView tv_fraction;
    public TextView tv_time;
    public TextView tv_tv_score;
    public LastICOHolder(View itemView,OnItemClickListener mItemClickListener) {
        super(itemView);
        // Field names and view ids differ in places; for example, image_icon comes from im_icon
        // and tv_symbol1 from tv_symbol_1.
        image_icon = itemView.findViewById(R.id.im_icon);
        tv_number_time = itemView.findViewById(R.id.tv_number_time);
        tv_symbol = itemView.findViewById(R.id.tv_symbol);
        tv_symbol1 = itemView.findViewById(R.id.tv_symbol_1);
        tv_symbol2 = itemView.findViewById(R.id.tv_symbol_2);
        tv_soft = itemView.findViewById(R.id.tv_soft);
        tv_soft_doll = itemView.findViewById(R.id.tv_soft_doll);
        tv_soft_number = itemView.findViewById(R.id.tv_soft_number);
        tv_hard = itemView.findViewById(R.id.tv_hard);
        tv_har_doll = itemView.findViewById(R.id.tv_har_doll);
        tv_number_fraction = itemView.findViewById(R.id.tv_number_fraction);
        tv_hard_number = itemView.findViewById(R.id.tv_hard_number);
        tv_number_name = itemView.findViewById(R.id.tv_number_name);
        progressBar = itemView.findViewById(R.id.progress);
        tv_state = itemView.findViewById(R.id.tv_state);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_fraction = itemView.findViewById(R.id.tv_fraction);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_tv_score = itemView.findViewById(R.id.tv_tv_score);
        // The listener is stored before the holder becomes the click handler, so onClick sees it
        // from the first tap.
        this.mItemClickListener = mItemClickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With a null listener, taps do nothing.
        if(mItemClickListener != null){
            // Passes the tapped view and the row's position as getPosition reports it at click
            // time.
            mItemClickListener.onItemClick(view,getPosition());
        }
    }
}
