/*
 * Displays one Twitter post in a list row, with at most its first image, and handles taps on the
 * row. setData fills the widgets from a TwitterData.ListBean, loading the avatar and image through
 * Glide and showing translate controls only when the post's language differs from the app
 * language. onViewClicked hands head-area taps to the adapter's listener, opens the photo or share
 * screen, or starts getTranslation. Because recycled holders are rebound, mData tracks the item
 * currently shown, and the image and translation callbacks compare against it before changing any
 * view.
 */
package cc.block.one.adapter.optional.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.optional.ShareTwitterActivity;
import cc.block.one.activity.youxun.NativeYouXunPhotoActivity;
import cc.block.one.adapter.optional.TwitterAdapter;
import cc.block.one.data.TwitterData;
import cc.block.one.data.TwitterTranslationData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.showalltextview.TwitterTextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class OptionalTwitterOneImgViewHolder extends RecyclerView.ViewHolder {

    Context mContext;

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TwitterTextView tvContent;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_translate_content)
    TextView tvTranslateContent;
    @Bind(R.id.iv_content)
    ImageView ivContent;
    @Bind(R.id.tv_translate_hint)
    TextView tvTranslateHint;
    @Bind(R.id.iv_translate)
    ImageView ivTranslate;
    @Bind(R.id.tv_translate)
    TextView tvTranslate;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.group_translate)
    Group groupTranslate;

    /**
     * The item currently bound; setData replaces it, and asynchronous callbacks compare their item
     * against it to detect that the row was recycled.
     */
    TwitterData.ListBean mData;
    TwitterAdapter mAdapter;

    /**
     * Overwritten on every image load with the display size computed for the latest image.
     */
    RequestOptions options;

    /**
     * Created once per holder; it writes a translation into the current mData and its views, and
     * ignores errors.
     */
    SubscriberOnNextListener getTranslationOnNext;

    public OptionalTwitterOneImgViewHolder(View view, Context mContext, TwitterAdapter adapter) {
        super(view);
        // Must run before any view field is used, including inside the listener built below.
        ButterKnife.bind(this, view);
        this.mContext = mContext;
        this.mAdapter = adapter;

        getTranslationOnNext = new SubscriberOnNextListener<HttpResponse<TwitterTranslationData>>() {
            @Override
            public void onNext(HttpResponse<TwitterTranslationData> response) {
                // An empty response leaves the views unchanged. Storing the text on the item lets
                // a later setData show it without another request.
                if (!Utils.isNull(response.getData())) {
                    mData.setTranslateContent(response.getData().getTranslation());
                    tvTranslateContent.setText(mData.getTranslateContent());
                    groupTranslate.setVisibility(View.VISIBLE);
                    tvTranslate.setText(mContext.getResources().getString(R.string.translated));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }

    /**
     * Every branch sets visibility explicitly, because a recycled holder still carries the state
     * left by its previous item.
     */
    public void setData(final TwitterData.ListBean data) {
        mData = data;
        new GlideUtils().with(mContext)
                .load(data.getAvatar())
                .apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.exchange_default))
                .into(ivHead);
        // Without images the content view is hidden and the translate icon gets an 8dp top margin
        // instead of the 25dp used when an image is shown.
        if (Utils.isNull(data.getImages())) {
            ((ViewGroup.MarginLayoutParams) ivTranslate.getLayoutParams()).topMargin = SystemUtils.dip2px(mContext,8);
            ivTranslate.requestLayout();
            ivContent.setVisibility(View.GONE);
        } else {
            // The first image is loaded twice: first to read its intrinsic size, then again into
            // ivContent with an override size derived from that.
            new GlideUtils().with(mContext)
                .load(data.getImages().get(0))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Drops the result if the holder was rebound to another item while
                        // loading, so a stale image cannot land in the row.
                        if (mData != data) {
                            return;
                        }
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        int showWight;
                        int showHeight;
                        // Fit the longer side to 240dp, keeping the aspect ratio
                        if (width < height) {
                            // Example: a 600x1200 image with dip2px giving 480px yields showHeight
                            // 480 and showWight 480/1200*600 = 240. Square and landscape images
                            // take the else branch instead.
                            showHeight = SystemUtils.dip2px(mContext, 240);
                            showWight = (int) (showHeight * 1.0 / height * width);
                        } else {
                            showWight = SystemUtils.dip2px(mContext, 240);
                            showHeight = (int) (showWight * 1.0 / width * height);
                        }
                        options = new RequestOptions()
                                .override(showWight, showHeight);
                        new GlideUtils().with(mContext).load(data.getImages().get(0)).apply(options).into(ivContent);
                    }
                });

            ((ViewGroup.MarginLayoutParams) ivTranslate.getLayoutParams()).topMargin = SystemUtils.dip2px(mContext,25);
            // requestLayout is needed for the changed margin to take effect.
            ivTranslate.requestLayout();
            ivContent.setVisibility(View.VISIBLE);
        }
        tvName.setText(data.getName());
        // An empty subhead collapses its view rather than leaving a blank line.
        if (Utils.isNull(data.getSubHead())) {
            tvSubhead.setVisibility(View.GONE);
        } else {
            tvSubhead.setText(data.getSubHead());
            tvSubhead.setVisibility(View.VISIBLE);
        }
        // The datetime is concatenated into a string because the formatter takes a string.
        tvTime.setText(TimeUtils.formatDateAndTime(data.getDatetime() + ""));
        tvContent.setMyText(data.getRawText());
        tvContent.setWebUrls(data.getUrls());

        // A translation cached on the item is shown immediately and the label switches to
        // "translated".
        if (!Utils.isNull(data.getTranslateContent())) {
            groupTranslate.setVisibility(View.VISIBLE);
            tvTranslate.setText(mContext.getResources().getString(R.string.translated));
            tvTranslateContent.setText(data.getTranslateContent());
        } else {
            tvTranslate.setText(mContext.getResources().getString(R.string.translate));
            groupTranslate.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the controls' layout space when the post is already in
        // the app language.
        if (MainApplication.getLanguage().equals(data.getLanguage())) {
            tvTranslate.setVisibility(View.INVISIBLE);
            ivTranslate.setVisibility(View.INVISIBLE);
        } else {
            tvTranslate.setVisibility(View.VISIBLE);
            ivTranslate.setVisibility(View.VISIBLE);
        }

    }

    private void getTranslation() {
        // Captures the item at request time so the response can be matched to it after the holder
        // is rebound.
        final TwitterData.ListBean item = mData;
        BlockccSubscriber<HttpResponse<TwitterTranslationData>> subscriber = new BlockccSubscriber<>(new SubscriberOnNextListener<HttpResponse<TwitterTranslationData>>() {
            @Override
            public void onNext(HttpResponse<TwitterTranslationData> response) {
                // If the holder still shows this item, the shared listener updates the views.
                // Otherwise the text is only saved on the item for its next bind.
                if (item == mData) {
                    getTranslationOnNext.onNext(response);
                } else if (!Utils.isNull(response.getData())) {
                    item.setTranslateContent(response.getData().getTranslation());
                }
            }

            @Override
            public void onError(Throwable e) {
                getTranslationOnNext.onError(e);
            }
        });
        // Asks for a translation into the app language, tagged with the source type "twitter" and
        // the item's id.
        HttpMethodsBlockCC.getInstance().getTranslation(subscriber, MainApplication.getLanguage(), "twitter", mData.get_id());
    }

    @OnClick({R.id.iv_head, R.id.tv_name, R.id.tv_time, R.id.iv_content, R.id.iv_share, R.id.tv_share, R.id.iv_translate, R.id.tv_translate, R.id.tv_subhead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
            case R.id.tv_time:
            case R.id.tv_subhead:
                // Head-area taps do nothing unless the adapter has a listener, which receives the
                // holder's adapter position.
                if (!Utils.isNull(mAdapter.getOnItemHeadClickListener())) {
                    mAdapter.getOnItemHeadClickListener().onClick(getAdapterPosition());
                }
                break;
            case R.id.iv_content:
                if (Utils.isNull(mData.getImages())) {
                    break;
                } else {
                    Intent intent = new Intent(mContext, NativeYouXunPhotoActivity.class);
                    // The photo screen receives a one-element path array and starts at index 0.
                    String[] path = {mData.getImages().get(0)};
                    intent.putExtra("index", 0);
                    intent.putExtra("path", path);
                    mContext.startActivity(intent);
                }

                break;
            case R.id.iv_share:
            case R.id.tv_share:
                Intent intent = new Intent(mContext, ShareTwitterActivity.class);
                // The post's name is sent under the "exchanges" key, and datetime is sent as a
                // string.
                intent.putExtra("avatar", mData.getAvatar());
                intent.putExtra("exchanges", mData.getName());
                intent.putExtra("datetime", "" + mData.getDatetime());
                intent.putExtra("rawText", mData.getRawText());
                intent.putExtra("translateContent", mData.getTranslateContent());
                mContext.startActivity(intent);
                break;
            case R.id.iv_translate:
            case R.id.tv_translate:
                // A request is made only when the languages differ and no translation is cached,
                // so taps after a successful translation do nothing.
                if (!MainApplication.getLanguage().equals(mData.getLanguage()) && Utils.isNull(mData.getTranslateContent())) {
                    getTranslation();
                }
                break;
        }
    }
}
