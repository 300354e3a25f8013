/*
 * Shows a horizontal list of well-known persons, fetched page by page, and keeps it refreshed. The
 * constructor wires WellKnownPersonsAdapter to the list, installs the change and item listeners,
 * prepares the response listener and requests the first page. initResponseOnNext has to run before
 * getYouXunBossInfo, because each request wraps that listener. A change tap, or a top refresh
 * through setData, moves bossPage forward and fetches again. A successful non-empty response
 * replaces the whole list.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.youxun.SpecialColumnActivity;
import cc.block.one.adapter.WellKnownPersonsAdapter;
import cc.block.one.adapter.YouXunRecommendContentAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.YouXunBossInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.tool.Utils;

import java.util.HashMap;

public class YouXunRecommendContentTopHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.recycler_view_column)
    RecyclerView recyclerViewColumn;
    Context mContext;
    String token;
    /**
     * This is the page number sent with each request. It starts at 0 and only grows, so after two
     * change taps the request carries "2".
     */
    int bossPage = 0;
    WellKnownPersonsAdapter wellKnownPersonsAdapter;
    YouXunRecommendContentAdapter adapter;

    public YouXunRecommendContentTopHolder(View itemView, Context context, String token, YouXunRecommendContentAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;
        this.token = token;
        this.adapter = adapter;

        wellKnownPersonsAdapter = new WellKnownPersonsAdapter(mContext);
        LinearLayoutManager columnLLM = new LinearLayoutManager(mContext);
        columnLLM.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewColumn.setLayoutManager(columnLLM);
        recyclerViewColumn.setAdapter(wellKnownPersonsAdapter);


        wellKnownPersonsAdapter.setmItemChangeClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The change listener asks for the next page. The list is replaced only if that
                // page comes back non-empty.
                bossPage++;
                getYouXunBossInfo();
            }

            @Override
            public void onItemSpecialClick(View view, int position, int data) {

            }
        });
        wellKnownPersonsAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The last position is not treated as a person. With 6 items, positions 0 to 4
                // open SpecialColumnActivity for that person's _id and record a tracking event
                // with the person's name, and position 5 does nothing here.
                if (position < wellKnownPersonsAdapter.getItemCount() - 1) {
                    Intent intent = new Intent(mContext, SpecialColumnActivity.class);
                    intent.putExtra("_id", wellKnownPersonsAdapter.getDataList().get(position).get_id());
                    mContext.startActivity(intent);
                    HashMap<String, Object> params=new HashMap<>();
                    params.put("大佬名称",wellKnownPersonsAdapter.getDataList().get(position).getName());
                    UserDataUtils.track(UserDataUtils.Event.BIGBROTHERSAYSDETAILSPAGE, params);
                }
            }

            @Override
            public void onItemSpecialClick(View view, int position, int data) {

            }
        });

        initResponseOnNext();
        getYouXunBossInfo();
    }

    private SubscriberOnNextListener getYouXunBossInfoOnNext;
    private boolean bossInfoRetried = false;

    public void getYouXunBossInfo() {
        // Each call makes a fresh subscriber around the shared response listener, with its
        // progress indicator turned off.
        ProgressSubscriber subscriber = new ProgressSubscriber(getYouXunBossInfoOnNext, mContext);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getYouXunBossInfo(subscriber, token, bossPage + "");
    }

    private void initResponseOnNext() {
        getYouXunBossInfoOnNext = new SubscriberOnNextListener<HttpResponse<YouXunBossInfo>>() {
            @Override
            public void onNext(HttpResponse<YouXunBossInfo> youXunBossInfoHttpResponse) {
                // Any response that arrives clears the retry flag, so a later failure gets one
                // retry again.
                bossInfoRetried = false;
                if (youXunBossInfoHttpResponse.getCode() == 0) {
                    Log.e("", "");
                    if (!Utils.isNull(youXunBossInfoHttpResponse.getData()) && !Utils.isNull(youXunBossInfoHttpResponse.getData().getList())) {
                        // An empty page returns early and keeps the persons already shown instead
                        // of clearing them.
                        if (youXunBossInfoHttpResponse.getData().getList().size() <= 0) {
                            return;
                        }
                        // Clearing and then adding replaces the list contents, and scrolling to
                        // position 0 shows the new page from its start.
                        wellKnownPersonsAdapter.clearData();
                        wellKnownPersonsAdapter.addAllData(youXunBossInfoHttpResponse.getData().getList());
                        recyclerViewColumn.smoothScrollToPosition(0);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error re-requests the same page once; further failures are not retried
                // until a request succeeds again.
                if (!bossInfoRetried) {
                    bossInfoRetried = true;
                    getYouXunBossInfo();
                }
            }

        };
    }

    public void setData(boolean refreshTop) {
        // Work happens only when the flag is true. It advances the page, refetches, jumps to the
        // first item, and clears the adapter's refresh flag so the page moves forward once per
        // request.
        if (refreshTop) {
            bossPage++;
            getYouXunBossInfo();
            recyclerViewColumn.scrollToPosition(0);
            adapter.setRefreshTop(false);
        }
    }
}
