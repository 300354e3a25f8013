/*
 * Wires HelpActivity's twelve @Bind fields to their views. bind resolves each id in declaration
 * order with findRequiredView, which fails with the quoted field description when a view is
 * missing. castView then converts the view to the field's declared type. unbind sets the same
 * twelve fields to null so the activity drops its view references.
 */
package cc.block.one.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.weixin_sever, "field 'weixin_sever'");
    target.weixin_sever = finder.castView(view, R.id.weixin_sever, "field 'weixin_sever'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.zhihu, "field 'zhihu'");
    target.zhihu = finder.castView(view, R.id.zhihu, "field 'zhihu'");
    view = finder.findRequiredView(source, R.id.weixin_host, "field 'weixin_host'");
    target.weixin_host = finder.castView(view, R.id.weixin_host, "field 'weixin_host'");
    view = finder.findRequiredView(source, R.id.telegram, "field 'telegram'");
    target.telegram = finder.castView(view, R.id.telegram, "field 'telegram'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.webit, "field 'webit'");
    target.webit = finder.castView(view, R.id.webit, "field 'webit'");
    view = finder.findRequiredView(source, R.id.github, "field 'github'");
    target.github = finder.castView(view, R.id.github, "field 'github'");
    // rela_good is cast to RelativeLayout rather than ImageView, following its field's type.
    view = finder.findRequiredView(source, R.id.rela_good, "field 'rela_good'");
    target.rela_good = finder.castView(view, R.id.rela_good, "field 'rela_good'");
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    // ll_top and layout_header map to camel-case field names, and the description strings carry
    // the field name, not the id.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
  }

  @Override
  public void unbind(T target) {

    // Must clear exactly the fields set in bind; a field added there without a matching line here
    // keeps its view after unbind.
    target.weixin_sever = null;
    target.weibo = null;
    target.zhihu = null;
    target.weixin_host = null;
    target.telegram = null;
    target.email = null;
    target.webit = null;
    target.github = null;
    target.rela_good = null;
    target.btn_head_back = null;
    target.llTop = null;
    target.layoutHeader = null;

  }
}
