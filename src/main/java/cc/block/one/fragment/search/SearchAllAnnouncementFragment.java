/*
 * Runs a keyword search for announcements and shows the results as a refreshable, paged list. The
 * keyword comes from the "str" fragment argument; searchText replaces that argument, resets paging
 * and reloads, and each request reads the argument again. Result items are converted into
 * NoticeList.ListBean objects for AnnouncementSubscribeAdapter. The shared page and isRefresh
 * fields decide whether the list is replaced or appended. No request is sent while the keyword is
 * empty.
 */
package cc.block.one.fragment.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.youxun.AnnouncementSubscribeAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.blockcc_interface.SearchTextInterface;
import cc.block.one.data.SearchAllAnnouncementData;
import cc.block.one.entity.NoticeList;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAllAnnouncementFragment extends BaseFragment implements SearchTextInterface {

  /**
   * Fixed type and page size, sent as strings with every search request.
   */
  private static final String TYPE = "8";
  private static final String SIZE = "20";

  @Bind(R.id.recycler_view)
  RecyclerView recyclerView;
  @Bind(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;
  @Bind(R.id.rl_content)
  RelativeLayout rlContent;
  StatusViewManager statusViewManager;
  /**
   * The current keyword; it starts empty, which holds back requests until an argument supplies
   * one.
   */
  private String str = "";
  private SubscriberOnNextListener getAnnouncementListOnNext;
  private int page = 0;
  private boolean isRefresh = true;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.app_fragment_common, container, false);
    ButterKnife.bind(this, view);
    statusViewManager = new StatusViewManager(getContext(), rlContent);
    initData();
    // initOnNext must come before the first request because each subscriber wraps the listener it
    // creates. initView installs the adapter that onNext casts.
    initOnNext();
    initView();
    getSearchResultAnnouncementList();
    return view;
  }

  private void initData() {
    if (!Utils.isNull(getArguments())) {
      str = getArguments().getString("str", "");
    }
  }

  private void initOnNext() {
    getAnnouncementListOnNext = new SubscriberOnNextListener<HttpResponse<SearchAllAnnouncementData>>() {
      @Override
      public void onNext(HttpResponse<SearchAllAnnouncementData> announcementListHttpResponse) {
        if (recyclerView == null) {
          return;
        }
        if (!Utils.isNull(announcementListHttpResponse.getData()) && !Utils.isNull(
            announcementListHttpResponse.getData().getList())) {
          // Maps each search item onto the adapter's item type: datetime becomes timestamp,
          // exchange_img becomes imageUrl and title becomes content.
          List<NoticeList.ListBean> listBeanList = new ArrayList<NoticeList.ListBean>();
          for (SearchAllAnnouncementData.ListBean listBean : announcementListHttpResponse
              .getData().getList()) {
            NoticeList.ListBean bean = new NoticeList.ListBean();
            bean.set_id(listBean.get_id());
            bean.setTimestamp(listBean.getDatetime());
            bean.setHome_url(listBean.getHome_url());
            bean.setFrom(listBean.getFrom());
            bean.setDisplay_name(listBean.getDisplay_name());
            bean.setImageUrl(listBean.getExchange_img());
            bean.setContent(listBean.getTitle());
            listBeanList.add(bean);
          }
          if (isRefresh) {
            ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList()
                    .clear();
            ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList()
                    .addAll(listBeanList);
            recyclerView.getAdapter().notifyDataSetChanged();
            smartRefreshLayout.finishRefresh();
          } else {
            ((AnnouncementSubscribeAdapter) recyclerView.getAdapter()).getNewsDataList()
                    .addAll(listBeanList);
            // The list size is read after appending, so 20 shown plus 20 new gives 40 and the
            // insert starts at position 20.
            recyclerView.getAdapter()
                    .notifyItemRangeInserted(
                            ((AnnouncementSubscribeAdapter) recyclerView.getAdapter())
                                    .getNewsDataList().size() - listBeanList.size(), listBeanList.size());
            smartRefreshLayout.finishLoadMore();
          }
          statusViewManager.hideView();
        } else if (isRefresh) {
          statusViewManager.showNoSearchView(getContext());
          smartRefreshLayout.finishRefresh();
        } else {
          Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more_data),Toast.LENGTH_SHORT).show();
          smartRefreshLayout.finishLoadMore();
        }
        rlContent.invalidate();
      }

      @Override
      public void onError(Throwable e) {
        if (smartRefreshLayout == null) {
          return;
        }
        if (isRefresh) {
          smartRefreshLayout.finishRefresh(false);
        } else {
          // Only load more undoes its page increment, and only after the null check, so the step
          // back is skipped once the views are gone.
          page--;
          smartRefreshLayout.finishLoadMore(false);
        }
      }
    };
  }

  private void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
    AnnouncementSubscribeAdapter adapter = new AnnouncementSubscribeAdapter(getActivity());
    adapter.setItemClickListener(new OnRecycleItemClickListener() {
      @Override public void onClick(int position) {
        // Each item click reports an analytics event carrying the current keyword.
        MobclickAgentUtils.onEvent(getContext(),"search_result_announcement_ListClick","accurateKeyword",str);
      }
    });
    adapter.setType(1);
    recyclerView.setAdapter(adapter);

    smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
    smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
    smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
    smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
    smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
    smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
    smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
    smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
    smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
    smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
    smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
    smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
    smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
    smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
    smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
    smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
    smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
    smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
    // SimpleMultiPurposeListener has empty callbacks; refresh and load more are handled by the two
    // listeners set below.
    smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The 8-second delayed finish is scheduled before the request, so the header still closes
        // if no request is sent or no response arrives.
        smartRefreshLayout.finishRefresh(8000);
        isRefresh = true;
        page = 0;
        getSearchResultAnnouncementList();
      }
    });
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        smartRefreshLayout.finishLoadMore(8000);
        isRefresh = false;
        page++;
        getSearchResultAnnouncementList();
      }
    });
  }

  public void getSearchResultAnnouncementList() {
    BlockccSubscriber subscriber = new BlockccSubscriber<>(getAnnouncementListOnNext);
    // Re-reading the argument here picks up a keyword that searchText stored with setArguments.
    if (!Utils.isNull(getArguments())) {
      str = getArguments().getString("str", "");
    }
    // An empty keyword sends nothing; a pull then ends only through its delayed finish.
    if (!Utils.isNull(str)) {
      HttpMethodsBlockCC.getInstance()
          .getSearchResultAnnouncementList(subscriber, TYPE, str, page + "", SIZE);
    }
  }

  /**
   * Call before a new search so the next response replaces the list, starting again from page 0.
   */
  public void resetData() {
    isRefresh = true;
    page = 0;
  }


  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets the view fields to null, and the response handler checks for that before
    // updating anything.
    ButterKnife.unbind(this);
  }


  /**
   * Stores the keyword as the fragment's arguments so later refreshes and load-mores reuse it,
   * then restarts from page 0 and requests at once.
   */
  @Override public void searchText(String s) {
    Bundle bundle = new Bundle();
    bundle.putString("str", s);
    setArguments(bundle);
    resetData();
    getSearchResultAnnouncementList();
  }
}
