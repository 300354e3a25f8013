/*
 * Shows one coin on the guide page with a select icon, its symbol and a name, and lets the user
 * toggle whether it is selected. setData stores the item and sets the icon from isAdd. A click on
 * the icon flips isAdd on that same object, which the adapter's list also holds, so the choice
 * survives recycling and can be read from the list later.
 */
package cc.block.one.adapter.guide.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.data.GuideFollowCoinData;
import cc.block.one.tool.Utils;

public class GuideFollowCoinViewHolder  extends RecyclerView.ViewHolder{
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_name)
    TextView tvName;
    Context mContext;
    GuideFollowCoinData mData;
    public GuideFollowCoinViewHolder(View itemView,Context context) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        mContext=context;
    }

    public void setData(GuideFollowCoinData data){
        mData=data;
        // The icon is set in both branches because a recycled row may still show the previous
        // item's state.
        if(data.isAdd()){
            ivAdd.setImageResource(R.mipmap.ic_guide_followcoin_select);
        }else{
            ivAdd.setImageResource(R.mipmap.ic_guide_followcoin_unselect);
        }
        tvSymbol.setText(data.getSymbol());
        // A Chinese name takes priority regardless of app language. If both names are empty,
        // tvName is cleared.
        if(!Utils.isNull(data.getZhName())){
            tvName.setText(data.getZhName());
        }else{
            if(!Utils.isNull(data.getName()))
            tvName.setText(data.getName());
            else
            tvName.setText("");
        }
    }

    /**
     * setData must have run first, since mData is read here without a null check.
     */
    @OnClick(R.id.iv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // toggle the selection state and its icon
                if(mData.isAdd()){
                    mData.setAdd(false);
                    ivAdd.setImageResource(R.mipmap.ic_guide_followcoin_unselect);
                }else{
                    mData.setAdd(true);
                    ivAdd.setImageResource(R.mipmap.ic_guide_followcoin_select);
                }

                break;
        }
    }
}
