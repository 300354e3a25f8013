/*
 * Binds three required views into SortExchangeActivity's fields: the RecyclerView with id
 * recyclerview into recyclerView, the LinearLayout ll_top into llTop and the ImageView iv_back
 * into ivBack. unbind sets all three back to null. findRequiredView fails for any id missing from
 * the layout.
 */
package cc.block.one.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

public class SortExchangeActivity$$ViewBinder<T extends SortExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.llTop = null;
    target.ivBack = null;
  }
}
