/*
 * Binds ConceptualPlateViewHolder's container and six text views by id. bind finds each view in
 * the source, casts it to the field type and assigns it, and unbind clears the same seven fields,
 * so the holder keeps no view references.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class ConceptualPlateViewHolder$$ViewBinder<T extends ConceptualPlateViewHolder>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required, so the row layout must define all seven ids. A missing one raises an
   * error naming the field, and any fields assigned before it stay set.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    target.rlContent = finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"),
        R.id.rl_content, "field 'rlContent'");
    target.tvName =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"),
            R.id.tv_name, "field 'tvName'");
    target.tvRank =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'"),
            R.id.tv_rank, "field 'tvRank'");
    target.tvValue =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'"),
            R.id.tv_value, "field 'tvValue'");
    target.tvBenefitCoin = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_benefit_coin, "field 'tvBenefitCoin'"),
        R.id.tv_benefit_coin, "field 'tvBenefitCoin'");
    target.tvLossCoin =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_loss_coin, "field 'tvLossCoin'"),
            R.id.tv_loss_coin, "field 'tvLossCoin'");
    target.tvChange1d = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_change_1d, "field 'tvChange1d'"),
        R.id.tv_change_1d, "field 'tvChange1d'");
  }

  /**
   * Nulls the fields in the same order that bind sets them.
   */
  @Override public void unbind(T target) {

    target.rlContent = null;
    target.tvName = null;
    target.tvRank = null;
    target.tvValue = null;
    target.tvBenefitCoin = null;
    target.tvLossCoin = null;
    target.tvChange1d = null;
  }
}
