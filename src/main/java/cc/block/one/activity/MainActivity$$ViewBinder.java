/*
 * Wires the main screen's bottom-bar radio buttons, their radio group and the fragment container
 * into the fields of a MainActivity. bind looks up each view by resource id in the given source
 * and casts it to the field's type, and unbind sets the same seven fields back to null.
 */
package cc.block.one.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.view.NestRadioGroup;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.foot_bar_market, "field 'foot_bar_market'");
    target.foot_bar_market = finder.castView(view, R.id.foot_bar_market, "field 'foot_bar_market'");
    view = finder.findRequiredView(source, R.id.foot_bar_information, "field 'foot_bar_information'");
    target.foot_bar_information = finder.castView(view, R.id.foot_bar_information, "field 'foot_bar_information'");
    view = finder.findRequiredView(source, R.id.foot_bar_me, "field 'foot_bar_me'");
    target.foot_bar_me = finder.castView(view, R.id.foot_bar_me, "field 'foot_bar_me'");
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
    view = finder.findRequiredView(source, R.id.foot_bar_homepage, "field 'footBarHomepage'");
    target.footBarHomepage = finder.castView(view, R.id.foot_bar_homepage, "field 'footBarHomepage'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.foot_bar_questionandanswer, "field 'footBarQuestionandanswer'");
    target.footBarQuestionandanswer = finder.castView(view, R.id.foot_bar_questionandanswer, "field 'footBarQuestionandanswer'");
  }

  @Override
  public void unbind(T target) {
    target.foot_bar_market = null;
    target.foot_bar_information = null;
    target.foot_bar_me = null;
    target.group = null;
    target.footBarHomepage = null;
    target.fragmentContainer = null;
    target.footBarQuestionandanswer = null;
  }
}
