/*
 * Connects the fragment's layout views to its fields and sends clicks on two rows to its click
 * handler. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on the target. The two rows get a listener that forwards to onViewClicked. unbind
 * clears the same eight fields, so bind must run before any of them is read.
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

public class OnlineFragment$$ViewBinder<T extends OnlineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; findRequiredView reports the quoted field text
        // when an id is absent from source, instead of leaving the field null.
        View view;
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = (View) finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
        target.ll_price = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'll_price'");
        view = (View) finder.findRequiredView(source, R.id.tv_top_num, "field 'tvTopNum'");
        target.tvTopNum = (TextView) finder.castView(view, R.id.tv_top_num, "field 'tvTopNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_top_num, "field 'llTopNum' and method 'onViewClicked'");
        target.llTopNum = (LinearLayout) finder.castView(view, R.id.ll_top_num, "field 'llTopNum'");
        // The debouncing listener drops rapid repeat clicks; both rows share onViewClicked, which
        // tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.im_price_currency, "field 'ivRate'");
        target.ivRate = (ImageView) finder.castView(view, R.id.im_price_currency, "field 'ivRate'");
        view = (View) finder.findRequiredView(source, R.id.ll_online_time, "field 'llOnlineTime' and method 'onViewClicked'");
        target.llOnlineTime = (LinearLayout) finder.castView(view, R.id.ll_online_time, "field 'llOnlineTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_online_time, "field 'tvOnlineTime'");
        target.tvOnlineTime = (TextView) finder.castView(view, R.id.tv_online_time, "field 'tvOnlineTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the fragment's references to the old view tree once its
        // view is destroyed.
        target.refreshLayout = null;
        target.recycleview = null;
        target.ll_price = null;
        target.tvTopNum = null;
        target.llTopNum = null;
        target.ivRate = null;
        target.llOnlineTime = null;
        target.tvOnlineTime = null;
    }
}
