/*
 * Shows the user's investment portfolios: a horizontal strip of cards for the selected portfolio
 * on top and a vertical list of its allocations below, with dialogs to pick, create, rename or
 * delete a portfolio and to change the sort type. Every change goes through a request method that
 * wraps one of the SubscriberOnNextListener callbacks built in initView, so initView must run
 * before any request is sent. The portfolio list request drives the rest. Its callback rebuilds
 * combinName, isSelect and allPortifolio, chooses the entry at selectPostion, stores that entry's
 * id in portfolio, and then requests that portfolio's info and trend. The request methods read
 * shared fields such as portfolio, portfolio_type, hasAsset and name at call time, so callers set
 * them first.
 */
package cc.block.one.activity.bookkeeping;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.AssertCardAdapter;
import cc.block.one.adapter.CurrencyAssetAdapter;
import cc.block.one.adapter.SelectCombinationAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.common.CardScaleHelper;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CreateCombination;
import cc.block.one.entity.PortifolioInfo;
import cc.block.one.entity.PortifolioList;
import cc.block.one.entity.PortifoliosTrend;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.view.StickHeadScrollView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks itself through onClick, switched on view id, for the views registered in
 * initView.
 */
public class CurrencyAssetsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.image_search)
    ImageView image_search;
    @Bind(R.id.ll_default_currency)
    LinearLayout ll_default_currency;

    @Bind(R.id.recy_asset)
    RecyclerView recy_asset;
    @Bind(R.id.fixhead_scrollview)
    StickHeadScrollView fixhead_scrollview;
    @Bind(R.id.ll_point)
    LinearLayout ll_point;
    @Bind(R.id.imgae_first)
    TextView imgae_first;
    @Bind(R.id.imgae_second)
    TextView imgae_second;
    @Bind(R.id.imgae_thrid)
    TextView imgae_thrid;
    @Bind(R.id.ll_top_name)
    RelativeLayout ll_top_name;
    @Bind(R.id.ll_viewpage)
    LinearLayout ll_viewpage;
    @Bind(R.id.recy_top)
    RecyclerView recy_top;
    @Bind(R.id.imgae_add)
    ImageView imgae_add;
    @Bind(R.id.ll_percent)
    LinearLayout ll_percent;
    @Bind(R.id.tv_select_combin)
    TextView tv_select_combin;
    /**
     * Feeds recy_asset, the vertical allocation list; showData replaces its rows on each info
     * response.
     */
    CurrencyAssetAdapter currencyAssetAdapter;
    /**
     * Feeds recy_top, the horizontal cards, and receives both the info and the trend responses.
     */
    AssertCardAdapter assertCardAdapter;
    /**
     * Layout manager of recy_top. It is kept as a field because the scroll listener in initView
     * uses it to look up the card view at lastItemPosition.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Last visible card position. The recy_top scroll listener writes it and the
     * fixhead_scrollview listener reads it. It is -1 while no card is laid out, and both listeners
     * skip that case.
     */
    int lastItemPosition = 0;
    /**
     * Screen width in pixels, set in initView. Being static, it holds the value from the most
     * recently created instance.
     */
    public static int DISPLAYW;
    SelectCombinationAdapter selectCombinationAdapter;
    /**
     * Callbacks for the network requests. initView assigns them, and each request wraps one in a
     * new ProgressSubscriber. They stay null until initView runs.
     */
    SubscriberOnNextListener getPortifolioInfoOnNext, getupdateCombinOnNext, getdeleteCombinOnNext, getPortifolioTrendOnNext;
    SubscriberOnNextListener getCreatCombinOnNext, getPortifolioListOnNext;
    /**
     * combinName, isSelect and allPortifolio are parallel lists. After each list response they
     * have the same size and order, so one index addresses the same portfolio in all three.
     */
    List<String> combinName = new ArrayList<>();
    private CardScaleHelper mCardScaleHelper = null;
    List<String> trendList = new ArrayList<>();
    List<String> positionList = new ArrayList<>();
    List<Boolean> isSelect = new ArrayList<>();
    List<PortifolioList.ListBean> allPortifolio = new ArrayList<>();
    @Bind(R.id.select_sortType)
    TextView select_sortType;
    @Bind(R.id.ll_haveAssert)
    LinearLayout ll_haveAssert;
    @Bind(R.id.image_haveAssert)
    ImageView image_haveAssert;
    /**
     * Text typed in the rename dialog. initsavePortifolio and initUpdatePortifolio read this field
     * instead of taking a parameter, so it is set just before they are called.
     */
    String name = "";
    /**
     * Index of the chosen portfolio in allPortifolio, restored from and saved to the
     * select_Portifolio preference. The list callback resets it to 0 when it is past the end.
     */
    int selectPostion = 0;
    /**
     * Id of the chosen portfolio. getPortifolioInfo sends it, and the add-coin intent carries it.
     * It is set from a list response or from a pick in the dialog.
     */
    String portfolio = "";
    /**
     * Sort type sent with info requests; the default net matches the third entry of the sheet in
     * showTop.
     */
    String portfolio_type = "net";
    /**
     * hasAsset is the value sent with info requests and isHasAsset the matching toggle state: true
     * pairs with "0" and false with "1", and onClick flips both together.
     */
    String hasAsset = "0";
    boolean isHasAsset = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_asset);
        // Binding must come before initView, which registers listeners on the bound fields and
        // would otherwise reach null views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Restores the selected index, wires the click targets, sets up both lists and their scroll
     * handling, and builds every request callback. It sends no request itself, so data first
     * arrives through onResume.
     */
    public void initView() {
        selectPostion = SharedPreferences.getInstance().getInt("select_Portifolio", 0);
        btn_head_back.setOnClickListener(this);
        image_search.setOnClickListener(this);
        ll_default_currency.setOnClickListener(this);
        imgae_add.setOnClickListener(this);
        ll_percent.setOnClickListener(this);
        ll_haveAssert.setOnClickListener(this);

        trendList.clear();
        positionList.clear();
        trendList.add("33");
        trendList.add("33");
        trendList.add("34");
        positionList.add("10");
        positionList.add("20");
        positionList.add("30");
        positionList.add("40");

        // A single SelectCombinationAdapter is created here and reused by every selectCombination
        // dialog, so its edit mode and listeners carry over between dialogs.
        selectCombinationAdapter = new SelectCombinationAdapter(this);
        assertCardAdapter = new AssertCardAdapter(this);
        assertCardAdapter.setActivity(this);

        //水平滑动的卡片控件
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recy_top.setLayoutManager(linearLayoutManager);
        recy_top.setAdapter(assertCardAdapter);
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.attachToRecyclerView(recy_top);
        assertCardAdapter.notifyDataSetChanged();

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int displayw = dm.widthPixels;
        DISPLAYW = displayw;
        // Scrolls ll_viewpage's content to -y, shifting it down by the same distance the outer
        // view scrolled. It then fades the background of the last visible card as the scroll
        // grows.
        fixhead_scrollview.setListener(new StickHeadScrollView.OnScrolledListener() {
            @Override
            public void scroll(int y) {
                ll_viewpage.scrollTo(0, -y);
                if (lastItemPosition >= 0) {
                    // Float division is used, because integer y / 636 would be 0 for every y below
                    // 636. Example: y = 318 gives a fraction of 1 - 0.5 = 0.5, and y = 636 or more
                    // gives 0.
                    changeAlpha(linearLayoutManager.findViewByPosition(lastItemPosition), getResources().getColor(R.color.background_color), Math.max(0f, 1 - Float.valueOf(y) / 636));
                }
            }
        });

        currencyAssetAdapter = new CurrencyAssetAdapter(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(CurrencyAssetsActivity.this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recy_asset.setLayoutManager(linearLayoutManager1);
        recy_asset.setAdapter(currencyAssetAdapter);
        //将坐拉头部的布局一起添加到滑动的viewpage布局中
        fixhead_scrollview.resetHeight(ll_top_name, recy_asset);
        initBlurBackground();

        // The row is read from getDataList at click time, so it matches the rows last set by
        // showData.
        currencyAssetAdapter.setmItemClickListener(new CurrencyAssetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CurrencyAssetsActivity.this, DetailsAssertActivity.class);
                intent.putExtra("name", currencyAssetAdapter.getDataList().get(position).getSymbol());
                intent.putExtra("id", currencyAssetAdapter.getDataList().get(position).get_id());
                startActivity(intent);
            }
        });


        // On success the new entry is preselected by setting selectPostion to the old list size,
        // one past the last old index. The following list refresh keeps that index if the list now
        // has that many entries, and otherwise resets it to 0. Example: with 2 portfolios,
        // selectPostion becomes 2, and a 3-entry response selects index 2. On failure the server
        // message is shown and the list is still refreshed.
        getCreatCombinOnNext = new SubscriberOnNextListener<HttpResponse<CreateCombination>>() {
            @Override
            public void onNext(HttpResponse<CreateCombination> createCombinationHttpResponse) {
                if (createCombinationHttpResponse.getCode() == 0) {
                    selectPostion = allPortifolio.size();
                    SharedPreferences.getInstance().putInt("select_Portifolio", selectPostion);
                    Toast.makeText(CurrencyAssetsActivity.this, getResources().getString(R.string.currency_assert_hint_add), Toast.LENGTH_LONG).show();
                    getPortifolioList();
                } else {
                    Toast.makeText(CurrencyAssetsActivity.this, createCombinationHttpResponse.getMsg(), Toast.LENGTH_LONG).show();
                    getPortifolioList();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // On success the adapter leaves edit mode and the list is reloaded to show the new name; a
        // non-zero code changes nothing.
        getupdateCombinOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Toast.makeText(CurrencyAssetsActivity.this, getResources().getString(R.string.currency_assert_hint_update), Toast.LENGTH_LONG).show();
                    selectCombinationAdapter.setEdit(false);
                    selectCombinationAdapter.notifyDataSetChanged();
                    getPortifolioList();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // On success the selection falls back to index 0 and is saved before the reload, because
        // the old index may now point to another entry or past the end.
        getdeleteCombinOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Toast.makeText(CurrencyAssetsActivity.this, getResources().getString(R.string.currency_assert_hint_delete), Toast.LENGTH_LONG).show();
                    selectCombinationAdapter.setEdit(false);
                    selectCombinationAdapter.notifyDataSetChanged();
                    selectPostion = 0;
                    SharedPreferences.getInstance().putInt("select_Portifolio", selectPostion);
                    getPortifolioList();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Passes the same PortifolioInfo to the cards, both as info and, through getAllocate, as
        // the percent list. showData passes it to the lower list as well.
        getPortifolioInfoOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioInfo>>() {
            @Override
            public void onNext(HttpResponse<PortifolioInfo> response) {
                if (response.getCode() == 0) {
                    assertCardAdapter.setProtifolioinfo(response.getData());
                    assertCardAdapter.setPercentList(response.getData().getAllocate());
                    assertCardAdapter.notifyDataSetChanged();
                    showData(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Only the cards use the trend data, through setPositionList.
        getPortifolioTrendOnNext = new SubscriberOnNextListener<HttpResponse<List<PortifoliosTrend>>>() {
            @Override
            public void onNext(HttpResponse<List<PortifoliosTrend>> response) {
                if (response.getCode() == 0) {
                    assertCardAdapter.setPositionList(response.getData());
                    assertCardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Rebuilds the three parallel lists from scratch, so no entries from a previous response
        // remain.
        getPortifolioListOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioList>>() {
            @Override
            public void onNext(HttpResponse<PortifolioList> response) {
                if (response.getCode() == 0) {
                    allPortifolio.clear();
                    combinName.clear();
                    isSelect.clear();
                    int size = response.getData().getList().size();
                    // Example: with selectPostion 3 and a 3-entry response, valid indexes are 0 to
                    // 2, so the first portfolio is chosen instead.
                    if (selectPostion >= size) {//防止删除时 角标越界
                        selectPostion = 0;
                    }
                    for (int i = 0; i < size; i++) {
                        combinName.add(response.getData().getList().get(i).getName());
                        if (i == selectPostion) {
                            isSelect.add(true);
                        } else {
                            isSelect.add(false);
                        }
                    }
                    allPortifolio.addAll(response.getData().getList());
                    // An empty list leaves the label and portfolio unchanged, so the info and
                    // trend requests below go out with the previously selected id.
                    if (size > 0) {
                        tv_select_combin.setText(combinName.get(selectPostion));
                        portfolio = response.getData().getList().get(selectPostion).get_id();
                    }
                    selectCombinationAdapter.setIsSelect(isSelect);
                    selectCombinationAdapter.notifyDataSetChanged();
                    // Info and trend are requested only after portfolio has been updated above, so
                    // both use the entry now selected.
                    getPortifolioInfo();
                    initPortifolioTrend(portfolio);
                    // MainApplication receives a separate list, so the clear() on allPortifolio at
                    // the next refresh does not empty it.
                    List<PortifolioList.ListBean> save = new ArrayList<>();
                    save.addAll(response.getData().getList());
                    MainApplication.setGlobalPortifolio(save);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        // Opens the record screen for the portfolio whose info was loaded last, whatever card
        // position was clicked. It also logs an assert_record analytics event through
        // MobclickAgent.
        assertCardAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CurrencyAssetsActivity.this, AssertRecordActivity.class);
                intent.putExtra("_id", assertCardAdapter.getProtifolioinfo().get_id());
                startActivity(intent);
                HashMap<String, String> homeEvents = new HashMap<String, String>();
                homeEvents.put("type", "assert_record");
                MobclickAgent.onEvent(CurrencyAssetsActivity.this, "assert_record", homeEvents);
            }

            @Override
            public void onItemSpecialClick(View view, int postion, int manager) {

            }
        });
    }

    /**
     * Replaces rather than appends: the rows are cleared before the allocation list is added, and
     * the same list supplies the percentages.
     */
    public void showData(PortifolioInfo data) {
        currencyAssetAdapter.clearData();
        currencyAssetAdapter.addAllData(data.getAllocate());
        currencyAssetAdapter.setPercentList(data.getAllocate());
        currencyAssetAdapter.notifyDataSetChanged();
    }

    /**
     * Updates lastItemPosition on every scroll-state change and, once scrolling stops, highlights
     * one of the three position labels. Example: last visible position 0 marks imgae_first blue, 1
     * marks imgae_second, and any position of 2 or more marks imgae_thrid.
     */
    private void initBlurBackground() {
        recy_top.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastItemPosition = layoutManager.findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItemPosition >= 0) {
                    if (lastItemPosition == 0) {
                        imgae_first.setBackgroundResource(R.drawable.optional_coin_label_blue);
                        imgae_second.setBackgroundResource(R.drawable.optional_coin_label_grey);
                        imgae_thrid.setBackgroundResource(R.drawable.optional_coin_label_grey);
                    } else if (lastItemPosition == 1) {
                        imgae_first.setBackgroundResource(R.drawable.optional_coin_label_grey);
                        imgae_second.setBackgroundResource(R.drawable.optional_coin_label_blue);
                        imgae_thrid.setBackgroundResource(R.drawable.optional_coin_label_grey);
                    } else {
                        imgae_first.setBackgroundResource(R.drawable.optional_coin_label_grey);
                        imgae_second.setBackgroundResource(R.drawable.optional_coin_label_grey);
                        imgae_thrid.setBackgroundResource(R.drawable.optional_coin_label_blue);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.ll_percent:
                showTop();
                break;
            case R.id.imgae_add:
                Intent intent = new Intent(CurrencyAssetsActivity.this, AddCoinAssertActvity.class);
                intent.putExtra("_id", portfolio);
                startActivity(intent);
                break;
            case R.id.ll_default_currency:
                selectCombination();
                break;
            case R.id.ll_haveAssert:
                // The toggle sends a new info request at once with the flipped hasAsset; the
                // portfolio list is not reloaded.
                if (isHasAsset) {
                    image_haveAssert.setImageResource(R.mipmap.greycirclepoint);
                    hasAsset = "1";
                    isHasAsset = false;
                } else {
                    image_haveAssert.setImageResource(R.mipmap.pointblue);
                    hasAsset = "0";
                    isHasAsset = true;
                }
                getPortifolioInfo();
                break;

        }
    }

    /**
     * Scales the alpha of color by fraction, applies that alpha (0 to 255) to the view's
     * background drawable, and returns color with the scaled alpha. Example: an opaque color with
     * fraction 0.5 gives (int)(255 * 0.5) = 127. Only the alpha of color reaches the view; its
     * red, green and blue go into the returned value alone.
     */
    public int changeAlpha(View view, int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        // A null view, as findViewByPosition returns when the card is not laid out, or a null
        // background throws here. The catch drops the exception and the view keeps its current
        // alpha.
        try {
            Drawable bg = view.getBackground();
            bg.setAlpha(alpha);
            view.setBackground(bg);
        } catch (Exception e) {

        }
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Opens a bottom dialog that lists combinName with the current selection and edit mode off.
     * Each call inflates a new view and dialog but reuses selectCombinationAdapter, replacing its
     * listeners so they refer to this call's dialog.
     */
    public void selectCombination() {
        selectCombinationAdapter.setEdit(false);
        selectCombinationAdapter.notifyDataSetChanged();
        View view = LayoutInflater.from(this).inflate(R.layout.select_combination, null);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        TextView tv_edit = (TextView) view.findViewById(R.id.tv_edit);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recy_combin);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(CurrencyAssetsActivity.this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        final Dialog dialog = DialogUIUtils.showCustomBottomAlert(this, view).show();
        recyclerView.setLayoutManager(linearLayoutManager1);
        recyclerView.setAdapter(selectCombinationAdapter);
        selectCombinationAdapter.setAll(combinName);
        selectCombinationAdapter.setIsSelect(isSelect);
        selectCombinationAdapter.notifyDataSetChanged();
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Switches the shared adapter into edit mode. The next selectCombination call resets it,
        // and so do the update and delete callbacks on success.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCombinationAdapter.setEdit(true);
                selectCombinationAdapter.notifyDataSetChanged();
            }
        });

        // Deletion goes through a confirmation in showDeleteDialog first; the position becomes an
        // id only when the user confirms.
        selectCombinationAdapter.setmItemDelectClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showDeleteDialog(dialog, position);
            }

            @Override
            public void onItemSpecialClick(View view, int postion, int manager) {

            }
        });
        // Rename and add both go through reName; the isAdd flag decides which request is sent on
        // confirm.
        selectCombinationAdapter.setmItemRenameClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                reName(false, position);
            }

            @Override
            public void onItemSpecialClick(View view, int postion, int manager) {

            }
        });
        selectCombinationAdapter.setmItemsAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                reName(true, position);
            }

            @Override
            public void onItemSpecialClick(View view, int postion, int manager) {

            }
        });

        selectCombinationAdapter.setmItemsSelectClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemSpecialClick(View view, int postion, int manager) {

            }
        });
        // Picking a row makes it the selected portfolio. The index and id are stored, the label is
        // updated and isSelect is rebuilt with exactly one true entry. Info and trend are then
        // requested for the new id before the dialog closes.
        selectCombinationAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectPostion = position;
                SharedPreferences.getInstance().putInt("select_Portifolio", selectPostion);
                // allPortifolio and combinName are filled in the same order by the list callback,
                // so position addresses the same portfolio in both.
                portfolio = allPortifolio.get(selectPostion).get_id();
                tv_select_combin.setText(combinName.get(position));
                isSelect.clear();
                int size = combinName.size();
                for (int i = 0; i < size; i++) {
                    if (i == selectPostion) {
                        isSelect.add(true);
                    } else {
                        isSelect.add(false);
                    }
                }
                selectCombinationAdapter.setIsSelect(isSelect);
                selectCombinationAdapter.notifyDataSetChanged();
                getPortifolioInfo();
                initPortifolioTrend(portfolio);
                dialog.dismiss();
            }

            @Override
            public void onItemSpecialClick(View view, int postion, int manager) {

            }
        });
    }

    /**
     * Shows a sheet of four sort types. The chosen position sets the value sent as portfolio_type:
     * 0 profit, 1 cost, 2 net, 3 change1d. The chosen title then goes into select_sortType, and
     * info is requested again.
     */
    public void showTop() {
        List<TieBean> data = new ArrayList<>();
        data.add(new TieBean(getResources().getString(R.string.currency_assert_all_prolito)));
        data.add(new TieBean(getResources().getString(R.string.currency_assert_cost)));
        data.add(new TieBean(getResources().getString(R.string.currency_assert_percent)));
        data.add(new TieBean("涨幅"));
        DialogUIUtils.showSheet(this, data, getResources().getString(R.string.candle), Gravity.CENTER, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    portfolio_type = "profit";
                } else if (position == 1) {
                    portfolio_type = "cost";
                } else if (position == 2) {
                    portfolio_type = "net";
                } else if (position == 3) {
                    portfolio_type = "change1d";
                }
                select_sortType.setText(data.get(position).getTitle());
                getPortifolioInfo();
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }


    /**
     * Shows a name dialog whose title depends on isAdd. On confirm the typed text goes into name,
     * and either a create or an update request is sent. postion matters only for an update, and it
     * is turned into an id through allPortifolio when confirm is pressed, not when the dialog
     * opens.
     */
    public void reName(boolean isAdd, int postion) {
        View view = LayoutInflater.from(this).inflate(R.layout.rename_combination, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_candle = (TextView) view.findViewById(R.id.tv_candle);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        EditText edit_name = (EditText) view.findViewById(R.id.edit_name);

        if (isAdd) {
            tv_name.setText(getResources().getString(R.string.currency_combination_input_name));
        } else {
            tv_name.setText(getResources().getString(R.string.currency_combination_rename));
        }
        final Dialog dialog = DialogUIUtils.showCustomAlert(this, view).show();
        tv_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // name must be set before the request methods below run, because they read the
                // field.
                name = edit_name.getText().toString();
                if (isAdd) {
                    initsavePortifolio();
                } else {
                    initUpdatePortifolio(allPortifolio.get(postion).get_id());
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 创建保存投资组合
     */
    public void initsavePortifolio() {
        // Each request method builds a fresh ProgressSubscriber around its stored callback, calls
        // setIs_progress_show(false) and passes the user token from UserLoginData.
        ProgressSubscriber<HttpResponse<CreateCombination>> subscriber = new ProgressSubscriber<>(getCreatCombinOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().savePortifolio(subscriber, UserLoginData.getInstance().getToken(), name);
    }

    /**
     * 请求获取投资组合列表
     */
    public void getPortifolioList() {
        ProgressSubscriber<HttpResponse<PortifolioList>> subscriber = new ProgressSubscriber<>(getPortifolioListOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioList(subscriber, UserLoginData.getInstance().getToken());
    }

    /**
     * 点击投资组合获取数据
     */
    public void getPortifolioInfo() {
        ProgressSubscriber<HttpResponse<PortifolioInfo>> subscriber = new ProgressSubscriber<>(getPortifolioInfoOnNext, this);
        subscriber.setIs_progress_show(false);
        // portfolio, portfolio_type and hasAsset are read at call time, so every caller updates
        // them before calling this.
        HttpMethodsBlockCC.getInstance().getPortifolioInfo(subscriber, UserLoginData.getInstance().getToken(), portfolio, portfolio_type, hasAsset);
    }

    /**
     * 更新投资组合名称
     */
    public void initUpdatePortifolio(String id) {
        ProgressSubscriber<HttpResponse> subscriber = new ProgressSubscriber<>(getupdateCombinOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioUpdate(subscriber, UserLoginData.getInstance().getToken(), id, name);
    }

    /**
     * Called only from showDeleteDialog, once the user confirms.
     */
    public void initDeletePortifolio(String id) {
        ProgressSubscriber<HttpResponse> subscriber = new ProgressSubscriber<>(getdeleteCombinOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioDelete(subscriber, UserLoginData.getInstance().getToken(), id);
    }

    /**
     * Takes the id as a parameter, unlike getPortifolioInfo, which reads portfolio; the callers
     * here pass portfolio.
     */
    public void initPortifolioTrend(String id) {
        ProgressSubscriber<HttpResponse<List<PortifoliosTrend>>> subscriber = new ProgressSubscriber<>(getPortifolioTrendOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioTrend(subscriber, UserLoginData.getInstance().getToken(), id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run each time the activity returns to the foreground, so the data is
        // reloaded after the screens opened from here close. The direct info request below uses
        // whatever portfolio already holds, while the list callback sends another once the
        // selection is resolved. The responses may arrive in either order.
        getPortifolioList();
        getPortifolioInfo();

    }

    /**
     * Asks for confirmation. The cancel button does nothing beyond the dialog closing. Confirm
     * deletes the portfolio at postion in allPortifolio as the list stands at that moment.
     */
    public void showDeleteDialog(Dialog dialog, int postion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CurrencyAssetsActivity.this);
        builder.setTitle(getResources().getString(R.string.currency_assert_sure_delete));
        builder.setNegativeButton(getResources().getString(R.string.candle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                initDeletePortifolio(allPortifolio.get(postion).get_id());
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
