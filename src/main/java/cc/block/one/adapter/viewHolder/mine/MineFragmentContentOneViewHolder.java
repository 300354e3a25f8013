/*
 * Displays one section of a list row: a header image with a title and subtitle, up to five item
 * slots each made of an icon and a label, and a login area. setData stores the row's
 * MineFragmentAdapterData and fills the views from it. onViewClicked later reads that stored data
 * and reports either the tapped item's id or, for the login area, the row's own id to the listener
 * held by the owning MineFragmentAdapter. setData therefore has to run before any click is
 * handled.
 */
package cc.block.one.adapter.viewHolder.mine;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.adapter.mine.MineFragmentAdapter;
import cc.block.one.data.MineFragmentAdapterData;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.GlideCircleTransform;

import com.bumptech.glide.request.RequestOptions;

public class MineFragmentContentOneViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.iv_itemOne)
    ImageView ivItemOne;
    @Bind(R.id.tv_itemOne)
    TextView tvItemOne;
    @Bind(R.id.iv_itemTwo)
    ImageView ivItemTwo;
    @Bind(R.id.tv_itemTwo)
    TextView tvItemTwo;
    @Bind(R.id.iv_itemThree)
    ImageView ivItemThree;
    @Bind(R.id.tv_itemThree)
    TextView tvItemThree;
    @Bind(R.id.iv_itemFour)
    ImageView ivItemFour;
    @Bind(R.id.tv_itemFour)
    TextView tvItemFour;
    @Bind(R.id.view_login)
    View viewLogin;

    @Bind(R.id.rl_content)
    ConstraintLayout rlContent;
    @Bind(R.id.iv_itemFive)
    ImageView ivItemFive;
    @Bind(R.id.tv_itemFive)
    TextView tvItemFive;

    /**
     * Needed by the Glide request in setData, which builds its circle transform from it.
     */
    Context mContext;
    /**
     * Owning adapter, consulted at click time for its current item click listener, so a listener
     * set on the adapter after binding is still picked up.
     */
    MineFragmentAdapter mAdapter;
    /**
     * Row last passed to setData; null until then, and onViewClicked dereferences it.
     */
    MineFragmentAdapterData mData;

    public MineFragmentContentOneViewHolder(View itemView, Context context, MineFragmentAdapter detailNoticeAdapter) {
        super(itemView);
        // Populates the @Bind fields through the matching ViewBinder; this must come before any
        // use of those fields.
        ButterKnife.bind(this, itemView);
        mContext = context;
        mAdapter = detailNoticeAdapter;
    }

    public void setData(MineFragmentAdapterData mData) {
        this.mData = mData;
        // The header chooses between two sources. When Utils.isNull reports true for getIvTitle(),
        // that value is set as a drawable resource; otherwise the image comes from getIvTitleUrl()
        // through Glide.
        if (Utils.isNull(mData.getIvTitle())) {
            ivTitle.setImageResource(mData.getIvTitle());
        } else {
            // Crops the loaded picture with GlideCircleTransform and shows the defaulthead
            // drawable both while loading and if the load fails.
            RequestOptions options = new RequestOptions()
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.defaulthead)
                    .error(R.mipmap.defaulthead);
            new GlideUtils().with(mContext)
                    .load(mData.getIvTitleUrl())
                    .apply(options)
                    .into(ivTitle);
        }
        tvTitle.setText(mData.getTitle());
        tvSubhead.setText(mData.getSubHead());
        // Each slot is filled only when the bean list holds an entry at its index. A list of three
        // fills slots one to three and leaves slots four and five showing whatever they had
        // before, so a recycled holder can keep values from an earlier row.
        if (!Utils.isNull(mData.getBeanList()) && mData.getBeanList().size() > 0) {
            ivItemOne.setImageResource(mData.getBeanList().get(0).getIvTitle());
            tvItemOne.setText(mData.getBeanList().get(0).getTitle());
        }
        if (!Utils.isNull(mData.getBeanList()) && mData.getBeanList().size() > 1) {
            ivItemTwo.setImageResource(mData.getBeanList().get(1).getIvTitle());
            tvItemTwo.setText(mData.getBeanList().get(1).getTitle());
        }
        if (!Utils.isNull(mData.getBeanList()) && mData.getBeanList().size() > 2) {
            ivItemThree.setImageResource(mData.getBeanList().get(2).getIvTitle());
            tvItemThree.setText(mData.getBeanList().get(2).getTitle());
        }
        if (!Utils.isNull(mData.getBeanList()) && mData.getBeanList().size() > 3) {
            ivItemFour.setImageResource(mData.getBeanList().get(3).getIvTitle());
            tvItemFour.setText(mData.getBeanList().get(3).getTitle());
        }
        if (!Utils.isNull(mData.getBeanList()) && mData.getBeanList().size() > 4) {
            ivItemFive.setImageResource(mData.getBeanList().get(4).getIvTitle());
            tvItemFive.setText(mData.getBeanList().get(4).getTitle());
        }
    }

    @OnClick({R.id.iv_itemOne, R.id.tv_itemOne, R.id.iv_itemTwo, R.id.tv_itemTwo, R.id.iv_itemThree, R.id.tv_itemThree, R.id.iv_itemFour, R.id.tv_itemFour, R.id.iv_itemFive, R.id.tv_itemFive, R.id.view_login})
    public void onViewClicked(View view) {
        // An icon and its label share one case, so both report the same bean. Each case checks the
        // list size and the adapter's listener before calling it. For example, tapping
        // tv_itemThree with a two-entry list fails size() > 2, so nothing is reported.
        switch (view.getId()) {
            case R.id.iv_itemOne:
            case R.id.tv_itemOne:
                if (!Utils.isNull(mData.getBeanList()) && mData.getBeanList().size() > 0 && !Utils.isNull(mAdapter.getItemOnClickListener())) {
                    mAdapter.getItemOnClickListener().onClick(mData.getBeanList().get(0).getId());
                }
                break;
            case R.id.iv_itemTwo:
            case R.id.tv_itemTwo:
                if (!Utils.isNull(mData.getBeanList()) && mData.getBeanList().size() > 1 && !Utils.isNull(mAdapter.getItemOnClickListener())) {
                    mAdapter.getItemOnClickListener().onClick(mData.getBeanList().get(1).getId());
                }
                break;
            case R.id.iv_itemThree:
            case R.id.tv_itemThree:
                if (!Utils.isNull(mData.getBeanList()) && mData.getBeanList().size() > 2 && !Utils.isNull(mAdapter.getItemOnClickListener())) {
                    mAdapter.getItemOnClickListener().onClick(mData.getBeanList().get(2).getId());
                }
                break;
            case R.id.iv_itemFour:
            case R.id.tv_itemFour:
                if (!Utils.isNull(mData.getBeanList()) && mData.getBeanList().size() > 3 && !Utils.isNull(mAdapter.getItemOnClickListener())) {
                    mAdapter.getItemOnClickListener().onClick(mData.getBeanList().get(3).getId());
                }
                break;
            case R.id.iv_itemFive:
            case R.id.tv_itemFive:
                if (!Utils.isNull(mData.getBeanList()) && mData.getBeanList().size() > 4 && !Utils.isNull(mAdapter.getItemOnClickListener())) {
                    mAdapter.getItemOnClickListener().onClick(mData.getBeanList().get(4).getId());
                }
                break;
            case R.id.view_login:
                if (!Utils.isNull(mAdapter.getItemOnClickListener())) {
                    // The login area reports the row's own id instead of a bean id and needs no
                    // list check.
                    mAdapter.getItemOnClickListener().onClick(mData.getId());
                }
                break;
            default:
                break;
        }
    }
}
