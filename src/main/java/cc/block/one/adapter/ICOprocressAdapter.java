/*
 * Renders the progress entries of an ICO record as timeline-style rows. Each row shows a planned
 * date, a title, a description and a marker whose colours depend on whether the entry has a finish
 * time. The first row hides its top connector and the last row hides the connector below it, so
 * connectors appear only between entries. Row taps go to an optional listener, which each holder
 * captures when it is created.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.entity.LastDetailedICO;
import cc.block.one.tool.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ICOprocressAdapter extends RecyclerView.Adapter<ICOprocressAdapter.SimpleViewHolder> {
    private Context context;
    private List<LastDetailedICO.ZhBean.ProgressBean> mList =new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<LastDetailedICO.ZhBean.ProgressBean> getmList() {
        return mList;
    }

    public void setmList(List<LastDetailedICO.ZhBean.ProgressBean> mList) {
        this.mList = mList;
    }


    public ICOprocressAdapter(Context context, List<LastDetailedICO.ZhBean.ProgressBean> mList) {
        this.mList = mList;
        this.context=context;
    }

    /**
     * mList keeps its empty initial list until setmList is called, so until then the adapter shows
     * no rows.
     */
    public ICOprocressAdapter(Context context) {

        this.context=context;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ico_process, parent, false);
        return new SimpleViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        LastDetailedICO.ZhBean.ProgressBean bean = mList.get(position);
        String time;

        TimeUtils.timestampYMDDate(bean.getFinish_time());
        // The displayed date comes from the plan time. A missing plan time shows the no-data
        // string in place of a date.
        if (bean.getPlan_time()!=null){
            time = TimeUtils.timestampYMDDate(bean.getPlan_time());
        }else {
            time=context.getResources().getString(R.string.Information_nodata);
        }


        holder.tv_time.setText(time);
        holder.tv_platfrom.setText(bean.getTitle());
        holder.tv_intru.setText(bean.getDescription());

        // An entry with a finish time is drawn with the blue point, line colour and background. An
        // entry without one uses the dark point and the upcoming background.
        if (bean.getFinish_time()!=null){// 完成式
            holder.tv_line.setImageResource(R.mipmap.pointblue);
            holder.image_grey_line.setBackgroundColor(Color.parseColor("#36a0ff"));
            holder.ll_bg.setBackgroundResource(R.mipmap.ico_blue_point);
        } else {//即将上线
            holder.tv_line.setImageResource(R.mipmap.darkcirclepoint);
            holder.image_grey_line.setBackgroundColor(Color.parseColor("#90a9b8"));
            holder.ll_bg.setBackgroundResource(R.mipmap.ico_upcpingbg);
        }

        // Every row except the first shows the connector above its marker. Both branches set
        // visibility explicitly because a recycled holder keeps whatever an earlier binding set.
        if(position!=0){
            holder.tv_top.setVisibility(View.VISIBLE);
        }else{
            holder.tv_top.setVisibility(View.INVISIBLE);
        }
        // The last row hides the connector below it, e.g. with three entries only position 2 hides
        // it.
        if(position==mList.size()-1){
            holder.image_grey_line.setVisibility(View.INVISIBLE);
        }else{
            holder.image_grey_line.setVisibility(View.VISIBLE);
        }
        Log.i("height",holder.image_grey_line.getHint()+"=======");

    }



    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tv_platfrom;
        public final TextView tv_top;
        public final TextView tv_time;
        public final TextView tv_intru;
        public final ImageView tv_line;
        public final TextView image_grey_line;
        public final ImageView tv_end;
        public final LinearLayout ll_bg;
        private OnItemClickListener mItemClickListener;
        /**
         * Looks up each child view once per inflated row, so binding only sets data. The listener
         * is captured here, so setting it after holders exist does not reach them.
         */
        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_platfrom = (TextView) view.findViewById(R.id.tv_platfrom);
            tv_top = (TextView) view.findViewById(R.id.image_grey_top);
            tv_intru = (TextView) view.findViewById(R.id.tv_intru);
            tv_line = (ImageView) view.findViewById(R.id.tv_line);
            tv_end = (ImageView) view.findViewById(R.id.tv_end);
            ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
            image_grey_line = (TextView) view.findViewById(R.id.image_grey_line);
            mItemClickListener=listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the holder's current position, which indexes into mList.
            if (mItemClickListener!=null){
                mItemClickListener.onItemClick(v,getPosition());
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int postion);
    }
}
