/*
 * Hosts the app's main screen: a bottom radio bar switches between five tab fragments that share
 * one container, and the first resume after creation starts a batch of network requests that fill
 * local DAOs and application-wide state. Tabs are addressed by an index from 0 to 4, which also
 * picks a tag in fragmentTags; showFragment hides every added tab and then shows or adds the tab
 * at currIndex. responseOnNext must run before initOnNext, because each request method wraps one
 * of the listener fields that responseOnNext creates. The exchange-rate request schedules itself
 * again every two hours, and the exchange-list request chains into the subscription request when
 * the user is logged in. Pressing back twice within two seconds resets saved list settings, closes
 * DAOs and exits.
 */
package cc.block.one.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.BlockCCAllColumnCoinsBeanDao;
import cc.block.one.Dao.BlockCCAllColumnColumnsBeanDao;
import cc.block.one.Dao.BlockCCAllColumnConceptsBeanDao;
import cc.block.one.Dao.BlockCCAllColumnSelectedColumnsBeanDao;
import cc.block.one.Dao.BlockCCAllColumnSelectedConceptsBeanDao;
import cc.block.one.Dao.BlockCurrencyDao;
import cc.block.one.Dao.BlockccAuthorDao;
import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.Dao.CountryCodeDao;
import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.Dao.FavoriteColumnDao;
import cc.block.one.Dao.HistoryRecordDao;
import cc.block.one.Dao.HistoryYouXunDao;
import cc.block.one.Dao.ICOHistoryDao;
import cc.block.one.Dao.InformationColumnDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.Dao.NewsFlashColumnDao;
import cc.block.one.Dao.OptionalDataDao;
import cc.block.one.Dao.SearchAssociationDao;
import cc.block.one.Dao.SearchICODao;
import cc.block.one.Dao.UserDao;
import cc.block.one.Dao.WeixinAccessTokenDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.CurrencyRateAllMessageEvent;
import cc.block.one.MessageEvent.SubscriptionExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.common.APKVersionCodeUtils;
import cc.block.one.common.AppManager;
import cc.block.one.common.BlockccReceiver;
import cc.block.one.data.BlockCCAllColumnData;
import cc.block.one.data.BlockCCAllColumnSelectedColumnsBeanData;
import cc.block.one.data.BlockCCAllColumnSelectedConceptsBeanData;
import cc.block.one.data.BlockCCAllSelectedColumnData;
import cc.block.one.data.InformationChildFollowData;
import cc.block.one.data.InformationColumnData;
import cc.block.one.data.MainActivityPopupBannerData;
import cc.block.one.data.NativeYouXunClassifyAdapterData;
import cc.block.one.data.NewsFlashColumnData;
import cc.block.one.data.QuickSearchData;
import cc.block.one.data.SearchAssociationData;
import cc.block.one.data.UserFavoriteColumnData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BlockCcUserInfo;
import cc.block.one.entity.BlockCurrency;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CoinPairsOptional;
import cc.block.one.entity.CountryCode;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.CurrencyRateAll;
import cc.block.one.entity.ExchangeList;
import cc.block.one.entity.FavoriteColumn;
import cc.block.one.entity.FavoriteColumnListBean;
import cc.block.one.entity.PortifolioList;
import cc.block.one.entity.Quotechange;
import cc.block.one.entity.SubscriptionNotice;
import cc.block.one.entity.UpdateApp;
import cc.block.one.entity.UserInfo;
import cc.block.one.fragment.HomePageFragment;
import cc.block.one.fragment.MeFragment;
import cc.block.one.fragment.MineFragment;
import cc.block.one.fragment.NativeYouXunAllFragment;
import cc.block.one.fragment.QuestionsAndAnswersFragment;
import cc.block.one.fragment.QuotesFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpMethodsBlockCCData;
import cc.block.one.http.HttpResponse;
import cc.block.one.service.DownloadApkService;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.tool.WebSocketUtils;
import cc.block.one.view.CommomDialog;
import cc.block.one.view.CommonPopupWindow;
import cc.block.one.view.NestRadioGroup;

import com.baidu.mobstat.StatService;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Implements MeFragment.UpdateMarketRate so the me tab can call updateRate here; clicks on all
 * five bottom buttons go through onClick.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, MeFragment.UpdateMarketRate {
	/**
	 * The bound view fields stay null until ButterKnife.bind runs in onCreate.
	 */
	@Bind(R.id.foot_bar_market)
	RadioButton foot_bar_market;
	@Bind(R.id.foot_bar_information)
	RadioButton foot_bar_information;
	@Bind(R.id.foot_bar_me)
	RadioButton foot_bar_me;
	@Bind(R.id.group)
	NestRadioGroup group;
	@Bind(R.id.foot_bar_homepage)
	public RadioButton footBarHomepage;

	@Bind(R.id.fragment_container)
	FrameLayout fragmentContainer;
	@Bind(R.id.foot_bar_questionandanswer)
	RadioButton footBarQuestionandanswer;
	/**
	 * Tab being shown, 0 to 4, matching positions in fragmentTags: 0 home, 1 market, 2 questions
	 * and answers, 3 information, 4 me. It starts at 1, so the market tab opens when neither an
	 * intent extra nor saved state gives another value.
	 */
	private int currIndex = 1;// 当前fragment页
	/**
	 * Key for the tab index in intent extras and saved state, and the key under which onClick
	 * writes it to SharedPreferences.
	 */
	private final String CURR_INDEX = "currIndex";

	private FragmentManager fragmentManager;
	private QuotesFragment marketFragment;
	private MineFragment meFragment;
	private NativeYouXunAllFragment youXunFragment;
	private QuestionsAndAnswersFragment questionsAndAnswersFragment;
	private HomePageFragment homePageFragment;
	private BlockccReceiver blockccReceiver;
	/**
	 * Fragment tags in tab-index order; both showFragment and the restore in initData find tab
	 * fragments by these tags.
	 */
	private ArrayList<String> fragmentTags;
	/**
	 * Time in ms of the last back press that showed the exit hint. With its start value of 0, the
	 * first press always shows the hint.
	 */
	public long mExitTime = 0;
	String TAG = "MainActivity";
	/**
	 * True until the deferred startup batch in onResume has run; the batch sets it false, so later
	 * resumes skip the batch.
	 */
	private Boolean lazyLoad = true;


	/**
	 * These callbacks are created in responseOnNext and wrapped by the request methods below; each
	 * one is null until responseOnNext runs.
	 */
	private SubscriberOnNextListener getExRateOnNext;
	private SubscriberOnNextListener getAllCoinOnNext;
	private SubscriberOnNextListener getAllExchange;
	private SubscriberOnNextListener getSubscriptionExchangeOnNext;
	private SubscriberOnNextListener getPortifolioListOnNext;
	private SubscriberOnNextListener getUser;
	private SubscriberOnNextListener getUserFavoriteColumnOnNext;
	private SubscriberOnNextListener getBlockccAllSelectedColumnOnNext;
	private SubscriberOnNextListener getBlockccAllColumnOnNext;
	private SubscriberOnNextListener getNewsFlashColumnOnNext;
	private SubscriberOnNextListener getInformationColumnOnNext;
	private SubscriberOnNextListener getFavoriteBlockccAuthorOnNext;
	private SubscriberOnNextListener getOptionalOnNext;
	private SubscriberOnNextListener getPopupBanner;

	private List<LinearLayout> listLinearLayoutColumn;
	private List<TextView> listTextViewColumn;
	private List<NativeYouXunClassifyAdapterData> listDataFirstChooseColumn;

	/**
	 * Plain rx Subscribers, built in responseOnNext and passed directly to the HTTP layer without
	 * a wrapper.
	 */
	private Subscriber getCountryCode;
	private Subscriber getSupportExchangeOnNext;
	private Subscriber getSupportCurrencyOnNext;
	private Subscriber getBlockccEXTickerOnNext;
	private SubscriberOnNextListener getUpdateOnNext;

	public static final int requestCodeNativeYouXunSelectActivity = 1;
	private static MainActivity activity;
	/**
	 * 2 * 60 * 60 * 1000 = 7,200,000 ms. This is the delay before the exchange rate is fetched
	 * again, used after both a success and an error.
	 */
	private final int mGetExRateDuration = 2 * 60 * 60 * 1000;

	/**
	 * MainActivity 的单例
	 *
	 * @return MainActivity
	 */
	public static synchronized MainActivity getInstance() {
		if (activity == null) {
			activity = new MainActivity();
		}
		return activity;
	}

	static ImageView im_want;
	/**
	 * Installed version code, read in initData; the update callback compares it with the server's
	 * new_version.
	 */
	int version = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Takes the window background from a theme attribute, so it follows the current theme.
		getWindow().setBackgroundDrawableResource(AttrUtils.getResourceId(this,R.attr.activityBackgroundColor));
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		ImmersionBar.setTitleBarMarginTop(this, fragmentContainer);
		// Restores the stored global volume type before any fragment is created, or 0 if none was
		// ever stored.
		MainApplication.globalVolumeTpye = SharedPreferences.getInstance().getInt("globalVolumeTpye", 0);
		// Order matters: initData sets fragmentManager, fragmentTags and currIndex, which
		// initJumpView and showFragment both read.
		initData(savedInstanceState);
		initView();
		initJumpView();
		showFragment();
		// onPause calls stopConnect on this same WebSocketUtils instance.
		WebSocketUtils.getInstance().init();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A deep link with scheme cc.block is forwarded to WebNoHeadActivity with the same data.
		// Clearing the data on this activity's intent afterwards stops a later resume from opening
		// the link again.
		if (getIntent().getData() != null && getIntent().getData().getScheme().equals("cc.block")) {
			Intent intent = new Intent(this, WebNoHeadActivity.class);
			intent.putExtra("title", getString(R.string.mshare));
			intent.setData(getIntent().getData());
			getIntent().setData(null);
			startActivity(intent);
		}

		if (lazyLoad) {
			// Posting to the decor view and then again through a new main-thread Handler pushes
			// the startup batch to later message-loop turns, after the current resume work.
			getWindow().getDecorView().post(new Runnable() {
				@Override
				public void run() {
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							// responseOnNext must come first because it builds the listeners that
							// initOnNext and getUpdateVersion wrap; if the request methods ran
							// first, they would receive null listeners.
							lazyLoad = false;
							responseOnNext();
							initOnNext();
							getUpdateVersion();
							StatService.start(MainActivity.this);
							StatService.autoTrace(MainActivity.this, true, true);

						}
					});
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		WebSocketUtils.getInstance().stopConnect();
	}

	@Override
	protected void onDestroy() {
		// clearSaveData resets list settings and closes most DAOs. The receiver is unregistered
		// only if onWindowFocusChanged registered it.
		clearSaveData();
		if (blockccReceiver != null) unregisterReceiver(blockccReceiver);
		FavoriteColumnDao.getInstance().close();
		NewsFlashColumnDao.getInstance().close();
		super.onDestroy();
	}

	/**
	 * Reads the intent extra again, with the current value as default, so an extra overrides an
	 * index restored from saved state. Only 0 to 4 check a button; showFragment also needs an
	 * index in that range for fragmentTags.get.
	 */
	private void initJumpView() {
		if (null != getIntent()) {
			currIndex = getIntent().getIntExtra(CURR_INDEX, currIndex);
			switch (currIndex) {
				case 0:
					group.check(R.id.foot_bar_homepage);
					break;
				case 1:
					group.check(R.id.foot_bar_market);
					break;
				case 2:
					group.check(R.id.foot_bar_questionandanswer);
					break;
				case 3:
					group.check(R.id.foot_bar_information);
					break;
				case 4:
					group.check(R.id.foot_bar_me);
					break;
			}
		}
	}

	/**
	 * Builds every callback used by the request methods and makes no network calls itself.
	 */
	public void responseOnNext() {
		getUpdateOnNext = new SubscriberOnNextListener<HttpResponse<UpdateApp>>() {
			@Override
			public void onNext(HttpResponse<UpdateApp> response) {
				String msg = response.getData().getUpdate_log();
				String url = Utils.delHeadSpace(response.getData().getApk_file_url());
				// An update is offered only when the server version is higher than the installed
				// one. For example, installed 40 with server 41 shows the dialog, while 41 with 41
				// does not.
				if (version < response.getData().getNew_version()) {
					new CommomDialog(MainActivity.this, R.style.dialog, msg, new CommomDialog.OnCloseListener() {
						@Override
						public void onClick(Dialog dialog, boolean confirm) {
							if (confirm) {
								dialog.dismiss();
								// The file name includes the server version, so an APK already
								// downloaded for that version in the app's external Downloads
								// folder is installed directly. For example, version 41 gives a
								// name ending in _41.apk.
								String fileName = "mifengcha_" + response.getData().getNew_version() + ".apk";
								File apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
								if (SystemUtils.fileIsExists(apkFile)) {
									SystemUtils.installAPK(apkFile, MainActivity.this);
								} else {
									// Otherwise the URL and the target file name go to
									// DownloadApkService, which runs in the background while a
									// toast tells the user the download has started.
									Intent intent = new Intent(MainActivity.this, DownloadApkService.class);
									intent.putExtra("versionUrl", url);
									intent.putExtra("versionName", fileName);
									Toast.makeText(MainActivity.this, "后台下载中", Toast.LENGTH_SHORT).show();
									startService(intent);
								}
							}
						}
					}).setTitle(getResources().getString(R.string.version)).show();
				}
			}

			@Override
			public void onError(Throwable e) {

			}
		};
		getExRateOnNext = new SubscriberOnNextListener<HttpResponse<CurrencyRateAll>>() {

			@Override
			public void onNext(HttpResponse<CurrencyRateAll> response) {
				// On code 0, each rate is copied both into a CurrencyRateAll for CurrencyRateDao
				// and into a currency-to-rate map for MainApplication. Any other code stores
				// nothing and schedules no further fetch.
				if (response.getCode() == 0) {
					CurrencyRateAll currencyRateAll = new CurrencyRateAll();
					int rateSize = response.getData().getRates().size();
					Map<String, Double> mapTime = new HashMap<>();
					for (int i = 0; i < rateSize; i++) {
						mapTime.put(response.getData().getRates().get(i).getCurrency(), response.getData().getRates().get(i).getRate());
						CurrencyRate cu = new CurrencyRate();
						cu.setCurrency(response.getData().getRates().get(i).getCurrency());
						cu.setRate(response.getData().getRates().get(i).getRate());
						currencyRateAll.getRates().add(cu);
					}
					// USD is put into the map only, after the loop, so map lookups always find 1.0
					// for it, even when the server sends its own USD rate.
					mapTime.put("USD", 1.0);
					CurrencyRateDao.getInstance().forceUpdate(currencyRateAll);
					MainApplication.setMapRateList(mapTime);
					Log.d("CoinRate", "UpDate");
					//汇率每两小时刷新一次
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							getExRate();
						}
					}, mGetExRateDuration);
					// Posted after the map is replaced, so subscribers to the event read the new
					// rates.
					EventBus.getDefault().post(new CurrencyRateAllMessageEvent(""));
				}
			}

			@Override
			public void onError(Throwable e) {
				// An error also schedules a retry after the same two hours, so one failure does
				// not end the cycle.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						getExRate();
					}
				}, mGetExRateDuration);
				Log.d("CoinRate", "error：" + e.getMessage());
			}
		};

		getOptionalOnNext = new SubscriberOnNextListener<HttpResponse<CoinPairsOptional>>() {
			@Override
			public void onNext(HttpResponse<CoinPairsOptional> value) {
				// The stored list is cleared before the code is checked, so a failed or empty
				// response leaves it empty.
				LoginOptionalDao.getInstance().deleteAll();
				if (value.getCode() == 0 && value.getData().getList().size() > 0) {
					for (int i = 0; i < value.getData().getList().size(); i++) {
						CoinOptionalData coinOptionalData = new CoinOptionalData();
						// Each entry is mapped from whichever of coin, ticker or exchange is
						// present, checked in that order. An entry with none of them is still
						// stored, with only default fields.
						if (value.getData().getList().get(i).getCoin() != null) {
							coinOptionalData.setId(value.getData().getList().get(i).getCoin().getId());
							coinOptionalData.setType("COIN");
							coinOptionalData.setName(value.getData().getList().get(i).getCoin().getZhName());
							coinOptionalData.setSymbol(value.getData().getList().get(i).getCoin().getSymbol());
							coinOptionalData.set_id(value.getData().getList().get(i).getCoin().get_id());
						} else if (value.getData().getList().get(i).getTicker() != null) {
							coinOptionalData.setId(value.getData().getList().get(i).getTicker().getCoin_id());
							coinOptionalData.setType("TICKER");
							coinOptionalData.setName(value.getData().getList().get(i).getTicker().getDisplay_pair_name());
							coinOptionalData.setSymbol(value.getData().getList().get(i).getTicker().getExchange_display_name());
							coinOptionalData.set_id(value.getData().getList().get(i).getTicker().get_id());
						} else if (value.getData().getList().get(i).getExchange() != null) {
							coinOptionalData.setId(value.getData().getList().get(i).getExchange().getName());
							coinOptionalData.setType("EXCHANGE");
							coinOptionalData.setName(value.getData().getList().get(i).getExchange().getZhName());
							coinOptionalData.setSymbol(value.getData().getList().get(i).getExchange().getDisplay_name());
							coinOptionalData.set_id(value.getData().getList().get(i).getExchange().get_id());
						}
						LoginOptionalDao.getInstance().update(coinOptionalData, "yes");
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				Log.e("", "");
			}
		};

		getCountryCode = new Subscriber<HttpResponse<List<CountryCode>>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Log.e("", "");
			}

			@Override
			public void onNext(HttpResponse<List<CountryCode>> response) {
				// The list is stored only when the code is 0 and the list is non-empty;
				// getCountryCode skips the request entirely once the DAO holds any rows.
				if (response.getCode() == 0) {
					if (response.getData().size() <= 0) return;
					List<CountryCode> countryCode = new ArrayList<>();
					countryCode.addAll(response.getData());
					CountryCodeDao.getInstance().add(countryCode);
				}
			}
		};

		getSupportCurrencyOnNext = new Subscriber<HttpResponse<Quotechange>>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(HttpResponse<Quotechange> response) {
				// Each supported coin's ids, name, symbol, level, one-day change and market cap
				// are copied into BlockCurrency rows. An empty list stores nothing.
				if (response.getCode() == 0) {
					int length = response.getData().getList().size();
					if (length <= 0) return;
					List<BlockCurrency> listBlockCurrency = new ArrayList<>();
					for (int i = 0; i < length; i++) {
						BlockCurrency blockCurrency = new BlockCurrency();
						blockCurrency.setId(response.getData().getList().get(i).getId());
						blockCurrency.set_id(response.getData().getList().get(i).get_id());
						blockCurrency.setName(response.getData().getList().get(i).getName());
						blockCurrency.setSymbol(response.getData().getList().get(i).getSymbol());
						blockCurrency.setLevel(response.getData().getList().get(i).getLevel());
						blockCurrency.setChange1d(response.getData().getList().get(i).getChange1d());
						blockCurrency.setMarketCap(response.getData().getList().get(i).getMarketCap());
						listBlockCurrency.add(blockCurrency);
					}
					BlockCurrencyDao.getInstance().add(listBlockCurrency);
				}
			}
		};

		getSupportExchangeOnNext = new Subscriber<HttpResponse<ExchangeList>>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				Log.d("", "");
			}

			@Override
			public void onNext(HttpResponse<ExchangeList> response) {
				if (response.getCode() == 0) {
					if (response.getData().getList().size() <= 0) return;
					List<BlockccExchange> listExchange = new ArrayList<>();
					List<BlockccExchange> lists = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
					List<String> get_idString = new ArrayList<>();
					for (BlockccExchange item : lists) {
						get_idString.add(item.get_id());
					}
					for (int i = 0; i < response.getData().getList().size(); i++) {
						BlockccExchange be = new BlockccExchange();
						be.set_id(response.getData().getList().get(i).get_id());
						be.setDataCenter_name(response.getData().getList().get(i).getDataCenter_name());
						be.setName(response.getData().getList().get(i).getName());
						be.setDisplay_name(response.getData().getList().get(i).getDisplay_name());
						// Every exchange is stored as unsubscription here; subscribed ones are
						// marked afterwards by the getNoticeList callback.
						be.setType("unsubscription");
						be.setZhname(response.getData().getList().get(i).getZhName());
						be.setImgUrl(response.getData().getList().get(i).getImgUrl());
						listExchange.add(be);
					}
					BlockccExchangeDao.getInstance().add(listExchange);
					// Chained after the add, so the subscription marks are applied on top of the
					// list that was just stored as unsubscription.
					if (UserLoginData.getInstance().isLogin()) {
						getNoticeList();
					}
				}
			}
		};

		getSubscriptionExchangeOnNext = new SubscriberOnNextListener<SubscriptionNotice>() {
			@Override
			public void onNext(SubscriptionNotice value) {
				// Marks each returned exchange _id as subscription, then posts the getSubscription
				// event even when the list is empty, so listeners refresh in either case.
				if (value.getCode() == 0) {
					if (value.getData().getList().size() > 0) {
						for (SubscriptionNotice.DataBean.ListBean listBean : value.getData().getList()) {
							BlockccExchangeDao.getInstance().updateType(listBean.get_id(), "subscription");
						}
					}
					EventBus.getDefault().post(SubscriptionExchangeMessageEvent.getInstance(SubscriptionExchangeMessageEvent.MessageType.getSubscription));
				}
			}

			@Override
			public void onError(Throwable e) {

			}
		};

		getBlockccEXTickerOnNext = new Subscriber<HttpResponse<BlockccTicker>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Log.d("", "");
			}

			@Override
			public void onNext(HttpResponse<BlockccTicker> response) {
				if (response.getCode() == 0) {
					// Only the ticker length is kept, stored under pariList.
					SharedPreferences.getInstance().putInt("pariList", response.getData().getLength());
				}
			}
		};
		getUser = new SubscriberOnNextListener<HttpResponse<BlockCcUserInfo>>() {
			@Override
			public void onError(Throwable e) {
				Log.i("", "");
			}

			@Override
			public void onNext(HttpResponse<BlockCcUserInfo> value) {
				// Builds a UserInfo from the profile, reusing the token already held by
				// UserLoginData and marking the user online, then saves it to both UserDao and
				// UserLoginData.
				if (value.getCode() == 0) {
					if (value.getData() == null) return;
					UserInfo userInfo = new UserInfo();
					userInfo.setUserId(value.getData().get_id());
					userInfo.setToken(UserLoginData.getInstance().getToken());
					userInfo.setIs_online("1");
					userInfo.setUserName(value.getData().getUserName());
					userInfo.setPhoto(value.getData().getPhoto());
					// Phone fields are set only when a phone value exists; the display form is
					// produced by phoneFormat.
					if (value.getData().getPhone().getValue() == null) {
					} else {
						userInfo.setShowPnumber(Utils.phoneFormat(value.getData().getPhone().getValue()));
						userInfo.setPnumber(value.getData().getPhone().getValue());
					}
					if (value.getData().isHasPassword()) {
						userInfo.setIsSetPwd("yes");
					} else {
						userInfo.setIsSetPwd("no");
					}
					userInfo.setInvitation_code(value.getData().getInvitation_code());
					if (value.getData().getEmail() == null) {
					} else {
						// The email is kept only when its check flag is "1"; an unchecked email is
						// stored as empty.
						if (value.getData().getEmail().getCheck().equals("1")) {
							userInfo.setEmail(value.getData().getEmail().getValue());
						} else {
							userInfo.setEmail("");
						}
					}
					// Any wechat object marks a wechat user, even one without a nickname. A
					// missing nickname is stored as empty.
					if (value.getData().getWechat() == null) {
					} else {
						userInfo.setWechatUser(true);
					}

					if (value.getData().getWechat() == null || value.getData().getWechat().getNickname() == null) {
						userInfo.setWechatNickname("");
					} else {
						userInfo.setWechatNickname(value.getData().getWechat().getNickname());
					}
					if (value.getData().getNickName() == null) {
						userInfo.setNickname("");
					} else {
						userInfo.setNickname(value.getData().getNickName());
					}
					UserDao.getInstance().login(userInfo);
					UserLoginData.getInstance().userLogin(userInfo);
				}
			}
		};

		getUserFavoriteColumnOnNext = new SubscriberOnNextListener<UserFavoriteColumnData>() {
			@Override
			public void onNext(UserFavoriteColumnData userFavoriteColumnData) {

				FavoriteColumn favoriteColumn = new FavoriteColumn();
				RealmList<FavoriteColumnListBean> tempList = new RealmList<>();
				// A FavoriteColumn is stored even when the list is null, in which case its list is
				// empty.
				if (userFavoriteColumnData.getData().getList() != null)
					for (UserFavoriteColumnData.DataBean.ListBean tempListBean : userFavoriteColumnData.getData().getList()) {
						FavoriteColumnListBean favoriteColumnListBean = new FavoriteColumnListBean();
						favoriteColumnListBean.setCol(tempListBean.getCol());
						favoriteColumnListBean.set_id(tempListBean.get_id());
						tempList.add(favoriteColumnListBean);
					}
				favoriteColumn.setListFavoriteColumn(tempList);
				FavoriteColumnDao.getInstance().add(favoriteColumn);
				Log.e(TAG, "onNext: getUserFavoriteColumnOnNext");
			}

			@Override
			public void onError(Throwable e) {
				Log.e(TAG, "onError: getUserFavoriteColumnOnNext");
			}
		};

		getPortifolioListOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioList>>() {
			@Override
			public void onNext(HttpResponse<PortifolioList> value) {
				// On code 0, the application-wide portfolio is replaced with a new list holding
				// the response entries.
				if (value.getCode() == 0) {
					List<PortifolioList.ListBean> list = new ArrayList<>();
					list.addAll(value.getData().getList());
					MainApplication.setGlobalPortifolio(list);
				}
			}

			@Override
			public void onError(Throwable e) {
			}
		};

		getNewsFlashColumnOnNext = new SubscriberOnNextListener<HttpResponse<NewsFlashColumnData>>() {
			@Override
			public void onNext(HttpResponse<NewsFlashColumnData> value) {
				// A null response or null data is ignored; otherwise the data goes straight to the
				// DAO.
				if (Utils.isNull(value) || Utils.isNull(value.getData())) return;
				NewsFlashColumnDao.getInstance().add(value.getData());
			}

			@Override
			public void onError(Throwable e) {
			}
		};

		getInformationColumnOnNext = new SubscriberOnNextListener<HttpResponse<InformationColumnData>>() {
			@Override
			public void onNext(HttpResponse<InformationColumnData> value) {
				if (Utils.isNull(value) || Utils.isNull(value.getData())) return;
				InformationColumnDao.getInstance().add(value.getData());
			}

			@Override
			public void onError(Throwable e) {
			}
		};

		getFavoriteBlockccAuthorOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildFollowData>>() {
			@Override
			public void onNext(HttpResponse<InformationChildFollowData> value) {
				// A null author list is stored as an empty list. The favorite-author flag is set
				// and the follow listener notified after any successful response, even one with
				// null data, but not on error.
				if (!Utils.isNull(value) && !Utils.isNull(value.getData())) {
					if (!Utils.isNull(value.getData().getList()))
						BlockccAuthorDao.getInstance().add(value.getData().getList());
					else
						BlockccAuthorDao.getInstance().add(new ArrayList<>());
				}
				ViewDataUtils.getInstance().setGainFavoriteAuthor(true);
				if (!Utils.isNull(ViewDataUtils.getInstance().getInformationChildFollowListener())) {
					ViewDataUtils.getInstance().getInformationChildFollowListener().onNext();
				}
			}

			@Override
			public void onError(Throwable e) {
			}
		};

		getBlockccAllColumnOnNext = new SubscriberOnNextListener<HttpResponse<BlockCCAllColumnData>>() {
			@Override
			public void onNext(HttpResponse<BlockCCAllColumnData> value) {
				// Coins, columns and concepts are each stored only when present, so a partial
				// response updates only the matching DAOs.
				if (Utils.isNull(value) || Utils.isNull(value.getData()) || Utils.isNull(value.getData().getList()))
					return;
				if (!Utils.isNull(value.getData().getList().getCoins())) {
					BlockCCAllColumnCoinsBeanDao.getInstance().add(value.getData().getList().getCoins());
				}
				if (!Utils.isNull(value.getData().getList().getColumns())) {
					BlockCCAllColumnColumnsBeanDao.getInstance().add(value.getData().getList().getColumns());
				}
				if (!Utils.isNull(value.getData().getList().getConcepts())) {
					BlockCCAllColumnConceptsBeanDao.getInstance().add(value.getData().getList().getConcepts());
				}
			}

			@Override
			public void onError(Throwable e) {
			}
		};

		getBlockccAllSelectedColumnOnNext = new SubscriberOnNextListener<HttpResponse<BlockCCAllSelectedColumnData>>() {
			@Override
			public void onNext(HttpResponse<BlockCCAllSelectedColumnData> value) {
				if (Utils.isNull(value) || Utils.isNull(value.getData()))
					return;
				// Only the app_menu of each columns entry and each custom entry is kept, going
				// into the selected-columns DAO and the selected-concepts DAO respectively.
				if (!Utils.isNull(value.getData().getColumns())) {
					List<BlockCCAllColumnSelectedColumnsBeanData> list = new ArrayList<>();
					for (BlockCCAllSelectedColumnData.ColumnsBean item : value.getData().getColumns()) {
						list.add(item.getApp_menu());
					}
					BlockCCAllColumnSelectedColumnsBeanDao.getInstance().add(list);
				}
				if (!Utils.isNull(value.getData().getCustom())) {
					List<BlockCCAllColumnSelectedConceptsBeanData> list = new ArrayList<>();
					for (BlockCCAllSelectedColumnData.CustomBean item : value.getData().getCustom()) {
						list.add(item.getApp_menu());
					}
					BlockCCAllColumnSelectedConceptsBeanDao.getInstance().add(list);
				}
			}

			@Override
			public void onError(Throwable e) {
			}
		};

		getAllCoinOnNext = new SubscriberOnNextListener<HttpResponse<List<QuickSearchData>>>() {
			@Override
			public void onNext(HttpResponse<List<QuickSearchData>> response) {
				List<SearchAssociationData> list = new ArrayList<>();
				// Each coin becomes a SearchAssociationData marked as a coin, with its symbol as
				// display name. A null or empty list writes nothing.
				if (Utils.isNull(response.getData()) || Utils.isNull(response.getData())) {
				} else {
					for (QuickSearchData item : response.getData()) {
						SearchAssociationData data = new SearchAssociationData();
						data.setImgUrl(item.getImgUrl());
						data.setDisplayName(item.getSymbol());
						data.setName(item.getName());
						data.setId(item.getId());
						data.set_id(item.get_id());
						data.setIsCoin();
						list.add(data);
					}
				}
				if (!list.isEmpty()) {
					SearchAssociationDao.getInstance().add(list);
				}

			}

			@Override
			public void onError(Throwable e) {

			}
		};

		getAllExchange = new SubscriberOnNextListener<HttpResponse<List<QuickSearchData>>>() {

			@Override
			public void onNext(HttpResponse<List<QuickSearchData>> response) {
				List<SearchAssociationData> list = new ArrayList<>();
				// Works like the coin callback, but marks entries as exchanges, uses display_name
				// as the display name and sets no id.
				if (Utils.isNull(response.getData())) {
				} else {
					for (QuickSearchData item : response.getData()) {
						SearchAssociationData data = new SearchAssociationData();
						data.setImgUrl(item.getImgUrl());
						data.setDisplayName(item.getDisplay_name());
						data.setName(item.getName());
						data.set_id(item.get_id());
						data.setIsExchange();
						list.add(data);
					}
				}
				if (!list.isEmpty()) {
					SearchAssociationDao.getInstance().add(list);
				}

			}

			@Override
			public void onError(Throwable e) {

			}
		};


		getPopupBanner = new SubscriberOnNextListener<HttpResponse<MainActivityPopupBannerData>>() {

			@Override
			public void onNext(HttpResponse<MainActivityPopupBannerData> response) {
				if (Utils.isNull(response.getData()) || Utils.isNull(response.getData().getUrl())) {
				} else {
					// The banner is shown at most once per key: firstShowMainActivityPopupBanner
					// plus the banner _id, defaulting to true and set to false before showing.
					// Banners without an _id share the bare key.
					StringBuffer sb = new StringBuffer("firstShowMainActivityPopupBanner");
					if(!Utils.isNull(response.getData().get_id())){
						sb.append(response.getData().get_id());
					}
					if (SharedPreferences.getInstance().getBoolean(sb.toString(), true)) {
						SharedPreferences.getInstance().putBoolean(sb.toString(), false);
						showPopupWindow(group, response.getData().getUrl(), response.getData().getSrc());
					}

				}

			}

			@Override
			public void onError(Throwable e) {

			}
		};


	}

	/**
	 * Requires responseOnNext to have run. Requests that need a login send the current token;
	 * getJPUSH returns early when there is none, and getUserFavoriteColumn is not part of this
	 * batch.
	 */
	public void initOnNext() {
		getExRate();
		getSupportCoinExchange();
		getCountryCode();
		getBlockccEXTicker();
		getPortifolioList();
		getInformationColumn();
		getNewsFlashColumn();
		getFavoriteBlockccAuthor();
		getBlockccAllColumn();
		getBlockccAllSelectedColumn();
		getAllCoin();
		getAllExchange();
		getJPUSH();
		getLoginOptional();
		getUser_2();
		getPopupBanner();
	}

	/**
	 * 初始化数据
	 */
	private void initData(Bundle savedInstanceState) {
		// Read here so the update callback has a value to compare against.
		version = APKVersionCodeUtils.getVersionCode(this);
		fragmentManager = getSupportFragmentManager();
		// The intent extra sets the tab first, and saved state, when present, overrides it.
		currIndex = getIntent().getIntExtra(CURR_INDEX, currIndex);
		fragmentTags = new ArrayList<>(
				Arrays.asList("HomePageFragment", "MarketFragment", "questionsAndAnswersFragment", "YouXunAllFragment", "MeFragment"));
		// After recreation, the fragment manager already holds the tab fragments, so the fields
		// are taken back by tag instead of being created again; tabs never visited stay null.
		if (null != savedInstanceState) {
			currIndex = savedInstanceState.getInt(CURR_INDEX);
			hideSavedFragment();
			homePageFragment = (HomePageFragment) fragmentManager.findFragmentByTag(fragmentTags.get(0));
			marketFragment = (QuotesFragment) fragmentManager.findFragmentByTag(fragmentTags.get(1));
			questionsAndAnswersFragment = (QuestionsAndAnswersFragment) fragmentManager.findFragmentByTag(fragmentTags.get(2));
			youXunFragment = (NativeYouXunAllFragment) fragmentManager.findFragmentByTag(fragmentTags.get(3));
			meFragment = (MineFragment) fragmentManager.findFragmentByTag(fragmentTags.get(4));
		}
		// Initializes the CommonRequest client with MainApplication.app_secret.
		CommonRequest.getInstanse().init(this, MainApplication.app_secret);

	}

	/**
	 * 初始化view
	 */
	public void initView() {
		// All five buttons route to onClick in this class.
		foot_bar_market.setOnClickListener(this);
		foot_bar_information.setOnClickListener(this);
		footBarQuestionandanswer.setOnClickListener(this);
		footBarHomepage.setOnClickListener(this);
		foot_bar_me.setOnClickListener(this);

	}

	/**
	 * 显示fragment
	 */
	private void showFragment() {
		// Hides every added tab and then shows or adds the tab at currIndex, so at most one tab is
		// visible at a time. A tab is created only on its first visit and is found by its tag
		// afterwards.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
		if (null == fragment) {
			// instantFragment also stores the new instance in its field, which onClick later uses
			// to call refresh.
			fragment = instantFragment(currIndex);
		}
		for (int i = 0; i < fragmentTags.size(); i++) {
			Fragment fragmentTemp = fragmentManager.findFragmentByTag(fragmentTags.get(i));
			if (null != fragmentTemp && fragmentTemp.isAdded()) {
				transaction.hide(fragmentTemp);
			}
		}
		if (fragment.isAdded()) {
			transaction.show(fragment);
		} else {
			transaction.add(R.id.fragment_container, fragment, fragmentTags.get(currIndex));
		}
		// commitAllowingStateLoss allows a switch even after state has been saved;
		// executePendingTransactions applies it at once, so a following findFragmentByTag sees the
		// added tab.
		transaction.commitAllowingStateLoss();
		fragmentManager.executePendingTransactions();

	}

	/**
	 * Returns null for any index outside 0 to 4.
	 */
	private Fragment instantFragment(int index) {
		switch (index) {
			case 0:
				homePageFragment = new HomePageFragment();
				return homePageFragment;
			case 1:
				marketFragment = new QuotesFragment();
				return marketFragment;
			case 2:
				questionsAndAnswersFragment = new QuestionsAndAnswersFragment();
				return questionsAndAnswersFragment;
			case 3:
				youXunFragment = new NativeYouXunAllFragment();
				return youXunFragment;
			case 4:
				meFragment = new MineFragment();
				return meFragment;
		}
		return null;
	}

	/**
	 * 在重新创建的activity中，隐藏恢复出来的当前fragment。
	 */
	private void hideSavedFragment() {
		// Uses currIndex as restored from saved state, so initData must set it before calling
		// this.
		Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
		if (null != fragment) {
			fragmentManager.beginTransaction().hide(fragment).commit();
		}
	}

	private void getExRate() {

		// The progress display is turned off, so the two-hour refresh runs without showing
		// anything.
		ProgressSubscriber subscriber = new ProgressSubscriber<>(getExRateOnNext, this);
		subscriber.setIs_progress_show(false);
		HttpMethodsBlockCCData.getInstance().getExRate(subscriber);
	}

	@Override
	public void onClick(View v) {
		// Pressing the button of the tab already shown refreshes that tab; the me tab has no
		// refresh. For example, while on market (1), a market press calls marketFragment.refresh,
		// and then showFragment shows tab 1 again.
		int last_index = currIndex;
		switch (v.getId()) {
			case R.id.foot_bar_homepage:
				if (0 == last_index) {
					homePageFragment.refresh();
				}
				currIndex = 0;
				showFragment();
				MobclickAgentUtils.onEvent(this, "navigation_home");
				break;
			case R.id.foot_bar_information:
				if (3 == last_index) {
					youXunFragment.refresh();
				}
				currIndex = 3;
				showFragment();
				UserDataUtils.track(UserDataUtils.Event.CLICKONYOUXUEHOMEPAGE, new HashMap<String, Object>());
				MobclickAgentUtils.onEvent(this, "navigation_news");
				break;
			case R.id.foot_bar_market:
				if (1 == last_index) {
					marketFragment.refresh();
				}
				currIndex = 1;
				showFragment();
				MobclickAgentUtils.onEvent(this, "navigation_quotes");
				break;
			case R.id.foot_bar_me:
				currIndex = 4;
				showFragment();
				UserDataUtils.track(UserDataUtils.Event.CLICKONMYHOMEPAGE, new HashMap<String, Object>());
				MobclickAgentUtils.onEvent(this, "navigation_mine");
				break;
			case R.id.foot_bar_questionandanswer:
				if (2 == last_index) {
					questionsAndAnswersFragment.refresh();
				}
				currIndex = 2;
				showFragment();
				MobclickAgentUtils.onEvent(this, "live");
				break;
		}
		// The chosen index is written under currIndex after every click.
		SharedPreferences.getInstance().putInt(CURR_INDEX, currIndex);
	}

	public void clearSaveData() {
		// Resets the stored sort, filter and module indexes of the exchange, coin and ICO lists to
		// 0 and the ICO sort type to empty. Called from onDestroy and from the double-back exit.
		SharedPreferences.getInstance().putInt("exchangepairs_sort_index", 0);
		SharedPreferences.getInstance().putInt("exchange_detailed_module_index", 0);
		SharedPreferences.getInstance().putInt("exchangelist_filterType_index", 0);
		SharedPreferences.getInstance().putInt("exchangelist_filterLever_index", 0);
		SharedPreferences.getInstance().putInt("exchangelist_module_index", 0);
		SharedPreferences.getInstance().putInt("exchangelist_sort_index", 0);
		SharedPreferences.getInstance().putInt("coinlist_module_index", 0);
		SharedPreferences.getInstance().putInt("coinlist_sort_index", 0);
		SharedPreferences.getInstance().putInt("exchangeDetailed_filter_index", 0);
		SharedPreferences.getInstance().putInt("ico_sort_index", 0);
		SharedPreferences.getInstance().putString("ico_sortType_index", "");
		SharedPreferences.getInstance().putInt("ico_module_index", 0);

		// Closes the DAOs listed here; onDestroy closes FavoriteColumnDao and NewsFlashColumnDao
		// separately.
		BlockccExchangeDao.getInstance().close();
		BlockCurrencyDao.getInstance().close();
		CountryCodeDao.getInstance().close();
		HistoryRecordDao.getInstance().close();
		HistoryYouXunDao.getInstance().close();
		ICOHistoryDao.getInstance().close();
		OptionalDataDao.getInstance().close();
		SearchICODao.getInstance().close();
		UserDao.getInstance().close();
		WeixinAccessTokenDao.getInstance().close();
	}

	public void getLoginOptional() {
		ProgressSubscriber subscriber = new ProgressSubscriber<>(getOptionalOnNext, this);
		subscriber.setIs_progress_show(false);
		HttpMethodsBlockCC.getInstance().getLoginTickers(subscriber, UserLoginData.getInstance().getToken(), "0", "0");
	}

	private void getCountryCode() {
		// Skips the request when the DAO already has any country codes, so codes are fetched only
		// until the first successful store.
		if (CountryCodeDao.getInstance().getSize() > 0) return;
		HttpMethodsBlockCC.getInstance().getCountryCode(getCountryCode);
	}

	private void getBlockccEXTicker() {
		HttpMethodsBlockCC.getInstance().getTicker(getBlockccEXTickerOnNext);
	}

	private void getSupportCoinExchange() {
		// Two separate requests; only the exchange callback can chain into getNoticeList.
		HttpMethodsBlockCC.getInstance().getSupportCoin(getSupportCurrencyOnNext, "0");
		HttpMethodsBlockCC.getInstance().getSupportExchange(getSupportExchangeOnNext, "", "0");
	}

	public void getUpdateVersion() {
		ProgressSubscriber subscriber = new ProgressSubscriber<>(getUpdateOnNext, this);
		subscriber.setIs_progress_show(false);
		HttpMethodsBlockCC.getInstance().getUpdateVersion(subscriber);
	}


	private void getUser_2() {
		HttpMethodsBlockCC.getInstance().getUser(new ProgressSubscriber<>(getUser, this), UserLoginData.getInstance().getToken());
	}

	private void getPopupBanner() {
		BlockccSubscriber subscriber = new BlockccSubscriber<>(getPopupBanner);
		HttpMethodsBlockCC.getInstance().getMainActivityPopupBanner(subscriber);

	}


	public void getUserFavoriteColumn() {
		// Returns at once for a logged-out user, so no request is sent without a login.
		if (!UserLoginData.getInstance().isLogin()) return;
		ProgressSubscriber subscriber = new ProgressSubscriber<>(getUserFavoriteColumnOnNext, this);
		subscriber.setIs_progress_show(false);
		HttpMethodsBlockCC.getInstance().getUserFavoriteColumn(subscriber, UserLoginData.getInstance().getToken());
	}

	public void getAllCoin() {
		BlockccSubscriber subscriber = new BlockccSubscriber<>(getAllCoinOnNext);
		HttpMethodsBlockCC.getInstance().getAllCoin(subscriber);
	}

	public void getAllExchange() {
		BlockccSubscriber subscriber = new BlockccSubscriber<>(getAllExchange);
		HttpMethodsBlockCC.getInstance().getAllExchange(subscriber, "0");
	}

	public void getNoticeList() {
		// Called from the exchange-list callback once the exchanges are stored.
		ProgressSubscriber subscriber = new ProgressSubscriber<>(getSubscriptionExchangeOnNext, this);
		subscriber.setIs_progress_show(false);
		HttpMethodsBlockCC.getInstance().getSubscriptionExchange(subscriber, UserLoginData.getInstance().getToken());
	}

	public void getPortifolioList() {
		BlockccSubscriber subscriber = new BlockccSubscriber<>(getPortifolioListOnNext);
		HttpMethodsBlockCC.getInstance().getPortifolioList(subscriber, UserLoginData.getInstance().getToken());
	}

	public void getNewsFlashColumn() {
		BlockccSubscriber subscriber = new BlockccSubscriber<>(getNewsFlashColumnOnNext);
		HttpMethodsBlockCC.getInstance().getNewsFlashColumn(subscriber);
	}

	public void getFavoriteBlockccAuthor() {
		BlockccSubscriber subscriber = new BlockccSubscriber<>(getFavoriteBlockccAuthorOnNext);
		HttpMethodsBlockCC.getInstance().getFavoriteBlockccAuthor(subscriber, UserLoginData.getInstance().getToken());
	}

	public void getInformationColumn() {
		BlockccSubscriber subscriber = new BlockccSubscriber<>(getInformationColumnOnNext);
		HttpMethodsBlockCC.getInstance().getInformationColumn(subscriber);
	}

	public void getBlockccAllColumn() {
		BlockccSubscriber subscriber = new BlockccSubscriber<>(getBlockccAllColumnOnNext);
		HttpMethodsBlockCC.getInstance().getBlockccAllColumn(subscriber);
	}

	public void getBlockccAllSelectedColumn() {
		BlockccSubscriber subscriber = new BlockccSubscriber<>(getBlockccAllSelectedColumnOnNext);
		HttpMethodsBlockCC.getInstance().getBlockccAllSelectedColumn(subscriber, UserLoginData.getInstance().getToken());
	}

	private void getJPUSH() {
		// Sends the push registration only when a token exists, and only logs the response.
		if (Utils.isNull(UserLoginData.getInstance().getToken())) return;
		Subscriber subscriber = new Subscriber<HttpResponse>() {
			@Override
			public void onCompleted() {
				Log.d("", "");
			}

			@Override
			public void onError(Throwable e) {
				Log.d("", "");
			}

			@Override
			public void onNext(HttpResponse response) {
				if (response.getCode() == 0) {
					Log.d("", "");
				}

			}
		};
		String area = MainApplication.getLanguage();
		// The tag list holds, in order: the registration id (the stored value, else
		// MainApplication.registrationId), "0", the set_jpush flag (default "0"), "0", and the
		// language. The language also forms the one-element area array.
		String registration_id = SharedPreferences.getInstance().getString("registrationId", MainApplication.registrationId);
		String set_jpush = SharedPreferences.getInstance().getString("set_jpush", "0");
		List<String> push_tag_list = new ArrayList<>();
		push_tag_list.add(registration_id);
		push_tag_list.add("0");
		push_tag_list.add(set_jpush);
		push_tag_list.add("0");
		push_tag_list.add(area);
		String[] areas = {area};
		HttpMethodsBlockCC.getInstance().getPush(subscriber, push_tag_list, areas, UserLoginData.getInstance().getToken());
	}

	@Override
	public void updateRate() {
		if (marketFragment == null) {
			return;
		} else {

		}
	}


	/**
	 * 刷新底部导航的文字
	 */
	public void refreshLanguage() {

		// Only these three labels are reset; the home and questions-and-answers labels keep their
		// current text.
		foot_bar_market.setText(getResources().getString(R.string.main_navigation_market));
		foot_bar_information.setText(getResources().getString(R.string.main_navigation_information));
		foot_bar_me.setText(getResources().getString(R.string.main_navigation_me));


	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a back press counts, so holding the key does nothing more.
		// A second press within 2000 ms of the hint exits. For example, a press at t=10,000 shows
		// the hint, one at 11,500 exits, and one at 12,500 would show the hint again.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				mExitTime = System.currentTimeMillis();
				Toast.makeText(this, getResources().getString(R.string.main_back), Toast.LENGTH_SHORT).show();
			} else {
				// Exit path: analytics are told the process is ending, saved list settings are
				// reset and DAOs closed, AppManager's AppExit runs, and then this activity
				// finishes.
				MobclickAgent.onKillProcess(getApplicationContext());
				clearSaveData();
				AppManager.getAppManager().AppExit(this);
				finish();
			}
			// Back is consumed in both branches, so the default back handling never runs here.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// 仅在 API 24 及以上注册网络变化广播
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && blockccReceiver == null) {
				// The null check means repeated focus gains register at most one receiver, which
				// onDestroy later unregisters.
				blockccReceiver = new BlockccReceiver();
				registerReceiver(blockccReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			}
		}
	}

	/**
	 * Shows a full-screen popup anchored to the given view. The close button dismisses it, the
	 * image loads from src with options built from default_mfc, and tapping the image opens url in
	 * WebNoHeadActivity before dismissing.
	 */
	private void showPopupWindow(View popupAnchor, String src, final String url) {
		CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.app_popupwindow_mainactivity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
				.MATCH_PARENT
				, 0.5f) {
			@Override
			protected void initView() {
				View view = getContentView();
				view.findViewById(R.id.closeImageView).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getPopupWindow().dismiss();
					}
				});
				ImageView imageView = (ImageView) view.findViewById(R.id.mainactivity);
				new GlideUtils().with(MainActivity.this)
						.load(src)
						.apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.default_mfc))
						.into(imageView);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MainActivity.this, WebNoHeadActivity.class);
						intent.putExtra("url", url);
						startActivity(intent);
						getPopupWindow().dismiss();
					}
				});
			}

			@Override
			protected void initEvent() {
			}
		};
		popupWindow.showBashOfAnchor(popupAnchor, new CommonPopupWindow.LayoutGravity
				(768), 0, 0);
	}
}
