package cc.block.one.fragment.youxun;

import android.text.TextUtils;
import android.view.View;

import cc.block.one.MessageEvent.SubscriptionExchangeMessageEvent;
import cc.block.one.adapter.homepage.AnnouncementConditionAdapter;
import cc.block.one.adapter.youxun.AnnouncementSubscribeAdapter;
import cc.block.one.data.AnnouncementConditionData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.NoticeFavorite;
import cc.block.one.entity.NoticeList;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The all-network tab of the announcements page: the subscribed tab's list, chips and paging, fed
 * with every exchange's announcements, for guests too.
 */
public class AnnouncementListFragment extends AnnouncementSubscribeFragment {

    @Override
    public void initView() {
        super.initView();
        AnnouncementSubscribeAdapter adapter = (AnnouncementSubscribeAdapter) recyNews.getAdapter();
        if (adapter.getType() != 1) {
            adapter.setType(1);
            adapter.setNewsDataList(new ArrayList<NoticeList.ListBean>());
            rvCondition.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.autoRefresh();
        }
    }

    /**
     * The selected chip ids joined by commas; empty while "all" is selected.
     */
    @Override
    public void initOnNext() {
        List<String> categories = new ArrayList<>();
        for (AnnouncementConditionData.ListBean data : ((AnnouncementConditionAdapter) rvCondition.getAdapter()).getDataList()) {
            if (data.getAdd() && !data.get_id().equals("all")) {
                categories.add(data.get_id());
            }
        }
        ProgressSubscriber<HttpResponse<NoticeFavorite>> subscriber = new ProgressSubscriber<>(getDAppHotListOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        subscriptions.add(subscriber);
        HttpMethodsBlockCC.getInstance().getNoticeListWithCategories(subscriber, UserLoginData.getInstance().getToken(),
                TextUtils.join(",", categories), page + "", PAGE_SIZE + "");
    }

    /**
     * Subscribing changes the subscribed tab only; this tab keeps every exchange's announcements.
     */
    @Override
    public void updateAnnouncementSubscribeView(SubscriptionExchangeMessageEvent message) {
    }
}
