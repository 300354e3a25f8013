/*
 * Shows the detail screen for one item chosen by the "_id" intent extra: a collapsing header with
 * title, tags, counts, author and cover, a two-tab pager of news lists, a horizontal
 * recommendation row, and a like toggle. onCreate binds the views, wires the pager, adapters and
 * clicks, and then only builds the network callbacks; onResume fires the detail and recommendation
 * requests, and their callbacks fill the screen. The counts line is always popularity followed by
 * subscription, so each callback that changes either string re-sets tvPopularity from both. Like
 * state lives in isGood, is mirrored to AlertsGoodViewDao and is sent to the server. onPause logs
 * a read record once detail data exists.
 */
package cc.block.one.activity.youxun;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.AlertsGoodViewDao;
import cc.block.one.Dao.CustomerHabbitDao;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.adapter.RecommendAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.AddGoodView;
import cc.block.one.entity.AddRetweet;
import cc.block.one.entity.AlertsGoodView;
import cc.block.one.entity.CustomerHabbit;
import cc.block.one.entity.DAppDetailInfo;
import cc.block.one.entity.DAppRecommend;
import cc.block.one.fragment.youxun.DAppNewsListFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.TimeUtils;
import cc.block.one.view.CircleTransform;
import cc.block.one.view.LinearLayoutManagerWrapper;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.plattysoft.leonids.ParticleSystem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DAppDetailActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.tab_layout_news)
    XTabLayout tabLayoutNews;
    @Bind(R.id.viewpager_news)
    ViewPager viewPagerNews;
    @Bind(R.id.recy_recommend)
    RecyclerView recy_recommend;
    @Bind(R.id.tv_tags)
    TextView tvTags;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_popularity)
    TextView tvPopularity;
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.image_love)
    ImageView imageLove;
    @Bind(R.id.image_author)
    ImageView imageAuthor;
    @Bind(R.id.tv_author_office)
    TextView tvAuthorOffice;
    @Bind(R.id.tv_author_article)
    TextView tvAuthorArticle;
    @Bind(R.id.tv_author_name)
    TextView tvAuthorName;
    @Bind(R.id.tv_recommend)
    TextView tvRecommend;
    @Bind(R.id.rela_recommend)
    RelativeLayout relaRecommend;
    @Bind(R.id.image_background)
    ImageView image_background;
    @Bind(R.id.image_background_mask)
    ImageView image_background_mask;
    @Bind(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.image_top_love)
    ImageView image_top_love;
    @Bind(R.id.rela_love)
    RelativeLayout rela_love;
    /**
     * Pager adapter that holds the two news-list fragments and their tab titles.
     */
    NewsAdapter nativeYouXunAllAdapter;
    /**
     * Item id sent with every request and given to both fragments. It keeps "1" unless the intent
     * carries an "_id" extra.
     */
    String _id = "1";
    /**
     * Recommendation page index. It starts at 0 and only grows, by one on each change click.
     */
    int page = 0;
    /**
     * Page size for recommendation requests, sent as text.
     */
    int size = 4;
    RecommendAdapter recommendAdapter;
    /**
     * Current like state. It is set from the local DAO in initData and flipped by either like
     * control.
     */
    boolean isGood = false;
    /**
     * Last detail payload. It stays null until the first detail response, and onPause checks it
     * for that reason.
     */
    DAppDetailInfo dAppDetailInfo = null;
    /**
     * View-count part of the counts line, ending in four spaces as a separator. It is empty when
     * the count is zero.
     */
    String popularity = "";
    /**
     * Follower part of the counts line. It is empty when the count is zero.
     */
    String subscription = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding has to come before ImmersionBar and initView because both use bound fields. The
        // listeners are built here but no request runs until onResume, which always follows
        // onCreate, so the listeners exist in time.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dapp_detail);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, toolbar);
        Intent intent = getIntent();
        // The default id is replaced only when the extra is present.
        if(intent.getStringExtra("_id") != null)
        _id = intent.getStringExtra("_id");
        initView();
        responseOnNext();
    }

    public void initView() {
        imageBack.setOnClickListener(this);
        image_top_love.setOnClickListener(this);
        rela_love.setOnClickListener(this);
        LinearLayoutManagerWrapper md = new LinearLayoutManagerWrapper(this);
        md.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_recommend.setLayoutManager(md);
        // Old pager children are cleared before the new adapter is attached.
        viewPagerNews.removeAllViews();
        viewPagerNews.removeAllViewsInLayout();
        List<String> indexTiltle = new ArrayList<String>();
        List<Fragment> indexFragment = new ArrayList<Fragment>();
        // Title order must match fragment order below: tab 0 gets the first title and the "HOT"
        // fragment, tab 1 the second title and the "NEWS" fragment.
        indexTiltle.add(getResources().getString(R.string.dapp_popular));
        indexTiltle.add(getResources().getString(R.string.dapp_last));
        DAppNewsListFragment dAppNewsListFragment = new DAppNewsListFragment();
        // Each tab gets its own fragment instance built from the same item id plus a list mode
        // string.
        indexFragment.add(dAppNewsListFragment.newInstance(_id, "HOT"));
        dAppNewsListFragment = new DAppNewsListFragment();
        indexFragment.add(dAppNewsListFragment.newInstance(_id, "NEWS"));

        nativeYouXunAllAdapter = new NewsAdapter(getSupportFragmentManager(), indexFragment, indexTiltle);
        nativeYouXunAllAdapter.notifyDataSetChanged();
        viewPagerNews.setAdapter(nativeYouXunAllAdapter);
        viewPagerNews.setCurrentItem(0);
        // This call comes after setAdapter so the tabs are created from the adapter's titles.
        tabLayoutNews.setupWithViewPager(viewPagerNews);

        recommendAdapter = new RecommendAdapter(this);
        LinearLayoutManagerWrapper md1 = new LinearLayoutManagerWrapper(this);
        md1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_recommend.setLayoutManager(md1);
        recy_recommend.setAdapter(recommendAdapter);

        // A tap opens the card's home URL in WebNoHeadActivity with "?isApp=true" appended, for
        // example "a/b" becomes "a/b?isApp=true", and passes along the card title and type "1".
        recommendAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String url = recommendAdapter.getDataList().get(position).getHome_url()+"?isApp=true";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("type", "1");
                bundle.putString("title", recommendAdapter.getDataList().get(position).getTitle());
                Intent intent = new Intent(DAppDetailActivity.this, WebNoHeadActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemSpecialClick(View view, int i, int position) {

            }
        });
        // The adapter's change control moves to the next recommendation page and reloads it; there
        // is no upper bound here.
        recommendAdapter.setmItemChangeClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                page = page + 1;
                getDAppRecommend();
            }

            @Override
            public void onItemSpecialClick(View view, int i, int position) {

            }
        });
    }

    /**
     * Only creates the five response listeners. It must run before any request method, since those
     * pass these fields to ProgressSubscriber.
     */
    public void responseOnNext(){
        getDAppDetailInfoOnNext = new SubscriberOnNextListener<HttpResponse<DAppDetailInfo>>() {

            @Override
            public void onNext(HttpResponse<DAppDetailInfo> dAppDetailInfoHttpResponse) {
                // The view is filled first, and then the payload is kept for onPause.
                initData(dAppDetailInfoHttpResponse.getData());
                dAppDetailInfo = dAppDetailInfoHttpResponse.getData();
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getDAppRecommendOnNext = new SubscriberOnNextListener<HttpResponse<DAppRecommend>>() {
            @Override
            public void onNext(HttpResponse<DAppRecommend> dAppRecommendHttpResponse) {
                // Each response replaces the whole row and scrolls back to the first card.
                recommendAdapter.clearData();
                recommendAdapter.addAllData(dAppRecommendHttpResponse.getData().getList());
                recy_recommend.smoothScrollToPosition(0);
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        // Save response: a follower count of 12 gives "12" plus the subscription suffix, and 0
        // gives an empty string. Either way the result is joined to the current popularity.
        getColunmDetailFavoriteOnNext = new SubscriberOnNextListener<AddGoodView>() {
            @Override
            public void onNext(AddGoodView addGoodView) {
                if(addGoodView.getData().getFollowers_count() == 0){
                    subscription = "";
                }else{
                    subscription = addGoodView.getData().getFollowers_count() + getResources().getString(R.string.message_subscri);
                }
                tvPopularity.setText(popularity+subscription);
                Log.e("","");
            }
            @Override
            public void onError(Throwable e) {
            }
        };

        // Delete response: the count arrives as text, so zero is detected by comparing it with the
        // string "0".
        getdeleteColunmDetailFavoriteOnNext = new SubscriberOnNextListener<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                if(response.getData().equals("0")){
                    subscription="";
                }else{
                    subscription=response.getData() + getResources().getString(R.string.message_subscri);
                }
                tvPopularity.setText(popularity+subscription);
                Log.e("","");
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        // Replaces popularity with the retweet count plus the popularity suffix and spacer,
        // keeping the current subscription text.
        getaddRetweetOnNext = new SubscriberOnNextListener<AddRetweet>() {
            @Override
            public void onNext(AddRetweet addRetweet) {
                popularity = addRetweet.getData().getRetweet_count() + getResources().getString(R.string.dapp_popularity) + "    ";
                tvPopularity.setText(popularity+subscription);
                Log.e("","");
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }
    /**
     * These raw-typed listener fields are assigned in responseOnNext and read by the request
     * methods below.
     */
    private SubscriberOnNextListener getDAppDetailInfoOnNext;
    private SubscriberOnNextListener getDAppRecommendOnNext;
    private SubscriberOnNextListener getColunmDetailFavoriteOnNext;
    private SubscriberOnNextListener getdeleteColunmDetailFavoriteOnNext;
    private SubscriberOnNextListener getaddRetweetOnNext;
    /**
     * Sets the like icons from the locally stored type: "GOOD" means liked, and any other value
     * counts as not liked.
     */
    public void initData(DAppDetailInfo data){
        String type = AlertsGoodViewDao.getInstance().getTypeById(data.get_id());
        if(type.equals("GOOD")){
            isGood = true;
            imageLove.setImageResource(R.mipmap.yellow_goodview);
            image_top_love.setImageResource(R.mipmap.yellow_goodview);
        }else{
            isGood = false;
            imageLove.setImageResource(R.mipmap.white_goodview);
            image_top_love.setImageResource(R.mipmap.white_goodview);
        }
        tvTitle.setText(data.getName());

        // Counts arrive as strings and are parsed only to test for zero. For example, view count
        // "250" and followers "0" give "250" plus the suffix and four spaces, and nothing after
        // it.
        if(Integer.valueOf(data.getView_count()) == 0){
            popularity = "";
        }else{
            popularity = data.getView_count() + getResources().getString(R.string.dapp_popularity) + "    ";
        }
        if(Integer.valueOf(data.getFollowers_count()) == 0){
            subscription = "";
        }else{
            subscription = data.getFollowers_count()+getResources().getString(R.string.message_subscri);
        }
        tvPopularity.setText( popularity+subscription );
        String tags = "";
        // Tags are joined as "#a #b ", with a trailing space. An empty list leaves the text empty.
        for(int i = 0; i < data.getTags().size(); i ++){
            tags = tags+"#"+data.getTags().get(i)+" ";
        }
        tvTags.setText( tags );
        // The author name and office lines are hidden when their text is empty, and shown again
        // otherwise.
        if(data.getAuthor().getName().equals("")){
            tvAuthorName.setVisibility(View.GONE);
        }else{
            tvAuthorName.setVisibility(View.VISIBLE);
            tvAuthorName.setText( data.getAuthor().getName());
        }
        if(data.getOffice().equals("")){
            tvAuthorOffice.setVisibility(View.GONE);
        }else{
            tvAuthorOffice.setVisibility(View.VISIBLE);
            tvAuthorOffice.setText( data.getOffice() );
        }
        tvAuthorArticle.setText( data.getArticles_count() + getResources().getString(R.string.dapp_articles));
        // If Picasso throws while the load is being set up, the placeholder avatar is set directly
        // instead.
        try {
            Picasso.with(this)
                    .load(data.getAuthor().getProfile())
                    .placeholder(R.mipmap.zuozhetouxiang)
                    .transform(new CircleTransform(this))
                    .error(R.mipmap.zuozhetouxiang)
                    .into(imageAuthor);
        }catch (Exception e){
            imageAuthor.setImageResource(R.mipmap.zuozhetouxiang);
        }
        try {
            Picasso.with(this)
                    .load(data.getCover())
                    .placeholder(R.mipmap.default_coin)
                    .error(R.mipmap.default_coin)
                    .fit()
                    .centerCrop()
                    .into(image_background);
        }catch (Exception e){
            image_background.setImageResource(R.mipmap.default_coin);
        }
        // The offset i is 0 when the header is expanded and minus the total scroll range when it
        // is fully collapsed. The sum is zero only when fully collapsed, and only then does the
        // toolbar turn to the solid color and show the top like icon.
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if((i + appbarlayout.getTotalScrollRange()) != 0){
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    image_top_love.setVisibility(View.GONE);
                }else{
                    toolbar.setBackgroundColor(Color.parseColor("#383639"));
                    image_top_love.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs from onResume, so the detail and recommendations reload every time the screen comes
     * back.
     */
    public void initOnNext() {
        getDAppDetailInfo();
        getDAppRecommend();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            // Local state, the DAO record and both icons change before the server answers; the
            // server callbacks only refresh the counts line. Unliking stores "BAD" and calls
            // delete, while liking plays the particle burst, stores "GOOD" and calls save.
            case R.id.rela_love:
                if(isGood){
                    isGood = false;
                    AlertsGoodView alertsGoodView = new AlertsGoodView();
                    alertsGoodView.set_id(_id);
                    alertsGoodView.setType("BAD");
                    AlertsGoodViewDao.getInstance().add(alertsGoodView);
                    imageLove.setImageResource(R.mipmap.white_goodview);
                    image_top_love.setImageResource(R.mipmap.white_goodview);
                    deleteColunmDetailFavorite();
                }else{
                    praticleEffect1(view);
                    isGood = true;
                    imageLove.setImageResource(R.mipmap.yellow_goodview);
                    image_top_love.setImageResource(R.mipmap.yellow_goodview);
                    AlertsGoodView alertsGoodView = new AlertsGoodView();
                    alertsGoodView.set_id(_id);
                    alertsGoodView.setType("GOOD");
                    AlertsGoodViewDao.getInstance().add(alertsGoodView);
                    saveColunmDetailFavorite();
                }
                break;
            // Same toggle as the row control, but without the particle burst.
            case R.id.image_top_love:
                if(isGood){
                    isGood = false;
                    AlertsGoodView alertsGoodView = new AlertsGoodView();
                    alertsGoodView.set_id(_id);
                    alertsGoodView.setType("BAD");
                    AlertsGoodViewDao.getInstance().add(alertsGoodView);
                    imageLove.setImageResource(R.mipmap.white_goodview);
                    image_top_love.setImageResource(R.mipmap.white_goodview);
                    deleteColunmDetailFavorite();
                }else{
                    isGood = true;
                    imageLove.setImageResource(R.mipmap.yellow_goodview);
                    image_top_love.setImageResource(R.mipmap.yellow_goodview);
                    AlertsGoodView alertsGoodView = new AlertsGoodView();
                    alertsGoodView.set_id(_id);
                    alertsGoodView.setType("GOOD");
                    AlertsGoodViewDao.getInstance().add(alertsGoodView);
                    saveColunmDetailFavorite();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Up to 1000 heart particles, each living 5000 ms, leave the tapped view at angles 270 to 360,
     * about 3 per second, for 2000 ms.
     */
    private void praticleEffect1(View view) {
        new ParticleSystem(DAppDetailActivity.this, 1000, R.mipmap.red_heart, 5000)
                .setSpeedModuleAndAngleRange(0.05f, 0.2f, 270, 360)
                .setRotationSpeed(60)
                .setAcceleration(0.00005f, 90)
                .emit(view, 3, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initOnNext();
    }

    /**
     * Each request hides the progress UI and sends the user token and _id. Results go to the
     * matching listener built in responseOnNext.
     */
    public void getDAppDetailInfo() {
        ProgressSubscriber<DAppDetailInfo> subscriber = new ProgressSubscriber<DAppDetailInfo>(getDAppDetailInfoOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getDAppDetailInfo(subscriber, UserLoginData.getInstance().getToken(), _id);
    }

    public void getDAppRecommend() {
        ProgressSubscriber<DAppRecommend> subscriber = new ProgressSubscriber<DAppRecommend>(getDAppRecommendOnNext, this);
        subscriber.setIs_progress_show(false);
        // Page and size are sent as strings; for example, page 2 with size 4 sends "2" and "4".
        HttpMethodsBlockCC.getInstance().getDAppRecommend(subscriber, UserLoginData.getInstance().getToken(), _id, page+"", size+"");
    }

    public void saveColunmDetailFavorite() {
        ProgressSubscriber<AddGoodView> subscriber = new ProgressSubscriber<AddGoodView>(getColunmDetailFavoriteOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().saveColunmDetailFavorite(subscriber, UserLoginData.getInstance().getToken(), _id);
    }

    public void deleteColunmDetailFavorite() {
        ProgressSubscriber<HttpResponse> subscriber = new ProgressSubscriber<HttpResponse>(getdeleteColunmDetailFavoriteOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().deleteColunmDetailFavorite(subscriber, UserLoginData.getInstance().getToken(), _id);
    }

    /**
     * Its response updates popularity through getaddRetweetOnNext.
     */
    public void addRetweet() {
        ProgressSubscriber<AddRetweet> subscriber = new ProgressSubscriber<AddRetweet>(getaddRetweetOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().addRetweet(subscriber, UserLoginData.getInstance().getToken(), _id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // No record is written until a detail response has arrived.
        if(dAppDetailInfo == null){
            return;
        }
        CustomerHabbit customerHabbit = new CustomerHabbit();
        customerHabbit.setShowType("查看");
        customerHabbit.setType("READ_COLUMN");
        customerHabbit.setTime(TimeUtils.getNowTime());
        // The record id is built from the item id: _id "42" gives "READ_COLUMN_42", so every visit
        // to the same item uses the same id.
        customerHabbit.set_id("READ_COLUMN"+"_"+_id);
        customerHabbit.setName(dAppDetailInfo.getName());
        customerHabbit.setColumn_id(_id);
        CustomerHabbitDao.getInstance().add(customerHabbit);
    }
}
