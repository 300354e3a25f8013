/*
 * Hosts CoinProjectTrackAllFragment and CoinProjectTrackFragment as two tabs in a view pager and
 * shows a daily count for whichever tab is selected. Two count requests fill allCount and
 * livesCount. Each response updates the text only when its own tab is showing, and otherwise the
 * count is cached until onPageSelected reads it. A count of zero hides the text. The track child
 * calls the two public count methods on each refresh, so both counts stay in step with its list.
 */
package cc.block.one.fragment.coinproject;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CoinProjectTrackSummaryFragment extends BaseFragment {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.xTabLayout)
    XTabLayout xTabLayout;
    private SubscriberOnNextListener getCoinProjectLivesCountForAllOnNext;
    private SubscriberOnNextListener getCoinProjecLivesCountOnNext;
    /**
     * Last known counts for tab 0 and tab 1, cached so switching tabs can show a count without a
     * new request. Both start at 0, which keeps the text hidden.
     */
    int allCount = 0;
    int livesCount = 0;
    @Bind(R.id.tv_lable_news)
    TextView tvLableNews;
    @Bind(R.id.tv_news)
    TextView tvNews;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vi = inflater.inflate(R.layout.app_fragment_coinproject_tracksummary, container, false);
        ButterKnife.bind(this, vi);
        initView();
        // The handlers must exist before the two requests below, since each request wraps its
        // handler field in a subscriber at call time.
        initOnNext();
        getCoinProjectLivesCountForAll();
        getCoinProjecLivesCount();
        return vi;
    }

    public void initView(){
        // Titles and fragments are added in the same order, so index 0 pairs the first title with
        // CoinProjectTrackAllFragment and index 1 pairs the second with CoinProjectTrackFragment.
        // The track child must be hosted here, since it casts its parent to this class.
        List<Fragment> fragments = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("追踪");
        fragments.add(new CoinProjectTrackAllFragment());
        fragments.add(new CoinProjectTrackFragment());
        NewsAdapter newsAdapter = new NewsAdapter(getChildFragmentManager(), fragments, strings);
        viewpager.setAdapter(newsAdapter);
        xTabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The text is shown, then filled with the today2 string, the cached count and the
                // group string for the selected tab. For example, allCount 5 on tab 0 puts 5
                // between the two strings, and a count of 0 hides the text again.
                tvNews.setVisibility(View.VISIBLE);
                if(i == 0){
                    tvNews.setText(getResources().getString(R.string.today2) + allCount + getResources().getString(R.string.group));
                    if(allCount == 0 && viewpager.getCurrentItem() == 0){
                        tvNews.setVisibility(View.GONE);
                    }
                }else{
                    tvNews.setText(getResources().getString(R.string.today2) + livesCount+ getResources().getString(R.string.group));
                    if(livesCount == 0 && viewpager.getCurrentItem() == 1){
                        tvNews.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewpager.setCurrentItem(0);
    }

    public void initOnNext(){
        getCoinProjectLivesCountForAllOnNext = new SubscriberOnNextListener<HttpResponse<Integer>>() {
            @Override
            public void onNext(HttpResponse<Integer> integerHttpResponse) {
                // Only a response with code 0 is used. Any other code leaves the cached count and
                // the text unchanged, and so does an error.
                if(integerHttpResponse.getCode() == 0){
                    allCount = integerHttpResponse.getData();
                    // If tab 1 is showing, the count is stored without touching the text, and
                    // onPageSelected shows it once tab 0 is selected.
                    if(viewpager.getCurrentItem() == 0){
                        tvNews.setText(getResources().getString(R.string.today2) + integerHttpResponse.getData() + getResources().getString(R.string.group));
                        tvNews.setVisibility(View.VISIBLE);
                    }

                    if(allCount == 0 && viewpager.getCurrentItem() == 0){
                        tvNews.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        getCoinProjecLivesCountOnNext = new SubscriberOnNextListener<HttpResponse<Integer>>() {
            @Override
            public void onNext(HttpResponse<Integer> integerHttpResponse) {
                if(integerHttpResponse.getCode() == 0){
                    livesCount = integerHttpResponse.getData();
                    // If tab 0 is showing, the count is only cached, and onPageSelected displays
                    // it when tab 1 is selected.
                    if(viewpager.getCurrentItem() == 1){
                        tvNews.setText(getResources().getString(R.string.today2) + integerHttpResponse.getData() + getResources().getString(R.string.group));
                        tvNews.setVisibility(View.VISIBLE);
                    }
                    if(livesCount == 0 && viewpager.getCurrentItem() == 1){
                        tvNews.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    public void getCoinProjectLivesCountForAll(){
        BlockccSubscriber<HttpResponse<Integer>> blockccSubscriber = new BlockccSubscriber<>(getCoinProjectLivesCountForAllOnNext);
        HttpMethodsBlockCC.getInstance().getCoinProjectLivesCountForAll(blockccSubscriber);
    }
    public void getCoinProjecLivesCount(){
        BlockccSubscriber<HttpResponse<Integer>> blockccSubscriber = new BlockccSubscriber<>(getCoinProjecLivesCountOnNext);
        // The track count needs the user's token. When logged out, no request is made and the
        // count is forced to 0, so tab 1 shows no text.
        if(UserLoginData.getInstance().isLogin()){
            HttpMethodsBlockCC.getInstance().getCoinProjecLivesCount(blockccSubscriber, UserLoginData.getInstance().getToken());
        }else{
            livesCount = 0;
            if(livesCount == 0 && viewpager.getCurrentItem() == 1){
                tvNews.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
