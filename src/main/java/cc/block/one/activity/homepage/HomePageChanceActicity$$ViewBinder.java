package cc.block.one.activity.homepage;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class HomePageChanceActicity$$ViewBinder<T extends HomePageChanceActicity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296780, "field 'ivBack'");
    target.ivBack = finder.castView(view, 2131296780, "field 'ivBack'");
    view = finder.findRequiredView(source, 2131297694, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297694, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131297331, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131297331, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131296381, "field 'clContent'");
    target.clContent = finder.castView(view, 2131296381, "field 'clContent'");
    view = finder.findRequiredView(source, 2131296811, "field 'ivShare'");
    target.ivShare = finder.castView(view, 2131296811, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field makes sure the activity holds no views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.clContent = null;
    target.ivShare = null;
    target.llContent = null;
    target.scrollView = null;
  }
}
