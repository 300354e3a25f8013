/*
 * Renders search suggestions of three kinds, chosen by the entry's getIsCoin value: "COIN",
 * "EXCHANGE", or anything else, treated as a trading pair. Each kind fills the name and symbol
 * text from different fields and either loads a coin or exchange icon through Picasso or hides the
 * icon. Each kind also reads its own stored index from SharedPreferences, and the row whose
 * position equals that index is drawn in yellow. Highlighting therefore depends on positions saved
 * elsewhere lining up with this list's order. Taps on a row report the holder's current position
 * to the item listener.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.Search4Suggest;
import cc.block.one.tool.ImageUtils;
import cc.block.one.tool.SharedPreferences;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class SearchHintAdapter extends RecyclerView.Adapter<SearchHintAdapter.ViewHolder> {


    private List<Search4Suggest.ListBean> dataList = new ArrayList<>();

    public List<Search4Suggest.ListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<Search4Suggest.ListBean> dataList) {
        this.dataList = dataList;
    }

    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public SearchHintAdapter(Context context) {
        this.mContext = context;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<Search4Suggest.ListBean> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_hint, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // -1 matches no position, so a missing stored index leaves every row in the normal
        // colours.
        int index = -1;
        if (dataList.get(position).getIsCoin().equals("COIN")) {
            // Coin rows use the coin key, show name and symbol, and build the icon URL from the
            // entry's id.
            index = SharedPreferences.getInstance().getInt("traing_coin_index",-1);
            holder.tv_name.setText(dataList.get(position).getName());
            holder.tv_symbol.setText(dataList.get(position).getSymbol());
            // Exceptions while building or starting the Picasso request fall back to the default
            // coin image.
            try {
              RequestCreator creator= Picasso.with(mContext).load(ImageUtils.coinImage(dataList.get(position).getId()))
                       .placeholder(R.mipmap.default_coin)
                       .error(R.mipmap.default_coin);
                creator.into(holder.imgae_icon);
            } catch (Exception e) {
                holder.imgae_icon.setImageResource(R.mipmap.default_coin);
            }

            holder.imgae_icon.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).getIsCoin().equals("EXCHANGE")) {
            // Exchange rows read their own key, show the Chinese name and display name, and build
            // the icon URL from the exchange name.
            index = SharedPreferences.getInstance().getInt("traing_exchange_index",-1);
            holder.tv_name.setText(dataList.get(position).getZhName());
            holder.tv_symbol.setText(dataList.get(position).getDisplay_name());

            try {
                Picasso.with(mContext).load(ImageUtils.exchangeImage(dataList.get(position).getName()))
                        .placeholder(R.mipmap.default_coin).
                        error(R.mipmap.default_coin).into(holder.imgae_icon);
            } catch (Exception e) {
                holder.imgae_icon.setImageResource(R.mipmap.default_coin);
            }

            holder.imgae_icon.setVisibility(View.VISIBLE);
        } else {
            // Any other kind reads the pair key and shows text only, hiding the icon with GONE.
            index = SharedPreferences.getInstance().getInt("traing_pari_index",-1);
            holder.tv_name.setText(dataList.get(position).getZhName());
            holder.tv_symbol.setText(dataList.get(position).getDisplay_name());
            holder.imgae_icon.setVisibility(View.GONE);
        }
        // Each kind has its own key, so in a mixed list every row is compared with the index for
        // its own kind. A stored coin index 0 and pair index 3 highlight row 0 only if it is a
        // coin and row 3 only if it is a pair. Both branches set colours because recycled holders
        // keep the previous row's colours.
        if(index==position){
            holder.tv_symbol.setTextColor(mContext.getResources().getColor(R.color.yellow));
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.yellow));
        }else{
            holder.tv_symbol.setTextColor(mContext.getResources().getColor(R.color.global_text));
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.global_text_low));

        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public TextView tv_symbol;
        public TextView tv_name;
        public ImageView imgae_icon;

        public ViewHolder(View view, OnItemClickListener itemClickListener) {
            super(view);
            tv_symbol = (TextView) view.findViewById(R.id.tv_symbol);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            imgae_icon = (ImageView) view.findViewById(R.id.im_icon);
            mItemClickListener = itemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The listener is read from the adapter field at tap time and receives the holder's
            // current position.
            if (mItemClickListener != null) {

                mItemClickListener.onItemClick(v, getPosition());
            }
        }

    }
}
