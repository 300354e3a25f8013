/*
 * Shows one trading-pair result in the search list. Tapping the row opens the pair's K-line page
 * when the pair allows it, and the add icon moves the pair into or out of the optional list under
 * type "TICKER". setData stores the item in mData first, and the click handlers and request
 * callbacks read it from there. Logged out, the toggle is applied locally at once. Logged in, the
 * flag and LoginOptionalDao change at the tap, the icon follows a code 0 reply, and
 * revertLoginOptional restores both when the request fails.
 */
package cc.block.one.adapter.search.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MessageEvent.OptionalCoinMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.adapter.search.SearchAllQuotationAdapter;
import cc.block.one.data.SearchAllQuotationAdapterData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.SymbolPair;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import org.greenrobot.eventbus.EventBus;

public class SearchAllQuotationTickerViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_exchange)
    TextView tvExchange;
    @Bind(R.id.iv_rate)
    ImageView ivRate;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_change1d)
    TextView tvChange1d;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    /**
     * The bound item; null until the first setData and replaced on each rebind, which is why the
     * request callbacks compare against it.
     */
    SearchAllQuotationAdapterData mData;
    Context mContext;
    SearchAllQuotationAdapter mAdapter;

    public SearchAllQuotationTickerViewHolder(View itemView, Context context, SearchAllQuotationAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        mAdapter = adapter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pairs whose ticker bean has enableKline set open TransactionPairsActivity; the
                // others only get a short toast.
                if(mData.getTickerBean().isEnableKline()) {
                    SymbolPair symbolPair = new SymbolPair();
                    symbolPair.initSymbolPair(mData.getTickerBean().getExchange_name(),
                            mData.getTickerBean().getDisplay_pair_name());
                    Intent intent = new Intent(mContext, TransactionPairsActivity.class);
                    // The activity receives only the ticker's _id as an extra.
                    intent.putExtra("_id", mData.getTickerBean().get_id());
                    mContext.startActivity(intent);
                    BlockccSubscriber subscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());
                    // Records the hit with type "9" and the ticker's _id; nothing in this holder
                    // reads the reply.
                    HttpMethodsBlockCC.getInstance().saveHotSearchStr(subscriber, "9", mData.getTickerBean().get_id());
                    MobclickAgentUtils.onEvent(mContext, "search_result_transactionPair_ListClick",
                            "transactionPairNameaccurateKeyword",
                            mData.getTickerBean().getDisplay_pair_name());
                }else{
                    Toast.makeText(mContext,"暂不支持K线",Toast.LENGTH_SHORT).show();
                }
                // The tap position is recorded in the adapter in both branches, including when the
                // K-line page is not opened.
                mAdapter.setLastClickItem(getAdapterPosition());
            }
        });
        // These listeners are created once per holder and reused by every request. They update
        // the bound item only while it is still the one that sent the request, and only on code 0.
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {

            // Errors are only logged here; state is restored by the wrapper in the init method
            // that sent the request.
            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }

            @Override
            public void onNext(HttpResponse data) {
                // Code 0 sets the flag and the icon to the added state and announces the change;
                // the flag was first set at the tap.
                if (data.getCode() == 0) {

                    mData.setAdd(true);
                    ivAdd.setImageResource(R.mipmap.ic_duigou);
                    EventBus.getDefault().post(new OptionalCoinMessageEvent(""));
                    ViewDataUtils.getInstance().onOptionalCoinChanges();
                }
            }
        };
        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }

            @Override
            public void onNext(HttpResponse data) {
                // Mirror for delete: code 0 sets ic_jiahao and clears the flag, which was first
                // cleared at the tap; other codes change nothing.
                if (data.getCode() == 0) {

                    ivAdd.setImageResource(R.mipmap.ic_jiahao);
                    mData.setAdd(false);
                    EventBus.getDefault().post(new OptionalCoinMessageEvent(""));
                    ViewDataUtils.getInstance().onOptionalCoinChanges();
                }
            }
        };
    }


    public void setData(SearchAllQuotationAdapterData data) {
        // Assigned before the views so the item-identity checks in the request callbacks see the
        // new item from here on.
        mData = data;
        tvName.setText(data.getName());
        tvExchange.setText(data.getExchange());
        ivRate.setImageResource(data.getRate());
        if (Utils.isNull(data.getPrice())) {
            tvPrice.setText("--");
        } else {
            tvPrice.setText(data.getPrice());
        }
        // An absent change is hidden with INVISIBLE, keeping its space in the row; data.getColor()
        // supplies a colour resource id.
        if (!Utils.isNull(data.getChange1d())) {
            tvChange1d.setVisibility(View.VISIBLE);
            tvChange1d.setText(data.getChange1d());
            tvChange1d.setTextColor(mContext.getResources().getColor(data.getColor()));
        } else {
            tvChange1d.setVisibility(View.INVISIBLE);
        }
        if (data.isAdd()) {
            ivAdd.setImageResource(R.mipmap.ic_duigou);
        } else {
            ivAdd.setImageResource(R.mipmap.ic_jiahao);
        }
    }

    /**
     * Assigned in the constructor, so they exist for every request sent from this holder.
     */
    private SubscriberOnNextListener getaddLoginOptionalOnNext;

    private SubscriberOnNextListener getdeteleLoginOptionalOnNext;


    @OnClick(R.id.iv_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_add) {
            // The analytics event fires on every tap of the icon, before the login check.
            MobclickAgentUtils.onEvent(mContext, "search_result_transactionPair_addCollection",
                    "transactionPairName", mData.getTickerBean().getDisplay_pair_name());
            if (Utils.isNull(UserLoginData.getInstance().getToken())) {
                // Logged out, the icon, the LocalOptionalDao record and the flag all flip
                // together. The record stores the ticker _id as both id and _id, the pair name as
                // name and the exchange display name as symbol.
                if (mData.isAdd()) {
                    ivAdd.setImageResource(R.mipmap.ic_jiahao);
                    CoinOptionalData data = new CoinOptionalData();
                    data.setId(mData.getTickerBean().get_id());
                    data.setName(mData.getTickerBean().getDisplay_pair_name());
                    data.setType("TICKER");
                    data.setSymbol(mData.getTickerBean().getExchange_display_name());
                    data.set_id(mData.getTickerBean().get_id());
                    LocalOptionalDao.getInstance().update(data, "no");
                    mData.setAdd(false);
                } else {
                    ivAdd.setImageResource(R.mipmap.ic_duigou);
                    CoinOptionalData data = new CoinOptionalData();
                    data.setId(mData.getTickerBean().get_id());
                    data.setName(mData.getTickerBean().getDisplay_pair_name());
                    data.setType("TICKER");
                    data.setSymbol(mData.getTickerBean().getExchange_display_name());
                    data.set_id(mData.getTickerBean().get_id());
                    LocalOptionalDao.getInstance().update(data, "yes");
                    mData.setAdd(true);
                }
                // Each local toggle is announced, matching what the logged-in callbacks do on
                // success.
                EventBus.getDefault().post(new OptionalCoinMessageEvent(""));
                ViewDataUtils.getInstance().onOptionalCoinChanges();
            } else {
                // Logged in, the flag flips at the tap. Example: isAdd false calls
                // initAddLoginOptional, writes "yes" to LoginOptionalDao and sets the flag true;
                // if the request errors, revertLoginOptional(item, false) writes "no" and clears
                // it again.
                if (mData.isAdd()) {
                    initDeteleLoginOptional();
                    CoinOptionalData data = new CoinOptionalData();
                    data.setId(mData.getTickerBean().get_id());
                    data.setName(mData.getTickerBean().getDisplay_pair_name());
                    data.setType("TICKER");
                    data.setSymbol(mData.getTickerBean().getExchange_display_name());
                    data.set_id(mData.getTickerBean().get_id());
                    LoginOptionalDao.getInstance().update(data, "no");
                    mData.setAdd(false);
                } else {
                    initAddLoginOptional();
                    CoinOptionalData data = new CoinOptionalData();
                    data.setId(mData.getTickerBean().get_id());
                    data.setName(mData.getTickerBean().getDisplay_pair_name());
                    data.setType("TICKER");
                    data.setSymbol(mData.getTickerBean().getExchange_display_name());
                    data.set_id(mData.getTickerBean().get_id());
                    LoginOptionalDao.getInstance().update(data, "yes");
                    mData.setAdd(true);
                }
            }
        }
    }

    public void initAddLoginOptional() {
        // Captured before the request so the reply is judged against the item that was bound when
        // it was sent.
        final SearchAllQuotationAdapterData item = mData;
        BlockccSubscriber subscriber = new BlockccSubscriber(new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onError(Throwable e) {
                getaddLoginOptionalOnNext.onError(e);
                revertLoginOptional(item, false);
            }

            @Override
            public void onNext(HttpResponse data) {
                // Row rebound: its views belong to another item, so only the announcements are
                // made; the original item's flag was already set at the tap.
                if (item == mData) {
                    getaddLoginOptionalOnNext.onNext(data);
                } else if (data.getCode() == 0) {
                    EventBus.getDefault().post(new OptionalCoinMessageEvent(""));
                    ViewDataUtils.getInstance().onOptionalCoinChanges();
                }
            }
        });
        // mData still equals item here because this runs right after the capture.
        HttpMethodsBlockCC.getInstance().getLoginTickersSaveOne(subscriber, UserLoginData.getInstance().getToken(),
                mData.getTickerBean().get_id());
    }

    /**
     * Same shape as initAddLoginOptional, with the delete endpoint and a revert to true on error.
     */
    public void initDeteleLoginOptional() {
        final SearchAllQuotationAdapterData item = mData;
        BlockccSubscriber subscriber = new BlockccSubscriber(new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onError(Throwable e) {
                getdeteleLoginOptionalOnNext.onError(e);
                revertLoginOptional(item, true);
            }

            @Override
            public void onNext(HttpResponse data) {
                if (item == mData) {
                    getdeteleLoginOptionalOnNext.onNext(data);
                } else if (data.getCode() == 0) {
                    EventBus.getDefault().post(new OptionalCoinMessageEvent(""));
                    ViewDataUtils.getInstance().onOptionalCoinChanges();
                }
            }
        });
        HttpMethodsBlockCC.getInstance().getLoginTickersDelete(subscriber, UserLoginData.getInstance().getToken(),
                item.getTickerBean().get_id());
    }

    /**
     * Puts the record and flag back to add, the state before the tap: false after a failed save,
     * true after a failed delete. The icon is not touched, since on the logged-in path it changes
     * only on a code 0 reply.
     */
    private void revertLoginOptional(SearchAllQuotationAdapterData item, boolean add) {
        CoinOptionalData data = new CoinOptionalData();
        data.setId(item.getTickerBean().get_id());
        data.setName(item.getTickerBean().getDisplay_pair_name());
        data.setType("TICKER");
        data.setSymbol(item.getTickerBean().getExchange_display_name());
        data.set_id(item.getTickerBean().get_id());
        LoginOptionalDao.getInstance().update(data, add ? "yes" : "no");
        item.setAdd(add);
    }
}
