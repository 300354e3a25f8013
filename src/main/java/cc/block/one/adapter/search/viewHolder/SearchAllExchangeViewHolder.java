/*
 * Shows one exchange entry of the search results and handles its two kinds of tap. setData stores
 * the entry in mData and fills the icon, name, optional labels, add-state icon and amount group.
 * Every click handler later reads mData, so setData must run before a tap. Tapping the row looks
 * the entry up in the adapter by position, opens the exchange screen, logs an analytics event and
 * reports the search to the server. Tapping the add icon toggles mData.isAdd: when logged out it
 * writes LocalOptionalDao at once; when logged in it writes LoginOptionalDao, sends an add or
 * delete request and settles the flag and icon from the reply.
 */
package cc.block.one.adapter.search.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.search.SearchAllExchangeAdapter;
import cc.block.one.data.SearchAllExchangeAdapterData;
import cc.block.one.data.SearchAllExchangeData;
import cc.block.one.data.SearchAllTradableExchangeData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

/**
 * 全网搜索的ViewHolder
 */

public class SearchAllExchangeViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_exchange)
    ImageView ivExchange;
    @Bind(R.id.tv_exchange)
    TextView tvExchange;
    @Bind(R.id.tv_lable_one)
    TextView tvLableOne;
    @Bind(R.id.tv_lable_two)
    TextView tvLableTwo;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.group_amount)
    Group groupAmount;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Context passed in by the adapter, used for image loading, starting the exchange screen and
     * analytics calls.
     */
    Context mContext;
    /**
     * Entry last passed to setData; null until then, and replaced each time the holder is rebound
     * to another row.
     */
    SearchAllExchangeAdapterData mData;
    SearchAllExchangeAdapter mAdapter;
    /**
     * Listener for the next add or delete request; both init methods wrap whatever it holds at the
     * moment they are called.
     */
    SubscriberOnNextListener getaddLoginOptionalOnNext;
    /**
     * Centre-crop followed by circle-crop, combined into options with default_coin as both
     * placeholder and error image.
     */
    MultiTransformation multi;
    RequestOptions options;

    public SearchAllExchangeViewHolder(View itemView, Context context, SearchAllExchangeAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        mAdapter = adapter;
        multi = new MultiTransformation<>(new CenterCrop(), new CircleCrop());
        options = new RequestOptions().placeholder(R.mipmap.default_coin).apply(RequestOptions.bitmapTransform(multi)).error(R.mipmap.default_coin);

        // Each tap replaces this listener with one made for the tapped item by
        // newLoginOptionalOnNext, so a code 0 reply sets that item's flag rather than flipping
        // whichever item is bound.
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                // Only code 0 counts as success; any other code leaves the flag and icon
                // unchanged, and errors are ignored.
                if (httpResponse.getCode() == 0) {
                    EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
                    if (mData.isAdd()) {
                        mData.setAdd(false);
                        ivAdd.setImageResource(R.mipmap.ic_jiahao);
                    } else {
                        mData.setAdd(true);
                        ivAdd.setImageResource(R.mipmap.ic_duigou);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tapped while the list is being refreshed has no position yet; the tap is
                // dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only one of these two is assigned below, depending on which list the position
                // falls in.
                SearchAllExchangeData.ListBean listBean = null;
                SearchAllTradableExchangeData.ListBean listBeanTradable = null;
                // Tradable exchanges are listed after the regular search results
                if (getAdapterPosition() >= mAdapter.getDataList().size()) {
                    listBeanTradable = mAdapter.getTradableDataList().get(getAdapterPosition() - mAdapter.getDataList().size()).getTradableBean();
                } else {
                    listBean = mAdapter.getDataList().get(getAdapterPosition()).getBean();
                }
                Intent intent = new Intent();
                if (!Utils.isNull(listBean)) {
                    UIHelper.showExchangegActivity(mContext, listBean.getName(), "", listBean.get_id());
                    MobclickAgentUtils.onEvent(mContext, "search_result_exchange_ListClick", "exchangeNameaccurateKeyword", listBean.getDisplay_name());
                    // The subscriber's onNext does nothing, so the reply to this save request is
                    // ignored; the request carries the type string "2" and the exchange id.
                    BlockccSubscriber<String> blockccSubscriber = new BlockccSubscriber<String>(BlockccSubscriber.getDoNotThingsOnNextListener());
                    HttpMethodsBlockCC.getInstance().saveHotSearchStr(blockccSubscriber, 2 + "", listBean.get_id());
                } else {
                    UIHelper.showExchangegActivity(mContext, listBeanTradable.getName(), "", listBeanTradable.get_id());
                    MobclickAgentUtils.onEvent(mContext, "search_result_exchange_ListClick", "exchangeNameaccurateKeyword", listBeanTradable.getDisplay_name());
                    BlockccSubscriber<String> blockccSubscriber = new BlockccSubscriber<String>(BlockccSubscriber.getDoNotThingsOnNextListener());
                    HttpMethodsBlockCC.getInstance().saveHotSearchStr(blockccSubscriber, 2 + "", listBeanTradable.get_id());
                }
            }
        });
    }

    /**
     * Must run before either tap handler, because both read mData.
     */
    public void setData(SearchAllExchangeAdapterData data) {
        mData = data;
        // A fresh GlideUtils is made for each bind, and the circle-crop options are built around
        // the exchange_default resource.
        new GlideUtils().with(mContext)
                .load(data.getImgUrl())
                .apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(R.mipmap.exchange_default))
                .into(ivExchange);
        tvExchange.setText(data.getExchange());
        // Both branches set visibility because a recycled holder may still show the previous row's
        // label; GONE lets the row collapse the empty space.
        if (!Utils.isNull(data.getLableOne())) {
            tvLableOne.setVisibility(View.VISIBLE);
            tvLableOne.setText(data.getLableOne());
        } else {
            tvLableOne.setVisibility(View.GONE);
        }


        if (!Utils.isNull(data.getLableTwo())) {
            tvLableTwo.setVisibility(View.VISIBLE);
            tvLableTwo.setText(data.getLableTwo());
        } else {
            tvLableTwo.setVisibility(View.GONE);
        }

        // ic_duigou marks an added entry and ic_jiahao one that is not added; the click handlers
        // use the same pairing.
        if (mData.isAdd()) {
            ivAdd.setImageResource(R.mipmap.ic_duigou);
        } else {
            ivAdd.setImageResource(R.mipmap.ic_jiahao);
        }
        // The amount group is shown only for entries that carry a tradable bean.
        if (Utils.isNull(data.getTradableBean())) {
            groupAmount.setVisibility(View.GONE);
        } else {
            groupAmount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * ButterKnife sends iv_add clicks here; the switch acts only on that id.
     */
    @OnClick(R.id.iv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // When logged out, the icon, the local DAO row and the flag all change at once,
                // and an event announces the change; no request is sent.
                if (!UserLoginData.getInstance().isLogin()) {
                    if (mData.isAdd()) {
                        ivAdd.setImageResource(R.mipmap.ic_jiahao);
                        CoinOptionalData coinOptionalData = getCoinOptionalData();
                        LocalOptionalDao.getInstance().update(coinOptionalData, "no");
                        mData.setAdd(false);
                    } else {
                        ivAdd.setImageResource(R.mipmap.ic_duigou);
                        CoinOptionalData coinOptionalData = getCoinOptionalData();
                        LocalOptionalDao.getInstance().update(coinOptionalData, "yes");
                        mData.setAdd(true);
                    }
                    EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
                } else {
                    // When logged in, the DAO row is written first, but the icon and flag wait for
                    // the server reply handled by the listener built below.
                    if (mData.isAdd()) {
                        CoinOptionalData coinOptionalData = getCoinOptionalData();
                        LoginOptionalDao.getInstance().update(coinOptionalData, "no");
                        // The listener must be replaced before the request starts, because
                        // initDelExchangeLoginOptional wraps the listener the field holds at that
                        // moment.
                        getaddLoginOptionalOnNext = newLoginOptionalOnNext(mData, coinOptionalData, false);
                        initDelExchangeLoginOptional(coinOptionalData.get_id());
                    } else {
                        CoinOptionalData coinOptionalData = getCoinOptionalData();
                        LoginOptionalDao.getInstance().update(coinOptionalData, "yes");
                        getaddLoginOptionalOnNext = newLoginOptionalOnNext(mData, coinOptionalData, true);
                        initAddExchangeLoginOptional(coinOptionalData.get_id());
                    }
                }
                break;
        }
    }

    /**
     * Sends the add request with the login token and exchange id; the reply goes to the current
     * getaddLoginOptionalOnNext.
     */
    public void initAddExchangeLoginOptional(String _id) {
        BlockccSubscriber<HttpResponse> blockccSubscriber = new BlockccSubscriber<HttpResponse>(getaddLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginExchangeSaveOne(blockccSubscriber, UserLoginData.getInstance().getToken(), _id);
    }

    /**
     * Builds a reply handler bound to one entry and its wanted state. The flag changes only on
     * success, so on failure data.isAdd() still holds the value from before the tap, and the DAO
     * row is set back to it.
     */
    private SubscriberOnNextListener<HttpResponse> newLoginOptionalOnNext(final SearchAllExchangeAdapterData data, final CoinOptionalData coinOptionalData, final boolean add) {
        return new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode() == 0) {
                    EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
                    data.setAdd(add);
                    // The holder may have been rebound to another entry while the request ran, so
                    // the icon changes only if it still shows this entry.
                    if (mData == data) {
                        ivAdd.setImageResource(add ? R.mipmap.ic_duigou : R.mipmap.ic_jiahao);
                    }
                } else {
                    // Example: tapping an entry whose isAdd is false writes "yes" and sends an add
                    // request; a non-zero code writes "no" back.
                    LoginOptionalDao.getInstance().update(coinOptionalData, data.isAdd() ? "yes" : "no");
                }
            }

            @Override
            public void onError(Throwable e) {
                LoginOptionalDao.getInstance().update(coinOptionalData, data.isAdd() ? "yes" : "no");
            }
        };
    }

    /**
     * Delete counterpart of initAddExchangeLoginOptional, sent through getLoginExchangeDelete.
     */
    public void initDelExchangeLoginOptional(String _id) {
        BlockccSubscriber<HttpResponse> blockccSubscriber = new BlockccSubscriber<HttpResponse>(getaddLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginExchangeDelete(blockccSubscriber, UserLoginData.getInstance().getToken(), _id);
    }

    /**
     * Builds the record the DAOs store for the bound entry: type EXCHANGE, an empty id, the name
     * from getZhName, the display name as symbol and the server id in _id.
     */
    private CoinOptionalData getCoinOptionalData() {
        CoinOptionalData coinOptionalData = new CoinOptionalData();
        // The tradable bean is used when present; otherwise getBean must not be null, or this
        // throws NullPointerException.
        if (!Utils.isNull(mData.getTradableBean())) {
            coinOptionalData.setId("");
            coinOptionalData.setName(mData.getTradableBean().getZhName());
            coinOptionalData.setType("EXCHANGE");
            coinOptionalData.setSymbol(mData.getTradableBean().getDisplay_name());
            coinOptionalData.set_id(mData.getTradableBean().get_id());
        } else {
            coinOptionalData.setId("");
            coinOptionalData.setName(mData.getBean().getZhName());
            coinOptionalData.setType("EXCHANGE");
            coinOptionalData.setSymbol(mData.getBean().getDisplay_name());
            coinOptionalData.set_id(mData.getBean().get_id());
        }
        return coinOptionalData;
    }

}
