/*
 * Fills each view field of a FavoriteProjectActivity from its layout id and wires its clicks. bind
 * runs a lookup, a cast and an assignment for each field, and attaches the same click handler to
 * the two clickable views. unbind clears the same ten fields. The description strings name the
 * field and method so that a failed lookup reports which binding it belongs to.
 */
package cc.block.one.activity.me;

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

public class FavoriteProjectActivity$$ViewBinder<T extends FavoriteProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each cast must use the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    // This single lookup serves both the field and the click method, so the listener below goes on
    // the same view that ivBack holds.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener stops rapid repeated taps from calling onViewClicked more than once
    // for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so it is assigned without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.iv_no_track, "field 'ivNoTrack'");
    target.ivNoTrack = finder.castView(view, R.id.iv_no_track, "field 'ivNoTrack'");
    view = finder.findRequiredView(source, R.id.tv_track_lable, "field 'tvTrackLable'");
    target.tvTrackLable = finder.castView(view, R.id.tv_track_lable, "field 'tvTrackLable'");
    // tvTrack shares the onViewClicked handler with ivBack, and the handler tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.tv_track, "field 'tvTrack' and method 'onViewClicked'");
    target.tvTrack = finder.castView(view, R.id.tv_track, "field 'tvTrack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_no_track, "field 'groupNoTrack'");
    target.groupNoTrack = finder.castView(view, R.id.group_no_track, "field 'groupNoTrack'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to its views, but the click listeners
    // set in bind are not removed here.
    target.llTop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.viewLine = null;
    target.ivNoTrack = null;
    target.tvTrackLable = null;
    target.tvTrack = null;
    target.groupNoTrack = null;
  }
}
