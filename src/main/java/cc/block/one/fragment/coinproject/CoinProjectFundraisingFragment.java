/*
 * Shows a paged list of fundraising projects with pull-to-refresh and load-more. onCreateView
 * binds the views, builds the shared response listener, configures the list and refresh layout,
 * then requests the first page. Every later request goes through getCoinProjectFundraising using
 * the shared page and size fields. The isRefresh flag, set by whichever gesture started the
 * request, tells the listener whether to replace or append the adapter's rows. Stare flags are
 * reloaded from the local store on each resume, and a result from the detail screen updates the
 * stare flag of the tapped row.
 */
package cc.block.one.fragment.coinproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CoinProjectStareDao;
import cc.block.one.R;
import cc.block.one.activity.coinproject.CoinProjectDetailsActivity;
import cc.block.one.adapter.coinproject.CoinProjectFundraisingAdapter;
import cc.block.one.data.CoinProjectFundraisingData;
import cc.block.one.data.CoinProjectStareData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.RecycleViewDivider;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class CoinProjectFundraisingFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    //刷新
    Boolean isRefresh = true;
    //当前页面
    int page = 0;
    //每页size
    int size = 20;
    //api监听
    private SubscriberOnNextListener getCoinProjectFundraisingOnNext;

    /**
     * Adapter index of the row last tapped, saved before the detail screen opens so that
     * onActivityResult updates that same row.
     */
    int position;
    /**
     * onActivityResult acts only on results that carry this code.
     */
    int requestCode = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.app_fragment_coinproject_track, container, false);
        ButterKnife.bind(this, rootView);
        // Order matters here: the listener must exist before the first request is built, and
        // initView installs the adapter that the response handler casts and fills.
        initOnNext();
        initView();

        getCoinProjectFundraising();

        return rootView;
    }

    /**
     * 初始化api监听
     */
    public void initOnNext() {
        //募资项目列表
        getCoinProjectFundraisingOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectFundraisingData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectFundraisingData> response) {
                // A response can arrive after onDestroyView has unbound the views; returning here
                // keeps the handler from touching a null list.
                if (recyclerView == null) {
                    return;
                }
                // This branch runs only when the response, its data and its list all pass
                // Utils.isNull; otherwise the else branch treats the page as having no rows.
                if (!Utils.isNull(response) && !Utils.isNull(response.getData())
                        && !Utils.isNull(response.getData().getList())) {
                    for (CoinProjectFundraisingData.ListBean listBean : response.getData().getList()) {
                        // Maps the numeric admin status to a localized label; a status outside 1
                        // to 7 leaves statusDisplay unchanged.
                        switch (listBean.getStatus_admin()) {
                            case 1:
                                listBean.setStatusDisplay(getResources().getString(R.string.Preheating));
                                break;
                            case 2:
                                listBean.setStatusDisplay(getResources().getString(R.string.Purchase));
                                break;
                            case 3:
                                listBean.setStatusDisplay(getResources().getString(R.string.Fundraising));
                                break;
                            case 4:
                                listBean.setStatusDisplay(getResources().getString(R.string.EndOfFundraising));
                                break;
                            case 5:
                                listBean.setStatusDisplay(getResources().getString(R.string.ToBeListed));
                                break;
                            case 6:
                                listBean.setStatusDisplay(getResources().getString(R.string.PublicListed));
                                break;
                            case 7:
                                listBean.setStatusDisplay(getResources().getString(R.string.FinancingFailed));
                                break;
                        }

                        // Status 1 shows a start-to-end range of times; every other status shows
                        // only the end time.
                        if (listBean.getStatus_admin() == 1) {
                            listBean.setTimeDisplay(TimeUtils.timestampMDHmDate(listBean.getStart_time() )+ " " + getResources().getString(R.string.to) + " " +
                                    TimeUtils.timestampMDHmDate(listBean.getEnd_time() ));
                        } else {
                            listBean.setTimeDisplay(TimeUtils.timestampMDHmDate(listBean.getEnd_time() ));
                        }

                    }

                    // A refresh replaces the whole list, while a load-more appends and reports
                    // only the new range. For example, with 20 rows shown and 20 more arriving,
                    // the list grows to 40, so the insert is reported at 40 - 20 = 20 for 20
                    // items.
                    if (isRefresh) {
                        ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().clear();
                        ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().addAll(response.getData().getList());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().addAll(response.getData().getList());
                        recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().size() - response.getData().getList().size(), response.getData().getList().size());
                        smartRefreshLayout.finishLoadMore();
                    }

                    // If an earlier empty load-more switched on last-item mode, new rows have now
                    // arrived, so the mode is turned off and the extra trailing row, sitting at
                    // the index equal to the list size, is removed.
                    if (((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                        ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).setLastOneItemMode(false);
                        recyclerView.getAdapter().notifyItemRemoved(((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().size());

                    }
                } else {
                    // With no rows, a refresh empties the list. A load-more instead adds one extra
                    // trailing row at the index equal to the list size, and the mode check stops
                    // repeated empty loads from adding more than one.
                    if (isRefresh) {
                        ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        if (!((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getLastOneItemMode()) {
                            ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).setLastOneItemMode(true);
                            recyclerView.getAdapter().notifyItemRangeInserted(((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().size(), 1);

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and a failed load-more steps the page back; the delayed finish
                // set by the listeners is what stops the refresh or load-more animation.
                LogUtils.e("CoinProjectFundraisingFragment:getCoinProjectFundraisingOnNext");
                // Only a load-more advanced page, so only a load-more is undone; a refresh has
                // already reset page to 0.
                if (!isRefresh) {
                    page = page - 1;
                }
            }
        };
    }

    /**
     * 初始化控件
     */
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());//这里用线性显示 类似于listView
        recyclerView.setLayoutManager(layoutManager);
        CoinProjectFundraisingAdapter coinProjectFundraisingAdapter = new CoinProjectFundraisingAdapter(getContext());
        // Tapping a row opens the detail screen with the project id and type 1, and saves the row
        // index so the result can be applied to it.
        coinProjectFundraisingAdapter.setViewOnClick(new CoinProjectFundraisingAdapter.ViewOnClick() {
            @Override
            public void onClick(int position, String id) {
                Intent intent = new Intent(getContext(), CoinProjectDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                CoinProjectFundraisingFragment.this.position = position;
                startActivityForResult(intent, requestCode);
            }
        });
        recyclerView.setAdapter(coinProjectFundraisingAdapter);
        // Adds an 8 dp gap, converted to pixels, between rows, drawn in the theme's ItemLineColor.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, SystemUtils.dip2px(getContext(), 8), AttrUtils.getValue(getContext(), R.attr.ItemLineColor)));

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果 0.5
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒） 300

//下拉刷新
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新） dp 60
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能 true
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹 true

//上拉加载
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载） 60
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能 true
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多 true

        smartRefreshLayout.setEnableHeaderTranslationContent(true);//向下移动内容 移动
        smartRefreshLayout.setEnableFooterTranslationContent(true);//向上移动内容 移动
        smartRefreshLayout.setEnablePureScrollMode(false);  //是否保持标准Scroll的滚动效果 false
        smartRefreshLayout.setEnableNestedScroll(false);    //是否启用嵌套滚动 false
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容 true
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容 true
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能 true
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        /**
         * 下拉刷新监听器
         */
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Schedules the refresh animation to end after 8000 ms in case no successful
                // response ends it first; onNext calls finishRefresh right away when data arrives.
                smartRefreshLayout.finishRefresh(8000);
                isRefresh = true;
                // Restarting from page 0 matches the response handler, which clears the list
                // whenever isRefresh is true.
                page = 0;
                getCoinProjectFundraising();
            }
        });

        /**
         * 上拉加载监听
         */
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Same 8000 ms safety stop for the load-more animation; onNext ends it earlier on
                // success.
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // The page is advanced before the request so that the next page is fetched;
                // onError steps it back if the request fails.
                page = page + 1;
                getCoinProjectFundraising();
            }
        });
    }

    /**
     * 分页获取募资项目列表
     */
    public void getCoinProjectFundraising() {
        // Sends the user's token with the current page and size as strings. Every response goes to
        // the one shared listener, so whichever gesture set isRefresh last decides how the
        // response is applied.
        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<CoinProjectFundraisingData>>(getCoinProjectFundraisingOnNext);
        HttpMethodsBlockCC.getInstance().getCoinProjectFundraising(subscriber, UserLoginData.getInstance().getToken(), page + "", size + "");
    }

    @Override
    public void onResume() {
        super.onResume();

        ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).setToken(UserLoginData.getInstance().getToken()); //设置token

        // Looks up each loaded project's stare state in the local DAO by its id, so the list
        // matches the stored state every time the fragment resumes.
        for (CoinProjectFundraisingData.ListBean listBean : ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData()) {
            CoinProjectStareData coinProjectStareData = new CoinProjectStareData();
            coinProjectStareData.set_id(listBean.get_id());
            listBean.setStare(CoinProjectStareDao.getInstance().isStare(coinProjectStareData));
        }

        // A full notify is used because any row's stare flag may have changed.
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is what the null check at the start of
        // onNext relies on for late responses.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            // Only result code 1 carries the isStare extra to apply, and it updates just the row
            // saved in position when the detail screen was opened.
            if (resultCode == 1) {
                Boolean isStare = data.getBooleanExtra("isStare", false);
                ((CoinProjectFundraisingAdapter) recyclerView.getAdapter()).getListData().get(position).setStare(isStare);
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }
}
