/*
 * Shows recommended items in a RecyclerView, each with a title, a source and a checkbox image, and
 * lets the user flip each item's selected flag by tapping it. onCreateViewHolder inflates the row
 * and attaches the tap listener. onBindViewHolder passes the row's item to
 * OptionRecommendViewHolder.setData, which draws the checkbox from the same flag. The selection is
 * stored only in the items of dataList, so callers read it back through getDataList.
 */
package cc.block.one.adapter.optional;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.optional.viewholder.OptionRecommendViewHolder;
import cc.block.one.data.OptionalRecommendAdapterData;

import java.util.ArrayList;
import java.util.List;

public class OptionalRecommendAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and is swapped out by setDataList. That setter calls no notify method, so the
     * screen changes only after the caller notifies the adapter.
     */
    List<OptionalRecommendAdapterData> dataList;
    Context mContext;

    public OptionalRecommendAdapter(Context context) {
        this.mContext = context;
        this.dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_optionalrecommend, parent, false);
        final RecyclerView.ViewHolder holder = new OptionRecommendViewHolder(view);

        // Tapping an item toggles its selection and updates the checkbox image
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read when the tap happens, not when the holder is created,
                // because the holder is reused for other rows. NO_POSITION means the holder is no
                // longer tied to an item, so the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                OptionalRecommendAdapterData data = dataList.get(position);

                if (data.isSelete()) {
                    data.setSelete(false);
                } else {
                    data.setSelete(true);
                }

                // The image is changed on this holder directly rather than through a rebind.
                // setData draws the same image from the flag, so the row stays correct when it is
                // bound again.
                if (data.isSelete()) {
                    ((OptionRecommendViewHolder) holder).ivSelect.setImageResource(R.mipmap.box_selected);
                } else {
                    ((OptionRecommendViewHolder) holder).ivSelect.setImageResource(R.mipmap.box_normal);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((OptionRecommendViewHolder) holder).setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<OptionalRecommendAdapterData> getDataList() {
        return dataList;
    }

    public void setDataList(List<OptionalRecommendAdapterData> dataList) {
        this.dataList = dataList;
    }
}
