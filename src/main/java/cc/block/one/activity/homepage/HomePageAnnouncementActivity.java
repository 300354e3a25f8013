/*
 * Hosts the announcement list by placing an announcement fragment in its frame container, under a
 * title bar with back and search actions. onCreate sets the layout, binds views, adjusts for the
 * status bar and then fills the screen. Search opens a separate search screen; back closes this
 * one.
 */
package cc.block.one.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.SearchActivity;
import cc.block.one.fragment.youxun.AnnouncementFragment;

import com.gyf.immersionbar.ImmersionBar;

public class HomePageAnnouncementActivity extends BaseActivity{
    @Bind(R.id.view_top)
    View viewTop;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.image_search)
    ImageView imageSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_simpleitem);
        ButterKnife.bind(this);
        // Pushes the top spacer down by the status bar height so the title bar sits below it.
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        initView();
    }

    private void initView() {
        // 标题
        tvTitle.setText(getResources().getString(R.string.Bulletin_Subscription));

        // The shared layout hides the search icon by default, so this screen shows it explicitly.
        imageSearch.setVisibility(View.VISIBLE);

        // 公告
        if (getSupportFragmentManager().findFragmentById(R.id.framelayout) == null) {
            AnnouncementFragment announcementFragment = new AnnouncementFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout, announcementFragment).commit();
        }
    }


    /**
     * Both ids are also wired in the binder, so this handler must cover each of them.
     */
    @OnClick({R.id.iv_back,R.id.image_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }else if (id == R.id.image_search){
            // 搜索
            startActivity(new Intent(HomePageAnnouncementActivity.this, SearchActivity.class));
        }
    }
}
