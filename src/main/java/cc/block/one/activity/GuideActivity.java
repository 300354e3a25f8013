/*
 * Runs a first-launch guide that shows queued fragments one at a time in a single container and
 * then opens MainActivity. onCreate binds views and fills the queue. selectNextPage shows the next
 * fragment, or launches the main screen and finishes once the queue is empty. activitySkip skips
 * the remaining pages after resetting the rate and two preference flags. A lazily created progress
 * dialog covers both exits and is dismissed in onDestroy.
 */
package cc.block.one.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.customwebview.x5webview.X5WebViewProgressDialog;
import cc.block.one.fragment.guide.GuideFollowCoinFragment;
import cc.block.one.fragment.guide.GuideUserHabitsFragment;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.QbSdk;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideActivity extends BaseActivity {
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    X5WebViewProgressDialog progressDialog;
    /**
     * Queue of guide fragments not yet shown. The code casts it to LinkedList for getFirst and
     * removeFirst, so it must stay a LinkedList.
     */
    List<Fragment> fragmentList = new LinkedList<>();
    @Bind(R.id.progress)
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_guide);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, framelayout);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses before super so the dialog's window is not left attached to a destroyed
        // activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    private void initView() {
        fragmentList.add(new GuideUserHabitsFragment());
        fragmentList.add(new GuideFollowCoinFragment());
        // Uses add because the container starts empty, and tags the fragment with its class name.
        // Dropping it from the queue afterwards keeps the head pointing at the next page, so the
        // queue holds one fragment after this.
        getSupportFragmentManager().beginTransaction().add(R.id.framelayout, ((LinkedList<Fragment>) fragmentList).getFirst(), ((LinkedList<Fragment>) fragmentList).getFirst().getClass().getName()).commit();
        ((LinkedList<Fragment>) fragmentList).removeFirst();
    }

    /**
     * 进入下一页
     */
    public void selectNextPage() {
        if (!Utils.isNull(fragmentList)) {
            // replace swaps out the current page. The transaction holds the fragment itself, so
            // the head can be removed right after commit.
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, ((LinkedList<Fragment>) fragmentList).getFirst(), ((LinkedList<Fragment>) fragmentList).getFirst().getClass().getName()).commit();
            ((LinkedList<Fragment>) fragmentList).removeFirst();
        } else { //页面跳转
            showProgressDialog();
            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
            // Trace: the first call shows the second guide page and empties the queue, and the
            // next call reaches here. currIndex 2 is added only when Utils.isNull does not report
            // the DAO's "yes" result as null; otherwise MainActivity gets no index.
            if (!Utils.isNull(LocalOptionalDao.getInstance().getAllByAdd("yes"))) {
                intent.putExtra("currIndex", 2);
            }
            startActivity(intent);
            finish();
        }
    }

    public void activitySkip() {
        showProgressDialog();
        // Sets the global rate to CNY, then notifies ViewDataUtils and posts a
        // GlobalRateMessageEvent so listeners can react, before storing the two preference flags.
        cc.block.one.MainApplication.setGlobalRate("CNY");
        ViewDataUtils.getInstance().onRateChange();
        EventBus.getDefault().post(new GlobalRateMessageEvent(""));
        SharedPreferences.getInstance().putBoolean("GreenUp", true);
        SharedPreferences.getInstance().putBoolean("ThemeMode", true);
        // The launch runs in a later main-loop message, after this call returns. Unlike
        // selectNextPage, it always sends currIndex 1 and clears the intent's data.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                intent.putExtra("currIndex", 1);
                intent.setData(null);
                startActivity(intent);
                finish();
            }

        });
    }

    private void initQbSdk() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                // 内核初始化完成
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public void showProgressDialog() {
        try {
            // Created once and reused. Exceptions from creating or showing it are printed and
            // swallowed, so callers carry on without a dialog.
            if (progressDialog == null) {
                progressDialog = new X5WebViewProgressDialog(GuideActivity.this);
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            // No-op when the dialog was never created or is already hidden.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
