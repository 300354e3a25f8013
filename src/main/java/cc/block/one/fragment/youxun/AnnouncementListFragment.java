package cc.block.one.fragment.youxun;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.youxun.AnnouncementExchangeDetailActivity;
import cc.block.one.adapter.homepage.AnnouncementConditionAdapter;
import cc.block.one.adapter.youxun.AnnouncementSubscribeAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.AnnouncementConditionData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.NoticeFavorite;
import cc.block.one.entity.NoticeList;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The all-network tab of the announcements page: every exchange's announcements, newest first,
 * filtered by the category chips. A source opens that exchange's announcements.
 */
public class AnnouncementListFragment extends BaseFragment implements ViewRefreshInterface {

    RecyclerView recyNews;
    RecyclerView rvCondition;
    SmartRefreshLayout refreshLayout;
    StatusViewManager statusViewManager;
    AnnouncementSubscribeAdapter adapter;
    private SubscriberOnNextListener getNoticeListOnNext;
    private SubscriberOnNextListener getAnnouncementConditionOnNext;
    /**
     * Zero-based, like the subscribed tab.
     */
    private int page = 0;
    private final int PAGE_SIZE = 20;
    private boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_announcementsubscribe, container, false);
        recyNews = (RecyclerView) view.findViewById(R.id.recy_news);
        rvCondition = (RecyclerView) view.findViewById(R.id.rv_condition);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        view.findViewById(R.id.rl_top_refresh).setVisibility(View.GONE);
        statusViewManager = new StatusViewManager(getContext(), (RelativeLayout) view.findViewById(R.id.rl_content));
        responseOnNext();
        initView();
        getAnnouncementCondition();
        getNoticeList();
        return view;
    }

    private void initView() {
        LinearLayoutManager conditionManager = new LinearLayoutManager(getContext());
        conditionManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCondition.setLayoutManager(conditionManager);
        AnnouncementConditionAdapter conditionAdapter = new AnnouncementConditionAdapter(getContext());
        conditionAdapter.setOnClickListener(new OnRecycleItemClickListener() {
            // Same rules as the subscribed tab: "all" (item 0) excludes the others, and at least
            // one chip stays selected.
            @Override
            public void onClick(int position) {
                AnnouncementConditionAdapter adapter = (AnnouncementConditionAdapter) rvCondition.getAdapter();
                AnnouncementConditionData.ListBean all = adapter.getDataList().get(0);
                AnnouncementConditionData.ListBean current = adapter.getDataList().get(position);
                if (current.getAdd()) {
                    adapter.setSelectCount(adapter.getSelectCount() - 1);
                    current.setAdd(false);
                } else {
                    if (position == 0) {
                        for (AnnouncementConditionData.ListBean data : adapter.getDataList()) {
                            data.setAdd(false);
                        }
                        adapter.setSelectCount(1);
                        current.setAdd(true);
                        adapter.notifyDataSetChanged();
                        page = 0;
                        isRefresh = true;
                        getNoticeList();
                        return;
                    }
                    adapter.setSelectCount(adapter.getSelectCount() + 1);
                    current.setAdd(true);
                }
                adapter.notifyItemChanged(position);
                if (adapter.getSelectCount() > 1 && all.getAdd()) {
                    adapter.setSelectCount(adapter.getSelectCount() - 1);
                    all.setAdd(false);
                    adapter.notifyItemChanged(0);
                }
                if (adapter.getSelectCount() == 0) {
                    adapter.setSelectCount(1);
                    all.setAdd(true);
                    adapter.notifyItemChanged(0);
                }
                page = 0;
                isRefresh = true;
                getNoticeList();
            }
        });
        rvCondition.setAdapter(conditionAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                isRefresh = true;
                getNoticeList();
                refreshlayout.finishRefresh(8000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
                page++;
                isRefresh = false;
                getNoticeList();
            }
        });

        recyNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnnouncementSubscribeAdapter(getContext());
        adapter.setType(1);
        adapter.setNewsDataList(new ArrayList<NoticeList.ListBean>());
        adapter.setOnItemHeadClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), AnnouncementExchangeDetailActivity.class);
                intent.putExtra("title", adapter.getNewsDataList().get(position).getDisplay_name());
                intent.putExtra("source", adapter.getNewsDataList().get(position).getFrom());
                getContext().startActivity(intent);
            }
        });
        recyNews.setAdapter(adapter);
    }

    private void responseOnNext() {
        getAnnouncementConditionOnNext = new SubscriberOnNextListener<HttpResponse<AnnouncementConditionData>>() {
            @Override
            public void onNext(HttpResponse<AnnouncementConditionData> data) {
                if (Utils.isNull(data.getData()) || Utils.isNull(data.getData().getList()) || rvCondition == null) {
                    return;
                }
                AnnouncementConditionAdapter conditionAdapter = (AnnouncementConditionAdapter) rvCondition.getAdapter();
                conditionAdapter.getDataList().clear();
                AnnouncementConditionData.ListBean all = new AnnouncementConditionData.ListBean();
                all.setCol(getResources().getString(R.string.all));
                all.set_id("all");
                all.setAdd(true);
                conditionAdapter.setSelectCount(1);
                conditionAdapter.getDataList().add(all);
                conditionAdapter.getDataList().addAll(data.getData().getList());
                conditionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        getNoticeListOnNext = new SubscriberOnNextListener<HttpResponse<NoticeFavorite>>() {
            @Override
            public void onNext(HttpResponse<NoticeFavorite> response) {
                if (recyNews == null || response.getCode() != 0 || Utils.isNull(response.getData())) {
                    return;
                }
                List<NoticeFavorite.DataBean> items = response.getData().getData();
                if (Utils.isNull(items) || items.size() <= 0) {
                    if (isRefresh) {
                        adapter.clearData();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        statusViewManager.showNoDataWithoutButtonView(getContext());
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                statusViewManager.hideView();
                List<NoticeList.ListBean> data = new ArrayList<>();
                for (NoticeFavorite.DataBean item : items) {
                    NoticeList.ListBean row = new NoticeList.ListBean();
                    row.set_id(item.get_id());
                    row.setTimestamp(item.getTimestamp());
                    row.setHome_url(item.getHome_url());
                    if (item.getExchange() != null) {
                        if (!Utils.isNull(item.getExchange().getZhName()) && MainApplication.getLanguage().equals("zh")) {
                            row.setDisplay_name(item.getExchange().getZhName());
                        } else if (!Utils.isNull(item.getExchange().getDisplay_name())) {
                            row.setDisplay_name(item.getExchange().getDisplay_name());
                        } else {
                            row.setDisplay_name(item.getExchange().getName());
                        }
                        row.setImageUrl(item.getExchange().getImgUrl());
                        row.setFrom(item.getExchange().getName());
                    } else {
                        row.setDisplay_name("");
                        row.setImageUrl("");
                    }
                    row.setContent(item.getTitle());
                    data.add(row);
                }
                if (isRefresh) {
                    adapter.clearData();
                    adapter.getNewsDataList().addAll(data);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                } else {
                    adapter.getNewsDataList().addAll(data);
                    adapter.notifyItemRangeInserted(adapter.getNewsDataList().size() - data.size(), data.size());
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }

    private void getAnnouncementCondition() {
        BlockccSubscriber<HttpResponse<AnnouncementConditionData>> subscriber = new BlockccSubscriber<>(getAnnouncementConditionOnNext);
        HttpMethodsBlockCC.getInstance().getAnnouncementCondition(subscriber);
    }

    /**
     * The selected chip ids joined by commas; empty while "all" is selected.
     */
    private void getNoticeList() {
        String categoryId = "";
        for (AnnouncementConditionData.ListBean data : ((AnnouncementConditionAdapter) rvCondition.getAdapter()).getDataList()) {
            if (!data.getAdd()) {
                continue;
            }
            if (data.get_id().equals("all")) {
                break;
            }
            if (!Utils.isNull(categoryId)) {
                categoryId += ",";
            }
            categoryId += data.get_id();
        }
        ProgressSubscriber<HttpResponse<NoticeFavorite>> subscriber = new ProgressSubscriber<>(getNoticeListOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getNoticeListWithCategories(subscriber, UserLoginData.getInstance().getToken(),
                categoryId, page + "", PAGE_SIZE + "");
    }

    @Override
    public void refresh() {
        recyNews.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }
}
