/*
 * Connects a CoinProjectListingPerformanceViewHolder to its layout. bind looks up each required
 * view by resource id in the source, casts it to the field's widget type and stores it on the
 * target. unbind clears the same seven fields. bind must run before the holder reads any field,
 * and after unbind those fields are null again.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectListingPerformanceViewHolder$$ViewBinder<T extends CoinProjectListingPerformanceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source, and castView fails the same way on a wrong widget type. A layout missing any of
        // these ids therefore cannot be bound.
        target.ivTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'"), R.id.iv_title, "field 'ivTitle'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSubhead = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'"), R.id.tv_subhead, "field 'tvSubhead'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvRise = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rise, "field 'tvRise'"), R.id.tv_rise, "field 'tvRise'");
        // This id is cast to AppCompatTextView rather than TextView, so the layout must use that
        // subclass here.
        target.tvNowprice = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nowprice, "field 'tvNowprice'"), R.id.tv_nowprice, "field 'tvNowprice'");
    }

    @Override
    public void unbind(T target) {
        target.ivTitle = null;
        target.tvTitle = null;
        target.tvSubhead = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvRise = null;
        target.tvNowprice = null;
    }
}
