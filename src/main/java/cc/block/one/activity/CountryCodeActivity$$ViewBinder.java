/*
 * Looks up each view that CountryCodeActivity declares with @Bind in the given source, casts it to
 * the field's type and stores it on the activity, and clears those fields again on unbind. bind
 * must run after the layout holding these ids is set, because every lookup is required.
 */
package cc.block.one.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;
import cc.solart.wave.WaveSideBarView;

public class CountryCodeActivity$$ViewBinder<T extends CountryCodeActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails with the quoted field description when an id is absent, and castView
	 * fails when the view has another type, so a layout lacking any of these six ids stops
	 * binding.
	 */
	@Override public void bind(ButterKnife.Finder finder, T target, Object source) {
		  target.tv_candle_first = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_candle_first, "field 'tv_candle_first'"), R.id.tv_candle_first, "field 'tv_candle_first'");
		  target.image_cancel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_cancel, "field 'image_cancel'"), R.id.image_cancel, "field 'image_cancel'");
		  // The field search takes the view with id ed_search; the field name and the id differ.
		  target.search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_search, "field 'search'"), R.id.ed_search, "field 'search'");
		  target.sideBar = (WaveSideBarView) finder.castView((View) finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'"), R.id.sideBar, "field 'sideBar'");
		  target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.city_list, "field 'recyclerView'"), R.id.city_list, "field 'recyclerView'");
		  target.currency_hint = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.currency_hint, "field 'currency_hint'"), R.id.currency_hint, "field 'currency_hint'");
	}

	/**
	 * Setting the fields to null drops the activity's references to its views, so any later use of
	 * them needs a new bind.
	 */
	@Override public void unbind(T target) {
		  target.tv_candle_first = null;
		  target.image_cancel = null;
		  target.search = null;
		  target.sideBar = null;
		  target.recyclerView = null;
		  target.currency_hint = null;
	}
}
