/*
 * Binds the fragment's five views from the inflated layout into its fields and sends clicks on the
 * top refresh text to the fragment's onViewClicked. Both follow ButterKnife's generated-binder
 * contract, and unbind clears the same fields that bind sets.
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

public class InformationChildFollowFragment$$ViewBinder<T extends InformationChildFollowFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView, which throws when the id is absent, and is
   * then cast to the target field's type; the quoted descriptions only appear in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_follow_count, "field 'tvFollowCount'");
    target.tvFollowCount = finder.castView(view, R.id.tv_follow_count, "field 'tvFollowCount'");
    view = finder.findRequiredView(source, R.id.tv_top_refresh, "field 'tvTopRefresh' and method 'onViewClicked'");
    target.tvTopRefresh = finder.castView(view, R.id.tv_top_refresh, "field 'tvTopRefresh'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top_refresh, "field 'rlTopRefresh'");
    target.rlTopRefresh = finder.castView(view, R.id.rl_top_refresh, "field 'rlTopRefresh'");
    view = finder.findRequiredView(source, R.id.recy_news, "field 'recyNews'");
    target.recyNews = finder.castView(view, R.id.recy_news, "field 'recyNews'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulls every field bind assigned, so the fragment keeps no view references after its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.tvFollowCount = null;
    target.tvTopRefresh = null;
    target.rlTopRefresh = null;
    target.recyNews = null;
    target.refreshLayout = null;
  }
}
