/*
 * Fills the live-broadcast activity's view fields from a layout source and clears them again.
 * `bind` looks up each id through the finder, passing the field's name as a description, and casts
 * the result to the field's declared type unless that field is a plain View. `unbind` sets the
 * same twenty fields back to null.
 */
package cc.block.one.ijkplayermd;

import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.ijkplayermd.weight.media.IjkVideoView;

/**
 * The generic bound lets the binder be used with the activity or any subclass of it, since it only
 * touches the inherited fields.
 */
public class LiveBroadcastWithWsActivity$$ViewBinder<T extends cc.block.one.ijkplayermd.LiveBroadcastWithWsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each pair of statements first finds the view and
    // then casts and stores it.
    View view;
    // The description string passed with each lookup names the target field, so a layout without
    // this id is reported in terms of the field it was meant to fill.
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.clContent, "field 'clContent'");
    target.clContent = finder.castView(view, R.id.clContent, "field 'clContent'");
    view = finder.findRequiredView(source, R.id.tv_loading_info, "field 'tvLoadingInfo'");
    target.tvLoadingInfo = finder.castView(view, R.id.tv_loading_info, "field 'tvLoadingInfo'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.rl_loading_layout, "field 'rlLoadingLayout'");
    target.rlLoadingLayout = finder.castView(view, R.id.rl_loading_layout, "field 'rlLoadingLayout'");
    view = finder.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    // No cast is needed here because viewTop, viewHeadBackground and viewInput are declared as
    // plain View.
    target.viewTop = view;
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
    view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rvComment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.viewInput, "field 'viewInput'");
    target.viewInput = view;
    view = finder.findRequiredView(source, R.id.ivInput, "field 'ivInput'");
    target.ivInput = finder.castView(view, R.id.ivInput, "field 'ivInput'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.clBottom, "field 'clBottom'");
    target.clBottom = finder.castView(view, R.id.clBottom, "field 'clBottom'");
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tvSend, "field 'tvSend'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here so the activity no longer holds its views after
    // unbinding; a field added to bind needs a matching line here.
    target.videoView = null;
    target.clContent = null;
    target.tvLoadingInfo = null;
    target.pbLoading = null;
    target.rlLoadingLayout = null;
    target.viewTop = null;
    target.viewHeadBackground = null;
    target.ivHead = null;
    target.tvHead = null;
    target.tvName = null;
    target.ivAudience = null;
    target.tvAudience = null;
    target.barrier = null;
    target.rvComment = null;
    target.viewInput = null;
    target.ivInput = null;
    target.etInput = null;
    target.ivClose = null;
    target.clBottom = null;
    target.tvSend = null;
  }
}
