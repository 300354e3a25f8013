package cc.block.one.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * Binds the four view fields of AllFriendActivity. Each id is required, so binding throws if the
 * layout lacks any of them.
 */
public class AllFriendActivity$$ViewBinder<T extends AllFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.tv_all_friend, "field 'tv_all_friend'");
    target.tv_all_friend = finder.castView(view, R.id.tv_all_friend, "field 'tv_all_friend'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    // The id ll_top fills the field llTop.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  /**
   * Clears the fields so the activity no longer references the views.
   */
  @Override public void unbind(T target) {
    target.btn_head_back = null;
    target.tv_all_friend = null;
    target.recycleview = null;
    target.llTop = null;
  }
}
