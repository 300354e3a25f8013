/*
 * Shows a four-column grid of rates taken from Utils.getRateArray. When one is tapped, it becomes
 * the global rate, ViewDataUtils is told the rate changed, and a GlobalRateMessageEvent is posted
 * on the default EventBus. Views come from the ButterKnife binder, so bind must run after
 * setContentView and before initView touches recyclerView.
 */
package cc.block.one.activity.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.RateAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RateSettingActivity extends BaseActivity {

    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_ratesetting);
        ButterKnife.bind(this);
        // ImmersionBar adds top margin to the header so it sits below the status bar.
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        initView();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        final RateAdapter rateAdapter = new RateAdapter(this);
        List<String> data = new ArrayList<>();
        // Copies each rate string into a new list that the adapter keeps as its data.
        for (String item : Utils.getRateArray()) {
            data.add(item);
        }
        rateAdapter.setLayoutType(1);
        rateAdapter.setDataList(data);
        rateAdapter.notifyDataSetChanged();

        rateAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Toast.makeText(RateSettingActivity.this, RateSettingActivity.this.getResources().getString(R.string.main_rate_open), Toast.LENGTH_SHORT).show();
                // Reads the rate back from the adapter attached to recyclerView, which is the
                // rateAdapter set below, so position indexes the same list built above.
                MainApplication.setGlobalRate(((RateAdapter) recyclerView.getAdapter()).getDataList().get(position));
                // The rate is stored first and only then are ViewDataUtils and EventBus
                // subscribers notified.
                ViewDataUtils.getInstance().onRateChange();
                EventBus.getDefault().post(new GlobalRateMessageEvent(""));
            }

            @Override
            public void onItemSpecialClick(View view, int position, int layoutType) {

            }
        });

        recyclerView.setAdapter(rateAdapter);


    }

    /**
     * The binder attaches this only to iv_back; the switch closes the screen for that id and
     * ignores any other.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
