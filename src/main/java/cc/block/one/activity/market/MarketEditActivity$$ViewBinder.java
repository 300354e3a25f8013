/*
 * Binds four views from the activity's layout into MarketEditActivity's fields, then clears them
 * on unbind. bind looks up each view by id with findRequiredView and casts it to the field's type
 * with castView.
 */
package cc.block.one.activity.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

public class MarketEditActivity$$ViewBinder<T extends MarketEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string passed with each id names the target field, so a failed lookup or cast can
        // report which field it was for.
        view = (View) finder.findRequiredView(source, R.id.btn_head_back,"field 'btn_head_back'");
        target.btn_head_back = (ImageView) finder.castView(view,R.id.btn_head_back,"field 'btn_head_back'");
        view = (View) finder.findRequiredView(source, R.id.tv_search,"field 'tv_search'");
        target.tv_search = (ImageView) finder.castView(view,R.id.tv_search,"field 'tv_search'");
        view = (View) finder.findRequiredView(source, R.id.recyclerview,"field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view,R.id.recyclerview,"field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.ll_top,"field 'llTop'");
        target.llTop = (LinearLayout) finder.castView(view,R.id.ll_top,"field 'llTop'");
    }

    @Override
    public void unbind(T target) {
        // unbind must clear exactly the fields that bind filled, or the activity keeps holding
        // those views after unbind.
        target.btn_head_back = null;
        target.tv_search = null;
        target.recyclerView = null;
        target.llTop=null;
    }
}
