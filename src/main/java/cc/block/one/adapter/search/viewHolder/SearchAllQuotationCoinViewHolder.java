/*
 * Shows one coin result in the search list and lets the user open the coin's page or move the coin
 * into or out of the optional list. setData fills the views and stores the item in mData, which
 * the add-icon handler and the request callbacks later read. Without a login token the toggle goes
 * straight to LocalOptionalDao, the icon and the flag. With a token a save or delete request is
 * sent and LoginOptionalDao is updated at once, while the icon and flag wait for a code 0 reply
 * handled through forItem.
 */
package cc.block.one.adapter.search.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MessageEvent.OptionalCoinMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.market.NewsCoinActivity;
import cc.block.one.adapter.search.SearchAllQuotationAdapter;
import cc.block.one.data.SearchAllQuotationAdapterData;
import cc.block.one.data.SearchAllQuotationData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

public class SearchAllQuotationCoinViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_coin)
    ImageView ivCoin;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_lable)
    TextView tvLable;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_rate)
    ImageView ivRate;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_change1d)
    TextView tvChange1d;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    /**
     * mContext starts activities and resolves colours; mAdapter supplies the row list on tap and
     * records the last clicked position.
     */
    Context mContext;
    SearchAllQuotationAdapter mAdapter;
    SearchAllQuotationAdapterData mData;
    RequestOptions options;
    MultiTransformation multi;

    public SearchAllQuotationCoinViewHolder(View itemView, Context context, SearchAllQuotationAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        multi = new MultiTransformation(new CenterCrop(), new CircleCrop());
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .apply(RequestOptions.bitmapTransform(multi))
                .error(R.mipmap.default_coin);
        mContext = context;
        mAdapter = adapter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tapped while the list is being refreshed has no position yet; the tap is
                // dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent();
                // The row is read from the adapter's list at the current adapter position, not
                // from mData, so the page opened matches what sits at that position now.
                SearchAllQuotationData.ListBean mData =
                        mAdapter.getDataList().get(getAdapterPosition()).getBean();
                intent.putExtra("id", mData.getId());
                intent.putExtra("symbol", mData.getSymbol());
                intent.setClass(mContext, NewsCoinActivity.class);
                mContext.startActivity(intent);
                mAdapter.setLastClickItem(getAdapterPosition());
                BlockccSubscriber subscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());
                // Records the hit with type "1" and the coin's _id; nothing in this holder reads
                // the reply.
                HttpMethodsBlockCC.getInstance().saveHotSearchStr(subscriber, "1", mData.get_id());
                MobclickAgentUtils.onEvent(mContext, "search_result_coin_ListClick",
                        "coinNameaccurateKeyword", mData.getSymbol());
            }
        });

    }

    /**
     * Called on each bind to refill the row. Every view is set in both branches, so a recycled row
     * keeps nothing from its previous item, and mData is assigned only at the end.
     */
    public void setData(SearchAllQuotationAdapterData data) {
        // Circle-cropped coin image whose default comes from the theme attribute Img_Coin_Default,
        // so the default follows the current theme.
        new GlideUtils().with(mContext)
                .load(data.getImgUrl())
                .apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default)))
                .into(ivCoin);
        tvSymbol.setText(data.getSymbol());
        tvName.setText(data.getName());
        ivRate.setImageResource(data.getRate());

        if (Utils.isNull(data.getPrice())) {
            tvPrice.setText("--");
        } else {
            tvPrice.setText(data.getPrice());
        }
        // A missing change is hidden with INVISIBLE rather than GONE, so the view keeps its space
        // and the row does not shift.
        if (!Utils.isNull(data.getChange1d())) {
            tvChange1d.setVisibility(View.VISIBLE);
            tvChange1d.setText(data.getChange1d());
            tvChange1d.setTextColor(mContext.getResources().getColor(data.getColor()));
        } else {
            tvChange1d.setVisibility(View.INVISIBLE);
        }
        // ic_duigou marks an item already in the optional list and ic_jiahao one that is not;
        // onViewClicked swaps them the same way.
        if (data.isAdd()) {
            ivAdd.setImageResource(R.mipmap.ic_duigou);
        } else {
            ivAdd.setImageResource(R.mipmap.ic_jiahao);
        }
        mData = data;
    }

    /**
     * This listener acts only on code 0. Any other code, or an error, leaves the icon and flag
     * unchanged. It is reached only while the item that sent the request is still bound.
     */
    SubscriberOnNextListener getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {


        @Override
        public void onNext(HttpResponse data) {
            if (data.getCode() == 0) {
                Log.e("sussec", "sussec");
                // Only now does the bound item's flag become true, so the next tap on the icon
                // sends a delete; the event and onOptionalCoinChanges announce the change outside
                // this row.
                mData.setAdd(true);
                ivAdd.setImageResource(R.mipmap.ic_duigou);
                EventBus.getDefault().post(new OptionalCoinMessageEvent(""));
                ViewDataUtils.getInstance().onOptionalCoinChanges();
            }
        }


        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * Counterpart of the listener above for delete replies: code 0 swaps the icon to ic_jiahao and
     * clears the flag; any other code, or an error, leaves both as they were.
     */
    SubscriberOnNextListener getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {

        @Override
        public void onNext(HttpResponse data) {
            if (data.getCode() == 0) {
                Log.e("sussec", "sussec");

                ivAdd.setImageResource(R.mipmap.ic_jiahao);
                mData.setAdd(false);

                EventBus.getDefault().post(new OptionalCoinMessageEvent(""));
                ViewDataUtils.getInstance().onOptionalCoinChanges();
            }
        }


        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * Reads mData, so it relies on setData having run for this holder. The analytics event is sent
     * before any state changes, whatever the outcome.
     */
    @OnClick(R.id.iv_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_add) {
            MobclickAgentUtils.onEvent(mContext, "search_result_coin_addCollection",
                    "coinName", mData.getSymbol());
            if (Utils.isNull(UserLoginData.getInstance().getToken())) {
                // Logged out, the toggle is applied locally and at once. Example: isAdd true gives
                // icon ic_jiahao, a LocalOptionalDao record marked "no" and flag false; a second
                // tap reverses all three.
                if (mData.isAdd()) {
                    ivAdd.setImageResource(R.mipmap.ic_jiahao);
                    CoinOptionalData data = new CoinOptionalData();
                    data.setId(mData.getBean().getId());
                    data.setName(mData.getBean().getName());
                    data.setType("COIN");
                    data.setSymbol(mData.getBean().getSymbol());
                    data.set_id(mData.getBean().get_id());
                    LocalOptionalDao.getInstance().update(data, "no");
                    mData.setAdd(false);
                } else {
                    ivAdd.setImageResource(R.mipmap.ic_duigou);
                    CoinOptionalData data = new CoinOptionalData();
                    data.setId(mData.getBean().getId());
                    data.setName(mData.getBean().getName());
                    data.setType("COIN");
                    data.setSymbol(mData.getBean().getSymbol());
                    data.set_id(mData.getBean().get_id());
                    LocalOptionalDao.getInstance().update(data, "yes");
                    mData.setAdd(true);
                }
                EventBus.getDefault().post(new OptionalCoinMessageEvent(""));
                ViewDataUtils.getInstance().onOptionalCoinChanges();
            } else {
                // When logged in, the request is sent first and LoginOptionalDao is updated
                // straight away. The icon and the mData flag change only in the callback, on code
                // 0. If the request fails, the DAO is put back to the item's flag.
                if (mData.isAdd()) {
                    // The request is sent before the DAO write; the DAO takes the hoped-for state
                    // at once, and forItem's error path resets it.
                    initDeteleLoginOptional();
                    CoinOptionalData data = new CoinOptionalData();
                    data.setId(mData.getBean().getId());
                    data.setName(mData.getBean().getName());
                    data.setType("COIN");
                    data.setSymbol(mData.getBean().getSymbol());
                    data.set_id(mData.getBean().get_id());
                    LoginOptionalDao.getInstance().update(data, "no");
                } else {
                    initAddLoginOptional();
                    CoinOptionalData data = new CoinOptionalData();
                    data.setId(mData.getBean().getId());
                    data.setName(mData.getBean().getName());
                    data.setType("COIN");
                    data.setSymbol(mData.getBean().getSymbol());
                    data.set_id(mData.getBean().get_id());
                    LoginOptionalDao.getInstance().update(data, "yes");
                }
            }
        }
    }

    /**
     * forItem captures mData at send time with add true, so a successful save that arrives after
     * the row was rebound still marks that original item as added.
     */
    public void initAddLoginOptional() {
        BlockccSubscriber subscriber = new BlockccSubscriber(forItem(mData, getaddLoginOptionalOnNext, true));

        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(subscriber, UserLoginData.getInstance().getToken(), mData.getBean().get_id());

    }

    /**
     * Same pattern for removal: add false tells forItem to clear the original item's flag when the
     * reply succeeds after the row was rebound.
     */
    public void initDeteleLoginOptional() {
        BlockccSubscriber subscriber = new BlockccSubscriber(forItem(mData, getdeteleLoginOptionalOnNext, false));

        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(subscriber, UserLoginData.getInstance().getToken(), mData.getBean().get_id());


    }

    /**
     * Hands the reply to listener while item is still bound; otherwise a code 0 reply sets only
     * item's flag. An error puts LoginOptionalDao back to item's flag.
     */
    private SubscriberOnNextListener<HttpResponse> forItem(final SearchAllQuotationAdapterData item, final SubscriberOnNextListener<HttpResponse> listener, final boolean add) {
        return new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse data) {
                // Compared by reference. Example: the request is sent while item A is bound and
                // the row is rebound to B before the reply; item == mData is false, so B's icon is
                // untouched and code 0 sets A's flag to add.
                if (item == mData) {
                    listener.onNext(data);
                } else if (data.getCode() == 0) {
                    item.setAdd(add);
                    EventBus.getDefault().post(new OptionalCoinMessageEvent(""));
                    ViewDataUtils.getInstance().onOptionalCoinChanges();
                }
            }

            @Override
            public void onError(Throwable e) {
                // No flag has changed yet on this path, so item.isAdd() still holds the state
                // before the tap. Example: tapping add on an item with isAdd false wrote "yes" to
                // LoginOptionalDao; an error writes "no" back.
                CoinOptionalData data = new CoinOptionalData();
                data.setId(item.getBean().getId());
                data.setName(item.getBean().getName());
                data.setType("COIN");
                data.setSymbol(item.getBean().getSymbol());
                data.set_id(item.getBean().get_id());
                LoginOptionalDao.getInstance().update(data, item.isAdd() ? "yes" : "no");
            }
        };
    }
}
