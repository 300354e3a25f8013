/*
 * A row with two tappable areas that open other screens. The settings area opens
 * MarketEditActivity with isSetExchange set to true, and the add area opens
 * ExchangeQuickAddActivity. The constructor binds the views, builds both intents once and attaches
 * the click listeners, so this holder has no setData step.
 */
package cc.block.one.adapter.optional.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.market.MarketEditActivity;
import cc.block.one.activity.optional.ExchangeQuickAddActivity;

public class OptionalExchangeAddViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.ll_setting)
    LinearLayout llSetting;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;

    /**
     * Built once per holder and reused on every tap, so each tap starts its screen with the same
     * extras.
     */
    Intent intent1;
    Intent intent2;

    /**
     * Both click listeners keep the given context and call startActivity on it. The context must
     * stay usable for as long as the row can be tapped.
     */
    public OptionalExchangeAddViewHolder(View itemView, final Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        intent1 = new Intent(context, MarketEditActivity.class);
        intent1.putExtra("isSetExchange", true);
        intent2 = new Intent(context, ExchangeQuickAddActivity.class);
        llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(intent1);
            }
        });

        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(intent2);
            }
        });
    }
}
