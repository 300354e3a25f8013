/*
 * Connects MeFriendActivity's view fields to its inflated layout. bind looks up each layout id in
 * source, casts the found view to the field's declared type and stores it on target. unbind sets
 * those same fields back to null. The activity calls ButterKnife.bind right after setContentView,
 * so every field is filled before initData uses it, and any field read after unbind gives null.
 */
package cc.block.one.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * T is bounded to MeFriendActivity so each assignment can write that class's package-private
 * fields directly, which only works because this binder sits in the same package.
 */
public class MeFriendActivity$$ViewBinder<T extends cc.block.one.activity.me.MeFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // a layout missing any of these sixteen ids stops binding here rather than leaving a null
    // field; the quoted string only feeds that error message.
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.tv_all_friend, "field 'tv_all_friend'");
    target.tv_all_friend = finder.castView(view, R.id.tv_all_friend, "field 'tv_all_friend'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tv_find'");
    target.tv_find = finder.castView(view, R.id.tv_find, "field 'tv_find'");
    view = finder.findRequiredView(source, R.id.tv_intive_code, "field 'tv_intive_code'");
    target.tv_intive_code = finder.castView(view, R.id.tv_intive_code, "field 'tv_intive_code'");
    view = finder.findRequiredView(source, R.id.radaview, "field 'radaview'");
    target.radaview = finder.castView(view, R.id.radaview, "field 'radaview'");
    view = finder.findRequiredView(source, R.id.image_friend, "field 'image_friend'");
    target.image_friend = finder.castView(view, R.id.image_friend, "field 'image_friend'");
    view = finder.findRequiredView(source, R.id.ll_friend, "field 'll_friend'");
    target.ll_friend = finder.castView(view, R.id.ll_friend, "field 'll_friend'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'image_head'");
    target.image_head = finder.castView(view, R.id.image_head, "field 'image_head'");
    view = finder.findRequiredView(source, R.id.image_copy, "field 'image_copy'");
    target.image_copy = finder.castView(view, R.id.image_copy, "field 'image_copy'");
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin'");
    target.ll_weixin = finder.castView(view, R.id.ll_weixin, "field 'll_weixin'");
    view = finder.findRequiredView(source, R.id.ll_weixinfriend, "field 'll_weixinfriend'");
    target.ll_weixinfriend = finder.castView(view, R.id.ll_weixinfriend, "field 'll_weixinfriend'");
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'll_qq'");
    target.ll_qq = finder.castView(view, R.id.ll_qq, "field 'll_qq'");
    view = finder.findRequiredView(source, R.id.ll_weibo, "field 'll_weibo'");
    target.ll_weibo = finder.castView(view, R.id.ll_weibo, "field 'll_weibo'");
    // The field names here differ from the id names (llTop for ll_top, layoutHeader for
    // layout_header), and the message names the field, not the id.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
  }

  /**
   * Clears exactly the sixteen fields that bind set, in the same order, so the activity no longer
   * holds references to its views.
   */
  @Override
  public void unbind(T target) {
    target.btn_head_back = null;
    target.tv_all_friend = null;
    target.recycleview = null;
    target.tv_find = null;
    target.tv_intive_code = null;
    target.radaview = null;
    target.image_friend = null;
    target.ll_friend = null;
    target.image_head = null;
    target.image_copy = null;
    target.ll_weixin = null;
    target.ll_weixinfriend = null;
    target.ll_qq = null;
    target.ll_weibo = null;
    target.llTop = null;
    target.layoutHeader = null;
  }
}
