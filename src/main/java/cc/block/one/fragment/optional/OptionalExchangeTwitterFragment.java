/*
 * Loads pages of post items for the signed-in user, colors each post's raw text, makes any URLs in
 * it clickable, and shows the items in a refreshable list. Pull-to-refresh, load more and the
 * EventBus update each set the shared page and isRefresh fields before calling getInternetData.
 * One response listener then reads isRefresh to decide whether to replace or append the adapter's
 * list. Requests go out only while a user is logged in; otherwise a login prompt is shown.
 */
package cc.block.one.fragment.optional;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.adapter.optional.TwitterAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.TwitterData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionalExchangeTwitterFragment extends BaseFragment implements ViewRefreshInterface {
  @Bind(R.id.recycler_view) RecyclerView recyclerView;
  @Bind(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
  @Bind(R.id.cl_content) ConstraintLayout clContent;
  /**
   * Created once in initOnNext and wrapped in a fresh subscriber for each request, so every page
   * shares one callback that reads page and isRefresh when the response arrives.
   */
  SubscriberOnNextListener getOptionalTwitterOnNext;
  StatusViewManager statusViewManager;
  /**
   * Zero-based page index; refresh sets it to 0, load more increments it, and a failed load more
   * steps it back.
   */
  int page = 0;
  int size = 10;
  /**
   * True means replace the list (refresh); false means append (load more). Both onNext and onError
   * read it.
   */
  Boolean isRefresh = true;
  String format ="true";

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.app_fragment_smartrefreshlayout_comment, container, false);
    ButterKnife.bind(this, view);
    // Paired with unregister in onDestroyView; EventBus rejects registering the same subscriber
    // twice, so the pair must stay balanced when the view is recreated.
    EventBus.getDefault().register(this);
    statusViewManager = new StatusViewManager(getContext(), clContent);
    // initOnNext must run before the first request because the subscriber wraps its listener.
    // initView must also run first, because onNext casts the adapter that initView installs.
    initOnNext();
    initView();
    getInternetData();
    return view;
  }

  private void initOnNext() {
    getOptionalTwitterOnNext = new SubscriberOnNextListener<HttpResponse<TwitterData>>() {
      @Override public void onNext(HttpResponse<TwitterData> twitterDataHttpResponse) {
        // A response can arrive after onDestroyView has unbound the views; returning here avoids
        // touching them.
        if (recyclerView == null) {
          return;
        }

        if (!Utils.isNull(twitterDataHttpResponse.getData()) && !Utils.isNull(
            twitterDataHttpResponse.getData().getList())) {
          for (TwitterData.ListBean listBean : twitterDataHttpResponse.getData().getList()) {
            listBean.setName(listBean.getExchanges());
            listBean.setSubHead(listBean.getDescription());
            if (!Utils.isNull(listBean.getRawText())) {
              SpannableString spannableString = new SpannableString(listBean.getRawText());
              // This span colors the whole text with the theme's main text color; each link span
              // added below overrides it only over its URL's range.
              final ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                  AttrUtils.getValue(getContext(), R.attr.ItemTextMainColor));
              spannableString.setSpan(colorSpan, 0, spannableString.length(),
                  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
              if (!Utils.isNull(listBean.getUrls())) {
                final ForegroundColorSpan colorSpan0 = new ForegroundColorSpan(Color.parseColor("#1B9FEB"));
                spannableString.setSpan(colorSpan, 0, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                for (String url : listBean.getUrls()) {
                  if (listBean.getRawText().indexOf(url) < 0) {
                    continue;
                  }
                  spannableString.setSpan(new ClickableSpan() {
                    @Override public void onClick(@NonNull View widget) {
                      // Opens the matched URL in WebNoHeadActivity, passed under the "url" extra.
                      Intent intent = new Intent(getContext(), WebNoHeadActivity.class);
                      intent.putExtra("url", url);
                      startActivity(intent);
                      Log.d("ClickableSpan", "onClick: ");
                    }

                    @Override public void updateDrawState(TextPaint ds) {
                      super.updateDrawState(ds);
                      // Forces the link color and removes the underline ClickableSpan draws by
                      // default.
                      ds.setColor(getResources().getColor(R.color.blue_4));
                      ds.setUnderlineText(false);
                    }
                  }, listBean.getRawText().indexOf(url),
                      listBean.getRawText().indexOf(url) + url.length(),
                      Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
              }
              listBean.setSpanContent(spannableString);
              // Type 1 is for posts with more than one image; type 0 covers a single image or
              // none.
              if(!Utils.isNull(listBean.getImages()) && listBean.getImages().size() >1) {
                listBean.setItemType(1);
              } else {
                listBean.setItemType(0);
              }
            }
          }
          // Refresh replaces the whole list and redraws it; load more appends and notifies only
          // the inserted range.
          if (isRefresh) {
            ((TwitterAdapter) recyclerView.getAdapter()).getDataList().clear();
            ((TwitterAdapter) recyclerView.getAdapter()).getDataList()
                .addAll(twitterDataHttpResponse.getData().getList());
            recyclerView.getAdapter().notifyDataSetChanged();
            smartRefreshLayout.finishRefresh();
          } else {
            ((TwitterAdapter) recyclerView.getAdapter()).getDataList()
                .addAll(twitterDataHttpResponse.getData().getList());
            // The start index is computed after appending. With 10 items shown and 10 new ones,
            // the count becomes 20, so the insert is reported at position 10 for 10 items.
            recyclerView.getAdapter()
                .notifyItemRangeInserted(recyclerView.getAdapter().getItemCount() - twitterDataHttpResponse.getData().getList().size(),
                    twitterDataHttpResponse.getData().getList().size());
            smartRefreshLayout.finishLoadMore();
          }
          statusViewManager.hideView();
        } else {
          // On refresh, an empty or missing list shows the no-data view. On load more, it only
          // ends the footer animation and keeps the current items.
          if (isRefresh) {
            statusViewManager.showNoDataWithoutButtonView(getContext());
          } else {
            smartRefreshLayout.finishLoadMore();
          }
        }
      }

      @Override public void onError(Throwable e) {
        // Undoes onLoadMore's increment so the next load more retries the same page; this runs
        // even when the views are already gone.
        if (!isRefresh) {
          page--;
        }
        if (smartRefreshLayout == null) {
          return;
        }
        if (isRefresh) {
          smartRefreshLayout.finishRefresh(false);
        } else {
          smartRefreshLayout.finishLoadMore(false);
        }
      }
    };
  }

  private void initView() {
    ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);

    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 0;
        getInternetData();
        // Closes the header after 7 seconds if the response handler has not already finished the
        // refresh.
        smartRefreshLayout.finishRefresh(7000);
      }
    });
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page++;
        getInternetData();
        smartRefreshLayout.finishLoadMore(7000);
      }
    });
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
    TwitterAdapter twitterAdapter = new TwitterAdapter(getContext());
    recyclerView.setAdapter(twitterAdapter);
  }

  private void getInternetData() {
    // When no user is logged in, nothing is requested and the login prompt is shown; a pull
    // started by the user then ends through its delayed finish.
    if (!UserLoginData.getInstance().isLogin()) {
      statusViewManager.showNeedLoginView(getContext());
      return;
    }
    statusViewManager.hideNeedLoginView();
    getOptionalTwitter();
  }

  private void getOptionalTwitter() {
    BlockccSubscriber blockccSubscriber =
        new BlockccSubscriber<>(getOptionalTwitterOnNext);
    // Page and size are sent as strings, so page 2 and size 10 become "2" and "10", together with
    // the current login token.
    HttpMethodsBlockCC.getInstance().getOptionalTwitter(blockccSubscriber,
        UserLoginData.getInstance().getToken(), page+"",size+"",format);
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void upDateOptionalExchange(OptionalExchangeMessageEvent messageEvent) {
    isRefresh = true;
    page = 0;
    getInternetData();
  }

  @Override public void refresh() {
    // autoRefresh animates the header and fires the onRefresh listener, which resets the page and
    // reloads.
    recyclerView.scrollToPosition(0);
    smartRefreshLayout.autoRefresh();
  }
}
