/*
 * Copies the view references that CoinOnlineRevenueViewHolder displays out of an inflated row.
 * bind looks up each of ten ids in source through the ButterKnife finder, casts the view to the
 * field's declared type and stores it on target. unbind clears the same ten fields. Compared with
 * the coming-soon row, this row adds price, one-day change and overall change text views. The
 * holder's constructor calls bind before setData uses any field.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinOnlineRevenueViewHolder$$ViewBinder<T extends CoinOnlineRevenueViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description if the id is missing, and castView
        // fails with it if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.iv_coin, "field 'ivCoin'");
        target.ivCoin = finder.castView(view, R.id.iv_coin, "field 'ivCoin'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'");
        target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
        view = finder.findRequiredView(source, R.id.iv_first_lable, "field 'ivFirstLable'");
        target.ivFirstLable = finder.castView(view, R.id.iv_first_lable, "field 'ivFirstLable'");
        view = finder.findRequiredView(source, R.id.tv_first_lable, "field 'tvFirstLable'");
        target.tvFirstLable = finder.castView(view, R.id.tv_first_lable, "field 'tvFirstLable'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_change1d, "field 'tvChange1d'");
        target.tvChange1d = finder.castView(view, R.id.tv_change1d, "field 'tvChange1d'");
        view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
        target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
        view = finder.findRequiredView(source, R.id.group_first, "field 'groupFirst'");
        target.groupFirst = finder.castView(view, R.id.group_first, "field 'groupFirst'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder's view fields are null, so setData must not run on an unbound
        // holder.
        target.ivCoin = null;
        target.tvName = null;
        target.tvExchange = null;
        target.ivFirstLable = null;
        target.tvFirstLable = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvChange1d = null;
        target.tvChange = null;
        target.groupFirst = null;
    }
}
