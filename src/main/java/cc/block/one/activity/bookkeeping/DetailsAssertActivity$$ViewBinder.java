/*
 * Connects a DetailsAssertActivity's view fields to the views in its inflated layout and releases
 * them again. bind looks up each resource id in the source through the ButterKnife finder and
 * casts the view to the type of the field it fills. unbind then sets the same nineteen fields back
 * to null. bind must run only after the layout holding all these ids exists, because every lookup
 * is a required one, and unbind clears exactly the fields that bind assigned.
 */
package cc.block.one.activity.bookkeeping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * Binder for the detail screen; the type parameter lets it fill fields on DetailsAssertActivity or
 * any subclass of it.
 */
public class DetailsAssertActivity$$ViewBinder<T extends DetailsAssertActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every view field of target from source in one pass; a missing id stops binding with an
   * error that quotes the field description given as the last argument.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, because each view is only needed until it has been
    // cast and stored in its field.
    View view;
    // findRequiredView is the required form of the lookup, so a layout without this id fails here
    // instead of leaving the back button field null for later code.
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.image_detele, "field 'image_detele'");
    target.image_detele = finder.castView(view, R.id.image_detele, "field 'image_detele'");
    view = finder.findRequiredView(source, R.id.image_move, "field 'image_move'");
    target.image_move = finder.castView(view, R.id.image_move, "field 'image_move'");
    view = finder.findRequiredView(source, R.id.ll_from, "field 'll_from'");
    target.ll_from = finder.castView(view, R.id.ll_from, "field 'll_from'");
    view = finder.findRequiredView(source, R.id.recy_record, "field 'recy_record'");
    target.recy_record = finder.castView(view, R.id.recy_record, "field 'recy_record'");
    view = finder.findRequiredView(source, R.id.tv_coin_name, "field 'tv_coin_name'");
    target.tv_coin_name = finder.castView(view, R.id.tv_coin_name, "field 'tv_coin_name'");
    view = finder.findRequiredView(source, R.id.tv_number_from, "field 'tv_number_from'");
    target.tv_number_from = finder.castView(view, R.id.tv_number_from, "field 'tv_number_from'");
    view = finder.findRequiredView(source, R.id.tv_number_price, "field 'tv_number_price'");
    target.tv_number_price = finder.castView(view, R.id.tv_number_price, "field 'tv_number_price'");
    view = finder.findRequiredView(source, R.id.tv_number_total_assert, "field 'tv_number_total_assert'");
    target.tv_number_total_assert = finder.castView(view, R.id.tv_number_total_assert, "field 'tv_number_total_assert'");
    view = finder.findRequiredView(source, R.id.tv_number_benifit, "field 'tv_number_benifit'");
    target.tv_number_benifit = finder.castView(view, R.id.tv_number_benifit, "field 'tv_number_benifit'");
    view = finder.findRequiredView(source, R.id.tv_number_rate, "field 'tv_number_rate'");
    target.tv_number_rate = finder.castView(view, R.id.tv_number_rate, "field 'tv_number_rate'");
    view = finder.findRequiredView(source, R.id.tv_number_total_input, "field 'tv_number_total_input'");
    target.tv_number_total_input = finder.castView(view, R.id.tv_number_total_input, "field 'tv_number_total_input'");
    view = finder.findRequiredView(source, R.id.tv_number_total_profit, "field 'tv_number_total_profit'");
    target.tv_number_total_profit = finder.castView(view, R.id.tv_number_total_profit, "field 'tv_number_total_profit'");
    view = finder.findRequiredView(source, R.id.tv_aver_buy, "field 'tv_aver_buy'");
    target.tv_aver_buy = finder.castView(view, R.id.tv_aver_buy, "field 'tv_aver_buy'");
    view = finder.findRequiredView(source, R.id.tv_aver_sell, "field 'tv_aver_sell'");
    target.tv_aver_sell = finder.castView(view, R.id.tv_aver_sell, "field 'tv_aver_sell'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'll_add'");
    target.ll_add = finder.castView(view, R.id.ll_add, "field 'll_add'");
    view = finder.findRequiredView(source, R.id.tv_deep_blue, "field 'tv_deep_blue'");
    target.tv_deep_blue = finder.castView(view, R.id.tv_deep_blue, "field 'tv_deep_blue'");
    view = finder.findRequiredView(source, R.id.tv_blue, "field 'tv_blue'");
    target.tv_blue = finder.castView(view, R.id.tv_blue, "field 'tv_blue'");
    // The field name differs from the id here: the view with id ll_top goes into llTop, and the
    // description string names the field so that an error points at the Java member.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  /**
   * Drops the activity's references to its views so the view tree is not held through these fields
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind set them, and the two lists must be kept in
    // step when a view is added or removed.
    target.btn_head_back = null;
    target.image_detele = null;
    target.image_move = null;
    target.ll_from = null;
    target.recy_record = null;
    target.tv_coin_name = null;
    target.tv_number_from = null;
    target.tv_number_price = null;
    target.tv_number_total_assert = null;
    target.tv_number_benifit = null;
    target.tv_number_rate = null;
    target.tv_number_total_input = null;
    target.tv_number_total_profit = null;
    target.tv_aver_buy = null;
    target.tv_aver_sell = null;
    target.ll_add = null;
    target.tv_deep_blue = null;
    target.tv_blue = null;
    target.llTop = null;
  }
}
