/*
 * Shows search results for one keyword as two lists held in one SearchAllExchangeAdapter:
 * exchanges matching the keyword, and exchanges where it can be traded. The keyword is read from
 * the fragment's arguments under "str", which searchText replaces for a new search. A
 * pull-to-refresh asks for page 0 of both lists, while load-more asks only for the next page of
 * the tradable list. Both response listeners read the shared page and isRefresh fields to choose
 * between replacing and appending rows. The followed flag of each row is read from the login or
 * local store when rows are built, and again when an OptionalExchangeMessageEvent arrives.
 */
package cc.block.one.fragment.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
import cc.block.one.adapter.search.SearchAllExchangeAdapter;
import cc.block.one.blockcc_interface.SearchTextInterface;
import cc.block.one.data.SearchAllExchangeAdapterData;
import cc.block.one.data.SearchAllExchangeData;
import cc.block.one.data.SearchAllTradableExchangeData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import static cc.block.one.tool.Utils.isNull;

public class SearchAllExchangeFragment extends BaseFragment implements SearchTextInterface{

    /**
     * Response callbacks for the two requests. They must exist before either request is made,
     * because each request wraps the current field value in a new BlockccSubscriber.
     */
    private SubscriberOnNextListener getExchangeListOnNext, getExchangeTradableListOnNext;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    StatusViewManager statusViewManager;

    /**
     * An empty keyword means no request is sent. size is the page size of the tradable request.
     * type and tradableType are passed unchanged as the list kinds of the two requests.
     */
    private String keyword = "", size = "20", type = "2", tradableType = "10";
    /**
     * Zero-based page of the tradable list. Refresh sets it to 0, load-more raises it by one, and
     * a failed load-more lowers it again.
     */
    private int page = 0;
    /**
     * True after a refresh or a new search, so the callbacks replace their lists; false after
     * load-more, so they append. Both callbacks read it, so one pull drives both lists the same
     * way.
     */
    private boolean isRefresh = true;

    @Override
    @Nullable
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_common, container, false);
        // Binding must come first, because StatusViewManager below and initView use the bound
        // views.
        ButterKnife.bind(this, view);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        // Registration is undone in onDestroyView, so upDateOptionalExchange only runs while the
        // views are bound.
        EventBus.getDefault().register(this);
        // The order matters: the keyword comes from the arguments and resetData starts in refresh
        // mode at page 0. The listeners and the adapter must exist before the first two requests,
        // since the requests wrap the listeners and the responses cast the adapter.
        initData();
        resetData();
        initOnNext();
        initView();
        getSearchResultExchangeList();
        getExchangeTradableList();
        return view;
    }

    private void initData() {
        // With no arguments the keyword keeps its current value, which is empty on first creation.
        if (!isNull(getArguments())) {
            keyword = getArguments().getString("str", "");
        }
    }

    private void initOnNext() {
        getExchangeListOnNext = new SubscriberOnNextListener<HttpResponse<SearchAllExchangeData>>() {
            @Override
            public void onNext(HttpResponse<SearchAllExchangeData>  response) {
                // When the views are unbound or the fragment is detached, the response is dropped
                // without touching the lists.
                if (recyclerView == null || getActivity() == null) {
                    return;
                }
                if (!isNull(response.getData()) && !isNull(response.getData().getList())) {
                    List<SearchAllExchangeAdapterData> list = new ArrayList<>();
                    for (SearchAllExchangeData.ListBean item : response.getData().getList()) {
                        SearchAllExchangeAdapterData data = new SearchAllExchangeAdapterData();
                        // Type 0 marks an ordinary exchange row, unlike the type 1 and type 2 rows
                        // added below.
                        data.setType(0);
                        data.setBean(item);
                        data.setExchange(item.getDisplay_name());
                        data.setImgUrl(item.getImgUrl());
                        // The followed flag comes from the login store when a user is signed in
                        // and from the local store otherwise, looked up by the exchange id.
                        if (UserLoginData.getInstance().isLogin()) {
                            data.setAdd(LoginOptionalDao.getInstance().getIsByAdd(item.get_id()));
                        } else {
                            data.setAdd(LocalOptionalDao.getInstance().getIsByAdd(item.get_id()));
                        }
                        data.setLableOne("");
                        data.setLableTwo("");
                        // Only the first two label slots are used. A slot with no matching flag
                        // comes back null and replaces the empty string set just above.
                        String[] array = getLable(item);
                        data.setLableOne(array[0]);
                        data.setLableTwo(array[1]);
                        list.add(data);
                    }

                    // On refresh at most three matches are shown, followed by a type 1 row. For
                    // example, 5 results give a shown list of 4 rows (3 matches plus the marker),
                    // while the source list keeps all 5. With 3 or fewer results, both lists get
                    // the same rows and no marker.
                    if (isRefresh) {
                        List<SearchAllExchangeAdapterData> finalList = new ArrayList<>();
                        if (list.size() > 3) {
                            SearchAllExchangeAdapterData titleData = new SearchAllExchangeAdapterData();
                            titleData.setType(1);
                            finalList.addAll(list.subList(0, 3));
                            finalList.add(titleData);
                        } else {
                            finalList = list;
                        }
                        ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataList().addAll(finalList);

                        ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataSourceList().clear();
                        ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataSourceList().addAll(list);

                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataList().addAll(list);
                        // The new rows are taken to sit at the end, so the inserted range starts
                        // at the adapter's total count minus the number just added. For example, a
                        // total of 30 with 10 new rows notifies positions 20 to 29.
                        recyclerView.getAdapter().notifyItemRangeInserted(((SearchAllExchangeAdapter) recyclerView.getAdapter()).getItemCount() - list.size(), list.size());
                        ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataSourceList().addAll(list);
                        smartRefreshLayout.finishLoadMore();
                    }
                    // Once a list arrives, any status or no-results view is hidden so the rows
                    // show.
                    statusViewManager.hideView();
                } else if (isRefresh) {
                    ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataList().clear();
                    ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataSourceList().clear();
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // On an empty refresh, the no-results view is shown only when isNull holds for
                    // the tradable list. Otherwise that list's rows stay on screen.
                    if (isNull(((SearchAllExchangeAdapter) recyclerView.getAdapter()).getTradableDataList())) {
                        statusViewManager.showNoSearchView(getContext());
                    }
                    smartRefreshLayout.finishRefresh();
                } else {
                    // An empty page during load-more keeps the existing rows, shows a short
                    // message and ends the footer.
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                    smartRefreshLayout.finishLoadMore();
                }
                rlContent.invalidate();
            }

            // Errors leave the lists as they are. A failed refresh is ended by the error of the
            // tradable list, which the same pull also requests.
            @Override
            public void onError(Throwable e) {

            }
        };

        getExchangeTradableListOnNext = new SubscriberOnNextListener<HttpResponse<SearchAllTradableExchangeData>>() {
            @Override
            public void onNext(HttpResponse<SearchAllTradableExchangeData> response) {
                if (recyclerView == null || getActivity() == null) {
                    return;
                }

                if (!isNull(response.getData()) && !isNull(response.getData().getList())) {
                    List<SearchAllExchangeAdapterData> list = new ArrayList<>();
                    for (SearchAllTradableExchangeData.ListBean item : response.getData().getList()) {
                        SearchAllExchangeAdapterData data = new SearchAllExchangeAdapterData();
                        data.setType(0);
                        data.setTradableBean(item);
                        data.setExchange(item.getDisplay_name());
                        data.setImgUrl(item.getImgUrl());
                        if (UserLoginData.getInstance().isLogin()) {
                            data.setAdd(LoginOptionalDao.getInstance().getIsByAdd(item.get_id()));
                        } else {
                            data.setAdd(LocalOptionalDao.getInstance().getIsByAdd(item.get_id()));
                        }
                        data.setLableOne("");
                        data.setLableTwo("");
                        String[] array = getLable(item);
                        data.setLableOne(array[0]);
                        data.setLableTwo(array[1]);
                        list.add(data);
                    }

                    if (isRefresh) {
                        SearchAllExchangeAdapterData titleData = new SearchAllExchangeAdapterData();
                        // A refreshed tradable list always starts with one type 2 title row built
                        // around the keyword. The keyword is read again from the arguments so that
                        // a value set by searchText is used.
                        titleData.setType(2);
                        if (!isNull(getArguments())) {
                            keyword = getArguments().getString("str", "");
                        }
                        titleData.setTitle("可交易" + keyword + "的交易所");
                        list.add(0, titleData);

                        ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getTradableDataList().clear();
                        ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getTradableDataList().addAll(list);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getTradableDataList().addAll(list);
                        // The inserted range is counted back from the adapter's total item count,
                        // the same way as for the matching list.
                        recyclerView.getAdapter().notifyItemRangeInserted(((SearchAllExchangeAdapter) recyclerView.getAdapter()).getItemCount() - list.size(), list.size());
                        smartRefreshLayout.finishLoadMore();
                    }
                    statusViewManager.hideView();
                } else if (isRefresh) {
                    ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getTradableDataList().clear();
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // Mirrors the check in the other callback: the no-results view appears only
                    // when isNull also holds for the shown matching list.
                    if (isNull(((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataList())) {
                        statusViewManager.showNoSearchView(getContext());
                    }
                    smartRefreshLayout.finishRefresh();
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed load-more rolls the page back, so the next load-more asks for the
                // same page again. For example, a failure on page 1 resets page to 0, and the next
                // pull requests page 1 again. Passing false ends the header or footer in its
                // failed state.
                if (!isRefresh) {
                    page -= 1;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore(false);
                    }
                } else if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(false);
                }
            }
        };
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        SearchAllExchangeAdapter adapter = new SearchAllExchangeAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // Drag, bounce and translation settings for the pull layout. Load-more is allowed even
        // when the content does not fill the screen.
        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnablePureScrollMode(false);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        smartRefreshLayout
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // The delayed finish ends the refresh animation after 8000 ms if no
                        // response ends it sooner.
                        smartRefreshLayout.finishRefresh(8000);
                        isRefresh = true;
                        // Refresh restarts at page 0 and requests both lists, and each of the two
                        // callbacks finishes the refresh on its own.
                        page = 0;
                        getSearchResultExchangeList();
                        getExchangeTradableList();
                    }
                });
        smartRefreshLayout
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        smartRefreshLayout.finishLoadMore(8000);
                        isRefresh = false;
                        // Load-more advances only the tradable list; the matching-exchange list is
                        // fetched only on refresh or on a new search.
                        page += 1;
                        getExchangeTradableList();
                    }
                });
    }

    /**
     * Requests the current page of exchanges matching the keyword, re-read from the arguments
     * first. The last argument is sent as "0", while the tradable request sends size. When isNull
     * holds for the keyword nothing is sent, so the callback never runs.
     */
    public void getSearchResultExchangeList() {
        BlockccSubscriber blockSubscriber = new BlockccSubscriber(getExchangeListOnNext);
        if (!isNull(getArguments())) {
            keyword = getArguments().getString("str", "");
        }
        if (!isNull(keyword)) {
            HttpMethodsBlockCC.getInstance().getSearchResultExchangeList(blockSubscriber, type, keyword,
                    page + "", "0");
        }
    }

    public void getExchangeTradableList() {
        BlockccSubscriber blockSubscriber = new BlockccSubscriber(getExchangeTradableListOnNext);
        if (!isNull(getArguments())) {
            keyword = getArguments().getString("str", "");
        }
        if (!isNull(keyword)) {
            HttpMethodsBlockCC.getInstance().getExchangeTradableList(blockSubscriber, tradableType, keyword,
                    page + "", size);
        }
    }

    /**
     * Sets up a new search: refresh mode at page 0, so the next responses replace rather than
     * append.
     */
    public void resetData() {
        isRefresh = true;
        page = 0;
    }

    /**
     * Fills consecutive slots with a label for each set flag, in the order of the checks. For
     * example, an item that is only futures and decentralized gets the futures label in slot 0 and
     * the decentralized label in slot 1, with every other slot null. At most seven flags exist, so
     * the ten slots never overflow.
     */
    public String[] getLable(SearchAllExchangeData.ListBean itemBean) {
        String[] array = new String[10];
        int index = 0;
        if (itemBean.isIsSpot()) {
            array[index] = "现货";
            index++;
        }
        if (itemBean.isIsFutures()) {
            array[index] = "期货";
            index++;
        }
        if (itemBean.isIsC2C()) {
            array[index] = "OTC";
            index++;
        }
        if (itemBean.isIsFiat()) {
            array[index] = "法币";
            index++;
        }
        if (itemBean.isIsLeverage()) {
            array[index] = "杠杆";
            index++;
        }
        if (itemBean.isMineable()) {
            array[index] = "挖矿";
            index++;
        }
        if (itemBean.isDecentralized()) {
            array[index] = "去中心化";
        }
        return  array;
    }

    /**
     * Applies the same label rules to a tradable-list item, whose bean is a different type.
     */
    public String[] getLable(SearchAllTradableExchangeData.ListBean itemBean) {
        String[] array = new String[10];
        int index = 0;
        if (itemBean.isIsSpot()) {
            array[index] = "现货";
            index++;
        }
        if (itemBean.isIsFutures()) {
            array[index] = "期货";
            index++;
        }
        if (itemBean.isIsC2C()) {
            array[index] = "OTC";
            index++;
        }
        if (itemBean.isIsFiat()) {
            array[index] = "法币";
            index++;
        }
        if (itemBean.isIsLeverage()) {
            array[index] = "杠杆";
            index++;
        }
        if (itemBean.isMineable()) {
            array[index] = "挖矿";
            index++;
        }
        if (itemBean.isDecentralized()) {
            array[index] = "去中心化";
        }
        return  array;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released and the event subscription ends in the same call, so later events
        // never reach the cleared fields.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalExchange(OptionalExchangeMessageEvent event){
        // Emits the shown matching list and then the tradable list, all on the main thread. Each
        // emission updates the followed flags in place and triggers its own full redraw, so one
        // event redraws twice.
        Observable.create(new Observable.OnSubscribe<List<SearchAllExchangeAdapterData>>(){
            @Override
            public void call(Subscriber<? super List<SearchAllExchangeAdapterData>> subscriber) {
                subscriber.onNext(((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataList());
                subscriber.onNext(((SearchAllExchangeAdapter) recyclerView.getAdapter()).getTradableDataList());
                Log.d("upDateOptionalExchange1", "call: " + Thread.currentThread().getName());
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<SearchAllExchangeAdapterData>, List<SearchAllExchangeAdapterData>>() {
                    @Override
                    public List<SearchAllExchangeAdapterData> call(List<SearchAllExchangeAdapterData> list) {
                        Log.d("upDateOptionalExchange2", "call: " + Thread.currentThread().getName() + " Size :" + LoginOptionalDao.getInstance().getExchangeByPostion("yes").size());
                        for (SearchAllExchangeAdapterData data : list) {
                            // Rows without an exchange bean, such as the marker and title rows,
                            // are skipped. Otherwise the flag follows the same login-or-local rule
                            // used when the rows were built.
                            if (!isNull(data.getBean()) && !isNull(data.getBean().get_id())) {
                                if (UserLoginData.getInstance().isLogin()) {
                                    data.setAdd(LoginOptionalDao.getInstance().getIsByAdd(data.getBean().get_id()));
                                } else {
                                    data.setAdd(LocalOptionalDao.getInstance().getIsByAdd(data.getBean().get_id()));
                                }
                            }
                            if (!isNull(data.getTradableBean()) && !isNull(data.getTradableBean().get_id())) {
                                if (UserLoginData.getInstance().isLogin()) {
                                    data.setAdd(LoginOptionalDao.getInstance().getIsByAdd(data.getTradableBean().get_id()));
                                } else {
                                    data.setAdd(LocalOptionalDao.getInstance().getIsByAdd(data.getTradableBean().get_id()));
                                }
                            }
                        }
                        // Returns the same list object; its rows were changed in place, so the
                        // adapter already holds the new flags.
                        return list;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SearchAllExchangeAdapterData>>() {
                    @Override
                    public void call(List<SearchAllExchangeAdapterData> list) {
                        Log.d("upDateOptionalExchange3", "call: " + Thread.currentThread().getName());
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void searchText(String keywrod) {
        // Replaces the arguments so that every later read of "str" sees the new keyword, then
        // starts a fresh search of both lists from page 0 in refresh mode.
        Bundle bundle = new Bundle();
        bundle.putString("str",keywrod);
        setArguments(bundle);
        resetData();
        getSearchResultExchangeList();
        getExchangeTradableList();
    }
}
