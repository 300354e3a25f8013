/*
 * Holds one "add" row of a market list. The constructor binds three views with ButterKnife, shows
 * the given name in tvAdd, and forwards clicks on the two row areas to listeners supplied by the
 * caller, so the adapter decides what each click does.
 */
package cc.block.one.adapter.market.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.SearchActivity;
import cc.block.one.activity.market.MarketEditActivity;

public class AddOptionalRecycleViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.ll_setting)
    LinearLayout llSetting;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    Intent intent1;
    Intent intent2;

    public AddOptionalRecycleViewHolder(View itemView, Context mContext, View.OnClickListener onSettingClickListener, View.OnClickListener onAddClickListener, String name) {
        super(itemView);
        // Must run before any field is used: the lines below dereference tvAdd, llSetting and
        // llAdd, which stay null until bound.
        ButterKnife.bind(this, itemView);
        tvAdd.setText(name);
        intent1 = new Intent(mContext, MarketEditActivity.class);
        intent2 = new Intent(mContext, SearchActivity.class);
        // The caller's listeners are captured here, so each must be non-null by the time the row
        // is clicked.
        llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingClickListener.onClick(llSetting);

            }
        });
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClickListener.onClick(llSetting);
            }
        });

    }
}
