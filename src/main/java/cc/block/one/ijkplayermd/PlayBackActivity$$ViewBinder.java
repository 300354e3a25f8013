/*
 * Binds the playback screen's views into a PlayBackActivity: `bind` looks up each view by resource
 * id and assigns it to the matching package-visible field, casting where the field type is
 * narrower than View. Four of those views also get a click listener that forwards to the target's
 * `onViewClicked`. `unbind` clears every field that `bind` set, so call it only after `bind` and
 * touch no bound field afterwards.
 */
package cc.block.one.ijkplayermd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class PlayBackActivity$$ViewBinder<T extends PlayBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through `findRequiredView`, so a missing id aborts binding with an error that
   * names the quoted field. A view of the wrong type makes `castView` fail the same way.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `viewTop` and `viewHeadBackground` are typed as plain View, so they are assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.tv_loading_info, "field 'tvLoadingInfo'");
    target.tvLoadingInfo = finder.castView(view, R.id.tv_loading_info, "field 'tvLoadingInfo'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.rl_loading_layout, "field 'rlLoadingLayout'");
    target.rlLoadingLayout = finder.castView(view, R.id.rl_loading_layout, "field 'rlLoadingLayout'");
    view = finder.findRequiredView(source, R.id.viewHeadBackground, "field 'viewHeadBackground'");
    target.viewHeadBackground = view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvHead, "field 'tvHead'");
    target.tvHead = finder.castView(view, R.id.tvHead, "field 'tvHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivAudience, "field 'ivAudience'");
    target.ivAudience = finder.castView(view, R.id.ivAudience, "field 'ivAudience'");
    view = finder.findRequiredView(source, R.id.tvAudience, "field 'tvAudience'");
    target.tvAudience = finder.castView(view, R.id.tvAudience, "field 'tvAudience'");
    view = finder.findRequiredView(source, R.id.barrier, "field 'barrier'");
    target.barrier = finder.castView(view, R.id.barrier, "field 'barrier'");
    // The description also names `onViewClicked` because this view serves as both a field and a
    // click target.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // re-enables clicks. A double tap on close, play, setting or list therefore reaches
    // `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rvComment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.tvTotalTime, "field 'tvTotalTime'");
    target.tvTotalTime = finder.castView(view, R.id.tvTotalTime, "field 'tvTotalTime'");
    view = finder.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tvSetting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivList, "field 'ivList' and method 'onViewClicked'");
    target.ivList = finder.castView(view, R.id.ivList, "field 'ivList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.clBottom, "field 'clBottom'");
    target.clBottom = finder.castView(view, R.id.clBottom, "field 'clBottom'");
    view = finder.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.clContent = finder.castView(view, R.id.cl_content, "field 'clContent'");
    view = finder.findRequiredView(source, R.id.tvLiveBroadcast, "field 'tvLiveBroadcast'");
    target.tvLiveBroadcast = finder.castView(view, R.id.tvLiveBroadcast, "field 'tvLiveBroadcast'");
    // The id keeps the spelling "Lisk", matching the field name in the activity.
    view = finder.findRequiredView(source, R.id.rvPlaybackLisk, "field 'rvPlaybackLisk'");
    target.rvPlaybackLisk = finder.castView(view, R.id.rvPlaybackLisk, "field 'rvPlaybackLisk'");
    view = finder.findRequiredView(source, R.id.clDrawer, "field 'clDrawer'");
    target.clDrawer = finder.castView(view, R.id.clDrawer, "field 'clDrawer'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.srlPlaybackLisk, "field 'srlPlaybackLisk'");
    target.srlPlaybackLisk = finder.castView(view, R.id.srlPlaybackLisk, "field 'srlPlaybackLisk'");
  }

  /**
   * Nulls the same fields `bind` assigned, in the same order. The click listeners stay attached to
   * their views, because only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.viewTop = null;
    target.videoView = null;
    target.tvLoadingInfo = null;
    target.pbLoading = null;
    target.rlLoadingLayout = null;
    target.viewHeadBackground = null;
    target.ivHead = null;
    target.tvHead = null;
    target.tvName = null;
    target.ivAudience = null;
    target.tvAudience = null;
    target.barrier = null;
    target.ivClose = null;
    target.rvComment = null;
    target.ivPlay = null;
    target.tvTime = null;
    target.seekBar = null;
    target.tvTotalTime = null;
    target.tvSetting = null;
    target.ivList = null;
    target.clBottom = null;
    target.clContent = null;
    target.tvLiveBroadcast = null;
    target.rvPlaybackLisk = null;
    target.clDrawer = null;
    target.drawerLayout = null;
    target.srlPlaybackLisk = null;
  }
}
