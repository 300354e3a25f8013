/*
 * Connects the login screen's layout views to the activity's fields and routes their taps to its
 * click handler. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. Six of the views also get a click listener that forwards the tapped
 * view to onViewClicked, which switches on the view id. unbind clears the same fields so the
 * activity stops holding the views.
 */
package cc.block.one.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

/**
 * The bound on T lets one binder serve the activity or a subclass of it. It writes the
 * package-private fields directly, which works because it sits in the same package.
 */
public class MineBindPhoneActivity$$ViewBinder<T extends MineBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view for entries that need both a field assignment and a click listener,
    // so the lookup happens once.
    View view;
    // findRequiredView throws with the quoted description in its message when the id is absent, so
    // a layout missing any of these views fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap starts one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // castView checks the found view against the field's declared type and fails with the
    // description if it does not match.
    target.tvHistory = finder.castView((View) finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'"), R.id.tv_history, "field 'tvHistory'");
    target.imageSearch = finder.castView((View) finder.findRequiredView(source, R.id.image_search, "field 'imageSearch'"), R.id.image_search, "field 'imageSearch'");
    target.tvLable = finder.castView((View) finder.findRequiredView(source, R.id.tv_lable, "field 'tvLable'"), R.id.tv_lable, "field 'tvLable'");
    view = finder.findRequiredView(source, R.id.tv_account_head, "field 'tvAccountHead' and method 'onViewClicked'");
    target.tvAccountHead = finder.castView(view, R.id.tv_account_head, "field 'tvAccountHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.etAccount = finder.castView((View) finder.findRequiredView(source, R.id.et_account, "field 'etAccount'"), R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logincode, "field 'tvLogincode' and method 'onViewClicked'");
    target.tvLogincode = finder.castView(view, R.id.tv_logincode, "field 'tvLogincode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The divider fields are plain View, so they are assigned without a cast.
    target.viewAccountLine = finder.findRequiredView(source, R.id.view_account_line, "field 'viewAccountLine'");
    target.tvPasswordLable = finder.castView((View) finder.findRequiredView(source, R.id.tv_password_lable, "field 'tvPasswordLable'"), R.id.tv_password_lable, "field 'tvPasswordLable'");
    target.etPasswork = finder.castView((View) finder.findRequiredView(source, R.id.et_passwork, "field 'etPasswork'"), R.id.et_passwork, "field 'etPasswork'");
    target.viewPassworkLine = finder.findRequiredView(source, R.id.view_passwork_line, "field 'viewPassworkLine'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = finder.castView(view, R.id.iv_eye, "field 'ivEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind set. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.viewTop = null;
    target.ivBack = null;
    target.tvHistory = null;
    target.imageSearch = null;
    target.tvLable = null;
    target.tvAccountHead = null;
    target.etAccount = null;
    target.ivClose = null;
    target.tvLogincode = null;
    target.viewAccountLine = null;
    target.tvPasswordLable = null;
    target.etPasswork = null;
    target.viewPassworkLine = null;
    target.tvLogin = null;
    target.ivEye = null;
  }
}
