/*
 * Row holder for a search suggestion. setData shows a title, a rounded icon and an added or
 * not-added mark, and a tap on the add button goes to the owning SearchAssociationAdapter's add
 * listener with this row's adapter position. The context is kept for image loading, and the
 * adapter is kept for its listener.
 */
package cc.block.one.adapter.search.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.adapter.search.SearchAssociationAdapter;
import cc.block.one.data.SearchAssociationData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

public class SearchAssociationViewHolder extends RecyclerView.ViewHolder {
    Context mContext;
    SearchAssociationAdapter mAdapter;

    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_add)
    ImageView ivAdd;

    public SearchAssociationViewHolder(View view, Context mContext, SearchAssociationAdapter mAdapter) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = mContext;
        this.mAdapter = mAdapter;
    }

    public void setData(SearchAssociationData data) {
        // The display name wins, and the plain name is the fallback when Utils.isNull reports the
        // display name as missing.
        if (Utils.isNull(data.getDisplayName())) {
            tvTitle.setText(data.getName());
        } else {
            tvTitle.setText(data.getDisplayName());
        }
        // Type 0 uses the theme's coin placeholder attribute and any other type uses the exchange
        // placeholder; both load the same image URL with rounded options.
        if (data.getType() == 0) {
            new GlideUtils().with(mContext).load(data.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default))).into(ivTitle);
        } else {
            new GlideUtils().with(mContext).load(data.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.exchange_default)).into(ivTitle);
        }
        if (data.isAdd()) {//已添加
            ivAdd.setImageResource(R.mipmap.ic_duigou);
        } else {//未添加
            ivAdd.setImageResource(R.mipmap.ic_jiahao);
        }
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // The listener is optional; when it is set, it receives the position read at click
                // time rather than at bind time.
                if (!Utils.isNull(mAdapter.getOnAddClickListener()))
                    mAdapter.getOnAddClickListener().onClick(getAdapterPosition());
                break;
        }
    }
}
