/*
 * Shows the user's portfolio holdings: a horizontal strip of summary cards with three page dots, a
 * list of assets below it, and a bottom sheet for picking, adding, renaming and deleting
 * portfolios. Each resume requests the portfolio list. Its handler fixes the selected index,
 * stores the selected _id in portfolio, then requests the info that fills both the cards and the
 * asset list, and the trend data that goes to the cards. Create (always) and rename and delete (on
 * success) end by requesting the list again, so changes flow through that one path. The selected
 * index is kept in SharedPreferences under select_Portifolio, and every info request reads the
 * sort key and asset filter chosen on screen.
 */
package cc.block.one.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.bookkeeping.AddCoinAssertActvity;
import cc.block.one.activity.bookkeeping.AssertRecordActivity;
import cc.block.one.activity.bookkeeping.DetailsAssertActivity;
import cc.block.one.activity.me.MineLoginActivity;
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
 * 资产持仓Fragment
 */

public class AssetManagementFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.image_haveAssert)
    ImageView image_haveAssert;
    @Bind(R.id.image_search)
    ImageView image_search;
    @Bind(R.id.imgae_add)
    ImageView imgae_add;
    /**
     * imgae_first, imgae_second and imgae_thrid are the three page dots under the card strip; one
     * of them carries the yellow background at a time.
     */
    @Bind(R.id.imgae_first)
    TextView imgae_first;
    @Bind(R.id.imgae_second)
    TextView imgae_second;
    @Bind(R.id.imgae_thrid)
    TextView imgae_thrid;
    @Bind(R.id.ll_point)
    LinearLayout ll_point;
    @Bind(R.id.ll_top_name)
    RelativeLayout ll_top_name;
    @Bind(R.id.ll_viewpage)
    LinearLayout ll_viewpage;
    /**
     * Its scroll callback, set in initView, moves ll_viewpage and fades the current card.
     */
    @Bind(R.id.fixhead_scrollview)
    StickHeadScrollView fixhead_scrollview;
    @Bind(R.id.tv_select_combin)
    TextView tv_select_combin;
    @Bind(R.id.ll_default_currency)
    LinearLayout ll_default_currency;
    @Bind(R.id.ll_percent)
    LinearLayout ll_percent;
    @Bind(R.id.ll_haveAssert)
    LinearLayout ll_haveAssert;
    @Bind(R.id.select_sortType)
    TextView select_sortType;
    @Bind(R.id.recy_top)
    RecyclerView recy_top;
    /**
     * Last visible card in recy_top. It is refreshed on each scroll-state change of that list and
     * read by the outer scroll listener to pick which card to fade. It starts at 0, the first
     * card, and becomes -1 when no item is visible, which the fade skips.
     */
    int lastItemPosition = 0;
    @Bind(R.id.recy_asset)
    RecyclerView recy_asset;
    /**
     * Horizontal manager for recy_top. initView and selectCombination each declare a local of the
     * same name, so only recy_top's setup and the outer scroll listener use this field.
     */
    LinearLayoutManager linearLayoutManager;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.tv_addnow)
    TextView tvAddnow;
    @Bind(R.id.ll_shade)
    LinearLayout llShade;

    /**
     * One adapter instance backs the picker list in every bottom sheet that selectCombination
     * opens, so its edit flag and selection flags carry over between openings unless reset.
     */
    SelectCombinationAdapter selectCombinationAdapter;
    CurrencyAssetAdapter currencyAssetAdapter;
    AssertCardAdapter assertCardAdapter;

    /**
     * combinName, isSelect and allPortifolio are parallel lists indexed by portfolio position:
     * name, selected flag and full entry. The list handler rebuilds all three together; a pick in
     * the sheet rebuilds only isSelect.
     */
    List<String> combinName = new ArrayList<>();
    private CardScaleHelper mCardScaleHelper = null;
    List<String> trendList = new ArrayList<>();
    List<String> positionList = new ArrayList<>();
    List<Boolean> isSelect = new ArrayList<>();
    List<PortifolioList.ListBean> allPortifolio = new ArrayList<>();

    /**
     * Each handler below is built in initView and handed to a ProgressSubscriber by its matching
     * request method. onNext acts only when the response code is 0, except the create handler,
     * which reloads the list on either outcome.
     */
    SubscriberOnNextListener getPortifolioListOnNext;
    SubscriberOnNextListener getCreatCombinOnNext;
    SubscriberOnNextListener getupdateCombinOnNext;
    SubscriberOnNextListener getdeleteCombinOnNext;
    // 获得总的持仓数据
    SubscriberOnNextListener getPortifolioInfoOnNext;
    // 获得资产的分布及涨跌数据
    SubscriberOnNextListener getPortifolioTrendOnNext;
    /**
     * Text from the name dialog. It is kept in a field because initsavePortifolio and
     * initUpdatePortifolio read this field rather than take a parameter.
     */
    String name = "";
    /**
     * Index of the selected portfolio in allPortifolio, saved under select_Portifolio. It may
     * point past the end of the list until the next list response resets it to 0.
     */
    int selectPostion = 0;
    /**
     * _id of the selected portfolio, sent with info and trend requests and to the add-coin screen.
     * It stays empty until a non-empty list arrives.
     */
    String portfolio = "";
    /**
     * Sort key for the info request; showTop sets it to profit, cost, net or change1d.
     */
    String portfolio_type = "net";
    /**
     * Filter flag sent with the info request, always paired with isHasAsset: true goes with "0",
     * false with "1".
     */
    String hasAsset = "0";

    boolean isHasAsset = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_currency_asset, container, false);
        // Binding must come before initView, which reads the bound view fields straight away.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    public void initView() {
        // Restores the last chosen portfolio index, or 0 if none was saved.
        selectPostion = SharedPreferences.getInstance().getInt("select_Portifolio", 0);
        btn_head_back.setOnClickListener(this);
        image_search.setOnClickListener(this);
        ll_default_currency.setOnClickListener(this);
        imgae_add.setOnClickListener(this);
        ll_percent.setOnClickListener(this);
        ll_haveAssert.setOnClickListener(this);
        // 整个持仓组合
        trendList.clear();
        positionList.clear();
        trendList.add("33");
        trendList.add("33");
        trendList.add("34");
        positionList.add("10");
        positionList.add("20");
        positionList.add("30");
        positionList.add("40");


        // 组合名称列表
        selectCombinationAdapter = new SelectCombinationAdapter(getContext());

        assertCardAdapter = new AssertCardAdapter(getContext());
        assertCardAdapter.setActivity(getActivity());
        // 创建并设置Adapter
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // The field is assigned a few lines up because the local of the same name is declared
        // further down. The outer scroll listener reads this horizontal manager.
        recy_top.setLayoutManager(linearLayoutManager);

        recy_top.setAdapter(assertCardAdapter);

        assertCardAdapter.notifyDataSetChanged();
        // 获得屏幕宽度
        DISPLAYW = getResources().getDisplayMetrics().widthPixels;
        // The sticky scroll view reports its vertical offset. scrollTo(0, -scrollY) shifts
        // ll_viewpage's content down by that offset; for example, 100 px of outer scroll moves it
        // 100 px down. The current card also fades as the offset grows.
        fixhead_scrollview.setListener(new StickHeadScrollView.OnScrolledListener() {
            @Override
            public void scroll(int scrollY) {
                ll_viewpage.scrollTo(0, -scrollY);
                if (lastItemPosition >= 0) {

                    // Fade factor is 1 - scrollY / 636: 0 gives 1 (opaque), 318 gives 0.5, 636
                    // gives 0. It is clamped at 0, so above 636 it stays 0. linearLayoutManager
                    // here is the horizontal field, not the local declared below.
                    // findViewByPosition returns null for a card that is not laid out, and
                    // changeAlpha absorbs the resulting exception.
                    changeAlpha(linearLayoutManager.findViewByPosition(lastItemPosition), getResources().getColor(R.color.background_color), Math.max(0f, 1-((float)scrollY)/636f * 1));
                }
            }
        });


        // 资产列表
        currencyAssetAdapter = new CurrencyAssetAdapter(getActivity());
        // This local shadows the field for the rest of initView, so recy_asset gets its own
        // vertical manager while the scroll listener above keeps the horizontal one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_asset.setLayoutManager(linearLayoutManager);
        recy_asset.setAdapter(currencyAssetAdapter);
        fixhead_scrollview.resetHeight(ll_top_name, recy_asset);
        // The dots start on the first card, matching position 0 before any swipe.
        imgae_first.setBackgroundResource(R.drawable.app_background_round_yellow);
        imgae_second.setBackgroundResource(R.drawable.app_background_round_gray);
        imgae_thrid.setBackgroundResource(R.drawable.app_background_round_gray);

        initBlurBackground();

        currencyAssetAdapter.setmItemClickListener(new CurrencyAssetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped row, passing its symbol as name and its
                // _id. position indexes the adapter's current data list.
                Intent intent = new Intent(getContext(), DetailsAssertActivity.class);
                intent.putExtra("name", currencyAssetAdapter.getDataList().get(position).getSymbol());
                intent.putExtra("id", currencyAssetAdapter.getDataList().get(position).get_id());
                startActivity(intent);
            }
        });

        // 加载数据变量
        // 创建投资组合
        getCreatCombinOnNext = new SubscriberOnNextListener<HttpResponse<CreateCombination>>() {
            @Override
            public void onNext(HttpResponse<CreateCombination> createCombinationHttpResponse) {
                if (createCombinationHttpResponse.getCode() == 0) {
                    // Moves the selection one past the current last entry: with 3 portfolios it
                    // becomes 3. If the reloaded list ends with the new portfolio, that one is
                    // selected; if the list comes back no longer than before, the list handler
                    // resets the index to 0.
                    selectPostion = allPortifolio.size();
                    SharedPreferences.getInstance().putInt("select_Portifolio", selectPostion);
                    Toast.makeText(getContext(), getResources().getString(R.string.currency_assert_hint_add), Toast.LENGTH_LONG).show();
                    getPortifolioList();

                } else {
                    Toast.makeText(getContext(), createCombinationHttpResponse.getMsg(), Toast.LENGTH_LONG).show();
                    // The list is reloaded even on failure, so the picker reflects what the server
                    // holds.
                    getPortifolioList();
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getupdateCombinOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse updatePortifolioHttpResponse) {
                // On a non-zero code nothing happens: no message is shown and the picker stays in
                // edit mode.
                if (updatePortifolioHttpResponse.getCode() == 0) {
                    Toast.makeText(getContext(), getResources().getString(R.string.currency_assert_hint_update), Toast.LENGTH_LONG).show();
                    selectCombinationAdapter.setEdit(false);
                    selectCombinationAdapter.notifyDataSetChanged();
                    getPortifolioList();

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getdeleteCombinOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse deletePortifolioHttpResponse) {
                if (deletePortifolioHttpResponse.getCode() == 0) {
                    Toast.makeText(getContext(), getResources().getString(R.string.currency_assert_hint_delete), Toast.LENGTH_LONG).show();
                    selectCombinationAdapter.setEdit(false);
                    selectCombinationAdapter.notifyDataSetChanged();
                    // The deleted entry may have been the selected one, so the selection falls
                    // back to the first portfolio, and that is saved before the reload.
                    selectPostion = 0;
                    SharedPreferences.getInstance().putInt("select_Portifolio", selectPostion);
                    getPortifolioList();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getPortifolioInfoOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioInfo>>() {
            @Override
            public void onNext(HttpResponse<PortifolioInfo> allocatePayload) {
                if (allocatePayload.getCode() == 0) {

                    // One info payload drives both the card strip and, through showData, the asset
                    // list, so both show the same portfolio, sort key and filter.
                    assertCardAdapter.setProtifolioinfo(allocatePayload.getData());
                    assertCardAdapter.setPercentList(allocatePayload.getData().getAllocate());
                    assertCardAdapter.notifyDataSetChanged();
                    showData(allocatePayload.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getPortifolioTrendOnNext = new SubscriberOnNextListener<HttpResponse<List<PortifoliosTrend>>>() {
            @Override
            public void onNext(HttpResponse<List<PortifoliosTrend>> portifoliosTrendLists) {
                if (portifoliosTrendLists.getCode() == 0) {
                    // Trend data goes only to the cards; the asset list is left as it is.
                    assertCardAdapter.setPositionList(portifoliosTrendLists.getData());
                    assertCardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getPortifolioListOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioList>>() {
            @Override
            public void onNext(HttpResponse<PortifolioList> portifolioListHttpResponse) {
                // Bound fields are null after onDestroyView unbinds them, so a response that
                // arrives after the view is gone is dropped here.
                if (tv_select_combin == null) {
                    return;
                }
                if (portifolioListHttpResponse.getCode() == 0) {
                    allPortifolio.clear();
                    combinName.clear();
                    isSelect.clear();
                    // With an empty list selectPostion is 0, and nothing is read at index 0 below.
                    int length = portifolioListHttpResponse.getData().getList().size();
                    // For example, a saved index of 5 with 3 portfolios becomes 0.
                    if (selectPostion >= length) {
                        selectPostion = 0;
                    }
                    // When length is positive, exactly one flag is true: the one at selectPostion.
                    for (int a = 0; a < length; a++) {
                        combinName.add(portifolioListHttpResponse.getData().getList().get(a).getName());
                        if (a == selectPostion) {
                            isSelect.add(true);
                        } else {
                            isSelect.add(false);
                        }
                    }
                    allPortifolio.addAll(portifolioListHttpResponse.getData().getList());
                    if (length > 0) {
                        tv_select_combin.setText(combinName.get(selectPostion));
                        // portfolio changes only here and on picker clicks. With an empty list it
                        // keeps its previous value for the two requests below.
                        portfolio = portifolioListHttpResponse.getData().getList().get(selectPostion).get_id();
                    }
                    selectCombinationAdapter.setIsSelect(isSelect);
                    selectCombinationAdapter.notifyDataSetChanged();
                    // Info and trend are requested only after portfolio has been set from this
                    // response, so they target the selected entry.
                    getPortifolioInfo();
                    initPortifolioTrend(portfolio);
                    // A separate list goes to MainApplication, so clearing allPortifolio on the
                    // next response does not empty the global copy.
                    List<PortifolioList.ListBean> allListData = new ArrayList<>();
                    allListData.addAll(portifolioListHttpResponse.getData().getList());
                    MainApplication.setGlobalPortifolio(allListData);

                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };


        assertCardAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the record screen for the portfolio whose info the card adapter holds,
                // whichever card was tapped, and logs an analytics event of type assert_record.
                Intent intentStatistics = new Intent(getContext(), AssertRecordActivity.class);
                intentStatistics.putExtra("_id", assertCardAdapter.getProtifolioinfo().get_id());
                startActivity(intentStatistics);
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "assert_record");
                MobclickAgent.onEvent(getContext(), "assert_record", map);
            }

            @Override
            public void onItemSpecialClick(View view, int actType, int position) {

            }
        });

    }

    /**
     * Replaces rather than appends: the asset list is cleared and refilled from the allocation
     * entries, which also serve as its percent source.
     */
    public void showData(PortifolioInfo portifolioInfo) {
        currencyAssetAdapter.clearData();
        currencyAssetAdapter.addAllData(portifolioInfo.getAllocate());
        currencyAssetAdapter.setPercentList(portifolioInfo.getAllocate());
        currencyAssetAdapter.notifyDataSetChanged();
    }

    /**
     * 根据顶部卡片的滚动位置切换指示点
     */
    private void initBlurBackground() {

        recy_top.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastItemPosition is refreshed on every state change, drags included, so the fade
                // in the outer scroll listener follows the card in view.
                // findLastVisibleItemPosition returns -1 when nothing is laid out.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见卡片的位置
                lastItemPosition = layoutManager.findLastVisibleItemPosition();

                // The dots switch only once the strip stops. Position 0 lights the first dot, 1
                // the second, and any position from 2 up the third, so a fourth card would still
                // light the third dot.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItemPosition >= 0) {
                    if (lastItemPosition == 0) {
                        imgae_first.setBackgroundResource(R.drawable.app_background_round_yellow);
                        imgae_second.setBackgroundResource(R.drawable.app_background_round_gray);
                        imgae_thrid.setBackgroundResource(R.drawable.app_background_round_gray);

                    } else if (lastItemPosition == 1) {
                        imgae_first.setBackgroundResource(R.drawable.app_background_round_gray);
                        imgae_second.setBackgroundResource(R.drawable.app_background_round_yellow);
                        imgae_thrid.setBackgroundResource(R.drawable.app_background_round_gray);
                    } else {
                        imgae_first.setBackgroundResource(R.drawable.app_background_round_gray);
                        imgae_second.setBackgroundResource(R.drawable.app_background_round_gray);
                        imgae_thrid.setBackgroundResource(R.drawable.app_background_round_yellow);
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
                getActivity().finish();
                break;
            case R.id.ll_default_currency:
                selectCombination();
                break;
            case R.id.ll_percent:
                showTop();
                break;
            // Toggle: from the starting state (isHasAsset true, "0") a tap shows the grey icon and
            // sends "1", and the next tap restores the yellow icon and "0". Either way the info is
            // fetched again with the new flag.
            case R.id.ll_haveAssert:
                if (isHasAsset) {
                    image_haveAssert.setImageResource(R.mipmap.greycirclepoint);
                    hasAsset = "1";
                    isHasAsset = false;
                } else {
                    image_haveAssert.setImageResource(R.mipmap.roundselect_yelloew);
                    hasAsset = "0";
                    isHasAsset = true;
                }
                getPortifolioInfo();
                break;
            case R.id.imgae_add:

                // The add screen gets the selected portfolio's _id, which is empty if no list has
                // loaded yet.
                Intent intent = new Intent(getContext(), AddCoinAssertActvity.class);
                intent.putExtra("_id", portfolio);
                startActivity(intent);
                break;
        }
    }


    /**
     * Scales the alpha of color by the factor alpha and applies the result to the view's
     * background drawable. The view takes only that alpha; color's RGB goes only into the returned
     * value. For example, alpha 255 with factor 0.5 gives 127, because the cast truncates 127.5.
     */
    public int changeAlpha(View view, int color, float alpha) {
        //提取RGB值

        int red = Color.red(color), green = Color.green(color),
                blue = Color.blue(color);

        //计算新的alpha
        int a = (int) (Color.alpha(color) * alpha);
        //生成新颜色
        try {
            Drawable background = view.getBackground();
            background.setAlpha(a);
            view.setBackground(background);
        } catch (Exception e) {

        }
        return Color.argb(a, red, green, blue);
    }


    /**
     * Opens the bottom sheet for choosing, adding, renaming and deleting portfolios. Each opening
     * leaves edit mode and registers fresh listeners on the shared adapter, so the close and pick
     * actions dismiss the dialog from the current opening.
     */
    public void selectCombination() {
        selectCombinationAdapter.setEdit(false);
        selectCombinationAdapter.notifyDataSetChanged();
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.select_combination, null);
        TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);

        TextView tv_edit = (TextView) dialogView.findViewById(R.id.tv_edit);
        RecyclerView recy_combin = (RecyclerView) dialogView.findViewById(R.id.recy_combin);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        Dialog dialog = DialogUIUtils.showCustomBottomAlert(getContext(), dialogView).show();

        recy_combin.setLayoutManager(linearLayoutManager);
        recy_combin.setAdapter(selectCombinationAdapter);
        // The adapter receives combinName and isSelect as last built by the list response or by an
        // earlier pick.
        selectCombinationAdapter.setAll(combinName);
        selectCombinationAdapter.setIsSelect(isSelect);
        selectCombinationAdapter.notifyDataSetChanged();

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only switches the adapter's edit flag; the setEdit(false) at the top of this
                // method turns it off again on the next opening.
                selectCombinationAdapter.setEdit(true);
                selectCombinationAdapter.notifyDataSetChanged();
            }
        });
        selectCombinationAdapter.setmItemDelectClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Deleting goes through a confirmation dialog keyed by this row position.
                showDeleteDialog(dialog, position);

            }

            @Override
            public void onItemSpecialClick(View view, int actType, int position) {

            }
        });
        selectCombinationAdapter.setmItemRenameClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rename and add share one name dialog; the boolean chooses between update and
                // create.
                reName(false, position);
            }

            @Override
            public void onItemSpecialClick(View view, int actType, int position) {

            }
        });
        selectCombinationAdapter.setmItemsAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                reName(true, position);
            }

            @Override
            public void onItemSpecialClick(View view, int actType, int position) {

            }
        });
        selectCombinationAdapter.setmItemsSelectClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemSpecialClick(View view, int actType, int position) {

            }
        });
        selectCombinationAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same selection steps as the list handler, without a reload: save the index, take
                // the _id from allPortifolio at the same position, rebuild isSelect with one true
                // flag, then fetch info and trend for the new portfolio.
                selectPostion = position;
                SharedPreferences.getInstance().putInt("select_Portifolio", position);
                portfolio = allPortifolio.get(selectPostion).get_id();
                tv_select_combin.setText(combinName.get(position));
                isSelect.clear();
                int length = combinName.size();
                for (int a = 0; a < length; a++) {
                    if (a == selectPostion) {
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
            public void onItemSpecialClick(View view, int actType, int position) {

            }
        });

    }

    /**
     * Sheet positions map to sort keys: 0 is profit, 1 cost, 2 net and 3 change1d. The chosen
     * title is shown in select_sortType and the info is fetched again. The fourth title is a
     * literal; the other three come from resources.
     */
    public void showTop() {
        final List<TieBean> data = new ArrayList<>();
        data.add(new TieBean(getResources().getString(R.string.currency_assert_all_prolito)));
        data.add(new TieBean(getResources().getString(R.string.currency_assert_cost)));
        data.add(new TieBean(getResources().getString(R.string.currency_assert_percent)));
        data.add(new TieBean("涨幅"));
        DialogUIUtils.showSheet(getContext(), data, getResources().getString(R.string.candle), Gravity.CENTER, true, true, new DialogUIItemListener() {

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
     * isAdd chooses the dialog title and, on confirm, whether the typed name creates a portfolio
     * or renames the one at position in allPortifolio.
     */
    public void reName(boolean isAdd, int position) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.rename_combination, null);
        TextView tv_name = (TextView) dialogView.findViewById(R.id.tv_name);
        TextView tv_candle = (TextView) dialogView.findViewById(R.id.tv_candle);
        TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        EditText edit_name = (EditText) dialogView.findViewById(R.id.edit_name);
        if (isAdd) {
            tv_name.setText(getResources().getString(R.string.currency_combination_input_name));
        } else {
            tv_name.setText(getResources().getString(R.string.currency_combination_rename));
        }
        Dialog dialog = DialogUIUtils.showCustomAlert(getContext(), dialogView).show();

        tv_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is sent as it is, even when empty. It goes into name before the
                // request because the request methods read that field.
                name = edit_name.getText().toString();
                if (isAdd) {
                    initsavePortifolio();
                } else {
                    // position indexes allPortifolio as it stands now; that list changes only when
                    // a list response arrives.
                    initUpdatePortifolio(allPortifolio.get(position).get_id());
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Each request method wraps its handler in a ProgressSubscriber with the progress display off
     * and sends the logged-in user's token. Results arrive in the matching handler built in
     * initView.
     */
    public void initsavePortifolio() {
        ProgressSubscriber<HttpResponse<CreateCombination>> progressSubscriber = new ProgressSubscriber<>(getCreatCombinOnNext, getContext());
        progressSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().savePortifolio(progressSubscriber, UserLoginData.getInstance().getToken(), name);
    }


    public void getPortifolioList() {
        ProgressSubscriber<HttpResponse<PortifolioList>> progressSubscriber = new ProgressSubscriber<>(getPortifolioListOnNext, getContext());
        progressSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioList(progressSubscriber, UserLoginData.getInstance().getToken());
    }

    public void getPortifolioInfo() {
        ProgressSubscriber<HttpResponse<PortifolioInfo>> progressSubscriber = new ProgressSubscriber<>(getPortifolioInfoOnNext, getContext());
        progressSubscriber.setIs_progress_show(false);
        // portfolio, portfolio_type and hasAsset are read at call time, so callers set them first.
        HttpMethodsBlockCC.getInstance().getPortifolioInfo(progressSubscriber, UserLoginData.getInstance().getToken(), portfolio, portfolio_type, hasAsset);
    }

    public void initUpdatePortifolio(String portifolioId) {
        ProgressSubscriber<HttpResponse> progressSubscriber = new ProgressSubscriber<>(getupdateCombinOnNext, getContext());
        progressSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioUpdate(progressSubscriber, UserLoginData.getInstance().getToken(), portifolioId, name);
    }

    public void initDeletePortifolio(String portifolioId) {
        ProgressSubscriber<HttpResponse> progressSubscriber = new ProgressSubscriber<>(getdeleteCombinOnNext, getContext());
        progressSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioDelete(progressSubscriber, UserLoginData.getInstance().getToken(), portifolioId);
    }

    public void initPortifolioTrend(String portifolioId) {
        ProgressSubscriber<HttpResponse<List<PortifoliosTrend>>> progressSubscriber = new ProgressSubscriber<>(getPortifolioTrendOnNext, getContext());
        progressSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioTrend(progressSubscriber, UserLoginData.getInstance().getToken(), portifolioId);
    }


    @Override
    public void onResume() {
        super.onResume();
        // onPause removes every recy_top scroll listener, so the dot listener is added again here.
        initBlurBackground();
        // The list request ends by requesting info and trend for its selection. The direct info
        // call below runs at once with the current portfolio, which is empty on the first resume.
        getPortifolioList();
        getPortifolioInfo();
        // Without a login the shade is shown, and its tv_addnow opens the login screen.
        if (UserLoginData.getInstance().isLogin()) {
            llShade.setVisibility(View.GONE);
        } else {
            llShade.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirming deletes the entry at postion in allPortifolio by its _id; cancel does nothing.
     * The delete handler then resets the selection and reloads the list.
     */
    public void showDeleteDialog(Dialog dialog, final int postion) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(getResources().getString(R.string.currency_assert_sure_delete));
        dialogBuilder.setNegativeButton(getResources().getString(R.string.candle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                initDeletePortifolio(allPortifolio.get(postion).get_id());
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        recy_top.clearOnScrollListeners();
    }

    /**
     * Screen width in pixels, written in initView. Being static, it holds the value from the most
     * recent write across all instances.
     */
    public static int DISPLAYW;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; a list response arriving later then hits the null check in
        // the list handler.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_addnow)
    public void onViewClicked(View view) {
        // Only tv_addnow is routed here, by its click binding.
        switch (view.getId()) {
            case R.id.tv_addnow:
                startActivity(new Intent(getContext(), MineLoginActivity.class));
                break;
        }
    }
}
