/*
 * Shows one row per portfolio holding. Net value, cost, profit and price are converted from USD
 * into the global display currency. Each row also has a two-part bar weighted by profit against
 * cost, a colored one-day change, and a small pie chart of the holding's share. dataList and
 * percentList are read at the same position, so percentList, when not empty, must line up with
 * dataList. onBindViewHolder reads the global rate on every bind and falls back to USD when
 * Utils.checkRate rejects it. A tap calls the listener and then rebinds every row.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.PortifolioInfo;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CurrencyAssetAdapter extends RecyclerView.Adapter<CurrencyAssetAdapter.SimpleViewHolder> {
    /**
     * Static and shared by all instances; reset on each bind to the global rate, or to "USD" when
     * Utils.checkRate rejects it.
     */
    private static String NUMBER_RATE="USD";
    private List<PortifolioInfo.AllocateBean> dataList = new ArrayList<>();
    /**
     * Parallel to dataList by position. setPercentList copies the given elements into this list,
     * so later changes to the caller's list are not seen.
     */
    private List<PortifolioInfo.AllocateBean> percentList = new ArrayList<>();
    private CurrencyAssetAdapter.OnItemClickListener mItemClickListener;
    private Context context;
    DecimalFormat df = new DecimalFormat("#,##0.00");
    /**
     * Always uses a '.' decimal point with no grouping, so its output can be parsed by the
     * BigDecimal string constructor below. df uses the default locale and grouping for display
     * only.
     */
    DecimalFormat df_divive = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));//--除法小数点后面位数

    public CurrencyAssetAdapter(Context context) {
        this.context = context;
    }

    public List<PortifolioInfo.AllocateBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<PortifolioInfo.AllocateBean> dataList) {
        // Swaps in the caller's list without notifying; the caller must call notifyDataSetChanged.
        this.dataList = dataList;
    }

    public List<PortifolioInfo.AllocateBean> getPercentList() {
        return percentList;
    }

    public void setPercentList(List<PortifolioInfo.AllocateBean> list) {
        this.percentList.clear();
        this.percentList.addAll(list);
    }

    public CurrencyAssetAdapter.OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(CurrencyAssetAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<PortifolioInfo.AllocateBean> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Empties the list without notifying, so callers must call notifyDataSetChanged themselves
        // afterwards.
        this.dataList.clear();
        ;
    }

    @Override
    public CurrencyAssetAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_currency_assert, parent, false);
        return new CurrencyAssetAdapter.SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(CurrencyAssetAdapter.SimpleViewHolder holder, final int position) {
        try {



            NUMBER_RATE = MainApplication.getGlobalRate();
            if (!Utils.checkRate(NUMBER_RATE)) {
                NUMBER_RATE = "USD";
            }


            final PortifolioInfo.AllocateBean data = dataList.get(position);
            try{
                // Picasso loads the image asynchronously at 64x64, showing the default coin icon
                // while loading and on failure. The catch only covers exceptions thrown while the
                // request is being built.
                Picasso.with(context).load(data.getImgUrl())
                        .placeholder(R.mipmap.default_coin)
                        .error(R.mipmap.default_coin)
                        .resize(64,64)
                        .into(holder.image_icon);
            }catch (Exception e){
                holder.image_icon.setImageResource(R.mipmap.default_coin);
            }
            // Each amount is converted from USD into NUMBER_RATE as a string and then parsed. A
            // value that cannot be parsed throws, and the outer catch leaves the row partly bound.
            Double Total = Double.valueOf(Utils.formatDoubleAutoForTarget(data.getNet()+"","USD",NUMBER_RATE));
            Double Cost = Double.valueOf(Utils.formatDoubleAutoForTarget(data.getCost()+"","USD",NUMBER_RATE));
            Double Pand = Double.valueOf(Utils.formatDoubleAutoForTarget(data.getProfit()+"","USD",NUMBER_RATE));
            Double Price = Double.valueOf(Utils.formatDoubleAutoForTarget(data.getPrice()+"","USD",NUMBER_RATE));


            // Drawables are given explicit bounds because setCompoundDrawables draws them at their
            // set bounds. These share a 40px box and the total-value one below uses 50px.
            Drawable pricedrawable = context.getResources().getDrawable(RateUtils.blackRate(NUMBER_RATE));
            pricedrawable.setBounds(1, 1, 40, 40);

            Drawable pricedrawable1 = context.getResources().getDrawable(RateUtils.blackRate(NUMBER_RATE));
            pricedrawable1.setBounds(1, 1, 40, 40);

            Drawable drawable = context.getResources().getDrawable(RateUtils.blackRate(NUMBER_RATE));
            drawable.setBounds(1, 1, 50, 50);

            holder.tv_count.setText(data.getCount()+" "+data.getSymbol());  //--持有数量
            holder.tv_price.setText(df.format(Price));
            holder.tv_price.setCompoundDrawables(pricedrawable1, null, null, null);
            // This view shows the profit amount (Pand) as a money value, not a percentage.
            holder.tv_blue_total_percent.setText(df.format(Pand));
            holder.tv_total_price.setText(df.format(Total));

            holder.tv_blue_total_price.setText(df.format(Cost));
            holder.tv_blue_total_price.setCompoundDrawables(pricedrawable, null, null, null);
            holder.tv_blue_total_percent.setCompoundDrawables(pricedrawable, null, null, null);
            holder.tv_total_price.setCompoundDrawables(drawable, null, null, null);


            BigDecimal big_price = new BigDecimal(df_divive.format(Math.abs(Total)));

            // Absolute cost, rounded by df_divive, is the divisor for the bar ratio.
            BigDecimal bigtotal = new BigDecimal(df_divive.format(Math.abs(Cost)));//--持仓的成本
            // A zero cost is replaced by 1 so the divide below cannot fail on a zero divisor.
            if(Utils.equalZero(bigtotal.doubleValue())){
                bigtotal = new BigDecimal("1");
            }

            BigDecimal bigcost = new BigDecimal(df_divive.format(Math.abs(Pand)));

            if (Utils.equalZero(bigtotal.doubleValue())) {
                return;
            }

            // 进度条两段的权重
            int Adata = 1;
            int Bdata;

            // With zero cost both weights are 1, an even split.
            if (Cost != 0) {
                if (Pand < 0) {
                    // Ratio of absolute profit to absolute cost, cut to 8 decimals, times 100 and
                    // truncated. Cost 200 and profit -50 give 0.25, so Adata 25 and Bdata 75. A
                    // profit at or above cost gives Bdata 0, so the first segment fills the bar.
                    Adata = (int) (bigcost.divide(bigtotal, 8, BigDecimal.ROUND_DOWN).doubleValue() * 100);
                    Bdata = Adata >= 100 ? 0 : 100 - Adata;
                    holder.tv_blue.setBackgroundResource(R.drawable.optional_coin_label_grey_half);
                } else {
                    // Same weights as the loss branch; only the background differs, light blue
                    // here for a zero or positive profit and grey half for a loss.
                    holder.tv_blue.setBackgroundResource(R.drawable.optional_coin_label_light_blue);
                    Adata = (int) (bigcost.divide(bigtotal, 8, BigDecimal.ROUND_DOWN).doubleValue() * 100);//--整数部分
                    Bdata = Adata >= 100 ? 0 : 100 - Adata;
                }
            } else {
                Bdata = 1;
            }

            // Width 0 with a weight makes LinearLayout split the space in proportion to
            // Adata:Bdata, so 25:75 gives a quarter and three quarters.
            holder.tv_blue.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Adata));
            holder.tv_deep_blue.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Bdata));


            // A positive value gets a "+" prefix and the up color. Zero or negative uses the down
            // color. Null shows nothing in grey, and a non-numeric value throws into the outer
            // catch.
            if(data.getChange1d()!=null){
                if(Double.valueOf(data.getChange1d())>0){
                    holder.tv_rate.setText("+"+data.getChange1d()+"%");
                    holder.tv_rate.setTextColor(AttrUtils.getValue(context, R.attr.ItemRateUpColor));
                }else{
                    holder.tv_rate.setText(data.getChange1d()+"%");
                    holder.tv_rate.setTextColor(AttrUtils.getValue(context, R.attr.ItemRateDownColor));
                }
            }else{
                holder.tv_rate.setText("");
                holder.tv_rate.setTextColor(Color.parseColor("#666666"));
            }


            // Percent is a fraction: 0.1234 becomes 12.34 for the pie, and the text is made by
            // Utils.formatDouble2 from the same product. If percentList is non-empty but shorter
            // than dataList, get throws and the outer catch ends the bind.
            if (percentList.size()>0&&percentList.get(position).getPercent()!=null) {
                Float c = Float.valueOf(percentList.get(position).getPercent())*100;
                initPiechart(holder.pieChart, c);
                holder.tv_percent.setText(Utils.formatDouble2((Double.valueOf(percentList.get(position).getPercent()))*100)+"%");
            } else {
                // Clears chart data a recycled view may still hold from another row.
                holder.pieChart.clear();
                holder.tv_percent.setText("");
            }




        } catch (Exception e) {
        }
    }

    /**
     * Draws two slices, percent and 100 minus percent, so percent is expected to be between 0 and
     * 100.
     */
    public void initPiechart(PieChart pieChart,Float percent) {
        // Negative extra offsets let the chart use space it would otherwise leave as padding.
        pieChart.setExtraOffsets(-5, -5, -5, -5);
        List<PieEntry> pieEntryList = new ArrayList<>();
        pieEntryList.add(new PieEntry(percent, ""));
        pieEntryList.add(new PieEntry(100f - percent,""));
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");

        // The colors apply in entry order: yellow for the holding's slice and light blue for the
        // rest.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFF5D735"));//--黄色
        colors.add(Color.parseColor("#c8d9f0"));

        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        // Because values are not drawn, the formatter and text size below have no visible effect
        // unless this is turned on.
        pieData.setDrawValues(false); //不显示数字
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12f);

        //隐藏图例
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        // Rotation and tap highlighting are turned off, so touches do not change the chart.
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setData(pieData);

        pieChart.invalidate();

        Description desc = new Description();
        desc.setText("");
        pieChart.setDescription(desc);

        // A hole and transparent circle of radius 0 draw a full pie instead of a ring.
        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleRadius(0f);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public  PieChart pieChart;
        public final TextView tv_count;
        public final TextView tv_rate;
        public final TextView tv_price;
        public final TextView tv_blue;
        public final TextView tv_blue_total_price;
        public final TextView tv_total_price;
        public final TextView tv_deep_blue;
        public final TextView tv_blue_total_percent;
        public final ImageView image_icon;
        public final ImageView image_percent;
        public final TextView tv_percent;
        public final RelativeLayout rela_blue;

        private CurrencyAssetAdapter.OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, CurrencyAssetAdapter.OnItemClickListener listener) {
            super(view);
            image_icon = (ImageView) view.findViewById(R.id.im_icon);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            image_percent = (ImageView) view.findViewById(R.id.image_percent);
            tv_percent = (TextView) view.findViewById(R.id.tv_percent);
            tv_total_price= (TextView) view.findViewById(R.id.tv_total_price);
            tv_rate= (TextView) view.findViewById(R.id.tv_change_1d);
            rela_blue = (RelativeLayout) view.findViewById(R.id.rela_blue);
            tv_blue = (TextView) view.findViewById(R.id.tv_blue);
            tv_blue_total_price = (TextView) view.findViewById(R.id.tv_blue_total_price);
            tv_blue_total_percent = (TextView) view.findViewById(R.id.tv_blue_total_percent);
            tv_deep_blue = (TextView) view.findViewById(R.id.tv_deep_blue);
            pieChart = (PieChart)view.findViewById(R.id.mPieChart);
            mItemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
            // Rebinds every row after each tap, whether or not a listener is set.
            notifyDataSetChanged();
        }

    }
}
