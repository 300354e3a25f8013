/*
 * Shows one recommended article as a row with a single cover image, a title, an optional
 * popularity line and a time, and handles taps on it. Either constructor binds the views and
 * installs the click handlers once. setData later supplies the row's item and Context, which those
 * handlers read, so a row must have gone through setData before it is tapped. The adapter-aware
 * constructor also gives the close button a handler that records and reports a dislike and drops
 * the row, and its content tap opens MainApplication.webUrl plus the item id. The other
 * constructor opens the item's cover URL and leaves the close button without a handler.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class YouXunRecommendContentOneHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_alone)
    ImageView ivAlone;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_popularity)
    TextView tvPopularity;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * mContext and adapterData stay null until setData runs and are replaced on each rebind, so
     * the handlers act on the most recently bound item.
     */
    Context mContext;
    YouXunRecommendContentAdapterData adapterData;
    MultiTransformation multi;
    OnRecycleItemClickListener itemClickListener;
    public YouXunRecommendContentOneHolder(final View view, final YouXunRecommendContentAdapter adapter) {
        super(view);
        ButterKnife.bind(this, view);
        // The steps run in order: center-crop to the view, the color filter built from 0x57000000,
        // then rounding of all four corners with radius 10 and margin 0.
        multi = new MultiTransformation<>(new CenterCrop(), new ColorFilterTransformation(0x57000000),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View separator) {
                // The position is read when the tap happens rather than stored at bind time.
                // NO_POSITION means the holder is no longer tied to a row, so the tap is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int unlikeNum = 0;

                // The count is stored as a string. A value that fails to parse leaves unlikeNum at
                // 0, so the next step stores 1.
                try {
                    unlikeNum = Integer.valueOf(SharedPreferences.getInstance().getString("unlikeNum", "0"));
                } catch (Exception e) {

                }
                unlikeNum = unlikeNum + 1;
                // Every fifth dismissal opens the dialog for this item and resets the counter. For
                // example, stored "4" becomes 5, the dialog shows, and "0" is written back. Stored
                // "2" simply becomes "3".
                if (unlikeNum >= 5) {
                    unlikeNum = 0;
                    new RecommendAlertDialogView(mContext).show(adapterData.getData().getItem_id(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
                SharedPreferences.getInstance().putString("unlikeNum", String.valueOf(unlikeNum));
                // The dislike is queued with addAction and the queue is posted at once. userId
                // falls back to DeviceUtil.getUniqueNumID() when no "_id" is stored, and
                // actionTime is the current time in milliseconds.
                Map<String, Object> params = new HashMap<>();
                params.put("itemId", adapterData.getData().getItem_id());
                params.put("actionTime", Calendar.getInstance().getTimeInMillis());
                params.put("action", "dislike");
                params.put("itemSetId", MainApplication.itemSetId);
                params.put("sceneId", MainApplication.sceneId);
                params.put("userId", SharedPreferences.getInstance().getString("_id", DeviceUtil.getUniqueNumID()));
                params.put("lib", "android");
                HttpMethodsBlockCC.getInstance().addAction(params);
                HttpMethodsBlockCC.getInstance().postRecommendActionList();

                // The list index is one less than the adapter position, so a row at adapter
                // position 3 removes list entry 2. notifyDataSetChanged then rebinds every visible
                // row.
                adapter.getListdata().remove(position - 1);
                adapter.notifyDataSetChanged();
            }
        });


        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View separator) {
                String url = MainApplication.webUrl + adapterData.getData().getItem_id() + "?isApp=true";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("type", "1");
                bundle.putString("title", adapterData.getData().getTitle());
                bundle.putString("itemId", adapterData.getData().getItem_id());

                Intent intent = new Intent(mContext, WebNoHeadActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

                // The optional listener runs after the activity has been started and receives the
                // adapter position at that moment.
                if (!Utils.isNull(itemClickListener))
                    itemClickListener.onClick(getAdapterPosition());
            }
        });


    }

    /**
     * This variant installs no close handler, and its image chain has no color filter, only
     * center-crop and rounding.
     */
    public YouXunRecommendContentOneHolder(final View view) {
        super(view);
        ButterKnife.bind(this, view);
        multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View separator) {
                // The page address here is the item's cover_url with ?isApp=true appended, not
                // webUrl plus the item id.
                String url = adapterData.getData().getCover_url() + "?isApp=true";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("type", "1");
                bundle.putString("title", adapterData.getData().getTitle());
                bundle.putString("itemId", adapterData.getData().getItem_id());

                Intent intent = new Intent(mContext, WebNoHeadActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

                if (!Utils.isNull(itemClickListener))
                    itemClickListener.onClick(getAdapterPosition());
            }
        });
    }


    /**
     * Stores the item and Context for the click handlers, then fills the views. data.getImageUrl()
     * must hold at least one entry, because only the first one is loaded.
     */
    public void setData(YouXunRecommendContentAdapterData data, Context context) {
        adapterData = data;
        mContext = context;

        tvTitle.setText(data.getData().getTitle());

        // With no subheading the popularity line is GONE, so it takes no space. Visibility is set
        // in both branches because a recycled holder may still carry the previous row's state.
        if (Utils.isNull(data.getTvSubHead())) {
            tvPopularity.setVisibility(View.GONE);
        } else {
            tvPopularity.setVisibility(View.VISIBLE);
            tvPopularity.setText(data.getTvSubHead());
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.gray_1)
                .error(R.mipmap.bg_youxun_default)
                .apply(RequestOptions.bitmapTransform(multi));


        // The first image URL is loaded with this holder's rounded options, tinted only in the
        // dismissible variant, that show bg_youxun_default as the fallback.
        new GlideUtils().with(mContext).load(data.getImageUrl().get(0))
                .apply(requestOptions)
                .into(ivAlone);
        tvTime.setText(data.getTvTime());
    }

    public OnRecycleItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * A null listener is allowed: content taps then only open the page.
     */
    public void setItemClickListener(OnRecycleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
