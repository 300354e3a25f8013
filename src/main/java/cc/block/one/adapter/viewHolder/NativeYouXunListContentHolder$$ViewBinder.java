/*
 * Copies each view in one inflated list-item layout into the matching field of a
 * NativeYouXunListContentHolder, and later clears those fields again. ButterKnife calls bind with
 * the item view as the source, from the ButterKnife.bind call in the holder's constructor. bind
 * and unbind walk the same set of fields, so adding a view to the holder means adding a
 * find-and-cast pair here and a matching null assignment in unbind.
 */
package cc.block.one.adapter.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * The type bound means this binder only writes fields declared on NativeYouXunListContentHolder,
 * so it also serves any subclass of that holder.
 */
public class NativeYouXunListContentHolder$$ViewBinder<T extends NativeYouXunListContentHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up one id under source and assigns it to one field; the pairs do not
   * depend on each other, so their order does not matter.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not of the field's type; the quoted text names the field in that error, so a broken
    // layout shows up when the row is created rather than later in setData.
    view = finder.findRequiredView(source, R.id.tv_newstime, "field 'tvNewstime'");
    target.tvNewstime = finder.castView(view, R.id.tv_newstime, "field 'tvNewstime'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_classify, "field 'tvClassify'");
    target.tvClassify = finder.castView(view, R.id.tv_classify, "field 'tvClassify'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tags, "field 'tvTags'");
    target.tvTags = finder.castView(view, R.id.tv_tags, "field 'tvTags'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
    // The three thumbnail views bound here are the ones the holder's constructor puts into its
    // image list, in this one, two, three order, so list index 0 is ivContentOne.
    view = finder.findRequiredView(source, R.id.iv_content_one, "field 'ivContentOne'");
    target.ivContentOne = finder.castView(view, R.id.iv_content_one, "field 'ivContentOne'");
    view = finder.findRequiredView(source, R.id.iv_content_two, "field 'ivContentTwo'");
    target.ivContentTwo = finder.castView(view, R.id.iv_content_two, "field 'ivContentTwo'");
    view = finder.findRequiredView(source, R.id.iv_content_three, "field 'ivContentThree'");
    target.ivContentThree = finder.castView(view, R.id.iv_content_three, "field 'ivContentThree'");
    // The field name is spelled differently from the id; the holder's field must be named exactly
    // as assigned here or this line will not compile.
    view = finder.findRequiredView(source, R.id.ll_ivcontentnum, "field 'llIvContentNum'");
    target.llIvContentNum = finder.castView(view, R.id.ll_ivcontentnum, "field 'llIvContentNum'");
    view = finder.findRequiredView(source, R.id.iv_linkcontent, "field 'ivLinkcontent'");
    target.ivLinkcontent = finder.castView(view, R.id.iv_linkcontent, "field 'ivLinkcontent'");
    view = finder.findRequiredView(source, R.id.tv_linktitle, "field 'tvLinktitle'");
    target.tvLinktitle = finder.castView(view, R.id.tv_linktitle, "field 'tvLinktitle'");
    view = finder.findRequiredView(source, R.id.tv_linksubhead, "field 'tvLinksubhead'");
    target.tvLinksubhead = finder.castView(view, R.id.tv_linksubhead, "field 'tvLinksubhead'");
    view = finder.findRequiredView(source, R.id.ll_link, "field 'llLink'");
    target.llLink = finder.castView(view, R.id.ll_link, "field 'llLink'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.iv_coin, "field 'ivCoin'");
    target.ivCoin = finder.castView(view, R.id.iv_coin, "field 'ivCoin'");
    view = finder.findRequiredView(source, R.id.tv_cointwo, "field 'tvCointwo'");
    target.tvCointwo = finder.castView(view, R.id.tv_cointwo, "field 'tvCointwo'");
    view = finder.findRequiredView(source, R.id.ll_coin, "field 'llCoin'");
    target.llCoin = finder.castView(view, R.id.ll_coin, "field 'llCoin'");
    view = finder.findRequiredView(source, R.id.tv_original, "field 'tvOriginal'");
    target.tvOriginal = finder.castView(view, R.id.tv_original, "field 'tvOriginal'");
    view = finder.findRequiredView(source, R.id.iv_attitude, "field 'ivAttitude'");
    target.ivAttitude = finder.castView(view, R.id.iv_attitude, "field 'ivAttitude'");
    view = finder.findRequiredView(source, R.id.tv_attitude, "field 'tvAttitude'");
    target.tvAttitude = finder.castView(view, R.id.tv_attitude, "field 'tvAttitude'");
    // The attitude summary row (icon, text and its container) is bound separately from the emotion
    // picker further down, because the holder updates both when an emotion is chosen.
    view = finder.findRequiredView(source, R.id.rl_attitude, "field 'rlAttitude'");
    target.rlAttitude = finder.castView(view, R.id.rl_attitude, "field 'rlAttitude'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.iv_emotion, "field 'ivEmotion'");
    target.ivEmotion = finder.castView(view, R.id.iv_emotion, "field 'ivEmotion'");
    view = finder.findRequiredView(source, R.id.tv_emotion, "field 'tvEmotion'");
    target.tvEmotion = finder.castView(view, R.id.tv_emotion, "field 'tvEmotion'");
    view = finder.findRequiredView(source, R.id.ll_emotion, "field 'llEmotion'");
    target.llEmotion = finder.castView(view, R.id.ll_emotion, "field 'llEmotion'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // The five emotion buttons are bound here in the order the holder's constructor lists them,
    // and that list position is the emotion index the holder records and posts.
    view = finder.findRequiredView(source, R.id.btn_emotionone, "field 'btnEmotionone'");
    target.btnEmotionone = finder.castView(view, R.id.btn_emotionone, "field 'btnEmotionone'");
    view = finder.findRequiredView(source, R.id.btn_emotiontwo, "field 'btnEmotiontwo'");
    target.btnEmotiontwo = finder.castView(view, R.id.btn_emotiontwo, "field 'btnEmotiontwo'");
    view = finder.findRequiredView(source, R.id.btn_emotionthree, "field 'btnEmotionthree'");
    target.btnEmotionthree = finder.castView(view, R.id.btn_emotionthree, "field 'btnEmotionthree'");
    view = finder.findRequiredView(source, R.id.btn_emotionfour, "field 'btnEmotionfour'");
    target.btnEmotionfour = finder.castView(view, R.id.btn_emotionfour, "field 'btnEmotionfour'");
    view = finder.findRequiredView(source, R.id.btn_emotionfive, "field 'btnEmotionfive'");
    target.btnEmotionfive = finder.castView(view, R.id.btn_emotionfive, "field 'btnEmotionfive'");
    view = finder.findRequiredView(source, R.id.rl_emotion, "field 'rlEmotion'");
    target.rlEmotion = finder.castView(view, R.id.rl_emotion, "field 'rlEmotion'");
    // The id and the field differ in letter case; only the field name on the holder has to match
    // this assignment.
    view = finder.findRequiredView(source, R.id.rl_background, "field 'rlBackGround'");
    target.rlBackGround = finder.castView(view, R.id.rl_background, "field 'rlBackGround'");
  }

  /**
   * Sets to null every field that bind filled, 37 in all, so the holder no longer holds the item's
   * views once unbound; add a line here for each new pair in bind.
   */
  @Override public void unbind(T target) {
    target.tvNewstime = null;
    target.ivTitle = null;
    target.tvClassify = null;
    target.tvTitle = null;
    target.tvTags = null;
    target.tvContent = null;
    target.ivContent = null;
    target.ivContentOne = null;
    target.ivContentTwo = null;
    target.ivContentThree = null;
    target.llIvContentNum = null;
    target.ivLinkcontent = null;
    target.tvLinktitle = null;
    target.tvLinksubhead = null;
    target.llLink = null;
    target.tvCoin = null;
    target.ivCoin = null;
    target.tvCointwo = null;
    target.llCoin = null;
    target.tvOriginal = null;
    target.ivAttitude = null;
    target.tvAttitude = null;
    target.rlAttitude = null;
    target.ivShare = null;
    target.tvShare = null;
    target.llShare = null;
    target.ivEmotion = null;
    target.tvEmotion = null;
    target.llEmotion = null;
    target.llContent = null;
    target.btnEmotionone = null;
    target.btnEmotiontwo = null;
    target.btnEmotionthree = null;
    target.btnEmotionfour = null;
    target.btnEmotionfive = null;
    target.rlEmotion = null;
    target.rlBackGround = null;
  }
}
