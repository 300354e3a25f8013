/*
 * Shows one news flash entry in a RecyclerView list and opens other screens when parts of it are
 * tapped. The constructor binds the views and keeps the context. setData then fills in time,
 * title, colored content, an optional link row and an optional picture from a
 * NewsFlashListContentData, and remembers that item in data. onViewClicked reads the remembered
 * item, so setData must run before any click. The picture is loaded twice: once to learn its size,
 * then again resized so its longer side has a fixed length.
 */
package cc.block.one.adapter.viewHolder.youxun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.activity.youxun.NativeYouXunPhotoActivity;
import cc.block.one.activity.youxun.YouXunShareActivity;
import cc.block.one.data.InformationChildFollowListBeanData;
import cc.block.one.data.NewsFlashListContentData;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.view.showalltextview.ShowAllTextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsFlashListViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.view_yellow_point_top)
    View viewYellowPointTop;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    ShowAllTextView tvContent;
    @Bind(R.id.tv_link)
    TextView tvLink;
    @Bind(R.id.iv_link)
    ImageView ivLink;
    @Bind(R.id.rl_link)
    RelativeLayout rlLink;
    @Bind(R.id.ll_link)
    LinearLayout llLink;
    @Bind(R.id.iv_content)
    ImageView ivContent;
    @Bind(R.id.tv_original)
    TextView tvOriginal;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.rl_end)
    RelativeLayout rlEnd;
    /**
     * Context used for image loading, the dip2px conversion and starting activities.
     */
    Context mContent;

    /**
     * Item last passed to setData; clicks read it, and the picture callback compares against it.
     */
    NewsFlashListContentData data;

    int width = 690;
    int height = 690;

    /**
     * Options for the most recent resized picture load, rewritten on each load.
     */
    RequestOptions options;

    public NewsFlashListViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContent = context;
    }

    public void setData(final NewsFlashListContentData data) {
        this.data = data;
        // The first row hides the top dot; INVISIBLE, unlike GONE, keeps its space so the rest of
        // the row stays in place.
        if (getAdapterPosition() == 0) {
            viewYellowPointTop.setVisibility(View.INVISIBLE);
        } else {
            viewYellowPointTop.setVisibility(View.VISIBLE);
        }
        tvTime.setText(data.getTime());
        tvTitle.setText(data.getTitle());
        // Colors and visibilities come straight from the item as ints, so each item decides how
        // its own row looks.
        tvTitle.setTextColor(data.getTitleColor());
        tvContent.setMyColor(data.getContentColor());
        tvContent.setMyText(data.getContent(), data.getFrom());
        llLink.setVisibility(data.getLlLinkVisibility());
        tvLink.setText(data.getLinkTitle());
        // The link thumbnail is loaded even when the link row is hidden.
        new GlideUtils().with(mContent).load(data.getLinkImageUrl()).into(ivLink);
        ivContent.setVisibility(data.getIvContentVisibility());
        // Only a visible picture is loaded; a hidden one keeps whatever drawable the view already
        // had.
        if (data.getIvContentVisibility() == View.VISIBLE) {
            new GlideUtils().with(mContent).load(data.getIvContentUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // By the time the image arrives, the holder may have been reused for another
                    // item; comparing references drops a result that belongs to an older item.
                    if (NewsFlashListViewHolder.this.data != data) {
                        return;
                    }
                    int mywidth = resource.getIntrinsicWidth();
                    int myheight = resource.getIntrinsicHeight();

                    int x = 0;
                    int y = 0;

                    // Scales the longer side to dip2px(230) and the other side in proportion. With
                    // that length at 460 px, a 400x800 drawable gives y = 460 and x = 460/800*400
                    // = 230. A square image takes the else branch and gets 460 by 460.
                    if (mywidth < myheight) {
                        y = SystemUtils.dip2px(mContent, 230);
                        // The 1.0 makes the ratio floating point, since integer division would
                        // give 0 whenever the height exceeds y; the int cast then truncates.
                        x = (int) ((y * 1.0 / myheight) * mywidth);
                    } else {
                        x = SystemUtils.dip2px(mContent, 230);
                        y = (int) ((x * 1.0 / mywidth) * myheight);
                    }

                    options = new RequestOptions()
                            .override(x, y);
                    // Second request for the same url at the computed size, this time into
                    // ivContent itself.
                    new GlideUtils().with(mContent).load(data.getIvContentUrl()).apply(options).into(ivContent);
                }
            });
        }
        tvOriginal.setVisibility(data.getTvOriginalVisibility());
    }

    @OnClick({R.id.iv_content, R.id.rl_link, R.id.tv_original,R.id.ll_share})
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches on the tapped view's id; each case reads the item stored by the last setData.
        switch (view.getId()) {
            case R.id.iv_content://查看大图
                intent = new Intent(mContent, NativeYouXunPhotoActivity.class);
                // The photo screen takes an array of paths and a start index; here it gets a
                // single url at index 0.
                String[] strings = new String[1];
                strings[0] = data.getIvContentUrl();
                intent.putExtra("index", 0);
                intent.putExtra("path", strings);
                mContent.startActivity(intent);
                break;
            case R.id.rl_link://查看网页
                intent = new Intent(mContent, WebNoHeadActivity.class);
                // A null link url becomes an empty string with no "isApp=true" parameter, so the
                // url extra is never null.
                String linkUrl = data.getLinkUrl()!=null?data.getLinkUrl():"";
                intent.putExtra("url",  linkUrl.isEmpty() ? "" : linkUrl + (linkUrl.contains("?") ? "&" : "?") + "isApp=true");
                intent.putExtra("title", data.getTitle());
                mContent.startActivity(intent);
                // Tracking runs after the page is started, with the item's title and id as
                // properties.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("文章标题", data.getTitle());
                hashMap.put("文章id", data.get_id());
                UserDataUtils.track(UserDataUtils.Event.YOUXUNNEWSCLICKONLONGTEXT, hashMap);
                break;
            case R.id.tv_original://查看网页
                intent = new Intent(mContent, WebNoHeadActivity.class);
                // Unlike the link row, the original url is passed through unchanged.
                intent.putExtra("url", data.getOriginalUrl());
                intent.putExtra("title", data.getTitle());
                mContent.startActivity(intent);
                break;
            case R.id.ll_share:
                Intent intent1 = new Intent(mContent, YouXunShareActivity.class);
                // The share screen gets the push time rather than the display time, an empty type
                // and an empty tag list.
                intent1.putExtra("type", "");
                intent1.putExtra("time", data.getPushtime());
                intent1.putExtra("title", data.getTitle());
                intent1.putExtra("content", data.getContent());
                intent1.putExtra("tagslist", new ArrayList<InformationChildFollowListBeanData>());
                mContent.startActivity(intent1);
                break;
        }
    }
}
