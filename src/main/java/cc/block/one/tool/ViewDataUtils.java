/*
 * Holds per-process state tied to the user's login session and passes login, logout, currency and
 * watchlist events on to the screens that have registered. On login, getDataWhenLogin stores the
 * token and starts four network pulls. Each pull's reply lands in one of the
 * SubscriberOnNextListener fields, which writes the result into a local DAO and then notifies a
 * screen or posts an EventBus event. Screens register through setters, either in one of three
 * single ViewListener slots or in the login and watchlist listener lists. The reply callbacks
 * reach their listener through getInstance(), so callers should use that shared instance rather
 * than building their own.
 */
package cc.block.one.tool;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cc.block.one.Dao.BlockccAuthorDao;
import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.Dao.CoinProjectStareDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MessageEvent.SubscriptionExchangeMessageEvent;
import cc.block.one.blockcc_interface.OnOptionalCoinChangesListener;
import cc.block.one.blockcc_interface.OnRefreshYouXunListListener;
import cc.block.one.blockcc_interface.OnUserLoginListener;
import cc.block.one.data.CoinProjectStareData;
import cc.block.one.data.FavoriteProjectData;
import cc.block.one.data.InformationChildFollowData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CoinPairsOptional;
import cc.block.one.entity.SubscriptionNotice;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewDataUtils {
    private static ViewDataUtils utils;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ViewDataUtils getInstance() {
        if (utils == null) {
            utils = new ViewDataUtils();
        }
        return utils;
    }

    /**
     * 用户退出登录时候，刷新页面
     */
    public void onRefreshViewWhenExitLogin() {
        // Drops the subscription ids kept for this session, when the list is present, so the next
        // login starts without stale entries.
        if (!Utils.isNull(subscriptionExchangeTemporaryStatus)) {
            subscriptionExchangeTemporaryStatus.clear();
        }
        // Deletes every stored followed author and, on the next line, resets the fetched flag, so
        // the follow screen knows its list must be pulled again.
        BlockccAuthorDao.getInstance().deleteAll();
        isGainFavoriteAuthor = false;
        // Each screen hook is optional, and a slot with no screen registered is simply skipped.
        if (informationChildFollowListener != null) {
            informationChildFollowListener.onRefreshView();
        }
        if (!Utils.isNull(coinProjectTrackListener)) {
            coinProjectTrackListener.onRefreshView();
        }
    }

    /**
     * After login only the project-tracking and to-be-listed screens redraw here; the
     * author-follow screen is told later by the author reply, through onNext or onError.
     */
    public void onRefreshViewWhenLogin() {
        if (!Utils.isNull(coinProjectTrackListener)) {
            coinProjectTrackListener.onRefreshView();
        }
        if (!Utils.isNull(coinProjectToBeListedListener)) {
            coinProjectToBeListedListener.onRefreshView();
        }
    }

    /**
     * 用户登录后拉取，我的关注，自选等数据
     */
    public void getDataWhenLogin(String token) {
        // The token must be stored first, because the notice, watchlist and project pulls below
        // read this field rather than the argument.
        this.token = token;
        // Starts the four pulls in this order. Each reply is handled by its own callback field
        // below.
        getNoticeList();
        getFavoriteBlockccAuthor();
        initOptional();
        getFavoriteProject();
        // Login listeners are told as soon as the four request calls return, not when their
        // replies have been stored.
        if (!Utils.isNull(userLoginListenerList)) {
            for (OnUserLoginListener listener : userLoginListenerList) {
                listener.onLogin();
            }
        }
    }

    /**
     * 退出登录时，数据库相关数据删除
     */
    public void deleteDataWhenExit() {
        // Only the stared-project table is cleared here. The author table is cleared in
        // onRefreshViewWhenExitLogin, so a full logout cleanup takes both methods.
        CoinProjectStareDao.getInstance().deleteAll();
    }

    /**
     * 切换货币刷新
     */
    public void onRateChange() {
        // A currency switch redraws only the to-be-listed screen.
        if (!Utils.isNull(coinProjectToBeListedListener)) {
            coinProjectToBeListedListener.onRefreshView();
        }
    }

    /**
     * 延迟通知自选变化的监听
     */
    public void onOptionalCoinChanges() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The listeners then run on that thread 100 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is read when the delayed task runs, not when it is posted, so a list
                // swapped in during those 100 ms is the one that gets notified.
                if (!Utils.isNull(optionalCoinChangesListeners)) {
                    for (OnOptionalCoinChangesListener listener : optionalCoinChangesListeners) {
                        listener.onChange();
                    }
                }
            }
        }, 100);
    }

    /**
     * Set only by getDataWhenLogin and never cleared in this class. The notice, watchlist and
     * project pulls send it as it stands when they run.
     */
    private String token;

    //获得默认关注的交易所
    public void getNoticeList() {
        // The reply goes to getSubscriptionExchangeOnNext, which marks the subscribed exchanges
        // and, after a failure, calls this method again.
        BlockccSubscriber subscriber = new BlockccSubscriber<>(getSubscriptionExchangeOnNext);
        HttpMethodsBlockCC.getInstance().getSubscriptionExchange(subscriber, token);
    }

    /**
     * 我的关注. Reads the logged-in token, as the follow screen also asks again after a login of an
     * earlier run, when the field is still null.
     */
    public void getFavoriteBlockccAuthor() {
        BlockccSubscriber subscriber = new BlockccSubscriber<>(getFavoriteBlockccAuthorOnNext);
        HttpMethodsBlockCC.getInstance().getFavoriteBlockccAuthor(subscriber, UserLoginData.getInstance().getToken());
    }

    /**
     * 初始化自选
     */
    public void initOptional() {
        // The reply goes to getOptionalOnNext, which replaces the whole local watchlist.
        BlockccSubscriber subscriber = new BlockccSubscriber<>(getOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginTickers(subscriber, token, "0", "0");
    }

    /**
     * 关注的项目
     */
    public void getFavoriteProject() {
        // The reply goes to getFavoriteProjectOnNext, which adds each returned project as stared.
        BlockccSubscriber subscriber = new BlockccSubscriber<>(getFavoriteProjectOnNext);
        HttpMethodsBlockCC.getInstance().getFavoriteProject(subscriber, token, "0", "0");
    }

    /**
     * 初始化自选的回调，清空数据库后写入服务端返回的自选
     */
    private SubscriberOnNextListener getOptionalOnNext = new SubscriberOnNextListener<HttpResponse<CoinPairsOptional>>() {
        @Override
        public void onNext(HttpResponse<CoinPairsOptional> cpo) {
            // The local watchlist is wiped before the code is checked. A reply with a non-zero
            // code or an empty list therefore leaves it empty.
            LoginOptionalDao.getInstance().deleteAll();
            // getData() and its list are read before any null check, so a reply must carry both.
            if (cpo.getCode() == 0 && cpo.getData().getList().size() > 0) {
                for (int i = 0; i < cpo.getData().getList().size(); i++) {
                    CoinOptionalData coMo = new CoinOptionalData();
                    // Each entry is tried as a coin first, then a ticker, then an exchange, and
                    // the first non-null one is used. For example, an entry holding both a coin
                    // and a ticker is saved as COIN, with the coin's id, name, symbol and _id.
                    if (cpo.getData().getList().get(i).getCoin() != null) {
                        coMo.setId(cpo.getData().getList().get(i).getCoin().getId());
                        coMo.setType("COIN");
                        coMo.setName(cpo.getData().getList().get(i).getCoin().getZhName());
                        coMo.setSymbol(cpo.getData().getList().get(i).getCoin().getSymbol());
                        coMo.set_id(cpo.getData().getList().get(i).getCoin().get_id());
                    } else if (cpo.getData().getList().get(i).getTicker() != null) {
                        // A ticker is stored under its coin's id, with the display pair name as
                        // its name and the exchange display name as its symbol.
                        coMo.setId(cpo.getData().getList().get(i).getTicker().getCoin_id());
                        coMo.setType("TICKER");
                        coMo.setName(cpo.getData().getList().get(i).getTicker().getDisplay_pair_name());
                        coMo.setSymbol(cpo.getData().getList().get(i).getTicker().getExchange_display_name());
                        coMo.set_id(cpo.getData().getList().get(i).getTicker().get_id());
                    } else if (cpo.getData().getList().get(i).getExchange() != null) {
                        // For an exchange, the exchange name doubles as the id.
                        coMo.setId(cpo.getData().getList().get(i).getExchange().getName());
                        coMo.setType("EXCHANGE");
                        coMo.setName(cpo.getData().getList().get(i).getExchange().getZhName());
                        coMo.setSymbol(cpo.getData().getList().get(i).getExchange().getDisplay_name());
                        coMo.set_id(cpo.getData().getList().get(i).getExchange().get_id());
                    }
                    // Written even when the entry had none of the three, in which case coMo
                    // carries only what its constructor set.
                    LoginOptionalDao.getInstance().update(coMo, "yes");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("", "");
        }
    };

    /**
     * 关注的项目的回调
     */
    private SubscriberOnNextListener getFavoriteProjectOnNext = new SubscriberOnNextListener<HttpResponse<FavoriteProjectData>>() {
        @Override
        public void onNext(HttpResponse<FavoriteProjectData> httpResponse) {
            // Projects are only added here, never removed. Rows from an earlier session remain
            // unless deleteDataWhenExit ran at logout.
            if (!Utils.isNull(httpResponse.getData()) && !Utils.isNull(httpResponse.getData().getList())) {
                for (FavoriteProjectData.ListBean bean : httpResponse.getData().getList()) {
                    CoinProjectStareData data = new CoinProjectStareData();
                    data.set_id(bean.get_id());
                    data.setStare(true);
                    CoinProjectStareDao.getInstance().addOne(data);
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    };


    /**
     * Callbacks shared by the three single-screen slots. Within this class, onNext and onError are
     * called only on the author-follow slot, while onRefreshView is called on all three.
     */
    public interface ViewListener {
        /**
         * 请求成功
         */
        void onNext();

        /**
         * 请求失败
         */
        void onError();

        void onRefreshView();

    }

    /**
     * 通知列表
     */
    private SubscriberOnNextListener getSubscriptionExchangeOnNext = new SubscriberOnNextListener<SubscriptionNotice>() {
        @Override
        public void onNext(SubscriptionNotice notice) {
            // Each exchange id in the reply gets its DAO type set to subscription. Ids missing
            // from the reply are not reset here.
            if (!Utils.isNull(notice.getData()) && !Utils.isNull(notice.getData().getList())) {
                for (SubscriptionNotice.DataBean.ListBean bean : notice.getData().getList()) {
                    BlockccExchangeDao.getInstance().updateType(bean.get_id(), "subscription");
                }
            }
            // Posted on every successful reply, including one with no list, so subscribers learn
            // that the pull has finished.
            EventBus.getDefault().post(SubscriptionExchangeMessageEvent.getInstance(SubscriptionExchangeMessageEvent.MessageType.getSubscription));
        }

        // Uses the main looper explicitly, so it works from whichever thread delivers the error.
        @Override
        public void onError(Throwable e) {
            // 失败后 10 秒重试
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each failure schedules another attempt, so retries repeat every 10 s until
                    // one succeeds. Each attempt sends the token field as it is at that moment.
                    getNoticeList();
                }
            }, 10 * 1000);
        }
    };
    /**
     * Each slot holds at most one screen, and setting it again replaces the previous one.
     */
    private ViewListener coinProjectTrackListener;// 币项目追踪
    private ViewListener coinProjectToBeListedListener;//币种待上架
    private ViewListener informationChildFollowListener;//Blockcc作者关注列表

    /**
     * Cleared here only on logout. Other code reaches it through the getter, which returns this
     * same list object.
     */
    private List<String> subscriptionExchangeTemporaryStatus = new ArrayList<>();

    /**
     * True once an author reply has arrived. Reset on logout, and left unchanged by a failed
     * request.
     */
    private boolean isGainFavoriteAuthor = false;

    private SubscriberOnNextListener getFavoriteBlockccAuthorOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildFollowData>>() {
        @Override
        public void onNext(HttpResponse<InformationChildFollowData> httpResponse) {
            if (!Utils.isNull(httpResponse)) {
                if (!Utils.isNull(httpResponse.getData()) && !Utils.isNull(httpResponse.getData().getList())) {
                    // Older rows are deleted only by onRefreshViewWhenExitLogin, not before this
                    // add.
                    BlockccAuthorDao.getInstance().add(httpResponse.getData().getList());
                }
            }
            // The flag and the callback fire even when no data came back, so a waiting screen
            // stops waiting on an empty result. onError leaves the flag unset but tells the screen.
            ViewDataUtils.getInstance().setGainFavoriteAuthor(true);
            if (!Utils.isNull(ViewDataUtils.getInstance().getInformationChildFollowListener())) {
                ViewDataUtils.getInstance().getInformationChildFollowListener().onNext();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!Utils.isNull(ViewDataUtils.getInstance().getInformationChildFollowListener())) {
                ViewDataUtils.getInstance().getInformationChildFollowListener().onError();
            }
        }
    };

    /**
     * The getters return these lists directly, so callers add and remove their own listeners on
     * them.
     */
    private List<OnUserLoginListener> userLoginListenerList = new ArrayList<>();
    private List<OnOptionalCoinChangesListener> optionalCoinChangesListeners = new ArrayList<>();

    public List<String> getSubscriptionExchangeTemporaryStatus() {
        return subscriptionExchangeTemporaryStatus;
    }

    private OnRefreshYouXunListListener onRefreshYouXunListListener;

    public void setOnRefreshYouXunListListener(OnRefreshYouXunListListener onRefreshYouXunListListener) {
        this.onRefreshYouXunListListener = onRefreshYouXunListListener;
    }

    public OnRefreshYouXunListListener getOnRefreshYouXunListListener() {
        return onRefreshYouXunListListener;
    }

    public ViewListener getInformationChildFollowListener() {
        return informationChildFollowListener;
    }

    public void setInformationChildFollowListener(ViewListener informationChildFollowListener) {
        this.informationChildFollowListener = informationChildFollowListener;
    }

    public boolean isGainFavoriteAuthor() {
        return isGainFavoriteAuthor;
    }

    public void setGainFavoriteAuthor(boolean gainFavoriteAuthor) {
        isGainFavoriteAuthor = gainFavoriteAuthor;
    }

    public ViewListener getCoinProjectTrackListener() {
        return coinProjectTrackListener;
    }

    public void setCoinProjectTrackListener(ViewListener coinProjectTrackListener) {
        this.coinProjectTrackListener = coinProjectTrackListener;
    }

    public ViewListener getCoinProjectToBeListedListener() {
        return coinProjectToBeListedListener;
    }

    public void setCoinProjectToBeListedListener(ViewListener coinProjectToBeListedListener) {
        this.coinProjectToBeListedListener = coinProjectToBeListedListener;
    }

    public List<OnUserLoginListener> getUserLoginListenerList() {
        return userLoginListenerList;
    }

    public void setUserLoginListenerList(List<OnUserLoginListener> userLoginListenerList) {
        // Replacing the list drops every listener registered in the old one.
        this.userLoginListenerList = userLoginListenerList;
    }


    public List<OnOptionalCoinChangesListener> getOptionalCoinChangesListeners() {
        return optionalCoinChangesListeners;
    }

    public void setOptionalCoinChangesListeners(List<OnOptionalCoinChangesListener> optionalCoinChangesListeners) {
        // Replacing the list drops every watchlist listener registered in the old one, including
        // for a delayed notice still pending.
        this.optionalCoinChangesListeners = optionalCoinChangesListeners;
    }
}
