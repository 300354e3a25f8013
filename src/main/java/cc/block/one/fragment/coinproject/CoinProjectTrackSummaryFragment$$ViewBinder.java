/*
 * Binds the summary fragment's tab layout, view pager and two text views by id from the inflated
 * layout, casting each to its field's type. unbind clears the same four fields to null. Unlike the
 * track binder, it attaches no click listeners.
 */
package cc.block.one.fragment.coinproject;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.androidkun.xtablayout.XTabLayout;

public class CoinProjectTrackSummaryFragment$$ViewBinder<T extends CoinProjectTrackSummaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.xTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.xTabLayout, "field 'xTabLayout'"), R.id.xTabLayout, "field 'xTabLayout'");
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.tvLableNews = finder.castView((View) finder.findRequiredView(source, R.id.tv_lable_news, "field 'tvLableNews'"), R.id.tv_lable_news, "field 'tvLableNews'");
    target.tvNews = finder.castView((View) finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'"), R.id.tv_news, "field 'tvNews'");
  }

  /**
   * Nulling the fields leaves the fragment holding no reference to the destroyed view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.xTabLayout = null;
    target.viewpager = null;
    target.tvLableNews = null;
    target.tvNews = null;
  }
}
