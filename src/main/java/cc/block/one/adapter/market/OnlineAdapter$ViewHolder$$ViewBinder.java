/*
 * Fills the nine view fields of an OnlineAdapter.ViewHolder from the row layout and clears them
 * again. bind looks up each id in source through finder.findRequiredView, which fails with the
 * quoted field description when the view is missing. castView then checks the view against the
 * field's type. Field and id names differ in places, such as imgaeHead on im_icoin and tvRate on
 * tv_change_1d.
 */
package cc.block.one.adapter.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class OnlineAdapter$ViewHolder$$ViewBinder<T extends OnlineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Any id missing from the layout makes bind fail at that point instead of leaving a null
        // field for setData to hit later.
        target.imgaeHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_icoin, "field 'imgaeHead'"), R.id.im_icoin, "field 'imgaeHead'");
        target.tvSymbol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'"), R.id.tv_symbol, "field 'tvSymbol'");
        target.tvExchange = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'"), R.id.tv_exchange, "field 'tvExchange'");
        target.tvRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change_1d, "field 'tvRate'"), R.id.tv_change_1d, "field 'tvRate'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvStartPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_price, "field 'tvStartPrice'"), R.id.tv_start_price, "field 'tvStartPrice'");
        target.tvStartTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'");
        target.tv_rank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rank, "field 'tv_rank'"), R.id.tv_rank, "field 'tv_rank'");
        target.tv_list_label = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_list_label, "field 'tv_list_label'"), R.id.tv_list_label, "field 'tv_list_label'");
    }

    /**
     * Nulls every field that bind set, so the holder keeps no references to the row's views.
     */
    public void unbind(T target) {
        target.imgaeHead = null;
        target.tvSymbol = null;
        target.tvExchange = null;
        target.tvRate = null;
        target.tvPrice = null;
        target.tvStartPrice = null;
        target.tvStartTime = null;
        target.tv_rank = null;
        target.tv_list_label = null;
    }
}
