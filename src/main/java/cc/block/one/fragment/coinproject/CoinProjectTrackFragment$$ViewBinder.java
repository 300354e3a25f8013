/*
 * Binds the track fragment's views from an inflated layout. bind looks up the recycler view,
 * refresh layout, empty-state image, label, track button and empty-state group by id, casts each
 * to its field's type and assigns it to the target. It also routes clicks on the track button to
 * the target's onViewClicked. unbind sets the same six fields back to null, and the fragment's
 * response handler checks for that before touching the list.
 */
package cc.block.one.fragment.coinproject;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoinProjectTrackFragment$$ViewBinder<T extends CoinProjectTrackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.smartRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.ivNoTrack = finder.castView((View) finder.findRequiredView(source, R.id.iv_no_track, "field 'ivNoTrack'"), R.id.iv_no_track, "field 'ivNoTrack'");
    target.tvTrackLable = finder.castView((View) finder.findRequiredView(source, R.id.tv_track_lable, "field 'tvTrackLable'"), R.id.tv_track_lable, "field 'tvTrackLable'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_track, "field 'tvTrack' and method 'onViewClicked'");
    target.tvTrack = finder.castView(view, R.id.tv_track, "field 'tvTrack'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // reaches onViewClicked once. The clicked view is passed through so its id can select the case
    // there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.groupNoTrack = finder.castView((View) finder.findRequiredView(source, R.id.group_no_track, "field 'groupNoTrack'"), R.id.group_no_track, "field 'groupNoTrack'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ivNoTrack = null;
    target.tvTrackLable = null;
    target.tvTrack = null;
    target.groupNoTrack = null;
  }
}
