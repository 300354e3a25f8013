/*
 * Shows the video layout only; ButterKnife.bind runs, but this class declares no bound fields or
 * click handlers and loads nothing.
 */
package cc.block.one.activity.homepage;

import android.os.Bundle;

import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;

/**
 * 首页--视频
 */

public class HomePageVedioActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_vedio);
        ButterKnife.bind(this);
    }


}
