/*
 * Shows the basic profile of one coin, identified by the CoinId argument. When the view is
 * created, the fragment binds its views, reads that id, sets up a five-column link grid, prepares
 * a response listener and requests the coin detail over HTTP. When a response with code 0 arrives,
 * the listener stores the DetailCoin, and showData fills the text fields, the offering block and
 * the link grid from it. onResume refreshes the language and the static display currency and rate
 * that CoinPrice uses. onClick opens individual links from the stored DetailCoin with an external
 * viewer.
 */
package cc.block.one.fragment.newCoins;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.market.CoinBasicAdapter;
import cc.block.one.entity.CoinRelated;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.DetailCoin;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CoinBasicFragment extends Fragment implements View.OnClickListener {

    /**
     * These views are bound by the ViewBinder in onCreateView and cleared to null in
     * onDestroyView, so they are only valid between those two calls.
     */
    @Bind(R.id.tv_abstract)
    TextView tvSynopsis;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_issue_time)
    TextView tvIssueTime;
    @Bind(R.id.tv_coin_marketcap)
    TextView tvCoinMarketcap;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_global_market_share)
    TextView tvGlobalMarketShare;
    @Bind(R.id.tv_circulation)
    TextView tvCirculation;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_circulation_rate)
    TextView tvCirculationRate;
    @Bind(R.id.tv_turnover_rate)
    TextView tvTurnoverRate;
    @Bind(R.id.tv_number_of_boarding_exchanges)
    TextView tvNumberOfBoardingExchanges;
    @Bind(R.id.tv_historical_high_price)
    TextView tvHistoricalHighPrice;
    @Bind(R.id.tv_FundRaising_Mode)
    TextView tvFundRaisingMode;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_FundRaising_Price)
    TextView tvFundRaisingPrice;
    @Bind(R.id.tv_ICO_NetRate_Of_Return)
    TextView tvICONetRateOfReturn;
    @Bind(R.id.tv_fundraising)
    TextView tvFundraising;
    @Bind(R.id.ll_group_public_of_fering)
    LinearLayout llGroupPublicOfFering;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Static, so the display currency code and its rate are shared by every instance of this
     * fragment; the code is first read at class load and is refreshed in onResume.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    /**
     * Multiplier passed to Utils.marketAutoForTarget in CoinPrice. It stays 1.00 until
     * getTargetRate finds a rate.
     */
    private static Double selectNumberRate = 1.00;

    /**
     * Created by initOnNext and handed to the subscriber in initInternet, so it must be set before
     * the request is made.
     */
    private SubscriberOnNextListener getCoinOnNext;
    private String getId = "";

    /**
     * Starts as an empty object and is replaced only by a successful response, so onClick can read
     * it before any data arrives.
     */
    DetailCoin detailCoin = new DetailCoin();

    /**
     * Language code set in onResume; until then it is empty, so showData takes the non-Chinese
     * branches.
     */
    String lan = "";

    private String icoId = "";
    String type = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.app_fragment_coinbasic, container, false);
        // Order matters here: binding must come before initView, which uses recyclerView; initData
        // must supply the id before initInternet sends it; and initOnNext must create the listener
        // before initInternet wraps it in a subscriber.
        ButterKnife.bind(this, root);
        initData();
        initView();
        initOnNext();
        initInternet();
        return root;
    }

    @Override
    public void onClick(View v) {
        // Each case opens one stored link with ACTION_VIEW. The size checks make sure the
        // requested index exists, and any exception from parsing the link or starting an activity
        // is caught, so the tap then does nothing.
        switch (v.getId()) {
            case R.id.tv_webite:
                if (detailCoin.getWebsites() != null && detailCoin.getWebsites().size() > 0) {
                    try {
                        String websiteUrl = detailCoin.getWebsites().get(0);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(websiteUrl));
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.tv_browser1:
                if (detailCoin.getExplorers() != null && detailCoin.getExplorers().size() > 0) {
                    try {
                        String explorerUrl = detailCoin.getExplorers().get(0);
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setData(Uri.parse(explorerUrl));
                        startActivity(intent2);
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.tv_browser2:
                // The second and third explorer and community entries need at least two or three
                // items respectively; with fewer items the tap is ignored.
                if (detailCoin.getExplorers() != null && detailCoin.getExplorers().size() > 0 && detailCoin.getExplorers().size() >= 2) {
                    try {
                        String explorerUrl = detailCoin.getExplorers().get(1);
                        Intent intent3 = new Intent(Intent.ACTION_VIEW);
                        intent3.setData(Uri.parse(explorerUrl));
                        startActivity(intent3);
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.tv_browser3:
                if (detailCoin.getExplorers() != null && detailCoin.getExplorers().size() > 0 && detailCoin.getExplorers().size() >= 3) {
                    try {
                        String explorerUrl = detailCoin.getExplorers().get(2);
                        Intent intent4 = new Intent(Intent.ACTION_VIEW);
                        intent4.setData(Uri.parse(explorerUrl));
                        startActivity(intent4);
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.tv_whitepaper:
                // Only null is checked for the whitepaper and github strings; any exception from
                // parsing or launching is caught.
                if (detailCoin.getWhitepaper() != null) {
                    try {
                        String whitepaperUrl = detailCoin.getWhitepaper();
                        Intent intent5 = new Intent(Intent.ACTION_VIEW);
                        intent5.setData(Uri.parse(whitepaperUrl));
                        startActivity(intent5);
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.tv_githut:
                if (detailCoin.getGithub() != null) {
                    try {
                        String githubUrl = detailCoin.getGithub();
                        Intent intent6 = new Intent(Intent.ACTION_VIEW);
                        intent6.setData(Uri.parse(githubUrl));
                        startActivity(intent6);
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.tv_community1:
                if (detailCoin.getMessage() != null && detailCoin.getMessage().size() > 0) {

                    try {
                        String communityUrl = detailCoin.getMessage().get(0);
                        Intent intent7 = new Intent(Intent.ACTION_VIEW);
                        intent7.setData(Uri.parse(communityUrl));
                        startActivity(intent7);
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.tv_community2:
                if (detailCoin.getMessage() != null && detailCoin.getMessage().size() > 0 && detailCoin.getMessage().size() >= 2) {
                    try {
                        String communityUrl = detailCoin.getMessage().get(1);
                        Intent intent8 = new Intent(Intent.ACTION_VIEW);
                        intent8.setData(Uri.parse(communityUrl));
                        startActivity(intent8);
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.tv_community3:
                if (detailCoin.getMessage() != null && detailCoin.getMessage().size() > 0 && detailCoin.getMessage().size() >= 3) {
                    try {
                        String communityUrl = detailCoin.getMessage().get(2);
                        Intent intent9 = new Intent(Intent.ACTION_VIEW);
                        intent9.setData(Uri.parse(communityUrl));
                        startActivity(intent9);
                    } catch (Exception e) {

                    }
                }
                break;
        }

    }

    public void initData() {
        // Requires the fragment to have been created with an arguments bundle; without one,
        // getArguments returns null and this call throws. A bundle that lacks the CoinId key
        // yields a null id.
        getId = this.getArguments().getString("CoinId");
    }

    public void initView() {
        // Five columns per row; the adapter gets its content later from showData through its list
        // setters.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(manager);

        CoinBasicAdapter adapter = new CoinBasicAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public void initOnNext() {
        getCoinOnNext = new SubscriberOnNextListener<HttpResponse<DetailCoin>>() {

            @Override
            public void onNext(HttpResponse<DetailCoin> httpResponse) {
                // Only a code of 0 replaces the stored coin and redraws; any other code leaves the
                // previous data and views as they are.
                if (httpResponse.getCode() == 0) {
                    detailCoin = httpResponse.getData();
                    showData(detailCoin);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only logs empty strings, so nothing on screen changes.
                Log.i("", "");
            }
        };

    }

    public void initInternet() {
        // The response reaches getCoinOnNext through BlockccSubscriber, and that listener then
        // calls showData.
        HttpMethodsBlockCC.getInstance().getCoin(new BlockccSubscriber(getCoinOnNext), getId, "");
    }

    public void showData(DetailCoin detailCoin) {
        // Any exception not caught by an inner block ends showData at that point, so fields after
        // the failing step keep their earlier text and the link grid is not updated.
        try {
            // The icon is chosen from the global currency code and reused for every price-like
            // field below. setCompoundDrawables draws a drawable at its own bounds, so the 40 by
            // 40 bounds are needed for it to appear.
            Drawable upIcon = getResources().getDrawable(RateUtils.greyRate(MainApplication.getGlobalRate()));
            upIcon.setBounds(0, 0, 40, 40);
            try {
                // In Chinese, the first Chinese description is preferred, with the first English
                // one as fallback; other languages use only English. In every case, a missing or
                // empty list shows "--", as does any exception.
                if (lan.equals("zh")) {
                    if (detailCoin.getDescriptions() != null && detailCoin.getDescriptions().getZh() != null && detailCoin.getDescriptions().getZh().size() > 0) {
                        tvSynopsis.setText(detailCoin.getDescriptions().getZh().get(0));//简介
                    } else {
                        if (detailCoin.getDescriptions() != null && detailCoin.getDescriptions().getEn() != null && detailCoin.getDescriptions().getEn().size() > 0) {
                            tvSynopsis.setText(detailCoin.getDescriptions().getEn().get(0));
                        } else {
                            tvSynopsis.setText("--");
                        }
                    }

                } else {
                    if (detailCoin.getDescriptions() != null && detailCoin.getDescriptions().getEn() != null && detailCoin.getDescriptions().getEn().size() > 0) {
                        tvSynopsis.setText(detailCoin.getDescriptions().getEn().get(0));
                    } else {
                        tvSynopsis.setText("--");
                    }
                }
            } catch (Exception e) {
                tvSynopsis.setText("--");
            }

            try {
                // The first concept's name is chosen by language: Chinese, Korean or the default
                // name. With no concepts the field keeps whatever text it already had; only an
                // exception sets "--".
                if (lan.equals("zh")) {
                    if (detailCoin.getConcept() != null && detailCoin.getConcept().size() > 0) {
                        tvType.setText(detailCoin.getConcept().get(0).getName_zh());
                    }
                } else if (lan.equals("kr")) {
                    if (detailCoin.getConcept() != null && detailCoin.getConcept().size() > 0) {
                        tvType.setText(detailCoin.getConcept().get(0).getName_kr());
                    }
                } else {
                    if (detailCoin.getConcept() != null && detailCoin.getConcept().size() > 0) {
                        tvType.setText(detailCoin.getConcept().get(0).getName());//类型
                    }
                }
            } catch (Exception e) {
                tvType.setText("--");
            }
            // The publish time is read as epoch milliseconds in the device time zone.
            // Calendar.MONTH counts from 0, hence the +1, so a January date prints as month 1 with
            // no zero padding, for example 2018-1-5.
            if (!Utils.isNull(detailCoin.getPublicTime())) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(Long.valueOf(detailCoin.getPublicTime()));
                tvIssueTime.setText(cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE));
            } else {
                tvIssueTime.setText("- -");
            }

            if (!Utils.isNull(detailCoin.getMarketCap())) {
                // The market cap, given in USD, is converted to the global display currency by
                // Utils.formatUintAutoForTarget. Its two returned parts are joined, and the
                // currency icon is placed on the left.
                String[] formatData = Utils.formatUintAutoForTarget(detailCoin.getMarketCap(), "USD", MainApplication.getGlobalRate());
                tvCoinMarketcap.setText(formatData[0] + formatData[1]);
                tvCoinMarketcap.setCompoundDrawables(upIcon, null, null, null);
            } else {
                tvCoinMarketcap.setText("- -");
            }

            if (!Utils.isNull(detailCoin.getLevel())) {
                tvLevel.setText(detailCoin.getLevel());
            } else {
                tvLevel.setText("- -");
            }
            //全球市场份额
            if (!Utils.isNull(detailCoin.getMarketCapRate())) {
                // The share is held as a fraction, so 0.0123 becomes 1.23 before formatting, and a
                // percent sign is appended.
                tvGlobalMarketShare.setText(Utils.formatDouble2(Double.valueOf(detailCoin.getMarketCapRate()) * 100) + "%");
            } else {
                tvGlobalMarketShare.setText("- -");
            }

            if (!Utils.isNull(detailCoin.getAvailable_supply())) {
                // Supply figures are formatted by Utils.formatNum, and the coin symbol is
                // appended.
                String[] formatData = Utils.formatNum(detailCoin.getAvailable_supply(), true);
                tvCirculation.setText(formatData[0] + formatData[1] + detailCoin.getSymbol());
            } else {
                tvCirculation.setText("- -");
            }

            if (!Utils.isNull(detailCoin.getSupple())) {//总发行量
                String[] formatData = Utils.formatNum(detailCoin.getSupple(), true);
                tvTotal.setText(formatData[0] + formatData[1] + detailCoin.getSymbol());
            } else {
                tvTotal.setText("- -");
            }

            // Example: 15,000,000 circulating out of 21,000,000 total gives about 71.43 before
            // formatting. When the total is zero or negative, no branch sets the text, so it keeps
            // its earlier content.
            if (!Utils.isNull(detailCoin.getSupple()) && !Utils.isNull(detailCoin.getAvailable_supply())) {//流通率=流通量/总发行量
                if (Double.valueOf(detailCoin.getSupple()) > 0) {
                    tvCirculationRate.setText(Utils.formatDouble2(Double.valueOf(detailCoin.getAvailable_supply()) / Double.valueOf(detailCoin.getSupple()) * 100) + "%");
                }
            } else {
                tvCirculationRate.setText("- -");
            }
            // Turnover in percent: a volume of 50 against a market cap of 1,000 gives 5. A market
            // cap of zero or below shows "0" instead of dividing.
            if (!Utils.isNull(detailCoin.getMarketCap()) && !Utils.isNull(detailCoin.getVolume_ex())) {//周转率=24交易量/市值
                if (Double.valueOf(detailCoin.getMarketCap()) > 0) {
                    tvTurnoverRate.setText(Utils.formatDouble2(Double.valueOf(detailCoin.getVolume_ex()) / Double.valueOf(detailCoin.getMarketCap()) * 100) + "%");
                } else {
                    tvTurnoverRate.setText("0");
                }
            } else {
                tvTurnoverRate.setText("- -");
            }

            if (!Utils.isNull(detailCoin.getEx_num())) {//上线交易所数量
                tvNumberOfBoardingExchanges.setText(detailCoin.getEx_num());
            } else {
                tvNumberOfBoardingExchanges.setText("- -");
            }

            if (!Utils.isNull(detailCoin.getHist_high())) {
                String[] formatData = Utils.formatUintAutoForTarget(detailCoin.getHist_high(), "USD", MainApplication.getGlobalRate());
                tvHistoricalHighPrice.setText(formatData[0] + formatData[1]);
                tvHistoricalHighPrice.setCompoundDrawables(upIcon, null, null, null);
            } else {
                tvHistoricalHighPrice.setText("- -");
            }

            //集资模式
            if (detailCoin.getIco() != null) {
                // A non-null ico object marks the coin as publicly offered and reveals the
                // offering block; otherwise the block is hidden and only the mode text is set.
                tvFundRaisingMode.setText(getResources().getString(R.string.publicoffering));
                llGroupPublicOfFering.setVisibility(View.VISIBLE);
                // Both times must be non-empty. They are read as epoch milliseconds and printed as
                // year.month.day-year.month.day, with months counted from 1.
                if (detailCoin.getIco().getStartTime() != null && detailCoin.getIco().getStartTime().length() != 0 &&
                        detailCoin.getIco().getEndTime() != null && detailCoin.getIco().getEndTime().length() != 0) {
                    //集资时间
                    Calendar startCal = Calendar.getInstance();
                    String st = detailCoin.getIco().getStartTime();
                    startCal.setTimeInMillis(Long.valueOf(st));
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTimeInMillis(Long.valueOf(detailCoin.getIco().getEndTime()));

                    tvTime.setText(startCal.get(Calendar.YEAR) + "." + (startCal.get(Calendar.MONTH) + 1) + "." + startCal.get(Calendar.DATE) + "-"
                            + endCal.get(Calendar.YEAR) + "." + (endCal.get(Calendar.MONTH) + 1) + "." + endCal.get(Calendar.DATE));
                } else {
                    tvTime.setText("--");
                }
                // The price and the amount raised use the first ico price entry's symbol and the
                // sell coin as source currencies. An exception anywhere in this block, such as
                // from an empty price list, sets both fields to "--".
                try {
                    getResources().getDrawable(RateUtils.greyRate(detailCoin.getIco().getIcoPrice().get(0).getSymbol())).setBounds(0, 0, 40, 40);
                    //价格
                    if (!Utils.isNull(detailCoin.getIco().getIcoPrice()) && !Utils.isNull(detailCoin.getIco().getIcoPrice().get(0).getPrice())) {
                        String[] formatData = Utils.formatUintAutoForTarget(detailCoin.getIco().getIcoPrice().get(0).getPrice(), detailCoin.getIco().getIcoPrice().get(0).getSymbol(), MainApplication.getGlobalRate());
                        tvFundRaisingPrice.setText(formatData[0] + formatData[1]);
                        tvFundRaisingPrice.setCompoundDrawables(upIcon, null, null, null);
                    } else {
                        tvFundRaisingPrice.setText("--");
                    }

                    //集资额
                    if (!Utils.isNull(detailCoin.getIco().getSell_amount()) && !Utils.isNull(detailCoin.getIco().getSell_coin())) {
                        String[] formatData = Utils.formatUintAutoForTarget(detailCoin.getIco().getSell_amount(), detailCoin.getIco().getSell_coin(), MainApplication.getGlobalRate());
                        tvFundraising.setText(formatData[0] + formatData[1]);
                        tvFundraising.setCompoundDrawables(upIcon, null, null, null);
                    } else {
                        tvFundraising.setText("--");
                    }
                } catch (Exception e) {
                    tvFundRaisingPrice.setText("--");
                    tvFundraising.setText("--");
                }

                // Return on the ICO price in percent: (current − ICO) / ICO × 100. A price of 3
                // against an ICO price of 1 gives +200%. Only positive results get an explicit
                // "+"; negatives carry their own minus sign, and zero has no sign. A missing or
                // zero ICO price has no return and shows "--".
                if (Utils.isNull(detailCoin.getIco().getUsd_price()) || Double.valueOf(detailCoin.getIco().getUsd_price()) == 0) {
                    tvICONetRateOfReturn.setText("--");
                } else {
                    // The current price is parsed here as well, so a missing or non-numeric
                    // current price throws, and the outer catch ends showData.
                    double ICONetRateOfReturn = (Double.valueOf(detailCoin.getPrice()) - Double.valueOf(detailCoin.getIco().getUsd_price())) / Double.valueOf(detailCoin.getIco().getUsd_price()) * 100;
                    if (ICONetRateOfReturn > 0) {
                        tvICONetRateOfReturn.setText("+" +
                                Utils.formatDouble2((Double.valueOf(detailCoin.getPrice()) - Double.valueOf(detailCoin.getIco().getUsd_price())) / Double.valueOf(detailCoin.getIco().getUsd_price()) * 100) + "%");
                    } else {
                        tvICONetRateOfReturn.setText(Utils.formatDouble2((Double.valueOf(detailCoin.getPrice()) - Double.valueOf(detailCoin.getIco().getUsd_price())) / Double.valueOf(detailCoin.getIco().getUsd_price()) * 100) + "%");
                    }
                }
            } else {
                tvFundRaisingMode.setText(getResources().getString(R.string.NotPublicOffering));
                llGroupPublicOfFering.setVisibility(View.GONE);
            }
            //官方网站 区块浏览器 白皮书 等链接
            List<Integer> imageList = new ArrayList<>();
            // The four lists are built in parallel: each link that is present adds exactly one
            // entry to every list, so the same index gives a link's icon, label, URL and event
            // key. The order of the checks below sets the order of the grid cells.
            List<String> contentList = new ArrayList<>();
            List<String> urlList = new ArrayList<>();
            List<String> mobclickAgentList = new ArrayList<>();

            //官网
            if (!Utils.isNull(detailCoin.getWebsite())) {
                imageList.add(R.mipmap.officialwebsite);
                contentList.add(getResources().getString(R.string.officialwebsite));
                urlList.add(detailCoin.getWebsite());
                mobclickAgentList.add("coinDetail_Introduction_website");
            }
            //区块浏览器
            if (!Utils.isNull(detailCoin.getExplorer())) {
                imageList.add(R.mipmap.blockbrowser);
                contentList.add(getResources().getString(R.string.blockbrowser));
                urlList.add(detailCoin.getExplorer());
                mobclickAgentList.add("coinDetail_Introduction_explorer");
            }
            //twitter

            if (!Utils.isNull(detailCoin.getTwitter()) && !Utils.isNull(detailCoin.getTwitter().getUrl())) {
                imageList.add(R.mipmap.twitter);
                contentList.add(getResources().getString(R.string.twitter));
                urlList.add(detailCoin.getTwitter().getUrl());
                // Twitter entries carry an empty event key, and so do Telegram entries.
                mobclickAgentList.add("");
            }
            //白皮书
            if (!Utils.isNull(detailCoin.getWhitepaper())) {
                imageList.add(R.mipmap.whitepaper);
                contentList.add(getResources().getString(R.string.whitepaper));
                urlList.add(detailCoin.getWhitepaper());
                mobclickAgentList.add("coinDetail_Introduction_whitepaper");
            }
            //github
            if (!Utils.isNull(detailCoin.getGithub())) {
                imageList.add(R.mipmap.github);
                contentList.add(getResources().getString(R.string.github));
                urlList.add(detailCoin.getGithub());
                mobclickAgentList.add("coinDetail_Introduction_github");
            }
            //社区论坛
            if (!Utils.isNull(detailCoin.getMessage())) {
                imageList.add(R.mipmap.communityforum);
                contentList.add(getResources().getString(R.string.communityforum));
                // For the forum and Telegram, only the first URL in each list is used.
                urlList.add(detailCoin.getMessage().get(0));
                mobclickAgentList.add("coinDetail_Introduction_forum");
            }

            //电报
            if (!Utils.isNull(detailCoin.getTelegram())) {
                imageList.add(R.mipmap.telegram);
                contentList.add(getResources().getString(R.string.telegram));
                urlList.add(detailCoin.getTelegram().get(0));
                mobclickAgentList.add("");
            }
            // reddit
            if (!Utils.isNull(detailCoin.getReddit()) && !Utils.isNull(detailCoin.getReddit().getUrl())) {
                imageList.add(R.mipmap.reddit);
                contentList.add(getResources().getString(R.string.reddit));
                urlList.add(detailCoin.getReddit().getUrl());
                mobclickAgentList.add("coinDetail_Introduction_reddit");
            }
            ((CoinBasicAdapter) recyclerView.getAdapter()).setImageList(imageList);
            ((CoinBasicAdapter) recyclerView.getAdapter()).setContentList(contentList);
            ((CoinBasicAdapter) recyclerView.getAdapter()).setUrlList(urlList);
            ((CoinBasicAdapter) recyclerView.getAdapter()).setMobclickAgentList(mobclickAgentList);
            // The adapter is the CoinBasicAdapter set in initView; once all four lists have been
            // replaced, notifyDataSetChanged redraws the grid.
            recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new display copy of a price entry instead of changing the given one. The price is
     * converted with the static rate, the day change gets a sign and a colour, and the listing
     * time is turned into a date and a new-coin flag.
     */
    public CoinRelated.ListBean CoinPrice(CoinRelated.ListBean priceBean) {
        CoinRelated.ListBean data = new CoinRelated.ListBean();
        // An unrecognised currency code falls back to USD. This writes the static field, so other
        // instances see the change too.
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }

        data.setName(priceBean.getName());
        data.setSymbol(priceBean.getSymbol());

        //价格
        if (priceBean.getPrice() != null && !priceBean.getPrice().equals("")) {
            // Price conversion uses selectNumberRate, so getTargetRate should have run first;
            // before that call the rate is 1.00.
            data.setPrice(Utils.marketAutoForTarget("1", selectNumberRate, priceBean.getPrice()));
        } else {
            data.setPrice("--");
        }

        if (priceBean.getChange1d() != null) {//一天
            // A positive change gets a "+" and the green colour. Zero or negative gets the red
            // colour and keeps its own sign. A missing value shows "--%" in the low-text colour. A
            // non-numeric value throws NumberFormatException out of this method.
            if (Double.valueOf(priceBean.getChange1d()) > 0) {
                data.setChange1d("+" + priceBean.getChange1d() + "%");
                data.setColor(R.color.global_green);
            } else {
                data.setChange1d(priceBean.getChange1d() + "%");
                data.setColor(R.color.global_red);
            }
        } else {
            data.setChange1d("--%");
            data.setColor(R.color.global_text_low);
        }

        // Takes the drawable id for the current display currency from RateUtils.greyRate, the same
        // lookup that showData uses for its icon.
        data.setVolumDoll(RateUtils.greyRate(NUMBER_RATE));
        data.setId(priceBean.getId());
        data.set_id(priceBean.get_id());


        // Socials are copied only when the list is non-empty, and concepts only when non-null;
        // otherwise the copy keeps its defaults.
        if (priceBean.getSocials() != null && priceBean.getSocials().size() > 0) {
            data.setSocials(priceBean.getSocials());
        }

        //上线时间
        if (priceBean.getListingTime() != null && !priceBean.getListingTime().equals("")) {
            //今天与之比较

            if (TimeUtils.compareToday(priceBean.getListingTime()) == -1) {
                // Only a result of -1 from TimeUtils.compareToday marks the coin as new; any other
                // result, or a missing listing time, clears the flag.
                data.setNewCoin(true);
            } else {
                data.setNewCoin(false);
            }

            data.setListingTime(TimeUtils.timestampYMDDate(priceBean.getListingTime()));
 
        } else {
            data.setNewCoin(false);
            data.setListingTime("");
        }

        //  概念热点
        if (priceBean.getConcepts() != null) {
            data.setConcepts(priceBean.getConcepts());
        }

        return data;
    }

    public Bitmap scrollTop() {

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Language and display currency are re-read on each resume, so the values current at that
        // moment are used; the rate lookup then updates the static multiplier.
        lan = MainApplication.getLanguage();
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    //获取当前币种汇率

    public void getTargetRate(String targetRater) {
        // The rate comes from CurrencyRateDao first. If getRate throws, for example on a null
        // lookup result, the in-memory rate collection from MainApplication is tried instead. If
        // that collection is null or empty, the previous rate is kept; otherwise the rate becomes
        // whatever it returns for this currency.
        CurrencyRate reRate = CurrencyRateDao.getInstance().getCurrencyRate(targetRater);
        try {
            selectNumberRate = reRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = MainApplication.getMapRateList().get(targetRater);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the ViewBinder. A response arriving after this
        // finds null views in showData, where the outer catch absorbs the error.
        ButterKnife.unbind(this);
    }
}
