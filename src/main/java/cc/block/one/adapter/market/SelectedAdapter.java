package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.R;
import cc.block.one.adapter.optional.OptionalAssetAdapter;
import cc.block.one.blockcc_interface.ItemTouchHelperAdapter;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;

import java.util.Collections;
import java.util.List;

/**
 * 自选编辑列表：拖动排序、置顶、删除
 */
public class SelectedAdapter extends RecyclerView.Adapter<SelectedAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
    private List<CoinOptionalData> mItems;
    private Context activity;
    private String token;
    //条目的位置是否发生了变化
    private boolean ischange = false;
    private ItemTouchHelper mItemHelper;
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }

    public SelectedAdapter(List<CoinOptionalData> mItems, Context activity) {
        this.mItems = mItems;
        this.activity = activity;
    }

    public List<CoinOptionalData> getmItems() {
        return mItems;
    }

    public boolean ischange() {
        return ischange;
    }

    public void setIschange(boolean ischange) {
        this.ischange = ischange;
    }

    public void setActivity(Context activity) {
        this.activity = activity;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setmItemHelper(ItemTouchHelper mItemHelper) {
        this.mItemHelper = mItemHelper;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        CoinOptionalData item = mItems.get(position);
        if (Utils.isNull(item.getName())) {
            holder.tv_cuprice.setVisibility(View.GONE);
        } else {
            holder.tv_cuprice.setVisibility(View.VISIBLE);
            holder.tv_cuprice.setText(item.getName());
        }
        holder.tv_name.setText(item.getSymbol());
        holder.llmove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && mItemHelper != null) {
                    mItemHelper.startDrag(holder);
                    setIschange(true);
                }
                return false;
            }
        });
        holder.lltop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    //点击置顶
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition < 0) {
                        return false;
                    }
                    mItems.add(0, mItems.remove(adapterPosition));
                    notifyDataSetChanged();
                    setIschange(true);
                }
                return false;
            }
        });
        holder.icon_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition < 0) {
                    return;
                }
                //取消自选
                delete(mItems.remove(adapterPosition));
                notifyDataSetChanged();
                setIschange(true);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                }
                return true;
            }
        });
    }

    /**
     * 游客只改本地库；登录用户先改本地库再删除服务器收藏
     */
    private void delete(CoinOptionalData item) {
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
            }
        });
        if ("EXCHANGE".equals(item.getType())) {
            HttpMethodsBlockCC.getInstance().getLoginExchangeDelete(subscriber, token, item.get_id());
        } else if ("TICKER".equals(item.getType())) {
            HttpMethodsBlockCC.getInstance().getLoginTickersDelete(subscriber, token, item.get_id());
        } else {
            HttpMethodsBlockCC.getInstance().getLoginCoinDelete(subscriber, token, item.get_id());
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        setIschange(true);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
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
