/*
 * Binds the login screen's views into the activity's fields and routes eight of them (back,
 * country code, clear, get code, login, switch mode, WeChat, eye) to the activity's single
 * onViewClicked handler. The bind method runs once the layout is set: each required view is looked
 * up in the source by id and cast to the field's type. The unbind method later nulls the same
 * nineteen fields.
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
 * The type parameter lets the same binder fill a subclass of the activity, because it only touches
 * fields and the handler declared on MineLoginActivity.
 */
public class MineLoginActivity$$ViewBinder<T extends MineLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field in that error, so a missing view fails at bind time rather than on first
    // use.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // Plain View fields such as this divider take the found view without a cast.
    target.viewTop = view;
    // The description names both the field and the click method, because this one view feeds both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView casts to the field's declared type, so a layout that uses a different widget for
    // this id fails here with this field's name in the message.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click passes the view itself, and onViewClicked tells the buttons apart by
        // view id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'");
    view = finder.findRequiredView(source, R.id.image_search, "field 'imageSearch'");
    target.imageSearch = finder.castView(view, R.id.image_search, "field 'imageSearch'");
    view = finder.findRequiredView(source, R.id.tv_lable, "field 'tvLable'");
    target.tvLable = finder.castView(view, R.id.tv_lable, "field 'tvLable'");
    view = finder.findRequiredView(source, R.id.tv_account_head, "field 'tvAccountHead' and method 'onViewClicked'");
    target.tvAccountHead = finder.castView(view, R.id.tv_account_head, "field 'tvAccountHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logincode, "field 'tvLogincode' and method 'onViewClicked'");
    target.tvLogincode = finder.castView(view, R.id.tv_logincode, "field 'tvLogincode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_account_line, "field 'viewAccountLine'");
    target.viewAccountLine = view;
    view = finder.findRequiredView(source, R.id.tv_password_lable, "field 'tvPasswordLable'");
    target.tvPasswordLable = finder.castView(view, R.id.tv_password_lable, "field 'tvPasswordLable'");
    view = finder.findRequiredView(source, R.id.et_passwork, "field 'etPasswork'");
    target.etPasswork = finder.castView(view, R.id.et_passwork, "field 'etPasswork'");
    view = finder.findRequiredView(source, R.id.view_passwork_line, "field 'viewPassworkLine'");
    target.viewPassworkLine = view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_changeway, "field 'tvChangeway' and method 'onViewClicked'");
    target.tvChangeway = finder.castView(view, R.id.tv_changeway, "field 'tvChangeway'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_wechat_line_left, "field 'viewWechatLineLeft'");
    target.viewWechatLineLeft = view;
    view = finder.findRequiredView(source, R.id.view_wechat_line_right, "field 'viewWechatLineRight'");
    target.viewWechatLineRight = view;
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = finder.castView(view, R.id.iv_eye, "field 'ivEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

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
    target.tvChangeway = null;
    target.ivWechat = null;
    target.viewWechatLineLeft = null;
    target.viewWechatLineRight = null;
    target.ivEye = null;
  }
}
