/*
 * Looks up each required view in the inflated layout by its resource id and stores it in the
 * matching package-visible field of the fragment, then clears those fields on unbind. The
 * fragment's ButterKnife.bind and ButterKnife.unbind calls drive the two methods.
 */
package cc.block.one.fragment.coinproject;

import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectDetailsStatusOneFragment$$ViewBinder<T extends cc.block.one.fragment.coinproject.CoinProjectDetailsStatusOneFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_message_one, "field 'tvMessageOne'");
        target.tvMessageOne = finder.castView(view, R.id.tv_message_one, "field 'tvMessageOne'");
        view = finder.findRequiredView(source, R.id.tv_message_two, "field 'tvMessageTwo'");
        target.tvMessageTwo = finder.castView(view, R.id.tv_message_two, "field 'tvMessageTwo'");
        view = finder.findRequiredView(source, R.id.tv_message_three, "field 'tvMessageThree'");
        target.tvMessageThree = finder.castView(view, R.id.tv_message_three, "field 'tvMessageThree'");
        view = finder.findRequiredView(source, R.id.tv_message_four, "field 'tvMessageFour'");
        target.tvMessageFour = finder.castView(view, R.id.tv_message_four, "field 'tvMessageFour'");
        view = finder.findRequiredView(source, R.id.tv_message_five, "field 'tvMessageFive'");
        target.tvMessageFive = finder.castView(view, R.id.tv_message_five, "field 'tvMessageFive'");
        view = finder.findRequiredView(source, R.id.tv_message_six, "field 'tvMessageSix'");
        target.tvMessageSix = finder.castView(view, R.id.tv_message_six, "field 'tvMessageSix'");
        view = finder.findRequiredView(source, R.id.view_publicinformationline, "field 'viewPublicinformationline'");
        // The field is a plain View, so the found view is stored without castView.
        target.viewPublicinformationline = view;
        view = finder.findRequiredView(source, R.id.tv_average_price, "field 'tvAveragePrice'");
        target.tvAveragePrice = finder.castView(view, R.id.tv_average_price, "field 'tvAveragePrice'");
        view = finder.findRequiredView(source, R.id.view_averagepriceline, "field 'viewAveragepriceline'");
        target.viewAveragepriceline = view;
        view = finder.findRequiredView(source, R.id.group_average_price, "field 'groupAveragePrice'");
        // The ConstraintLayout Group is bound like the TextViews; the fragment's initData hides it
        // when no average price applies.
        target.groupAveragePrice = finder.castView(view, R.id.group_average_price, "field 'groupAveragePrice'");
    }

    @Override
    public void unbind(T target) {
        target.tvMessageOne = null;
        target.tvMessageTwo = null;
        target.tvMessageThree = null;
        target.tvMessageFour = null;
        target.tvMessageFive = null;
        target.tvMessageSix = null;
        target.viewPublicinformationline = null;
        target.tvAveragePrice = null;
        target.viewAveragepriceline = null;
        target.groupAveragePrice = null;
    }
}
