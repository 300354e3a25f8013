/*
 * Displays one social post row with up to nine thumbnails. setData fills the bound widgets from a
 * TwitterData.ListBean and keeps it in mData, which the click handler and the translation request
 * read later, so setData must run before any click. Taps on the avatar, name, subheading or time
 * go to the adapter's head-click listener; a thumbnail opens a photo viewer at that image, and
 * share opens a share screen with the post's fields. The translate button fetches a translation
 * over HTTP and caches it on the data item, checking the response against the currently bound item
 * because the holder may have been reused meanwhile.
 */
package cc.block.one.adapter.optional.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.showalltextview.TwitterTextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionalTwitterNineImgViewHolder extends RecyclerView.ViewHolder {

    /**
     * Widget fields are filled by the binder during the constructor and must stay non-private,
     * since they are assigned from outside this class.
     */
    @Bind(R.id.iv_content_eight)
    ImageView ivContentEight;
    @Bind(R.id.iv_content_five)
    ImageView ivContentFive;
    @Bind(R.id.iv_content_four)
    ImageView ivContentFour;
    @Bind(R.id.iv_content_nine)
    ImageView ivContentNine;
    @Bind(R.id.iv_content_one)
    ImageView ivContentOne;
    @Bind(R.id.iv_content_seven)
    ImageView ivContentSeven;
    @Bind(R.id.iv_content_six)
    ImageView ivContentSix;
    @Bind(R.id.iv_content_three)
    ImageView ivContentThree;
    @Bind(R.id.iv_content_two)
    ImageView ivContentTwo;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.iv_translate)
    ImageView ivTranslate;
    @Bind(R.id.tv_content)
    TwitterTextView tvContent;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_translate)
    TextView tvTranslate;
    @Bind(R.id.tv_translate_content)
    TextView tvTranslateContent;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_translate_hint)
    TextView tvTranslateHint;
    @Bind(R.id.group_translate)
    Group groupTranslate;
    /**
     * The item currently bound, replaced on each setData; its translateContent also serves as the
     * translation cache for that item.
     */
    TwitterData.ListBean mData;
    Context mContext;
    RequestOptions options;
    /**
     * Shared success path that writes a translation into mData and the widgets; getTranslation
     * only invokes it for responses that still belong to the bound item.
     */
    SubscriberOnNextListener<HttpResponse<TwitterTranslationData>> getTranslationOnNext;
    TwitterAdapter mAdapter;
    /**
     * The layout's original translate label, restored when a recycled holder shows an item that
     * has no translation.
     */
    CharSequence mTranslateLabel;

    /**
     * Index i holds the thumbnail for image i, so setData and the click cases depend on this
     * insertion order.
     */
    List<ImageView> imageViewList;

    public OptionalTwitterNineImgViewHolder(View view, Context mContext, TwitterAdapter mAdapter) {
        super(view);
        // Must run before tvTranslate is read below, since every bound field is null until this
        // call.
        ButterKnife.bind(this, view);
        this.mContext = mContext;
        this.mAdapter = mAdapter;
        mTranslateLabel = tvTranslate.getText();
        imageViewList = new ArrayList<>();
        imageViewList.add(ivContentOne);
        imageViewList.add(ivContentTwo);
        imageViewList.add(ivContentThree);
        imageViewList.add(ivContentFour);
        imageViewList.add(ivContentFive);
        imageViewList.add(ivContentSix);
        imageViewList.add(ivContentSeven);
        imageViewList.add(ivContentEight);
        imageViewList.add(ivContentNine);

        // Built once per holder; it reads the mData field when called rather than capturing an
        // item, so it always writes to the currently bound one.
        getTranslationOnNext = new SubscriberOnNextListener<HttpResponse<TwitterTranslationData>>() {
            @Override
            public void onNext(HttpResponse<TwitterTranslationData> httpResponse) {
                // A response with null data leaves the row unchanged; otherwise the text is stored
                // on the item first, so a later rebind shows it without another request.
                if (!Utils.isNull(httpResponse.getData())) {
                    mData.setTranslateContent(httpResponse.getData().getTranslation());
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
     * Single entry point for every tappable view; these ids match the debounced listeners the
     * binder attaches.
     */
    @OnClick({R.id.iv_head,R.id.iv_share, R.id.tv_share, R.id.iv_translate, R.id.tv_translate, R.id.iv_content_one, R.id.iv_content_two, R.id.iv_content_three, R.id.iv_content_four, R.id.iv_content_five, R.id.iv_content_six, R.id.iv_content_seven, R.id.iv_content_eight, R.id.iv_content_nine,R.id.tv_name,R.id.tv_subhead,R.id.tv_time})
    public void onViewClicked(View view) {
        Intent intent;
        String imgs[];
        switch (view.getId()) {
            // The four header views share one action and pass the adapter position, which is
            // RecyclerView.NO_POSITION (-1) when the row is being removed or not yet laid out.
            case R.id.iv_head:
            case R.id.tv_name:
            case R.id.tv_subhead:
            case R.id.tv_time:
                if(!Utils.isNull(mAdapter.getOnItemHeadClickListener())){
                    mAdapter.getOnItemHeadClickListener().onClick(getAdapterPosition());
                }
                break;
            // Each thumbnail case copies the whole image list into an array and passes its own
            // fixed index, so the viewer opens on the tapped image; tapping the third thumbnail of
            // a five-image post sends index 2 with all five paths. A null list returns without
            // opening anything.
            case R.id.iv_content_one:
                if (Utils.isNull(mData.getImages())) {
                    return;
                }
                intent = new Intent(mContext, NativeYouXunPhotoActivity.class);
                imgs = new String[mData.getImages().size()];
                for (int i = 0; i < mData.getImages().size(); i++) {
                    imgs[i] = mData.getImages().get(i);
                }
                intent.putExtra("index", 0);
                intent.putExtra("path", imgs);
                mContext.startActivity(intent);
                break;
            case R.id.iv_content_two:
                if (Utils.isNull(mData.getImages())) {
                    return;
                }
                intent = new Intent(mContext, NativeYouXunPhotoActivity.class);
                imgs = new String[mData.getImages().size()];
                for (int i = 0; i < mData.getImages().size(); i++) {
                    imgs[i] = mData.getImages().get(i);
                }
                intent.putExtra("index", 1);
                intent.putExtra("path", imgs);
                mContext.startActivity(intent);
                break;
            case R.id.iv_content_three:
                if (Utils.isNull(mData.getImages())) {
                    return;
                }
                intent = new Intent(mContext, NativeYouXunPhotoActivity.class);
                imgs = new String[mData.getImages().size()];
                for (int i = 0; i < mData.getImages().size(); i++) {
                    imgs[i] = mData.getImages().get(i);
                }
                intent.putExtra("index", 2);
                intent.putExtra("path", imgs);
                mContext.startActivity(intent);
                break;
            case R.id.iv_content_four:
                if (Utils.isNull(mData.getImages())) {
                    return;
                }
                intent = new Intent(mContext, NativeYouXunPhotoActivity.class);
                imgs = new String[mData.getImages().size()];
                for (int i = 0; i < mData.getImages().size(); i++) {
                    imgs[i] = mData.getImages().get(i);
                }
                intent.putExtra("index", 3);
                intent.putExtra("path", imgs);
                mContext.startActivity(intent);
                break;
            case R.id.iv_content_five:
                if (Utils.isNull(mData.getImages())) {
                    return;
                }
                intent = new Intent(mContext, NativeYouXunPhotoActivity.class);
                imgs = new String[mData.getImages().size()];
                for (int i = 0; i < mData.getImages().size(); i++) {
                    imgs[i] = mData.getImages().get(i);
                }
                intent.putExtra("index", 4);
                intent.putExtra("path", imgs);
                mContext.startActivity(intent);
                break;
            case R.id.iv_content_six:
                if (Utils.isNull(mData.getImages())) {
                    return;
                }
                intent = new Intent(mContext, NativeYouXunPhotoActivity.class);
                imgs = new String[mData.getImages().size()];
                for (int i = 0; i < mData.getImages().size(); i++) {
                    imgs[i] = mData.getImages().get(i);
                }
                intent.putExtra("index", 5);
                intent.putExtra("path", imgs);
                mContext.startActivity(intent);
                break;
            case R.id.iv_content_seven:
                if (Utils.isNull(mData.getImages())) {
                    return;
                }
                intent = new Intent(mContext, NativeYouXunPhotoActivity.class);
                imgs = new String[mData.getImages().size()];
                for (int i = 0; i < mData.getImages().size(); i++) {
                    imgs[i] = mData.getImages().get(i);
                }
                intent.putExtra("index", 6);
                intent.putExtra("path", imgs);
                mContext.startActivity(intent);
                break;
            case R.id.iv_content_eight:
                if (Utils.isNull(mData.getImages())) {
                    return;
                }
                intent = new Intent(mContext, NativeYouXunPhotoActivity.class);
                imgs = new String[mData.getImages().size()];
                for (int i = 0; i < mData.getImages().size(); i++) {
                    imgs[i] = mData.getImages().get(i);
                }
                intent.putExtra("index", 7);
                intent.putExtra("path", imgs);
                mContext.startActivity(intent);
                break;
            case R.id.iv_content_nine:
                if (Utils.isNull(mData.getImages())) {
                    return;
                }
                intent = new Intent(mContext, NativeYouXunPhotoActivity.class);
                imgs = new String[mData.getImages().size()];
                for (int i = 0; i < mData.getImages().size(); i++) {
                    imgs[i] = mData.getImages().get(i);
                }
                intent.putExtra("index", 8);
                intent.putExtra("path", imgs);
                mContext.startActivity(intent);
                break;
            // Requests a translation only when the post's language differs from the app language
            // and none is cached on the item, so tapping an already translated post does nothing.
            case R.id.iv_translate:
            case R.id.tv_translate:
                if (!MainApplication.getLanguage().equals(mData.getLanguage())) {
                    if (Utils.isNull(mData.getTranslateContent())) {
                        getTranslation();
                    }
                }
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                // The datetime is turned into a string by concatenation, and translateContent is
                // passed as it is, which is null when the post was never translated.
                intent = new Intent(mContext, ShareTwitterActivity.class);
                intent.putExtra("avatar", mData.getAvatar());
                intent.putExtra("exchanges", mData.getName());
                intent.putExtra("datetime", "" + mData.getDatetime());
                intent.putExtra("rawText", mData.getRawText());
                intent.putExtra("translateContent", mData.getTranslateContent());
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Must be called for each bind before any click is handled, since the click paths and
     * getTranslation read mData.
     */
    public void setData(TwitterData.ListBean data) {
        mData = data;
        new GlideUtils().with(mContext).load(data.getAvatar()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.exchange_default)).into(ivHead);
        // Replaces the debounced listener the binder put on the avatar with a plain one that calls
        // the same head-click callback.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Utils.isNull(mAdapter.getOnItemHeadClickListener())){
                    mAdapter.getOnItemHeadClickListener().onClick(getAdapterPosition());
                }
            }
        });
        // Shows the first min(n, 9) thumbnails and hides the rest: four images make views 0 to 3
        // visible and 4 to 8 gone, while a post with twelve images loads only the first nine here
        // even though a thumbnail tap still passes all twelve to the viewer.
        if (!Utils.isNull(data.getImages())) {
            for (int i = 0; i < 9; i++) {
                if (i < data.getImages().size()) {
                    imageViewList.get(i).setVisibility(View.VISIBLE);
                    new GlideUtils().with(mContext).load(data.getImages().get(i))
                            .into(imageViewList.get(i));
                } else {
                    imageViewList.get(i).setVisibility(View.GONE);
                }
            }
        }
        tvName.setText(data.getName());
        // An absent subheading is set to GONE rather than left blank, so it takes no space in the
        // row.
        if (Utils.isNull(data.getSubHead())) {
            tvSubhead.setVisibility(View.GONE);
        } else {
            tvSubhead.setText(data.getSubHead());
            tvSubhead.setVisibility(View.VISIBLE);
        }
        tvTime.setText(TimeUtils.formatDateAndTime("" + data.getDatetime()));
        tvContent.setMyText(data.getRawText());
        tvContent.setWebUrls(data.getUrls());
        // Both branches set the group visibility and the translate label, because a recycled
        // holder may still show the previous item's translation.
        if (!Utils.isNull(data.getTranslateContent())) {
            groupTranslate.setVisibility(View.VISIBLE);
            tvTranslateContent.setText(data.getTranslateContent());
            tvTranslate.setText(mContext.getResources().getString(R.string.translated));
        } else {
            groupTranslate.setVisibility(View.GONE);
            tvTranslate.setText(mTranslateLabel);
        }
        // Hides both translate controls when the post is already in the app language, matching the
        // guard in the click handler.
        if (MainApplication.getLanguage().equals(data.getLanguage())) {
            tvTranslate.setVisibility(View.GONE);
            ivTranslate.setVisibility(View.GONE);
        } else {
            tvTranslate.setVisibility(View.VISIBLE);
            ivTranslate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Captures the item at request time so a late response can be matched against whatever the
     * holder is bound to by then.
     */
    private void getTranslation() {
        final TwitterData.ListBean requested = mData;
        BlockccSubscriber<HttpResponse<TwitterTranslationData>> subscriber = new BlockccSubscriber<HttpResponse<TwitterTranslationData>>(new SubscriberOnNextListener<HttpResponse<TwitterTranslationData>>() {
            @Override
            public void onNext(HttpResponse<TwitterTranslationData> httpResponse) {
                // If the holder still shows the same item, the shared listener updates the views;
                // if it was rebound, the translation is only stored on the original item, so it
                // appears when that item is bound again and never lands on another post's row.
                if (requested == mData) {
                    getTranslationOnNext.onNext(httpResponse);
                } else if (!Utils.isNull(httpResponse.getData())) {
                    requested.setTranslateContent(httpResponse.getData().getTranslation());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the shared listener's onError regardless of which item is bound
                // now.
                getTranslationOnNext.onError(e);
            }
        });
        // Sends the app language, the fixed type "twitter" and the item's id; the subscriber above
        // decides where the result is written.
        HttpMethodsBlockCC.getInstance().getTranslation(subscriber, MainApplication.getLanguage(), "twitter", mData.get_id());
    }
}
