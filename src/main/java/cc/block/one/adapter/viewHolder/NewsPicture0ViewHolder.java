/*
 * Binds a text-only news row. The title, timestamp and popularity are copied from the list entry,
 * and the attitude icon is hidden. Taps on the row go to the OnItemClickListener with the row's
 * position at the time of the tap.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.DAppNewestList;

public class NewsPicture0ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClickListener mItemClickListener;
    TextView tv_title, tv_attitude, tv_time;
    ImageView image_attitude;

    public NewsPicture0ViewHolder(View itemView, final OnItemClickListener listener) {
        super(itemView);
        this.mItemClickListener = listener;
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_attitude = (TextView) itemView.findViewById(R.id.tv_attitude);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        image_attitude = (ImageView) itemView.findViewById(R.id.image_attitude);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener was given, taps on the row are ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, getPosition());
                }
            }
        });
    }

    public void setData(Context context, DAppNewestList.ListBean recommendDatas) {
        tv_title.setText(recommendDatas.getTitle());
        // The timestamp is shown exactly as the entry provides it, with no formatting applied
        // here.
        tv_time.setText(recommendDatas.getTimestamp());
        // The icon is hidden on every bind, so this row type never shows it, whatever the layout
        // declares.
        image_attitude.setVisibility(View.GONE);
        tv_attitude.setText(recommendDatas.getPopularity());
    }

    @Override
    public void onClick(View v) {

    }
}
