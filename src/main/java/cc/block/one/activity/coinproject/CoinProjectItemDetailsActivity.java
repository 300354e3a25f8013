/*
 * Shows a full project summary, with title and body text taken from the launching intent's "title"
 * and "content" extras. Its only action is the back arrow, which closes it.
 */
package cc.block.one.activity.coinproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 币项目简介全文
 */
public class CoinProjectItemDetailsActivity extends BaseActivity {

    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_coinproject_itemdetails);
        // Binding must come after setContentView, because the required view lookups search the
        // layout just set.
        ButterKnife.bind(this);
        // Adds the status bar height as a top margin on the top bar so it is not drawn under the
        // status bar.
        ImmersionBar.setTitleBarMarginTop(this,llTop);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing extra gives null, which a TextView shows as empty text.
        tvTitle.setText(intent.getStringExtra("title"));
        tvContent.setText(intent.getStringExtra("content"));
    }


    /**
     * Only the back arrow is bound here, so any other id falls through and nothing happens.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
