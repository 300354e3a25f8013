/*
 * Binds CoinBasicViewHolder's image, text and container views by id, and wires tvContent and
 * llContent to the holder's onViewClicked, so both click paths meet in one method that switches on
 * the view id.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class CoinBasicViewHolder$$ViewBinder<T extends CoinBasicViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.ivContent = finder.castView(
        (View) finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'"), R.id.iv_content,
        "field 'ivContent'");

    // One lookup serves both the field and the click listener, and the description names both
    // uses, so a missing id reports both.
    View view2 = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = finder.castView(view2, R.id.tv_content, "field 'tvContent'");
    // DebouncingOnClickListener filters rapid repeat clicks and calls doClick, which hands the
    // clicked view to the holder.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {

        target.onViewClicked(view);
      }
    });
    // Same pattern as tvContent: the view is looked up once, assigned to the field, and then given
    // its listener.
    View view;
    target.llContent = finder.castView(view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'"), R.id.ll_content, "field 'llContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {

        target.onViewClicked(view);
      }
    });

  }

  @Override public void unbind(T target) {

    target.ivContent = null;
    target.tvContent = null;
    target.llContent = null;
  }
}
