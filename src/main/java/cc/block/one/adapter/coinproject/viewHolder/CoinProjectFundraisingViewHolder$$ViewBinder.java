/*
 * Wires the fundraising card's fifteen views into the holder by id and sends clicks on the follow
 * button and on the card's ConstraintLayout to the holder's onViewClicked. Each required view is
 * looked up, cast to its field type and assigned. A missing id makes findRequiredView fail with
 * the quoted description.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class CoinProjectFundraisingViewHolder$$ViewBinder<T extends CoinProjectFundraisingViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = (ImageView) finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'");
        target.tvSubhead = (TextView) finder.castView(view, R.id.tv_subhead, "field 'tvSubhead'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        // The description names both the field and the method because this view is bound as a
        // field and also used as a click target for onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = (TextView) finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        // DebouncingOnClickListener drops further clicks until the re-enable it posts to the main
        // thread has run. A quick double tap on the follow button therefore reaches onViewClicked
        // only once and toggles tracking a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
                    ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view = finder.findRequiredView(source, R.id.tv_SalesPlatform, "field 'tvSalesPlatform'");
        target.tvSalesPlatform = (TextView) finder.castView(view, R.id.tv_SalesPlatform, "field 'tvSalesPlatform'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
        target.tvRate = (TextView) finder.castView(view, R.id.tv_rate, "field 'tvRate'");
        // A ConstraintLayout Group sets the visibility of every view it references at once, so
        // setData can show or hide those views with a single call.
        view = finder.findRequiredView(source, R.id.group, "field 'group'");
        target.group = (Group) finder.castView(view, R.id.group, "field 'group'");
        view = finder.findRequiredView(source, R.id.tv_public_offering_time, "field 'tvPublicOfferingTime'");
        target.tvPublicOfferingTime = (TextView) finder.castView(view, R.id.tv_public_offering_time, "field 'tvPublicOfferingTime'");
        view = finder.findRequiredView(source, R.id.tv_plan_price, "field 'tvPlanPrice'");
        target.tvPlanPrice = (TextView) finder.castView(view, R.id.tv_plan_price, "field 'tvPlanPrice'");
        // The card's ConstraintLayout gets its own debouncing listener that calls the same
        // onViewClicked, which tells the two sources apart by view id.
        view = finder.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout' and method 'onViewClicked'");
        target.constraintLayout = (ConstraintLayout) finder.castView(view, R.id.constraintLayout, "field 'constraintLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
                    ) {
                target.onViewClicked(p0);
            }
        });
        // cardView and tvName are bound as fields only and get no click listener.
        view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
        target.cardView = (CardView) finder.castView(view, R.id.cardView, "field 'cardView'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    }

    /**
     * Clears the same fifteen fields that bind set, in the same order, so a released holder no
     * longer keeps its views reachable.
     */
    @Override
    public void unbind(T target) {
                target.ivTitle = null;
                target.tvTitle = null;
                target.tvSubhead = null;
                target.tvStatus = null;
                target.tvFollow = null;
                target.ivAdd = null;
                target.tvSalesPlatform = null;
                target.tvEndTime = null;
                target.tvRate = null;
                target.group = null;
                target.tvPublicOfferingTime = null;
                target.tvPlanPrice = null;
                target.constraintLayout = null;
                target.cardView = null;
                target.tvName = null;
            }
}
