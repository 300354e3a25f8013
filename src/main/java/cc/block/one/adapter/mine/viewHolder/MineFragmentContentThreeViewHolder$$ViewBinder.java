/*
 * Looks up the title icon, the title text, the night-mode switch and the content layout of this
 * row by id, and casts each one into the holder's field. No listeners are attached here; the
 * switch listener is set in the holder's setData. unbind clears the same four fields.
 */
package cc.block.one.adapter.mine.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.suke.widget.SwitchButton;

public class MineFragmentContentThreeViewHolder$$ViewBinder<T extends MineFragmentContentThreeViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.sb_night, "field 'sbNight'");
    // sbNight is cast to the SwitchButton type from the com.suke widget library.
    target.sbNight = finder.castView(view, R.id.sb_night, "field 'sbNight'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  @Override public void unbind(T target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.sbNight = null;
    target.rlContent = null;
  }
}
