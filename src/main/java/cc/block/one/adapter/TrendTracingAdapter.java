/*
 * Shows a list of tracing configurations that can be reordered and dismissed. It implements
 * ItemTouchHelperAdapter, so a touch helper can call onItemMove and onItemDismiss, which change
 * mItems in place and animate the change. Each row shows a display name chosen from the pair, the
 * raw symbol, or the symbol with Chinese characters removed, depending on the app language. It
 * also shows the content, the exchange text, and an arrow for three alert types. Click and long
 * click go to one ItemClickListener with the holder's current adapter position, so they stay
 * correct after rows move or are removed without a rebind.
 */
package cc.block.one.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.blockcc_interface.ItemTouchHelperAdapter;
import cc.block.one.entity.NormalTracingConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrendTracingAdapter extends RecyclerView.Adapter<TrendTracingAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * The adapter owns this list; setmItems copies into it, and getmItems returns the same list
     * that moves and dismissals rearrange.
     */
    private List<NormalTracingConfig> mItems = new ArrayList<>();
    private ItemClickListener mItemClickListener;
    Activity activity;
    /**
     * Matches one character in U+4E00 to U+9FA5, the CJK Unified Ideographs range; replaceAll
     * removes every match.
     */
    private static String REGEX_CHINESE = "[\u4e00-\u9fa5]";

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public List<NormalTracingConfig> getmItems() {
        return mItems;
    }

    /**
     * Replaces the contents without notifying; the caller must notify before the rows update.
     */
    public void setmItems(List<NormalTracingConfig> list) {
        mItems.clear();
        mItems.addAll(list);
    }

    public interface ItemClickListener {

        void onItemClick(RecyclerView.ViewHolder viewHolder, int position);

        void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position);

    }

    public TrendTracingAdapter() {
    }

    public void clear() {
        mItems.clear();
        this.notifyDataSetChanged();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_realtime_tracing, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because onItemMove and onItemDismiss shift rows
                // without rebinding them, so the bound position can be stale. NO_POSITION shows up
                // while a row is being removed, and such a click is dropped.
                int pos = holder.getAdapterPosition();
                if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(holder, pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemLongClick(holder, pos);
                    // Consumes the long press only when a listener received it; returning false
                    // otherwise lets default handling continue.
                    return true;
                }
                return false;
            }
        });
        if (mItems != null && mItems.size() > 0) {
            final NormalTracingConfig config = mItems.get(position);
            // A non-empty pair wins; otherwise "zh" shows the symbol unchanged, and any other
            // language shows it with Chinese characters stripped, so a symbol of Latin letters
            // followed by Chinese characters keeps only the letters.
            if (config.getPari() != null && !config.getPari().equals("")) {
                holder.tv_name.setText(config.getPari());
            } else if ("zh".equals(MainApplication.getLanguage())) {
                holder.tv_name.setText(config.getSymbol());
            } else {
                // strip Chinese characters from the symbol for other languages
                Pattern reg = Pattern.compile(REGEX_CHINESE);
                Matcher m = reg.matcher(config.getSymbol());
                String str = m.replaceAll("");
                holder.tv_name.setText(str);
            }
            holder.tv_content.setText(config.getContent());
            System.out.println("tv_content " + config.getContent());
            // getMoveEXchange must not be null. When it is empty, only the exchange is shown in
            // tv_zhname; otherwise both exchange names, joined by a space, go to tv_other_name and
            // tv_zhname is cleared.
            if (config.getMoveEXchange().equals("")) {
                holder.tv_other_name.setVisibility(View.GONE);
                holder.tv_zhname.setText(config.getExchange());
            } else {
                holder.tv_other_name.setVisibility(View.VISIBLE);
                holder.tv_other_name.setText(config.getExchange() + " " + config.getMoveEXchange());
                holder.tv_zhname.setText("");
            }
            // getType must not be null; the arrow shows for these three types only and is hidden
            // for all others, which also resets recycled holders.
            if (config.getType().equals("COIN_COMPARE_ALERTS")
                    || config.getType().equals("COIN_REGULAR_QUOTE")
                    || config.getType().equals("COIN_PRICE_REACH")
                    ) {
                holder.image_go.setVisibility(View.VISIBLE);
            } else {
                holder.image_go.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    @Override
    public void onItemDismiss(int position) {
        // The position must be in range; notifyItemRemoved lets the rows below animate up without
        // a full rebind.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mItems, fromPosition, toPosition);
        // Returning true tells the touch helper the move was accepted.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Static, so it holds only view references and reads no adapter state.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_name, tv_zhname, tv_content, tv_other_name;
        public final RelativeLayout rela_all;
        public final ImageView image_go;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            rela_all = (RelativeLayout) itemView.findViewById(R.id.rela_all);
            tv_zhname = (TextView) itemView.findViewById(R.id.tv_zhname);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            image_go = (ImageView) itemView.findViewById(R.id.image_go);
            tv_other_name = (TextView) itemView.findViewById(R.id.tv_other_name);

        }
    }
}
