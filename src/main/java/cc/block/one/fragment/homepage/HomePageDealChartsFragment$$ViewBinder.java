/*
 * Connects the home page deal chart fragment's fields to the views of its inflated layout, and
 * later takes them away again. bind looks up each required view by id in the given source, casts
 * it to the field's type and stores it on the target. It also gives the three sortable header rows
 * click listeners that call the fragment's onViewClicked. unbind sets every field that bind filled
 * back to null, so the fragment holds no views once its layout is gone. bind must run before the
 * fragment touches any of these fields, and unbind after its last use of them.
 */
package cc.block.one.fragment.homepage;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageDealChartsFragment$$ViewBinder<T extends HomePageDealChartsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup runs against source, the inflated root view. The string passed along names the
   * field and method, so a missing or wrongly typed view fails with a message that points at it
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_volumeSize_rate, "field 'imVolumeSizeRate'");
    target.imVolumeSizeRate = finder.castView(view, R.id.im_volumeSize_rate, "field 'imVolumeSizeRate'");
    view = finder.findRequiredView(source, R.id.ll_volumeSize, "field 'llVolumeSize' and method 'onViewClicked'");
    target.llVolumeSize = finder.castView(view, R.id.ll_volumeSize, "field 'llVolumeSize'");
    // The debouncing listener drops a second tap that comes right behind the first, so a quick
    // double tap does not flip the sort order twice. The same listener type wraps the other two
    // header rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_volume_ex_rate, "field 'ivVolumeExRate'");
    target.ivVolumeExRate = finder.castView(view, R.id.iv_volume_ex_rate, "field 'ivVolumeExRate'");
    view = finder.findRequiredView(source, R.id.ll_volume_ex, "field 'llVolumeEx' and method 'onViewClicked'");
    target.llVolumeEx = finder.castView(view, R.id.ll_volume_ex, "field 'llVolumeEx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_price_rate, "field 'ivPriceRate'");
    target.ivPriceRate = finder.castView(view, R.id.iv_price_rate, "field 'ivPriceRate'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    // viewGetmore is a plain View field, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_getmore, "field 'viewGetmore'");
    target.viewGetmore = view;
    view = finder.findRequiredView(source, R.id.iv_volumeSize, "field 'ivVolumeSize'");
    target.ivVolumeSize = finder.castView(view, R.id.iv_volumeSize, "field 'ivVolumeSize'");
    view = finder.findRequiredView(source, R.id.iv_volume_ex, "field 'ivVolumeEx'");
    target.ivVolumeEx = finder.castView(view, R.id.iv_volume_ex, "field 'ivVolumeEx'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = finder.findRequiredView(source, R.id.group_getmore, "field 'groupGetmore'");
    target.groupGetmore = finder.castView(view, R.id.group_getmore, "field 'groupGetmore'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay on the views and still
   * point at the target.
   */
  @Override public void unbind(T target) {
    target.imVolumeSizeRate = null;
    target.llVolumeSize = null;
    target.ivVolumeExRate = null;
    target.llVolumeEx = null;
    target.tvPrice = null;
    target.ivPriceRate = null;
    target.llPrice = null;
    target.recycleview = null;
    target.viewGetmore = null;
    target.ivVolumeSize = null;
    target.ivVolumeEx = null;
    target.ivPrice = null;
    target.groupGetmore = null;
    target.smartRefreshLayout = null;
  }
}
