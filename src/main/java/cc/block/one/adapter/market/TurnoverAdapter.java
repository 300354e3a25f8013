package cc.block.one.adapter.market;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.entity.Turnover;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 换手率榜：排名、币种、价格、24H涨跌、市值、换手率
 */
public class TurnoverAdapter extends RecyclerView.Adapter<TurnoverAdapter.ViewHolder> {
    private List<Turnover.ListBean> dataList = new ArrayList<>();
    private Activity mContext;

    public TurnoverAdapter(Activity ctx) {
        this.mContext = ctx;
    }

    public List<Turnover.ListBean> getDataList() {
        return dataList;
    }

    public void addAllData(List<Turnover.ListBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ath_recyclerview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Turnover.ListBean item = dataList.get(position);
        try {
            new GlideUtils().with(mContext)
                    .load(item.getImgUrl())
                    .apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default)))
                    .into(holder.im_icoin);
        } catch (Exception ex) {
            holder.im_icoin.setImageResource(R.mipmap.default_coin);
        }
        holder.tv_name.setText(item.getName());
        holder.tv_symbol.setText(item.getSymbol());
        holder.tv_volume.setText(item.getMarketCap());
        holder.tv_price.setText(item.getPrice());
        holder.tv_ath.setText(item.getTurnover());
        holder.tv_change_1d.setText(item.getChange1d());
        holder.tv_change_1d.setTextColor(item.getColor());
        holder.tv_rank.setText(position < 9 ? "0" + (position + 1) : String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView im_icoin;
        TextView tv_name;
        TextView tv_symbol;
        TextView tv_change_1d;
        TextView tv_volume;
        TextView tv_price;
        TextView tv_rank;
        TextView tv_ath;

        public ViewHolder(View itemView) {
            super(itemView);
            im_icoin = (ImageView) itemView.findViewById(R.id.im_icoin);
            tv_symbol = (TextView) itemView.findViewById(R.id.tv_symbol);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_rank = (TextView) itemView.findViewById(R.id.tv_rank);
            tv_volume = (TextView) itemView.findViewById(R.id.tv_volume);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_ath = (TextView) itemView.findViewById(R.id.tv_ath);
            tv_change_1d = (TextView) itemView.findViewById(R.id.tv_change_1d);
        }
    }
}
