/*
 * Connects the fields of a GuideUserHabitsFragment to the views of its inflated layout, and sends
 * taps on the clickable ones to its single onViewClicked handler. bind looks up each id under
 * source through the Finder, casts the view to the field's type and stores it on target. For the
 * sixteen ids that also have a click handler, it attaches a debouncing listener that forwards the
 * tapped view. unbind clears the same thirty fields, so it pairs with a prior bind, and the
 * fragment's view fields are null afterwards.
 */
package cc.block.one.fragment.guide;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

/**
 * T is bounded to GuideUserHabitsFragment so the binder can write the fragment's package-private
 * fields and call onViewClicked directly, with no casts.
 */
public class GuideUserHabitsFragment$$ViewBinder<T extends GuideUserHabitsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches; ButterKnife.bind(this, view) in the fragment passes
   * the inflated root view. Every lookup here is required, so a missing id makes findRequiredView
   * throw. The quoted description names the field, or the field and method, in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so the listener
    // goes on the same object that is stored in the field.
    View view;
    // The description lists both field and method because this id is bound to tvSkip and also
    // routes its clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been released
    // on the main thread, so a quick double tap calls onViewClicked once. It passes the tapped
    // view itself, which lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivIcon and tvHint are only bound, never clicked, so their lookup and cast happen in one
    // expression and no listener is attached.
    target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
    // Fields declared as plain View are stored without castView, because any found view already
    // fits the type.
    target.viewBackgroundCoin = (View) finder.findRequiredView(source, R.id.view_background_coin, "field 'viewBackgroundCoin'");
    // For each coin, both the background image and the label forward clicks. onViewClicked maps
    // each pair to the same case.
    view = finder.findRequiredView(source, R.id.iv_bg_coin_one, "field 'ivBgCoinOne' and method 'onViewClicked'");
    target.ivBgCoinOne = finder.castView(view, R.id.iv_bg_coin_one, "field 'ivBgCoinOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coin icon gets no listener; of the three views for each coin, only the background and
    // the label are tappable.
    target.ivCoinOne = finder.castView((View) finder.findRequiredView(source, R.id.iv_coin_one, "field 'ivCoinOne'"), R.id.iv_coin_one, "field 'ivCoinOne'");
    view = finder.findRequiredView(source, R.id.tv_coin_one, "field 'tvCoinOne' and method 'onViewClicked'");
    target.tvCoinOne = finder.castView(view, R.id.tv_coin_one, "field 'tvCoinOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg_coin_two, "field 'ivBgCoinTwo' and method 'onViewClicked'");
    target.ivBgCoinTwo = finder.castView(view, R.id.iv_bg_coin_two, "field 'ivBgCoinTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoinTwo = finder.castView((View) finder.findRequiredView(source, R.id.iv_coin_two, "field 'ivCoinTwo'"), R.id.iv_coin_two, "field 'ivCoinTwo'");
    view = finder.findRequiredView(source, R.id.tv_coin_two, "field 'tvCoinTwo' and method 'onViewClicked'");
    target.tvCoinTwo = finder.castView(view, R.id.tv_coin_two, "field 'tvCoinTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg_coin_three, "field 'ivBgCoinThree' and method 'onViewClicked'");
    target.ivBgCoinThree = finder.castView(view, R.id.iv_bg_coin_three, "field 'ivBgCoinThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoinThree = finder.castView((View) finder.findRequiredView(source, R.id.iv_coin_three, "field 'ivCoinThree'"), R.id.iv_coin_three, "field 'ivCoinThree'");
    view = finder.findRequiredView(source, R.id.tv_coin_three, "field 'tvCoinThree' and method 'onViewClicked'");
    target.tvCoinThree = finder.castView(view, R.id.tv_coin_three, "field 'tvCoinThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg_coin_four, "field 'ivBgCoinFour' and method 'onViewClicked'");
    target.ivBgCoinFour = finder.castView(view, R.id.iv_bg_coin_four, "field 'ivBgCoinFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoinFour = finder.castView((View) finder.findRequiredView(source, R.id.iv_coin_four, "field 'ivCoinFour'"), R.id.iv_coin_four, "field 'ivCoinFour'");
    view = finder.findRequiredView(source, R.id.tv_coin_four, "field 'tvCoinFour' and method 'onViewClicked'");
    target.tvCoinFour = finder.castView(view, R.id.tv_coin_four, "field 'tvCoinFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background views for coin, color and theme have no listener and are bound only so the
    // fragment can reach them.
    target.viewBackgroundColor = (View) finder.findRequiredView(source, R.id.view_background_color, "field 'viewBackgroundColor'");
    // Only the green-up image is clickable; its label tvGreenUp is bound without a listener near
    // the end of bind.
    view = finder.findRequiredView(source, R.id.iv_green_up, "field 'ivGreenUp' and method 'onViewClicked'");
    target.ivGreenUp = finder.castView(view, R.id.iv_green_up, "field 'ivGreenUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBgGreenUpNum = (View) finder.findRequiredView(source, R.id.view_bg_green_up_num, "field 'viewBgGreenUpNum'");
    view = finder.findRequiredView(source, R.id.iv_red_up, "field 'ivRedUp' and method 'onViewClicked'");
    target.ivRedUp = finder.castView(view, R.id.iv_red_up, "field 'ivRedUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBgRedUpNum = (View) finder.findRequiredView(source, R.id.view_bg_red_up_num, "field 'viewBgRedUpNum'");
    target.viewBackgroundTheme = (View) finder.findRequiredView(source, R.id.view_background_theme, "field 'viewBackgroundTheme'");
    // Light and night each have a clickable image and a clickable label, so either tap selects the
    // same theme.
    view = finder.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onViewClicked'");
    target.ivLight = finder.castView(view, R.id.iv_light, "field 'ivLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_light, "field 'tvLight' and method 'onViewClicked'");
    target.tvLight = finder.castView(view, R.id.tv_light, "field 'tvLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_night, "field 'ivNight' and method 'onViewClicked'");
    target.ivNight = finder.castView(view, R.id.iv_night, "field 'ivNight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_night, "field 'tvNight' and method 'onViewClicked'");
    target.tvNight = finder.castView(view, R.id.tv_night, "field 'tvNight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNext forwards to onViewClicked like every other clickable id; the page change itself
    // happens in the fragment.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three lookups are independent of the earlier ones, so their position in bind does
    // not change the result. All of them must still exist in the layout for bind to finish.
    target.clUseHabits = finder.castView((View) finder.findRequiredView(source, R.id.cl_use_habits, "field 'clUseHabits'"), R.id.cl_use_habits, "field 'clUseHabits'");
    target.tvGreenUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_green_up, "field 'tvGreenUp'"), R.id.tv_green_up, "field 'tvGreenUp'");
    target.tvRedUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_red_up, "field 'tvRedUp'"), R.id.tv_red_up, "field 'tvRedUp'");
  }

  /**
   * Sets every field that bind assigned to null, so the fragment keeps no view references once its
   * view is gone. The click listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvSkip = null;
    target.ivIcon = null;
    target.tvHint = null;
    target.viewBackgroundCoin = null;
    target.ivBgCoinOne = null;
    target.ivCoinOne = null;
    target.tvCoinOne = null;
    target.ivBgCoinTwo = null;
    target.ivCoinTwo = null;
    target.tvCoinTwo = null;
    target.ivBgCoinThree = null;
    target.ivCoinThree = null;
    target.tvCoinThree = null;
    target.ivBgCoinFour = null;
    target.ivCoinFour = null;
    target.tvCoinFour = null;
    target.viewBackgroundColor = null;
    target.ivGreenUp = null;
    target.viewBgGreenUpNum = null;
    target.ivRedUp = null;
    target.viewBgRedUpNum = null;
    target.viewBackgroundTheme = null;
    target.ivLight = null;
    target.tvLight = null;
    target.ivNight = null;
    target.tvNight = null;
    target.tvNext = null;
    target.clUseHabits = null;
    target.tvGreenUp = null;
    target.tvRedUp = null;
  }
}
