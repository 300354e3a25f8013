/*
 * Connects the views of the funds layout to the fields of FunsFragment and removes those links
 * again. bind looks up each view by resource id in source, casts it to the field's type and
 * assigns it to target. For the four time-window labels and the top-number row it also installs a
 * click listener that forwards to target.onViewClicked. unbind sets every field that bind assigned
 * back to null, so bind has to run before the fragment touches its views and unbind after it stops
 * using them.
 */
package cc.block.one.fragment.coin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter T lets this binder serve FunsFragment or any subclass of it, because it only
 * writes fields and calls onViewClicked, all of which FunsFragment declares.
 */
public class FunsFragment$$ViewBinder<T extends FunsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.recycleview = finder.castView((View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'");
        target.image_volum = finder.castView((View) finder.findRequiredView(source, R.id.image_volum, "field 'image_volum'"), R.id.image_volum, "field 'image_volum'");
        target.image_outflow = finder.castView((View) finder.findRequiredView(source, R.id.image_outflow, "field 'image_outflow'"), R.id.image_outflow, "field 'image_outflow'");
        target.image_inflow = finder.castView((View) finder.findRequiredView(source, R.id.image_inflow, "field 'image_inflow'"), R.id.image_inflow, "field 'image_inflow'");
        target.image_netflow = finder.castView((View) finder.findRequiredView(source, R.id.image_netflow, "field 'image_netflow'"), R.id.image_netflow, "field 'image_netflow'");
        target.ll_name = finder.castView((View) finder.findRequiredView(source, R.id.ll_name, "field 'll_name'"), R.id.ll_name, "field 'll_name'");
        target.ll_outflow = finder.castView((View) finder.findRequiredView(source, R.id.ll_outflow, "field 'll_outflow'"), R.id.ll_outflow, "field 'll_outflow'");
        target.ll_inflow = finder.castView((View) finder.findRequiredView(source, R.id.ll_inflow, "field 'll_inflow'"), R.id.ll_inflow, "field 'll_inflow'");
        target.ll_netflow = finder.castView((View) finder.findRequiredView(source, R.id.ll_netflow, "field 'll_netflow'"), R.id.ll_netflow, "field 'll_netflow'");
        target.image_inflow_doll = finder.castView((View) finder.findRequiredView(source, R.id.image_inflow_doll, "field 'image_inflow_doll'"), R.id.image_inflow_doll, "field 'image_inflow_doll'");
        target.image_netflow_doll = finder.castView((View) finder.findRequiredView(source, R.id.image_netflow_doll, "field 'image_netflow_doll'"), R.id.image_netflow_doll, "field 'image_netflow_doll'");
        target.image_volum_doll = finder.castView((View) finder.findRequiredView(source, R.id.image_volum_doll, "field 'image_volum_doll'"), R.id.image_volum_doll, "field 'image_volum_doll'");
        target.tv_netflow = finder.castView((View) finder.findRequiredView(source, R.id.tv_netflow, "field 'tv_netflow'"), R.id.tv_netflow, "field 'tv_netflow'");
        target.tv_outflow = finder.castView((View) finder.findRequiredView(source, R.id.tv_outflow, "field 'tv_outflow'"), R.id.tv_outflow, "field 'tv_outflow'");
        target.tv_inflowm = finder.castView((View) finder.findRequiredView(source, R.id.tv_inflowm, "field 'tv_inflowm'"), R.id.tv_inflowm, "field 'tv_inflowm'");
        // The field tv_volum is filled from the id tv_volume; the description strings name the
        // field, not the id, so an error here reads 'tv_volum'.
        target.tv_volum = finder.castView((View) finder.findRequiredView(source, R.id.tv_volume, "field 'tv_volum'"), R.id.tv_volume, "field 'tv_volum'");
        // view is reused for each view that needs both a field and a click listener, so the
        // listener goes onto the same object that was just stored in the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_minute30, "field 'tvMinute30' and method 'onViewClicked'");
        target.tvMinute30 = finder.castView(view, R.id.tv_minute30, "field 'tvMinute30'");
        // The debouncing listener drops a repeat click that arrives before it resets, then calls
        // doClick, which hands the clicked view to onViewClicked; that one method tells the five
        // click sources apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_onehour, "field 'tvOnehour' and method 'onViewClicked'");
        target.tvOnehour = finder.castView(view, R.id.tv_onehour, "field 'tvOnehour'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_oneday, "field 'tvOneday' and method 'onViewClicked'");
        target.tvOneday = finder.castView(view, R.id.tv_oneday, "field 'tvOneday'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_sevendays, "field 'tvSevendays' and method 'onViewClicked'");
        target.tvSevendays = finder.castView(view, R.id.tv_sevendays, "field 'tvSevendays'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTopNum only displays the chosen limit and gets no listener; taps on that row are
        // caught by llTopNum below.
        target.tvTopNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_num, "field 'tvTopNum'"), R.id.tv_top_num, "field 'tvTopNum'");
        
        view = (View) finder.findRequiredView(source, R.id.ll_top_num, "field 'llTopNum' and method 'onViewClicked'");
        target.llTopNum = finder.castView(view, R.id.ll_top_num, "field 'llTopNum'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
        target.recycleview = null;
        target.image_volum = null;
        target.image_outflow = null;
        target.image_inflow = null;
        target.image_netflow = null;
        target.ll_name = null;
        target.ll_outflow = null;
        target.ll_inflow = null;
        target.ll_netflow = null;
        target.image_inflow_doll = null;
        target.image_netflow_doll = null;
        target.image_volum_doll = null;
        target.tv_netflow = null;
        target.tv_outflow = null;
        target.tv_inflowm = null;
        target.tv_volum = null;
        target.tvMinute30 = null;
        target.tvOnehour = null;
        target.tvOneday = null;
        target.tvSevendays = null;
        target.tvTopNum = null;
        target.llTopNum = null;
    }
}
