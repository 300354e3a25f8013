/*
 * Binds the views of the coin list screen to the fields of an ATHFragment and wires its four
 * header containers to its click handler. bind looks up each view by resource id in the given
 * source, casts it to the field's type and stores it on the target. Only ll_name, ll_rate, ll_top
 * and ll_price get click listeners, and each forwards to target.onViewClicked. unbind clears the
 * same fields afterwards, so bind has to run before the fragment touches any of them.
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
 * T is bounded by ATHFragment so the code can assign the fragment's package-visible view fields
 * directly.
 */
public class ATHFragment$$ViewBinder<T extends ATHFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // ButterKnife's findRequiredView throws when the id is absent from the source, and the
        // quoted text names the field in that error; castView then casts the found View to the
        // field's declared type.
        target.refreshLayout = finder.castView((View)finder.findRequiredView(source,R.id.refreshLayout,"field 'refreshLayout'"),R.id.refreshLayout,"field 'refreshLayout'");
        target.recycleview = finder.castView((View)finder.findRequiredView(source,R.id.recycleview,"field 'recycleview'"),R.id.recycleview,"field 'recycleview'");
        target.image_name = finder.castView((View)finder.findRequiredView(source,R.id.image_name,"field 'image_name'"),R.id.image_name,"field 'image_name'");
        // The field name and the resource id differ here: image_rate is filled from
        // im_change_1d_triangle, just as imagePrice comes from im_price_triangle and tvTop from
        // tv_top.
        target.image_rate = finder.castView((View)finder.findRequiredView(source,R.id.im_change_1d_triangle,"field 'image_rate'"),R.id.im_change_1d_triangle,"field 'image_rate'");
        target.image_netflow_doll = finder.castView((View)finder.findRequiredView(source,R.id.image_netflow_doll,"field 'image_netflow_doll'"),R.id.image_netflow_doll,"field 'image_netflow_doll'");
        View view0 = null;
        // The same view both fills the ll_name field and receives the click listener, which is why
        // it is kept in a local instead of being looked up twice.
        view0 = finder.findRequiredView(source,R.id.ll_name,"field 'll_name' and method 'onViewClicked'");
        target.ll_name = finder.castView(view0,R.id.ll_name,"field 'll_name'");
        // DebouncingOnClickListener drops further clicks until the main thread has run once more,
        // so a double tap triggers only one sort request.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view1 = null;
        view1 = finder.findRequiredView(source,R.id.ll_rate,"field 'll_rate' and method 'onViewClicked'");
        target.ll_rate = finder.castView(view1,R.id.ll_rate,"field 'll_rate'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text and icon views from here on are bound without listeners; the fragment only
        // updates their content.
        target.tvrate = finder.castView((View)finder.findRequiredView(source,R.id.tvrate,"field 'tvrate'"),R.id.tvrate,"field 'tvrate'");
        target.tv_tv_volum = finder.castView((View)finder.findRequiredView(source,R.id.tv_tv_volum,"field 'tv_tv_volum'"),R.id.tv_tv_volum,"field 'tv_tv_volum'");
        target.im_price_currency = finder.castView((View)finder.findRequiredView(source,R.id.im_price_currency,"field 'im_price_currency'"),R.id.im_price_currency,"field 'im_price_currency'");
        target.tvTop = finder.castView((View)finder.findRequiredView(source,R.id.tv_top,"field 'tvTop'"),R.id.tv_top,"field 'tvTop'");
        View view2 = null;
        // ll_top sends its click to the same handler, which switches on the view id to open the
        // market-cap filter dialog.
        view2 = finder.findRequiredView(source,R.id.ll_top,"field 'llTop' and method 'onViewClicked'");
        target.llTop = finder.castView(view2,R.id.ll_top,"field 'llTop'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPriceLabel = finder.castView((View)finder.findRequiredView(source,R.id.tv_price_label,"field 'tvPriceLabel'"),R.id.tv_price_label,"field 'tvPriceLabel'");
        target.imagePrice = finder.castView((View)finder.findRequiredView(source,R.id.im_price_triangle,"field 'imagePrice'"),R.id.im_price_triangle,"field 'imagePrice'");
        View view3 = null;
        view3 = finder.findRequiredView(source,R.id.ll_price,"field 'llPrice' and method 'onViewClicked'");
        target.llPrice = finder.castView(view3,R.id.ll_price,"field 'llPrice'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
        target.recycleview = null;
        target.image_name = null;
        target.image_rate = null;
        target.image_netflow_doll = null;
        target.ll_name = null;
        target.ll_rate = null;
        target.tvrate = null;
        target.tv_tv_volum = null;
        target.im_price_currency = null;
        target.tvTop = null;
        target.llTop = null;
        target.tvPriceLabel = null;
        target.imagePrice = null;
        target.llPrice = null;
    }
}
