/*
 * Shows a grid of recommended coins during the guide flow and saves the chosen ones as followed
 * coins. onCreateView binds views, builds the response listeners, installs the adapter and then
 * requests the list. A successful response marks up to six coins as chosen and appends the list to
 * the adapter, while a failed one schedules another request after ten seconds on retryHandler.
 * Tapping confirm stores each chosen coin locally or, when logged in, also sends it to the server,
 * then asks the guide activity for its next page.
 */
package cc.block.one.fragment.guide;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.R;
import cc.block.one.activity.GuideActivity;
import cc.block.one.adapter.guide.GuideFollowCoinAdapter;
import cc.block.one.data.GuideFollowCoinData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import java.util.List;

public class GuideFollowCoinFragment extends BaseFragment {


    /**
     * Must be assigned by initOnNext before getGuideFollowCoin wraps it in a subscriber, or the
     * request is built around null.
     */
    SubscriberOnNextListener getGuideFollowCoinOnNext;
    SubscriberOnNextListener getaddLoginOptionalOnNext;
    SubscriberOnNextListener getdeteleLoginOptionalOnNext;
    /**
     * Holds pending retry runnables; onDestroyView clears it so no retry fires after the view is
     * gone.
     */
    private final Handler retryHandler = new Handler();


    @Bind(R.id.tv_skip)
    TextView tvSkip;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.rv_coin)
    RecyclerView rvCoin;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_guidepage_coin, container, false);
        ButterKnife.bind(this, view);
        // initOnNext and initView run before the request because the subscriber wraps the listener
        // field and onNext casts the adapter that initView installs.
        initOnNext();
        initView();
        getGuideFollowCoin();
        return view;

    }

    private void initView() {
        // A two-column grid, filled only by appending the recommended-coin response to the
        // adapter's list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvCoin.setLayoutManager(gridLayoutManager);
        GuideFollowCoinAdapter guideFollowCoinAdapter = new GuideFollowCoinAdapter(getContext());
        rvCoin.setAdapter(guideFollowCoinAdapter);
    }

    private void initOnNext() {
        getGuideFollowCoinOnNext = new SubscriberOnNextListener<HttpResponse<List<GuideFollowCoinData>>>() {
            @Override
            public void onNext(HttpResponse<List<GuideFollowCoinData>> listHttpResponse) {
                // rvCoin is null once ButterKnife.unbind has run, so a response arriving after the
                // view is destroyed is dropped.
                if (rvCoin != null && !Utils.isNull(listHttpResponse.getData())) {
                    // 默认添加6个币种
                    for (int i = 0; i < 6 && i < listHttpResponse.getData().size(); i++) {
                        // The loop stops at whichever limit comes first, so a list of four marks
                        // all four and a list of ten marks indices 0 to 5.
                        listHttpResponse.getData().get(i).setAdd(true);
                    }
                    ((GuideFollowCoinAdapter) rvCoin.getAdapter()).getDataList().addAll(listHttpResponse.getData());
                    // Items are appended, not replaced, so each successful call adds its items
                    // after any already in the list.
                    rvCoin.getAdapter().notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable e) {
                if (rvCoin == null) {
                    return;
                }
                // Every failure schedules another full request after 10000 ms through the same
                // listener, so it repeats every ten seconds until one succeeds or the view is
                // destroyed.
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getGuideFollowCoin();
                    }
                }, 10000);
            }
        };
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse objectHttpResponse) {

                // Only a code of 0 notifies the rest of the app that the followed-coin set
                // changed.
                if (objectHttpResponse.getCode() == 0) {
                    Log.e("sussec", "sussec");
                    ViewDataUtils.getInstance().onOptionalCoinChanges();

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse objectHttpResponse) {
                if (objectHttpResponse.getCode() == 0) {
                    Log.e("sussec", "sussec");
                    ViewDataUtils.getInstance().onOptionalCoinChanges();

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }


    //    推荐币种
    public void getGuideFollowCoin() {
        // Each call builds a fresh subscriber around the shared listener, so retries reuse the
        // same onNext and onError handlers.
        BlockccSubscriber<HttpResponse<List<GuideFollowCoinData>>> subscriber = new BlockccSubscriber(getGuideFollowCoinOnNext);
        HttpMethodsBlockCC.getInstance().getGuideFollowCoin(subscriber);
    }

    //    已登录新增自选币种
    public void initAddLoginOptional(String coinId) {
        BlockccSubscriber<HttpResponse> subscriber = new BlockccSubscriber<>(getaddLoginOptionalOnNext);
        // Sends the user's token with the coin's _id, which the confirm loop passes in.
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(subscriber, UserLoginData.getInstance().getToken(), coinId);
    }

    //    已登录删除自选币种
    public void initDeteleLoginOptional(String coinId) {
        BlockccSubscriber<HttpResponse> subscriber = new BlockccSubscriber<>(getdeteleLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(subscriber, UserLoginData.getInstance().getToken(), coinId);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing callbacks before unbinding stops a queued retry from restarting the request for
        // a view that no longer exists.
        retryHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.tv_skip, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                // Outside a GuideActivity the click does nothing.
                if (getActivity() instanceof GuideActivity) {
                    ((GuideActivity) getActivity()).activitySkip();
                }
                break;
            case R.id.tv_confirm:
                // 确定
                for (GuideFollowCoinData data : ((GuideFollowCoinAdapter) rvCoin.getAdapter()).getDataList()) {
                    // Only coins whose add flag is set are saved; the response handler sets it on
                    // the first six.
                    if (data.isAdd()) {
                        // Logged-out users keep choices only in the local store. Logged-in users
                        // get one server request per coin, and the login store is updated without
                        // waiting for its reply.
                        if (!UserLoginData.getInstance().isLogin()) {
                            // Both branches build the same CoinOptionalData with type COIN and
                            // pass "yes" to update.
                            CoinOptionalData coinOptionalData = new CoinOptionalData();
                            coinOptionalData.setId(data.getId());
                            coinOptionalData.setName(data.getName());
                            coinOptionalData.setType("COIN");
                            coinOptionalData.setSymbol(data.getSymbol());
                            coinOptionalData.set_id(data.get_id());
                            LocalOptionalDao.getInstance().update(coinOptionalData, "yes");
                        }else{
                            initAddLoginOptional(data.get_id());
                            CoinOptionalData coinOptionalData = new CoinOptionalData();
                            coinOptionalData.setId(data.getId());
                            coinOptionalData.setName(data.getName());
                            coinOptionalData.setType("COIN");
                            coinOptionalData.setSymbol(data.getSymbol());
                            coinOptionalData.set_id(data.get_id());
                            LoginOptionalDao.getInstance().update(coinOptionalData, "yes");
                        }
                    }
                    // Runs for every item in the list, chosen or not, and the add listener runs it
                    // again after each successful server reply.
                    ViewDataUtils.getInstance().onOptionalCoinChanges();
                }
                // Runs once the loop ends, while any server saves may still be in flight.
                if (getActivity() instanceof GuideActivity) {
                    ((GuideActivity) getActivity()).selectNextPage();
                }
                break;
        }
    }
}
