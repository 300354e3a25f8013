/*
 * Finds each view that ExitLoginActivity declares with @Bind in the given source, casts it to the
 * field's type and assigns it, twenty fields in all; unbind sets the same twenty fields back to
 * null. bind has to run after the activity's layout is in place, since every id is looked up as
 * required. After unbind, the activity must not use these fields until it binds again.
 */
package cc.block.one.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class ExitLoginActivity$$ViewBinder<T extends ExitLoginActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each line uses findRequiredView, which reports the quoted field description if the id is
	 * missing, and then castView to the declared type. A missing id or a wrong view type stops
	 * binding at that line, so the fields after it stay unset.
	 */
	@Override public void bind(ButterKnife.Finder finder, T target, Object source) {
		  target.btn_head_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'"), R.id.btn_head_back, "field 'btn_head_back'");
		  target.image_head = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_head, "field 'image_head'"), R.id.image_head, "field 'image_head'");
		  // The rela_ views are rows that ExitLoginActivity makes clickable in initData, and the
		  // tv_ views show the matching values.
		  target.rela_head = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_head, "field 'rela_head'"), R.id.rela_head, "field 'rela_head'");
		  target.rela_username = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_username, "field 'rela_username'"), R.id.rela_username, "field 'rela_username'");
		  target.rela_phone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_phone, "field 'rela_phone'"), R.id.rela_phone, "field 'rela_phone'");
		  target.rela_email = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_email, "field 'rela_email'"), R.id.rela_email, "field 'rela_email'");
		  target.rela_weixin = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_weixin, "field 'rela_weixin'"), R.id.rela_weixin, "field 'rela_weixin'");
		  target.rela_password = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_password, "field 'rela_password'"), R.id.rela_password, "field 'rela_password'");
		  target.tv_username = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'"), R.id.tv_username, "field 'tv_username'");
		  target.tv_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
		  target.tv_email = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'"), R.id.tv_email, "field 'tv_email'");
		  target.tv_weixin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin'"), R.id.tv_weixin, "field 'tv_weixin'");
		  target.tv_password = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_password, "field 'tv_password'"), R.id.tv_password, "field 'tv_password'");
		  target.tv_exit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exit, "field 'tv_exit'"), R.id.tv_exit, "field 'tv_exit'");
		  // The image_*_go arrows are shown or hidden by ExitLoginActivity.onResume, depending on
		  // whether the matching value is still empty.
		  target.image_user_go = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_user_go, "field 'image_user_go'"), R.id.image_user_go, "field 'image_user_go'");
		  target.image_phone_go = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_phone_go, "field 'image_phone_go'"), R.id.image_phone_go, "field 'image_phone_go'");
		  target.image_weixin_go = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_weixin_go, "field 'image_weixin_go'"), R.id.image_weixin_go, "field 'image_weixin_go'");
		  // The field llTop takes the view with id ll_top; every other field here has the same
		  // name as its id.
		  target.llTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
		  target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNickname, "field 'tvNickname'"), R.id.tvNickname, "field 'tvNickname'");
		  target.rlNickname = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlNickname, "field 'rlNickname'"), R.id.rlNickname, "field 'rlNickname'");
	}

	/**
	 * Clears all twenty references so the views are no longer held by the activity. This list has
	 * to name exactly the fields that bind sets.
	 */
	@Override public void unbind(T target) {
		  target.btn_head_back = null;
		  target.image_head = null;
		  target.rela_head = null;
		  target.rela_username = null;
		  target.rela_phone = null;
		  target.rela_email = null;
		  target.rela_weixin = null;
		  target.rela_password = null;
		  target.tv_username = null;
		  target.tv_phone = null;
		  target.tv_email = null;
		  target.tv_weixin = null;
		  target.tv_password = null;
		  target.tv_exit = null;
		  target.image_user_go = null;
		  target.image_phone_go = null;
		  target.image_weixin_go = null;
		  target.llTop = null;
		  target.tvNickname = null;
		  target.rlNickname = null;
	}
}
