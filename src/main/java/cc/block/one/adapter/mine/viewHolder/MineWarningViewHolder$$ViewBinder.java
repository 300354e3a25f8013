/*
 * Connects each view in a warning row to a field of MineWarningViewHolder by resource id, and
 * sends clicks on the settings and delete icons to the holder's onViewClicked. bind looks up every
 * id under source and casts it to the field's type. Each lookup carries a description naming the
 * field, so a missing or mistyped view is reported by that name. unbind sets every field back to
 * null. bind has to run before the holder reads any of its view fields.
 */
package cc.block.one.adapter.mine.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

/**
 * Typed on T so that the same binder also serves subclasses of MineWarningViewHolder.
 */
public class MineWarningViewHolder$$ViewBinder<T extends MineWarningViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The pattern for each row: findRequiredView searches under source for the id, then
        // castView converts the result to the field's declared type, here TextView.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSynopsis = finder.castView((View) finder.findRequiredView(source, R.id.tv_synopsis, "field 'tvSynopsis'"), R.id.tv_synopsis, "field 'tvSynopsis'");
        target.tvSubhead = finder.castView((View) finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'"), R.id.tv_subhead, "field 'tvSubhead'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvEqual = finder.castView((View) finder.findRequiredView(source, R.id.tv_equal, "field 'tvEqual'"), R.id.tv_equal, "field 'tvEqual'");
        target.tvRatePrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_rate_price, "field 'tvRatePrice'"), R.id.tv_rate_price, "field 'tvRatePrice'");
        target.tvRise = finder.castView((View) finder.findRequiredView(source, R.id.tv_rise, "field 'tvRise'"), R.id.tv_rise, "field 'tvRise'");
        // viewLine is declared as a plain View, so it is assigned directly with no castView step.
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvPriceUpLable = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_up_lable, "field 'tvPriceUpLable'"), R.id.tv_price_up_lable, "field 'tvPriceUpLable'");
        target.tvPriceUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_up, "field 'tvPriceUp'"), R.id.tv_price_up, "field 'tvPriceUp'");
        target.tvPriceDownLable = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_down_lable, "field 'tvPriceDownLable'"), R.id.tv_price_down_lable, "field 'tvPriceDownLable'");
        target.tvPriceDown = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_down, "field 'tvPriceDown'"), R.id.tv_price_down, "field 'tvPriceDown'");
        target.tv5MinUpLable = finder.castView((View) finder.findRequiredView(source, R.id.tv_5Min_up_lable, "field 'tv5MinUpLable'"), R.id.tv_5Min_up_lable, "field 'tv5MinUpLable'");
        target.tv5MinUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_5Min_up, "field 'tv5MinUp'"), R.id.tv_5Min_up, "field 'tv5MinUp'");
        target.tv5MinDownLable = finder.castView((View) finder.findRequiredView(source, R.id.tv_5Min_down_lable, "field 'tv5MinDownLable'"), R.id.tv_5Min_down_lable, "field 'tv5MinDownLable'");
        target.tv5MinDown = finder.castView((View) finder.findRequiredView(source, R.id.tv_5Min_down, "field 'tv5MinDown'"), R.id.tv_5Min_down, "field 'tv5MinDown'");
        target.tvFrequencyLable = finder.castView((View) finder.findRequiredView(source, R.id.tv_frequency_lable, "field 'tvFrequencyLable'"), R.id.tv_frequency_lable, "field 'tvFrequencyLable'");
        target.tvFrequency = finder.castView((View) finder.findRequiredView(source, R.id.tv_frequency, "field 'tvFrequency'"), R.id.tv_frequency, "field 'tvFrequency'");
        View view;
        // ivSetting and ivDel reuse the local view because each needs both a field assignment and
        // a click listener. That is why this description names both the field and the method.
        view = (View) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        //noinspection unchecked
        target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled.
        // This keeps a quick double tap from running onViewClicked twice, which matters most for
        // delete.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final and captured here, so the listener always calls the holder
                // passed to this bind. Both icons use the same method, which tells them apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
        //noinspection unchecked
        target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivPrice and the views below get no listener; only the settings and delete icons are
        // clickable in this row.
        target.ivPrice = finder.castView((View) finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'"), R.id.iv_price, "field 'ivPrice'");
        target.tvSwitchLable = finder.castView((View) finder.findRequiredView(source, R.id.tv_switch_lable, "field 'tvSwitchLable'"), R.id.tv_switch_lable, "field 'tvSwitchLable'");
        target.tvSwitch = finder.castView((View) finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch'"), R.id.tv_switch, "field 'tvSwitch'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvSynopsis = null;
        target.tvSubhead = null;
        target.tvPrice = null;
        target.tvEqual = null;
        target.tvRatePrice = null;
        target.tvRise = null;
        target.viewLine = null;
        target.tvPriceUpLable = null;
        target.tvPriceUp = null;
        target.tvPriceDownLable = null;
        target.tvPriceDown = null;
        target.tv5MinUpLable = null;
        target.tv5MinUp = null;
        target.tv5MinDownLable = null;
        target.tv5MinDown = null;
        target.tvFrequencyLable = null;
        target.tvFrequency = null;
        target.ivSetting = null;
        target.ivDel = null;
        target.ivPrice = null;
        target.tvSwitchLable = null;
        target.tvSwitch = null;
    }
}
