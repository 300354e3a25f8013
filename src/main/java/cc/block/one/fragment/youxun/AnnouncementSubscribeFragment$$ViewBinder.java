/*
 * Binds the fragment's view fields to views in its layout by id and wires the refresh label's
 * click to the fragment's click handler. bind finds each required view, casts it to the field's
 * type and assigns it. unbind clears the same seven fields, so the fragment keeps no views once
 * its view is gone.
 */
package cc.block.one.fragment.youxun;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementSubscribeFragment$$ViewBinder<T extends cc.block.one.fragment.youxun.AnnouncementSubscribeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_subscribe_count, "field 'tvSubscribeCount'");
    target.tvSubscribeCount = finder.castView(view, R.id.tv_subscribe_count, "field 'tvSubscribeCount'");
    // The lookup message names both the field and the method, because this view also gets the
    // click listener below.
    view = finder.findRequiredView(source, R.id.tv_top_refresh, "field 'tvTopRefresh' and method 'onViewClicked'");
    target.tvTopRefresh = finder.castView(view, R.id.tv_top_refresh, "field 'tvTopRefresh'");
    // The debouncing listener filters rapid repeated clicks before forwarding one to onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top_refresh, "field 'rlTopRefresh'");
    target.rlTopRefresh = finder.castView(view, R.id.rl_top_refresh, "field 'rlTopRefresh'");
    view = finder.findRequiredView(source, R.id.recy_news, "field 'recyNews'");
    target.recyNews = finder.castView(view, R.id.recy_news, "field 'recyNews'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.rv_condition, "field 'rvCondition'");
    target.rvCondition = finder.castView(view, R.id.rv_condition, "field 'rvCondition'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here; a field added to bind must also be cleared here.
    target.tvSubscribeCount = null;
    target.tvTopRefresh = null;
    target.rlTopRefresh = null;
    target.recyNews = null;
    target.refreshLayout = null;
    target.rlContent = null;
    target.rvCondition = null;
  }
}
