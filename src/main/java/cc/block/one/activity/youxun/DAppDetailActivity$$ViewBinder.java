/*
 * Looks up each of the activity's twenty views by resource id and stores them in the activity's
 * package-visible fields, then nulls those same fields on unbind. The activity runs bind once,
 * right after setContentView, so every later use of these fields depends on this step having
 * finished.
 */
package cc.block.one.activity.youxun;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.androidkun.xtablayout.XTabLayout;

/**
 * T is bounded by DAppDetailActivity, so the finder can assign straight into that activity's
 * fields, and a subclass of the activity can reuse this binder unchanged.
 */
public class DAppDetailActivity$$ViewBinder<T extends DAppDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds the view in source and then casts it to the field's declared
   * type. The quoted description names the field in the error raised when the id is absent or the
   * view has the wrong type, so a layout edit that drops any of these ids fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is assigned to its field before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout_news, "field 'tabLayoutNews'");
    target.tabLayoutNews = finder.castView(view, R.id.tab_layout_news, "field 'tabLayoutNews'");
    view = finder.findRequiredView(source, R.id.viewpager_news, "field 'viewPagerNews'");
    target.viewPagerNews = finder.castView(view, R.id.viewpager_news, "field 'viewPagerNews'");
    view = finder.findRequiredView(source, R.id.recy_recommend, "field 'recy_recommend'");
    target.recy_recommend = finder.castView(view, R.id.recy_recommend, "field 'recy_recommend'");
    view = finder.findRequiredView(source, R.id.tv_tags, "field 'tvTags'");
    target.tvTags = finder.castView(view, R.id.tv_tags, "field 'tvTags'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'");
    target.tvPopularity = finder.castView(view, R.id.tv_popularity, "field 'tvPopularity'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view = finder.findRequiredView(source, R.id.image_love, "field 'imageLove'");
    target.imageLove = finder.castView(view, R.id.image_love, "field 'imageLove'");
    view = finder.findRequiredView(source, R.id.image_author, "field 'imageAuthor'");
    target.imageAuthor = finder.castView(view, R.id.image_author, "field 'imageAuthor'");
    view = finder.findRequiredView(source, R.id.tv_author_office, "field 'tvAuthorOffice'");
    target.tvAuthorOffice = finder.castView(view, R.id.tv_author_office, "field 'tvAuthorOffice'");
    view = finder.findRequiredView(source, R.id.tv_author_article, "field 'tvAuthorArticle'");
    target.tvAuthorArticle = finder.castView(view, R.id.tv_author_article, "field 'tvAuthorArticle'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'tvAuthorName'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.rela_recommend, "field 'relaRecommend'");
    target.relaRecommend = finder.castView(view, R.id.rela_recommend, "field 'relaRecommend'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'image_background'");
    target.image_background = finder.castView(view, R.id.image_background, "field 'image_background'");
    view = finder.findRequiredView(source, R.id.image_background_mask, "field 'image_background_mask'");
    target.image_background_mask = finder.castView(view, R.id.image_background_mask, "field 'image_background_mask'");
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    // The toolbar must be resolved here because onCreate passes it to
    // ImmersionBar.setTitleBarMarginTop immediately after binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_top_love, "field 'image_top_love'");
    target.image_top_love = finder.castView(view, R.id.image_top_love, "field 'image_top_love'");
    view = finder.findRequiredView(source, R.id.rela_love, "field 'rela_love'");
    target.rela_love = finder.castView(view, R.id.rela_love, "field 'rela_love'");
  }

  /**
   * Clears every field that bind assigned, in the same order. Any field added to bind needs a
   * matching line here, or the activity keeps a reference to that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tabLayoutNews = null;
    target.viewPagerNews = null;
    target.recy_recommend = null;
    target.tvTags = null;
    target.tvTitle = null;
    target.tvPopularity = null;
    target.imageBack = null;
    target.imageLove = null;
    target.imageAuthor = null;
    target.tvAuthorOffice = null;
    target.tvAuthorArticle = null;
    target.tvAuthorName = null;
    target.tvRecommend = null;
    target.relaRecommend = null;
    target.image_background = null;
    target.image_background_mask = null;
    target.appbarlayout = null;
    target.toolbar = null;
    target.image_top_love = null;
    target.rela_love = null;
  }
}
