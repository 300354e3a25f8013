/*
 * Lists every exchange stored in BlockccExchangeDao in a vertical RecyclerView. Subscribed
 * exchanges, those of type "subscription", come first and the rest follow. When the screen pauses
 * it reads the subscribed exchanges again and records one CustomerHabbit per exchange. It then
 * sends their ids to the server through savaSubscriptionExchange and posts an EventBus refresh.
 * The _id array is the shared state: onPause fills it, then calls getNoticeList, which sends it.
 */
package cc.block.one.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.Dao.CustomerHabbitDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.SubscriptionExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.SortExchangeAdapter;
import cc.block.one.common.PinyinSortExchangeComparator;
import cc.block.one.common.PinyinUtils;
import cc.block.one.common.SortExchangeDecoration;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.entity.CustomerHabbit;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.ImageUtils;
import cc.block.one.tool.TimeUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortExchangeActivity extends BaseActivity implements View.OnClickListener {

    private SortExchangeDecoration mDecoration;
    private LinearLayoutManager manager;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    SortExchangeAdapter countyCodeAdapter;
    private PinyinSortExchangeComparator mComparator;
    private List<BlockccExchange> mDateList = new ArrayList<>();
    private SubscriberOnNextListener savaSubscriptionExchangeOnNext;
    /**
     * Stays null until the first onPause that finds a subscription list, and is replaced on each
     * pause.
     */
    String [] _id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_exchange);
        ButterKnife.bind(this);
        // Adds a top margin to the title bar layout so it sits below the status bar.
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        initView();
    }

    public void initView() {
        ivBack.setOnClickListener(this);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mComparator = new PinyinSortExchangeComparator();
        List<BlockccExchange> subscriptionlist = new ArrayList<>();
        List<BlockccExchange> list = new ArrayList<>();
        // Each row is a fresh BlockccExchange copied field by field, and DAO order is kept within
        // each group. Example: the DAO returns A (other), B (subscription), C (other), and the
        // adapter gets B, A, C.
        for (BlockccExchange blockccExchange : BlockccExchangeDao.getInstance().getAll()) {
            BlockccExchange item = new BlockccExchange();
            item.setName(blockccExchange.getName());
            item.setDisplay_name(blockccExchange.getDisplay_name());
            item.setType(blockccExchange.getType());
            item.set_id(blockccExchange.get_id());
            item.setZhname(blockccExchange.getZhname());
            item.setImgUrl(blockccExchange.getImgUrl());

            // Only the exact type "subscription" puts an exchange in the first group, and every
            // other type goes to the second.
            if (blockccExchange.getType().equals("subscription")){
                subscriptionlist.add(item);
            }else{
                list.add(item);
            }

        }
        subscriptionlist.addAll(list);
        mDateList = subscriptionlist ;
        countyCodeAdapter = new SortExchangeAdapter(SortExchangeActivity.this, mDateList);
        recyclerView.setAdapter(countyCodeAdapter);
        countyCodeAdapter.setOnItemClickListener(new SortExchangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        // BlockccSubscriber calls this with the reply to savaSubscriptionExchange. A code of 0
        // only logs, and errors are dropped.
        savaSubscriptionExchangeOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode() == 0) {
                    Log.e("","");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    private List<BlockccExchange> filledData(List<BlockccExchange> list) {
        List<BlockccExchange> mSortList = new ArrayList<>();

        if (list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                BlockccExchange sortCountyCode = new BlockccExchange();
                sortCountyCode.setName(list.get(i).getDisplay_name());
                sortCountyCode.setImgUrl(ImageUtils.exchangeImage(list.get(i).getName()));
                sortCountyCode.set_id(list.get(i).get_id());
                sortCountyCode.setType(list.get(i).getType());
                sortCountyCode.setZhname(list.get(i).getZhname());
                String pinyin = PinyinUtils.getPingYin(list.get(i).getName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortCountyCode.setLetter(sortString.toUpperCase());
                } else {
                    sortCountyCode.setLetter("#");
                }
                mSortList.add(sortCountyCode);
            }
        }
        return mSortList;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    public void getNoticeList() {
        BlockccSubscriber subscriber = new BlockccSubscriber(savaSubscriptionExchangeOnNext);
        // Sends the login token with whatever _id holds at call time, so onPause has to fill _id
        // first.
        HttpMethodsBlockCC.getInstance().savaSubscriptionExchange(subscriber, UserLoginData.getInstance().getToken(), _id);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set before the null check, so MainApplication is flagged even on a pause that sends
        // nothing.
        MainApplication.setIsUpdateSubscriptionExchange(true);

        // A null list returns early: no habit is recorded, no request is sent and no event is
        // posted. An empty list passes this check, so _id gets length 0, no habits are added and
        // an empty id array is still sent.
        if (BlockccExchangeDao.getInstance().getInfoBySubscription("subscription")==null){
            return;
        }
        List<BlockccExchange> list = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
         _id = new String[list.size()];

        // Each subscribed exchange yields one id entry and one habit. The habit id joins
        // "SUBSCRIPTION" and the exchange id with an underscore, so exchange "abc" gives
        // "SUBSCRIPTION_abc".
        for (int i = 0; i < list.size(); i++) {
            _id[i] = list.get(i).get_id();
            CustomerHabbit habbit = new CustomerHabbit();
            habbit.setType("SUBSCRIPTION");
            habbit.setShowType("订阅");
            habbit.setTime(TimeUtils.getNowTime());
            habbit.set_id("SUBSCRIPTION"+"_"+list.get(i).get_id());
            habbit.setName(list.get(i).getName());
            habbit.setExchange_id(list.get(i).get_id());
            CustomerHabbitDao.getInstance().add(habbit);
        }
        // Called only after the loop has filled every slot of _id.
        getNoticeList();
        // Posted right after the request starts, not after its reply, so listeners refresh from
        // local data.
        EventBus.getDefault().post(SubscriptionExchangeMessageEvent.getInstance(SubscriptionExchangeMessageEvent.MessageType.onRefresh));

    }
}
