/*
 * Shows one exchange row with a subscribe switch and keeps the local store and the server in step
 * when the switch is flipped. A flip by a logged-in user inverts the row's type in memory and in
 * BlockccExchangeDao. It then reports the new subscribed count to the parent and sends the full
 * list of subscribed ids to the server. If that request fails, revertPendingChange restores the
 * recorded previous type and refreshes the list. A flip while logged out rebinds the row, opens
 * the login screen and notes the exchange id in a temporary status list.
 */
package cc.block.one.adapter.viewHolder.youxun;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.Dao.UserDao;
import cc.block.one.R;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.youxun.AnnouncementSubscribeAdapter;
import cc.block.one.blockcc_interface.OnRefreshParentViewListener;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.entity.UserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.ViewDataUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @description:公告订阅
 */
public class AnnouncementSubscribeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Handles the save response. Code 0 only logs. An error undoes the last pending switch change.
     */
    private SubscriberOnNextListener savaSubscriptionExchangeOnNext;//添加 删除交易所
    MultiTransformation multi;
    TextView tv_name;
    TextView tv_code;
    ImageView image_icon;
    RelativeLayout rela_all;
    SwitchButton switch_optional;
    Context mContext;
    AnnouncementSubscribeAdapter mAdapter;
    private OnRefreshParentViewListener onRefreshParentViewListener;
    /**
     * Set by isLogin and read by getSavaSubscriptionExchange, so isLogin must run before a request
     * is sent.
     */
    String token = "";
    /**
     * The exchange changed by the latest save request and its type before that change.
     */
    private BlockccExchange pendingData;
    /**
     * Holds one slot per holder. A second flip before the first response overwrites it, so only
     * the latest change can be undone.
     */
    private String pendingType;

    public AnnouncementSubscribeViewHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_code = (TextView) itemView.findViewById(R.id.tv_code);
        rela_all = (RelativeLayout) itemView.findViewById(R.id.rela_all);
        image_icon = (ImageView) itemView.findViewById(R.id.im_icon);
        switch_optional = (SwitchButton) itemView.findViewById(R.id.switch_optional);
        multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        savaSubscriptionExchangeOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Log.e("", "");
                }

            }

            @Override
            public void onError(Throwable e) {
                revertPendingChange();
            }
        };
    }

    /**
     * Unlike the shorter constructor, this one supplies the parent refresh listener and the
     * adapter. With the shorter one both stay null, and revertPendingChange skips them.
     */
    public AnnouncementSubscribeViewHolder(View itemView, Context mContext, OnRefreshParentViewListener onRefreshParentViewListener, AnnouncementSubscribeAdapter mAdapter) {
        super(itemView);
        this.mContext = mContext;
        this.onRefreshParentViewListener = onRefreshParentViewListener;
        this.mAdapter = mAdapter;
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_code = (TextView) itemView.findViewById(R.id.tv_code);
        rela_all = (RelativeLayout) itemView.findViewById(R.id.rela_all);
        image_icon = (ImageView) itemView.findViewById(R.id.im_icon);
        switch_optional = (SwitchButton) itemView.findViewById(R.id.switch_optional);
        multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        savaSubscriptionExchangeOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Log.e("", "");
                }

            }

            @Override
            public void onError(Throwable e) {
                revertPendingChange();
            }
        };
    }

    public void setData(BlockccExchange data) {
        // Prefers the Chinese name. Both null and empty fall back to the display name.
        if (data.getZhname() == null || data.getZhname().length() == 0) {
            tv_name.setText(data.getDisplay_name());
        } else {
            tv_name.setText(data.getZhname());
        }
        tv_code.setText("");
        try {
            new GlideUtils().with(mContext).load(data.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.exchange_default)).into(image_icon);
        } catch (Exception e) {
            image_icon.setImageResource(R.mipmap.default_coin);
        }

        // Detach the listener and disable effects while restoring the state of a recycled view
        switch_optional.setOnCheckedChangeListener(null);
        // None of these state changes reach a listener, since a new one is attached only after the
        // state is restored. Effects are turned back on once the state is set.
        switch_optional.toggle(false);
        switch_optional.setEnableEffect(false);
        if (data.getType().equals("subscription")) {
            switch_optional.setChecked(false);
        } else {
            switch_optional.setChecked(true);
        }
        switch_optional.toggle(true);
        switch_optional.setEnableEffect(true);

        switch_optional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The listener captures this bind's data. Each setData replaces it, so a recycled row
        // always acts on its current item.
        switch_optional.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // isLogin also refreshes token, which the save request below relies on.
                if (isLogin()) {
                    String exchangeID = data.get_id();
                    String type = "";
                    // "subscription" becomes "unsubscription". Any other type, including
                    // "unsubscription", becomes "subscription".
                    if (data.getType().equals("subscription")) {
                        type = "unsubscription";
                    } else {
                        type = "subscription";
                    }
                    // The previous type is recorded before data is mutated, so an error response
                    // can restore it.
                    pendingData = data;
                    pendingType = data.getType();
                    data.setType(type);

                    // The local store is updated before the server answers, so the count below
                    // already reflects this flip.
                    BlockccExchangeDao.getInstance().updateType(exchangeID, type);
                    List<BlockccExchange> blockccExchanges = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
                    // A null query result counts as zero. With three subscribed exchanges the
                    // parent receives "3".
                    if (blockccExchanges == null) {
                        blockccExchanges = new ArrayList<>();
                    }
                    if (null != onRefreshParentViewListener)
                        onRefreshParentViewListener.onRefresh(String.valueOf(blockccExchanges.size()));
                    // The complete current subscribed set is sent, not only the changed exchange.
                    List<BlockccExchange> list = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
                    getSavaSubscriptionExchange(list);
                } else {
                    // Rebinding the row restores the switch from the unchanged type, so the flip
                    // made while logged out is visually undone.
                    mAdapter.notifyItemChanged(getAdapterPosition());
                    Intent intent = new Intent(mContext, MineLoginActivity.class);
                    mContext.startActivity(intent);
                    ViewDataUtils.getInstance().getSubscriptionExchangeTemporaryStatus().add(String.valueOf(data.get_id()));
                }

            }
        });
    }

    /**
     * 订阅交易所
     * <p>
     * list  已订阅的交易所列表
     */
    public void getSavaSubscriptionExchange(List<BlockccExchange> list) {
        // A null list sends nothing, so no response arrives and no revert happens.
        if (list == null) {
            return;
        }
        // Collects ids in list order. Two subscribed exchanges give an array of two ids, and an
        // empty list sends an empty array.
        String[] exchangeIds = new String[list.size()];
        for (int i = 0; i < exchangeIds.length; i++) {
            exchangeIds[i] = list.get(i).get_id();
        }
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(savaSubscriptionExchangeOnNext);
        HttpMethodsBlockCC.getInstance().savaSubscriptionExchange(blockccSubscriber, token, exchangeIds);
    }

    /**
     * Restores both the entity and the stored type, then clears the slot so a repeated error
     * cannot apply it twice. The recomputed count and a full list redraw bring the switch and the
     * parent back in line with the store.
     */
    private void revertPendingChange() {
        if (pendingData == null) {
            return;
        }
        pendingData.setType(pendingType);
        BlockccExchangeDao.getInstance().updateType(pendingData.get_id(), pendingType);
        pendingData = null;
        List<BlockccExchange> subscribed = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
        if (null != onRefreshParentViewListener)
            onRefreshParentViewListener.onRefresh(String.valueOf(subscribed == null ? 0 : subscribed.size()));
        if (null != mAdapter)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Also writes token: the user's token when valid, otherwise the empty string.
     */
    public boolean isLogin() {
        UserInfo userInfo = UserDao.getInstance().getIfon();
        Boolean is_token = is_token(userInfo);
        if (is_token) {
            token = userInfo.getToken();
        } else {
            token = "";
        }
        return is_token;
    }

    public boolean is_token(UserInfo userInfo) {
        // A token that is null, empty or the literal text "null" counts as logged out.
        return (userInfo != null && userInfo.getToken() != null && !userInfo.getToken().equals("null") && !userInfo.getToken().equals(""));
    }

}
