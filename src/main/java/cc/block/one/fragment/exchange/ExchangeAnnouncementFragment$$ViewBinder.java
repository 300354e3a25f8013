/*
 * Binds the three views of the announcement layout into the fragment's fields, and clears them
 * again on unbind. The fragment can then use its list, refresh layout and content container
 * without looking them up itself.
 */
package cc.block.one.fragment.exchange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeAnnouncementFragment$$ViewBinder<T extends ExchangeAnnouncementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is missing from the inflated layout, and
    // the quoted text names the field in that error. A layout edit that drops one of these ids
    // breaks binding here.
    view = finder.findRequiredView(source, R.id.recy_news, "field 'recyNews'");
    target.recyNews = finder.castView(view, R.id.recy_news, "field 'recyNews'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields releases the destroyed view tree, so the fragment must check these fields
    // for null before any later use.
    target.recyNews = null;
    target.refreshLayout = null;
    target.rlContent = null;
  }
}
