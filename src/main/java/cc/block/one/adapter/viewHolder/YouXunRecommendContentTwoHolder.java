/*
 * Shows one recommended item as a RecyclerView row: a title, an optional subheading, a time and up
 * to three cover images. Each constructor binds the views, builds an image transformation and an
 * ordered list of the three image views, then attaches a tap listener that opens the item in
 * WebNoHeadActivity. Only the adapter constructor wires the close button, which counts dislikes in
 * SharedPreferences, queues and posts a "dislike" action, and removes the row from the adapter's
 * list. setData must run before any click, because every listener reads adapterData and mContext.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.adapter.YouXunRecommendContentAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.data.YouXunRecommendContentAdapterData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;
import cc.block.one.view.RecommendAlertDialogView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 *  有讯推荐内容项（最多三张图）
 */
public class YouXunRecommendContentTwoHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.image_one)
    ImageView imageOne;
    @Bind(R.id.image_two)
    ImageView imageTwo;
    @Bind(R.id.image_three)
    ImageView imageThree;
    @Bind(R.id.ll_picture)
    LinearLayout llPicture;
    @Bind(R.id.tv_popularity)
    TextView tvPopularity;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Set only by setData, and dereferenced by both click listeners, so a tap before setData
     * throws a NullPointerException.
     */
    YouXunRecommendContentAdapterData adapterData;
    OnRecycleItemClickListener itemClickListener;
    Context mContext;
    /**
     * Center crop, then a translucent black colour filter, then rounded corners of radius 10 on
     * all corners.
     */
    MultiTransformation multi;
    /**
     * Index i holds the view for the i-th image URL, so setData can show and hide images by
     * position. The list always has three entries.
     */
    List<ImageView> listImageView;

    public YouXunRecommendContentTwoHolder(View itemView, final YouXunRecommendContentAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        multi = new MultiTransformation(new CenterCrop(), new ColorFilterTransformation(0x57000000),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        listImageView = new ArrayList<>();
        listImageView.add(imageOne);
        listImageView.add(imageTwo);
        listImageView.add(imageThree);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that is being removed or is not yet laid out reports NO_POSITION, and
                // returning here keeps -1 from reaching the list removal below.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // When the stored value cannot be parsed, unlikeNum stays 0, so counting starts
                // over from the increment below.
                String unlikeNumStr = "0";
                int unlikeNum = 0;
                try {
                    unlikeNumStr = SharedPreferences.getInstance().getString("unlikeNum", "0");
                    unlikeNum = Integer.valueOf(unlikeNumStr);
                } catch (Exception e) {

                }
                // For example, a stored "4" becomes 5, which shows the dialog and writes back "0",
                // while a stored "2" is written back as "3".
                unlikeNum += 1;
                // 每累计五次“不喜欢”弹一次提示，并重新计数
                if (unlikeNum >= 5) {
                    new RecommendAlertDialogView(mContext).show(adapterData.getData().getItem_id(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    unlikeNum = 0;

                }
                SharedPreferences.getInstance().putString("unlikeNum", String.valueOf(unlikeNum));
                // userId falls back to the device's numeric ID when no "_id" is stored. The action
                // is added with addAction before postRecommendActionList is called.
                Map<String, Object> map = new HashMap<>();
                map.put("itemId", adapterData.getData().getItem_id());
                map.put("actionTime", Calendar.getInstance().getTimeInMillis());
                map.put("action", "dislike");
                map.put("itemSetId", MainApplication.itemSetId);
                map.put("sceneId", MainApplication.sceneId);
                map.put("userId", SharedPreferences.getInstance().getString("_id", DeviceUtil.getUniqueNumID()));
                map.put("lib", "android");
                HttpMethodsBlockCC.getInstance().addAction(map);
                HttpMethodsBlockCC.getInstance().postRecommendActionList();
                // Adapter position p removes list index p-1, so a row at position 3 removes index
                // 2. notifyDataSetChanged then redraws every row.
                adapter.getListdata().remove(getAdapterPosition() - 1);
                adapter.notifyDataSetChanged();
            }
        });
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page URL is webUrl followed by the item id and "?isApp=true". The listener
                // is told the adapter position only after the activity has started.
                String url = MainApplication.webUrl + adapterData.getData().getItem_id()+ "?isApp=true";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("type", "1");
                bundle.putString("title", adapterData.getData().getTitle());
                bundle.putString("itemId", adapterData.getData().getItem_id());
                Intent intent = new Intent(mContext, WebNoHeadActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                if (!Utils.isNull(itemClickListener)) {
                    itemClickListener.onClick(getAdapterPosition());
                }
            }
        });
    }

    /**
     * No listener is set on ivClose here, so the close icon does nothing. The tap builds its URL
     * from the item's cover URL instead of webUrl.
     */
    public YouXunRecommendContentTwoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        multi = new MultiTransformation(new CenterCrop(), new ColorFilterTransformation(0x57000000),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        listImageView = new ArrayList<>();
        listImageView.add(imageOne);
        listImageView.add(imageTwo);
        listImageView.add(imageThree);
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = adapterData.getData().getCover_url()+ "?isApp=true";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("type", "1");
                bundle.putString("title", adapterData.getData().getTitle());
                bundle.putString("itemId", adapterData.getData().getItem_id());
                Intent intent = new Intent(mContext, WebNoHeadActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                if (!Utils.isNull(itemClickListener)) {
                    itemClickListener.onClick(getAdapterPosition());
                }
            }
        });
    }

    /**
     * The context is stored for the click listeners. Every view is reset on each call because
     * holders are reused for different items.
     */
    public void setData(YouXunRecommendContentAdapterData data, Context context) {
        this.adapterData = data;
        this.mContext = context;
        tvTitle.setText(data.getData().getTitle());
        // A null subheading removes tvPopularity from the layout with GONE.
        if (Utils.isNull(data.getTvSubHead())) {
            tvPopularity.setVisibility(View.GONE);
        } else {
            tvPopularity.setVisibility(View.VISIBLE);
            tvPopularity.setText(data.getTvSubHead());
        }
        // At most three URLs are used, so with five URLs indices 0 to 2 are shown and the rest are
        // ignored.
        for (int i = 0; i < data.getImageUrl().size() ; i++) {
            if(i>=3){
                break;
            }
            listImageView.get(i).setVisibility(View.VISIBLE);
            new RequestOptions().apply(RequestOptions.bitmapTransform(multi));
            // Each image loads through GlideUtils with options built around the bg_youxun_default
            // mipmap.
            new GlideUtils().with(context).load(data.getImageUrl().get(i)).apply(GlideUtils.getInstance().getRoundedFilterOptionsWithResourceId(R.mipmap.bg_youxun_default)).into(listImageView.get(i));
        }

        // Hides the views with no URL, keeping their space with INVISIBLE. With one URL, indices 1
        // and 2 are hidden, and with zero URLs all three are. This undoes images left over from a
        // reused row.
        for (int i = data.getImageUrl().size(); i < 3; i++) {
            listImageView.get(i).setVisibility(View.INVISIBLE);
        }
        tvTime.setText(data.getTvTime());//发布时间
    }

    public OnRecycleItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * The listener is optional. Both tap handlers check it for null before calling it.
     */
    public void setItemClickListener(OnRecycleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
