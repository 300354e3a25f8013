/*
 * Copies the view references that CoinComingOnlineSoonViewHolder displays out of an inflated row.
 * bind looks up each of eight ids in source through the ButterKnife finder, casts the result to
 * the field's declared type and stores it on target. unbind sets the same eight fields back to
 * null. The holder's constructor calls bind before setData touches any of these fields.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinComingOnlineSoonViewHolder$$ViewBinder<T extends CoinComingOnlineSoonViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, so the row layout must contain every id listed here.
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
        view = finder.findRequiredView(source, R.id.group_first, "field 'groupFirst'");
        target.groupFirst = finder.castView(view, R.id.group_first, "field 'groupFirst'");
        view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
        target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references means the holder no longer keeps the row views reachable after
        // unbinding.
        target.ivCoin = null;
        target.tvName = null;
        target.tvExchange = null;
        target.ivFirstLable = null;
        target.tvFirstLable = null;
        target.tvTime = null;
        target.groupFirst = null;
        target.tvSymbol = null;
    }
}
