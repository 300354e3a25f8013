/*
 * Connects the screen's layout views to the filter activity's fields and wires its clicks. bind
 * looks up each required id in the source and casts it into the matching field. For the back
 * image, the classify row, the time row and the confirm row, it also installs ButterKnife's
 * debouncing click listener, which forwards to the activity's onViewClicked, where the code
 * branches on the view id. unbind clears the same seventeen fields that bind sets.
 */
package cc.block.one.activity.youxun;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class NativeYouXunSelectActivity$$ViewBinder<T extends NativeYouXunSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the four clickable ids because each needs both a field and a listener, so
    // the looked-up view is kept before it is cast.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout; the
    // quoted description only feeds that error message.
    view = finder.findRequiredView(source, R.id.iv_cack, "field 'ivCack' and method 'onViewClicked'");
    target.ivCack = finder.castView(view, R.id.iv_cack, "field 'ivCack'");
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled
    // clicking after the previous one, so a rapid double tap on back or confirm reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every forwarded click passes the clicked view, so onViewClicked can branch on its id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler need no separate view variable, so lookup and cast are chained
    // in one statement.
    target.tvActivity = finder.castView(finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'"), R.id.tv_activity, "field 'tvActivity'");
    target.tvClassifyTitle = finder.castView(finder.findRequiredView(source, R.id.tv_classifytitle, "field 'tvClassifyTitle'"), R.id.tv_classifytitle, "field 'tvClassifyTitle'");
    target.tvClassifyContent = finder.castView(finder.findRequiredView(source, R.id.tv_classifycontent, "field 'tvClassifyContent'"), R.id.tv_classifycontent, "field 'tvClassifyContent'");
    target.ivClassifySelect = finder.castView(finder.findRequiredView(source, R.id.iv_classifyselect, "field 'ivClassifySelect'"), R.id.iv_classifyselect, "field 'ivClassifySelect'");
    view = finder.findRequiredView(source, R.id.rl_classify, "field 'rlClassify' and method 'onViewClicked'");
    target.rlClassify = finder.castView(view, R.id.rl_classify, "field 'rlClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewClassify = finder.castView(finder.findRequiredView(source, R.id.recycler_view_classify, "field 'recyclerViewClassify'"), R.id.recycler_view_classify, "field 'recyclerViewClassify'");
    target.tvTimeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_timetitle, "field 'tvTimeTitle'"), R.id.tv_timetitle, "field 'tvTimeTitle'");
    target.tvTimeToday = finder.castView(finder.findRequiredView(source, R.id.tv_timetoday, "field 'tvTimeToday'"), R.id.tv_timetoday, "field 'tvTimeToday'");
    target.ivTimeSelect = finder.castView(finder.findRequiredView(source, R.id.iv_timeselect, "field 'ivTimeSelect'"), R.id.iv_timeselect, "field 'ivTimeSelect'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTime = finder.castView(finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"), R.id.ll_time, "field 'llTime'");
    target.recyclerViewTime = finder.castView(finder.findRequiredView(source, R.id.recycler_view_time, "field 'recyclerViewTime'"), R.id.recycler_view_time, "field 'recyclerViewTime'");
    target.tvUnselect = finder.castView(finder.findRequiredView(source, R.id.tv_unselect, "field 'tvUnselect'"), R.id.tv_unselect, "field 'tvUnselect'");
    target.tvSelect = finder.castView(finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'"), R.id.tv_select, "field 'tvSelect'");
    target.llSelect = finder.castView(finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'"), R.id.ll_select, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.rl_comfirm, "field 'rlComfirm' and method 'onViewClicked'");
    target.rlComfirm = finder.castView(view, R.id.rl_comfirm, "field 'rlComfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivCack = null;
    target.tvActivity = null;
    target.tvClassifyTitle = null;
    target.tvClassifyContent = null;
    target.ivClassifySelect = null;
    target.rlClassify = null;
    target.recyclerViewClassify = null;
    target.tvTimeTitle = null;
    target.tvTimeToday = null;
    target.ivTimeSelect = null;
    target.rlTime = null;
    target.llTime = null;
    target.recyclerViewTime = null;
    target.tvUnselect = null;
    target.tvSelect = null;
    target.llSelect = null;
    target.rlComfirm = null;
  }
}
