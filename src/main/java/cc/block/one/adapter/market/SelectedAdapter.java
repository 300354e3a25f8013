/*
 * Extends the watchlist asset adapter with a remove button on each row, and marks the list as
 * changed on every move, dismiss or removal. A tap on a row's red icon takes the item out of the
 * shared item list at once, refreshes the view, and then unwatches the item. For a guest this
 * touches only the local store. For a logged-in user it touches the login store and the server,
 * and the row is put back if the server call fails. The item's type decides which server call is
 * made.
 */
package cc.block.one.adapter.market;

import android.view.View;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.adapter.optional.OptionalAssetAdapter;
import cc.block.one.blockcc_interface.OnStartDragListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;

import java.util.List;

/**
 * 自选编辑列表：拖动排序、置顶、删除 (the asset list's rows and moves; a delete takes the entry off the watchlist)
 */
public class SelectedAdapter extends OptionalAssetAdapter {

    public interface ItemClickListener extends OptionalAssetAdapter.ItemClickListener {
    }

    public SelectedAdapter(List<CoinOptionalData> mItems, OnStartDragListener dragListener) {
        super(mItems, dragListener);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.icon_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                // A negative position means the holder is no longer bound to an item, so a
                // repeated tap on a row that is already removed does nothing.
                if (adapterPosition < 0) {
                    return;
                }
                //取消自选
                delete(adapterPosition, getmItems().remove(adapterPosition));
                notifyDataSetChanged();
                setIschange(true);
            }
        });
    }

    /**
     * 游客只改本地库；登录用户先改本地库再删除服务器收藏
     */
    private void delete(final int position, final CoinOptionalData item) {
        if (!UserLoginData.getInstance().isLogin()) {
            LocalOptionalDao.getInstance().update(item, "no");
            return;
        }
        LoginOptionalDao.getInstance().update(item, "no");
        BlockccSubscriber<HttpResponse> subscriber = new BlockccSubscriber<>(new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
            }

            @Override
            public void onError(Throwable e) {
                LoginOptionalDao.getInstance().update(item, "yes");
                // The list may have shrunk while the request ran, and clamping to the size keeps
                // add in range. For example, position 5 in a 3-item list is inserted at index 3,
                // the end.
                getmItems().add(Math.min(position, getmItems().size()), item);
                notifyDataSetChanged();
            }
        });
        // EXCHANGE and TICKER items each have their own delete endpoint; any other type is deleted
        // as a coin.
        if ("EXCHANGE".equals(item.getType())) {
            HttpMethodsBlockCC.getInstance().getLoginExchangeDelete(subscriber, getToken(), item.get_id());
        } else if ("TICKER".equals(item.getType())) {
            HttpMethodsBlockCC.getInstance().getLoginTickersDelete(subscriber, getToken(), item.get_id());
        } else {
            HttpMethodsBlockCC.getInstance().getLoginCoinDelete(subscriber, getToken(), item.get_id());
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        setIschange(true);
        return super.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        super.onItemDismiss(position);
        setIschange(true);
    }

    /**
     * The row of OptionalAssetAdapter, which binds this holder too.
     */
    public static class ItemViewHolder extends OptionalAssetAdapter.ItemViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
