/*
 * Lists selectable condition chips, one per OptionalChangesConditionAdapterData, each showing the
 * item's name. Tapping a chip flips the select flag stored on the data object itself and restyles
 * the chip at once, with no rebind. It then calls the adapter's UpDateHintListener if one is set,
 * and logs a click event through MobclickAgentUtils. Because the flag lives on the objects in
 * dataList, getDataList returns the current selection.
 */
package cc.block.one.adapter.optional;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.OptionalChangesConditionAdapterData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class OptionalChangesConditionAdapter extends RecyclerView.Adapter<OptionalChangesConditionAdapter.OptionalChangesConditionViewHolder>{
    Context mContext;
    List<OptionalChangesConditionAdapterData> dataList;
    //接口回调
    UpDateHintListener upDateHintListener;
    public OptionalChangesConditionAdapter(Context context){
        this.mContext = context;
        dataList = new ArrayList<>();

    }
    @Override
    public OptionalChangesConditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_optionalchangescondition,parent,false);
        // The holder gets the adapter so its click handler can look the listener up when clicked,
        // which picks up a listener set after the holder was created.
        OptionalChangesConditionViewHolder holder = new OptionalChangesConditionViewHolder(view,mContext,this);
        return holder;
    }

    @Override
    public void onBindViewHolder(OptionalChangesConditionViewHolder holder, int position) {
        holder.setData(dataList.get(position));
    }

    public UpDateHintListener getUpDateHintListener() {
        return upDateHintListener;
    }

    public void setUpDateHintListener(UpDateHintListener upDateHintListener) {
        this.upDateHintListener = upDateHintListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<OptionalChangesConditionAdapterData> getDataList() {
        return dataList;
    }

    public void setDataList(List<OptionalChangesConditionAdapterData> dataList) {
        this.dataList = dataList;
    }

    static public class OptionalChangesConditionViewHolder extends RecyclerView.ViewHolder{
        Context mContext;
        OptionalChangesConditionAdapter mAdapter;
        @Bind(R.id.tv_content)
        TextView tvContent;
        public OptionalChangesConditionViewHolder(View itemView ,Context context,OptionalChangesConditionAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.mContext = context;
            this.mAdapter = adapter;
        }
        /**
         * Styling depends only on data.isSelect(). Selected chips get the select background and a
         * fixed hex text color; the others get the unselect background and the theme's
         * activityMainColor attribute.
         */
        public void setData(final OptionalChangesConditionAdapterData data){
            tvContent.setText(data.getName());
            if(data.isSelect()){
                tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_itemselect));
                tvContent.setTextColor(Color.parseColor("#FAC92B"));
            }else {
                tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_itemunselect));
                tvContent.setTextColor(AttrUtils.getValue(mContext,R.attr.activityMainColor));
            }
            // A new listener is set on each bind and captures this bind's data, so after recycling
            // a tap toggles the item now shown.
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag and applies the same styling setData would, so the chip looks
                    // as it would after a rebind.
                    if(data.isSelect()){
                        data.setSelect(false);
                        tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_itemunselect));
                        tvContent.setTextColor(AttrUtils.getValue(mContext,R.attr.activityMainColor));
                    }else {
                        data.setSelect(true);
                        tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_itemselect));
                        tvContent.setTextColor(Color.parseColor("#FAC92B"));
                    }
                    // The listener is optional; when none is set, only the chip changes.
                    if(!Utils.isNull(mAdapter.getUpDateHintListener())){
                        mAdapter.getUpDateHintListener().onUpData();
                    }
                    MobclickAgentUtils.onEvent(mContext, "home_quotesChange_listClick");

                }
            });
        }
    }
    /**
     * Called after every chip toggle with no arguments, so any state the receiver needs must come
     * from the data list.
     */
    public interface UpDateHintListener{
        void onUpData();
    }
}
