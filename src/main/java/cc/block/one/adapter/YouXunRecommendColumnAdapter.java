/*
 * Lists recommended column entries, each with a cover image and a name; a tap opens
 * DAppDetailActivity for that entry's id. Callers fill the list through getListdata, which returns
 * the adapter's own list, and then must notify the adapter themselves. The last row also shows a
 * change control that asks the parent to reload the set through OnRefreshParentViewListener.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.youxun.DAppDetailActivity;
import cc.block.one.blockcc_interface.OnRefreshParentViewListener;
import cc.block.one.entity.YouXunBossInfo;
import cc.block.one.tool.GlideUtils;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class YouXunRecommendColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Backing list that getListdata hands out directly. Its size is the item count, and its last
     * index decides which row shows llChange.
     */
    private List<YouXunBossInfo.ListBean> listdata = new ArrayList<>();
    OnRefreshParentViewListener onRefreshParentViewListener;

    public YouXunRecommendColumnAdapter(Context mContext, OnRefreshParentViewListener onRefreshParentViewListener) {
        this.mContext = mContext;
        this.onRefreshParentViewListener = onRefreshParentViewListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcolumn, parent, false);
        RecyclerView.ViewHolder holder =  new YouXunRecommendColumnViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        YouXunRecommendColumnViewHolder youXunRecommendColumnViewHolder = (YouXunRecommendColumnViewHolder) holder;
        YouXunBossInfo.ListBean listBean = listdata.get(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.gray_1)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL)));
        // Loads the cover into ivContent through GlideUtils, using the rounded options that carry
        // the bg_youxun_default resource.
        new GlideUtils().with(mContext).load(listBean.getCover()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.bg_youxun_default)).into(youXunRecommendColumnViewHolder.ivContent);
        youXunRecommendColumnViewHolder.tvContent.setText(listBean.getName());
        youXunRecommendColumnViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DAppDetailActivity.class);
                // Reads the id at the position captured when this row was bound. If the list
                // shrinks or reorders without a rebind, the tap opens a different entry or throws
                // IndexOutOfBoundsException.
                intent.putExtra("_id", listdata.get(position).get_id());
                mContext.startActivity(intent);
            }
        });
        // Only the last row shows the change control: with three entries, position 2 is VISIBLE
        // and positions 0 and 1 are GONE. Both branches are needed because recycled holders keep
        // their old visibility.
        if(position == listdata.size() - 1){
            youXunRecommendColumnViewHolder.llChange.setVisibility(View.VISIBLE);
        } else {
            youXunRecommendColumnViewHolder.llChange.setVisibility(View.GONE);
        }
        youXunRecommendColumnViewHolder.llChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the refresh to the listener passed to the constructor; this adapter does
                // not change its list here.
                onRefreshParentViewListener.onRefresh();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class YouXunRecommendColumnViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_content)
        ImageView ivContent;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.ll_content)
        LinearLayout llContent;
        @Bind(R.id.ll_change)
        LinearLayout llChange;

        public YouXunRecommendColumnViewHolder(View itemView) {
            super(itemView);
            // Fills the four @Bind fields through the generated ViewBinder. The fields are
            // package-private so that binder can assign them.
            ButterKnife.bind(this, itemView);
        }
    }

    public List<YouXunBossInfo.ListBean> getListdata() {
        return listdata;
    }

}
