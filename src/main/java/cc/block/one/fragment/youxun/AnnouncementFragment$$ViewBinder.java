/*
 * Binds the announcement fragment's views for ButterKnife. bind finds each required view by id in
 * the source, casts it to the field's type and stores it on the target. It also routes the
 * subscribe icon's clicks to the target's onViewClicked. unbind clears the same eight fields, so
 * bind must run before the fields are used and unbind only once the view is gone.
 */
package cc.block.one.fragment.youxun;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;
import cc.block.one.view.FlowLayout;
import cc.block.one.view.HeadNestedScrollView;

import com.androidkun.xtablayout.XTabLayout;

public class AnnouncementFragment$$ViewBinder<T extends AnnouncementFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds the view, then casts and
        // assigns it. The description string names the field in ButterKnife's error if the id is
        // missing or the view has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout_annoucement, "field 'tabLayoutAnnoucement'");
        target.tabLayoutAnnoucement = (XTabLayout) finder.castView(view, R.id.tab_layout_annoucement, "field 'tabLayoutAnnoucement'");
        view = finder.findRequiredView(source, R.id.viewpager_announcement, "field 'viewPagerAnnoucement'");
        target.viewPagerAnnoucement = (ViewPager) finder.castView(view, R.id.viewpager_announcement, "field 'viewPagerAnnoucement'");
        view = finder.findRequiredView(source, R.id.stickHead_scrollview, "field 'stickHead_scrollview'");
        target.stickHead_scrollview = (HeadNestedScrollView) finder.castView(view, R.id.stickHead_scrollview, "field 'stickHead_scrollview'");
        view = finder.findRequiredView(source, R.id.recy_subscription, "field 'recy_subscription'");
        target.recy_subscription = (RecyclerView) finder.castView(view, R.id.recy_subscription, "field 'recy_subscription'");
        view = finder.findRequiredView(source, R.id.fl_recentAttention, "field 'fl_recentAttention'");
        target.fl_recentAttention = (FlowLayout) finder.castView(view, R.id.fl_recentAttention, "field 'fl_recentAttention'");
        view = finder.findRequiredView(source, R.id.rela_recentAttention, "field 'rela_recentAttention'");
        target.rela_recentAttention = (RelativeLayout) finder.castView(view, R.id.rela_recentAttention, "field 'rela_recentAttention'");
        view = finder.findRequiredView(source, R.id.image_clear_recent, "field 'image_clear_recent'");
        target.image_clear_recent = (ImageView) finder.castView(view, R.id.image_clear_recent, "field 'image_clear_recent'");
        // This view feeds both a field and a click handler, so its description names both.
        view = finder.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'onViewClicked'");
        target.ivSubscribe = (ImageView) finder.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'");
        // ButterKnife's debouncing listener drops taps that arrive before the previous one has
        // been handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind from the fragment's onDestroyView; nulling the fields
        // keeps the fragment from holding the old view tree.
        target.tabLayoutAnnoucement = null;
        target.viewPagerAnnoucement = null;
        target.stickHead_scrollview = null;
        target.recy_subscription = null;
        target.fl_recentAttention = null;
        target.rela_recentAttention = null;
        target.image_clear_recent = null;
        target.ivSubscribe = null;
    }
}
