/*
 * Shows one recommended article as a text-only row with a title, an optional popularity line and a
 * time, and handles taps on it. The constructors install the click handlers once, and setData
 * later stores the item and Context those handlers read, so a row must be bound before it is
 * tapped. With an adapter, the close button counts and reports a dislike and removes the row, and
 * a content tap opens MainApplication.webUrl plus the item id. Without an adapter, only the
 * content tap has a handler, and it opens the item's cover URL.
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
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;
import cc.block.one.view.RecommendAlertDialogView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class YouXunRecommendContentThreeHolder extends RecyclerView.ViewHolder {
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
     * Both fields are set by setData and read only inside the click handlers.
     */
    Context mContext;
    YouXunRecommendContentAdapterData adapterData;

    OnRecycleItemClickListener itemClickListener;


    public YouXunRecommendContentThreeHolder(final View view, final YouXunRecommendContentAdapter adapter) {
        super(view);
        ButterKnife.bind(this, view);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View separator) {
                // A holder that has left the list reports NO_POSITION. Stopping here avoids
                // removing the wrong list entry.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int unlikeNum = 0;

                // A missing or unparsable stored count leaves unlikeNum at 0.
                try {
                    unlikeNum = Integer.valueOf(SharedPreferences.getInstance().getString("unlikeNum", "0"));
                } catch (Exception e) {

                }
                unlikeNum = unlikeNum + 1;
                // The counter wraps at five. Stored "4" plus one reaches 5, so the dialog for this
                // item opens and "0" is saved. Below five, the incremented value is saved.
                if (unlikeNum >= 5) {
                    unlikeNum = 0;
                    new RecommendAlertDialogView(mContext).show(adapterData.getData().getItem_id(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
                SharedPreferences.getInstance().putString("unlikeNum", String.valueOf(unlikeNum));
                // Each dismissal is queued as a dislike carrying the current time in milliseconds
                // and the current itemSetId and sceneId. postRecommendActionList then sends the
                // queue.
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

                // Adapter position 1 maps to list index 0. The whole list is then refreshed rather
                // than one row.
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

                if (!Utils.isNull(itemClickListener))
                    itemClickListener.onClick(getAdapterPosition());
            }
        });

    }

    /**
     * No close handler is installed here, so tapping the close icon in this variant has no effect.
     */
    public YouXunRecommendContentThreeHolder(final View view) {
        super(view);
        ButterKnife.bind(this, view);

        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View separator) {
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
     * Fills the text-only row. The popularity visibility is set both ways because holders are
     * reused across rows.
     */
    public void setData(YouXunRecommendContentAdapterData data, Context context) {
        adapterData = data;
        mContext = context;
        tvTitle.setText(data.getData().getTitle());
        if (Utils.isNull(data.getTvSubHead())) {
            tvPopularity.setVisibility(View.GONE);
        } else {
            tvPopularity.setVisibility(View.VISIBLE);
            tvPopularity.setText(data.getTvSubHead());
        }
        tvTime.setText(data.getTvTime());
    }

    public OnRecycleItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Null is accepted, because the content tap checks for it before calling.
     */
    public void setItemClickListener(OnRecycleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
