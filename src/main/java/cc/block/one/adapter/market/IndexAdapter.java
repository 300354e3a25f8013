/*
 * Shows rows that pair a name with a number string in a RecyclerView, reading both from two
 * parallel lists by row index. Row clicks go to an optional listener, along with the row's
 * position.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.R;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.SimpleViewHolder> {
    private Context context;
    /**
     * Drives the item count; name must have at least as many entries, or binding throws.
     */
    private List<String> number=new ArrayList<>();
    private List<String> name=new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public IndexAdapter(Context context) {
        this.context = context;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<String> getName() {
        return name;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and does not notify the RecyclerView.
     */
    public void setName(List<String> name) {
        this.name = name;
    }

    public List<String> getmList() {
        return number;
    }

    /**
     * Like setName, keeps the list by reference and does not refresh the view.
     */
    public void setmList(List<String> number) {
        this.number= number;

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index, parent, false);
        // The listener is read when the holder is created, so setmItemClickListener must be called
        // before rows are created for it to reach them.
        SimpleViewHolder viewHolder = new SimpleViewHolder(view, mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        holder.tv_name.setText(name.get(position));
        holder.tv_number.setText(number.get(position));
    }


    @Override
    public int getItemCount() {
        return number.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mItemClickListener;
        public final TextView tv_number;
        public final TextView tv_name;

        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);
            // The number text goes into the view whose id is im_icoin.
            tv_number = (TextView) view.findViewById(R.id.im_icoin);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            mItemClickListener = listener;
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getPosition() is read at click time, so it reflects where the holder is then.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
