/*
 * Shows a list of tracing options, one row per NormalTracingConfig. Each row's type string picks
 * the text colour and the selection icon. Whether symbol, exchange and pair are all empty decides
 * between a plain content line and a price layout. Two listeners can be set. Taps on the status
 * icon go to the state listener, and taps anywhere else on the row go to the item listener.
 * setNameList only swaps the list reference and does not refresh, so the caller must notify the
 * adapter after replacing data.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.NormalTracingConfig;

import java.util.ArrayList;
import java.util.List;

public class AddTracingAdapter extends RecyclerView.Adapter<AddTracingAdapter.ViewHolder> {
    private List<NormalTracingConfig> nameList=new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private OnItemClickListener mstateClickListener;
    public AddTracingAdapter(Context context) {
        mContext=context;
    }
    public List<NormalTracingConfig> getNameList() {
        return nameList;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later edits to that list
     * change what is bound.
     */
    public void setNameList(List<NormalTracingConfig> nameList) {
        this.nameList = nameList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public OnItemClickListener getMstateClickListener() {
        return mstateClickListener;
    }

    public void setMstateClickListener(OnItemClickListener mstateClickListener) {
        this.mstateClickListener = mstateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_tracing, parent, false);
        return new ViewHolder(v,mItemClickListener,mstateClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getType() must be non-null because equals is called on it. "have_optional" gives dark
        // text and rect_yes, "no_optional" gives grey text and rect_prohibited, and any other
        // value gives dark text and rect_no.
        if (nameList.get(position).getType().equals("have_optional")){
            holder.tv_name.setTextColor(Color.parseColor("#373739"));
            holder.tv_content.setTextColor(Color.parseColor("#373739"));
            holder.image_select_status.setImageResource(R.mipmap.rect_yes);
        }else if (nameList.get(position).getType().equals("no_optional")){
            holder.image_select_status.setImageResource(R.mipmap.rect_prohibited);
            holder.tv_name.setTextColor(Color.parseColor("#9FA0A0"));
            holder.tv_content.setTextColor(Color.parseColor("#9FA0A0"));
        }else {
            holder.tv_name.setTextColor(Color.parseColor("#373739"));
            holder.tv_content.setTextColor(Color.parseColor("#373739"));
            holder.image_select_status.setImageResource(R.mipmap.rect_no);
        }
        // All three getters must return non-null values. Only when symbol, exchange and pair are
        // all empty does the row fall back to the plain content text; any non-empty one switches
        // to the price layout.
        if (nameList.get(position).getSymbol().equals("")&&nameList.get(position).getExchange().equals("")&&nameList.get(position).getPari().equals("")){
            holder.tv_price_content.setVisibility(View.GONE);
            holder.ll_price.setVisibility(View.GONE);
            holder.tv_content.setVisibility(View.VISIBLE);
        }else {
            holder.ll_price.setVisibility(View.VISIBLE);
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_price_content.setVisibility(View.VISIBLE);
            // An empty pair falls back to the symbol. For example, symbol "ABC" with pair "" shows
            // "ABC", while pair "ABC/XYZ" shows the pair.
            if ("".equals(nameList.get(position).getPari())){
                holder.tv_pair.setText(nameList.get(position).getSymbol());
            }else {
                holder.tv_pair.setText(nameList.get(position).getPari());
            }
            if (nameList.get(position).getExchange().equals("")){
                // Hiding on empty is needed because holders are recycled, and a previous row may
                // have left the exchange visible with old text.
                holder.tv_exchange.setVisibility(View.GONE);
            }else {
                holder.tv_exchange.setText(nameList.get(position).getExchange());
                holder.tv_exchange.setVisibility(View.VISIBLE);
            }

            holder.tv_price_content.setText(nameList.get(position).getContent());
        }
        // tv_content is filled even when hidden, so a rebind that switches layouts already has the
        // right text.
        holder.tv_name.setText(nameList.get(position).getTitle());
        holder.tv_content.setText(nameList.get(position).getContent());
        // Listeners are set again on every bind and capture the bound position. Icon taps report
        // to the state listener, and row taps report to the item listener; a null listener makes
        // the tap do nothing.
        holder.image_select_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=mstateClickListener){
                    mstateClickListener.onItemClick(v, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        return nameList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        public ImageView image_select_status;
        public TextView tv_name;
        public TextView tv_content;
        public TextView tv_price_content;
        public TextView tv_pair;
        public TextView tv_exchange;
        public LinearLayout ll_price;
        public LinearLayout ll_price_all;
        public TextView tv_price_max_hint;
        public TextView tv_price_max;
        public TextView tv_price_min_hint;
        public TextView tv_price_min;
        /**
         * The constructor looks up every row view once, so binding only sets values.
         */
        public ViewHolder(View v,OnItemClickListener listener,OnItemClickListener stateClickListener) {
            super(v);
            image_select_status=(ImageView)v.findViewById(R.id.image_select_status);
            tv_name=(TextView)v.findViewById(R.id.tv_name);
            tv_content=(TextView)v.findViewById(R.id.tv_content);
            tv_price_content=(TextView)v.findViewById(R.id.tv_price_content);
            tv_pair=(TextView)v.findViewById(R.id.tv_pair);
            tv_exchange=(TextView)v.findViewById(R.id.tv_exchange);
            ll_price=(LinearLayout)v.findViewById(R.id.ll_price);
            ll_price_all=(LinearLayout)v.findViewById(R.id.ll_price_all);
            tv_price_max_hint=(TextView)v.findViewById(R.id.tv_price_max_hint);
            tv_price_max=(TextView)v.findViewById(R.id.tv_price_max);
            tv_price_min_hint=(TextView)v.findViewById(R.id.tv_price_min_hint);
            tv_price_min=(TextView)v.findViewById(R.id.tv_price_min);
            // These write into the enclosing adapter's fields. onCreateViewHolder passes those
            // same fields in, so the values stay the same.
            mstateClickListener=stateClickListener;
            mItemClickListener=listener;
            // Registers the holder as the row's click handler, but onBindViewHolder replaces it
            // with its own listener on itemView.
            v.setOnClickListener(this);

        }
        public void onClick(View v) {
        }
    }
}
