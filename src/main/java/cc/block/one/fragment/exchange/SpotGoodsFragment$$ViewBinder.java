/*
 * Connects the views of a SpotGoodsFragment layout to the fragment's fields and detaches them
 * again. bind looks up each required view by id in the source, casts it and stores it on the
 * target. The two header rows also get click listeners that forward to target.onViewClicked.
 * unbind clears the same seven fields, so bind must run before the fields are read.
 */
package cc.block.one.fragment.exchange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpotGoodsFragment$$ViewBinder<T extends SpotGoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imageVolume24 = finder.castView((View) finder.findRequiredView(source, R.id.image_volume24, "field 'imageVolume24'"), R.id.image_volume24, "field 'imageVolume24'");
        // One local is reused for each view that needs both a field and a click listener, so the
        // listener goes on the same instance that was stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_tradingvolume24, "field 'llTradingvolume24' and method 'onViewClicked'");
        target.llTradingvolume24 = finder.castView(view, R.id.ll_tradingvolume24, "field 'llTradingvolume24'");
        // The debouncing listener collapses rapid repeated taps into one call, and the shared
        // handler tells the rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.recycleview = finder.castView((View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_top_num, "field 'llTopNum' and method 'onViewClicked'");
        target.llTopNum = finder.castView(view, R.id.ll_top_num, "field 'llTopNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvTopNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_num, "field 'tvTopNum'"), R.id.tv_top_num, "field 'tvTopNum'");
        target.imCurrency = finder.castView((View) finder.findRequiredView(source, R.id.im_currency, "field 'imCurrency'"), R.id.im_currency, "field 'imCurrency'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; listeners stay attached to the views themselves.
        target.imageVolume24 = null;
        target.llTradingvolume24 = null;
        target.recycleview = null;
        target.refreshLayout = null;
        target.llTopNum = null;
        target.tvTopNum = null;
        target.imCurrency = null;
    }
}
