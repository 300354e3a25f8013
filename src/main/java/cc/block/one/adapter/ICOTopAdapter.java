/*
 * Renders a list of strings in a RecyclerView and highlights the entry whose flag is true in a
 * parallel Boolean list that shares the strings' indices. The selection changes in two ways:
 * outside code calls update with a position, or a row tap clears every flag, sets the tapped one,
 * redraws all rows and then notifies the listener. The listener is handed to each holder when the
 * holder is created, so it has to be set before rows are first laid out to take effect.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.R;

import java.util.ArrayList;
import java.util.List;

public class ICOTopAdapter extends RecyclerView.Adapter<ICOTopAdapter.SimpleViewHolder> {
    private Context context;
    private List<String> mList =new ArrayList<>();
    /**
     * Read by onBindViewHolder for every position. A position with no entry is drawn as not
     * highlighted.
     */
    private List<Boolean> isClicks = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<String> getmList() {
        return mList;
    }
    public void setmList(List<String> mList) {
        this.mList = mList;
    }


    /**
     * Builds one flag per name with only index 0 set, so the first entry starts highlighted; an
     * empty list produces no flags.
     */
    public ICOTopAdapter(Context context, List<String> mList) {
        this.mList = mList;
        this.context=context;
        isClicks=new ArrayList<>();
        for (int i=0;i<mList.size();i++){
            if(i==0){
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
    }

    /**
     * Leaves isClicks empty. setmList replaces the names only and does not touch the flags.
     */
    public ICOTopAdapter(Context context) {
        this.context=context;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ico_top_recycleview, parent, false);
        return new SimpleViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        String name = mList.get(position);
        holder.name.setText(name);
        // Blue text and a visible icon mark the selected row. Grey text with an INVISIBLE icon
        // keeps the row the same size as a selected one.
        if (position < isClicks.size() && isClicks.get(position)){
            holder.name.setTextColor(Color.parseColor("#2e90ed"));
            holder.icon.setVisibility(View.VISIBLE);
        }else {
            holder.name.setTextColor(Color.parseColor("#b6b9bb"));
            holder.icon.setVisibility(View.INVISIBLE);
        }
    }



    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Rebuilds the flags from scratch to match the current list length, so it also brings the
     * flags back in step after setmList swaps in a longer or shorter list. A position outside
     * 0..size-1 leaves every flag false, e.g. update(5) on three names highlights nothing.
     */
    public void update(int position){
        if(isClicks!=null){
            isClicks.clear();
        }
        for (int i=0;i<mList.size();i++){
            if(i==position){
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
        // Every row is rebound because the previously highlighted row is not tracked.
        notifyDataSetChanged();
    }
    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;
        public final View icon;

        private ICOTopAdapter.OnItemClickListener mItemClickListener;
        public SimpleViewHolder(View view, ICOTopAdapter.OnItemClickListener listener) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            icon = view.findViewById(R.id.icon);
            // The listener is captured here, so a later setmItemClickListener reaches only holders
            // created afterwards.
            mItemClickListener=listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener the tap does nothing at all, not even moving the highlight.
            if (mItemClickListener!=null){
                for (int i=0;i<isClicks.size();i++){
                    isClicks.set(i, false);
                }
                // getPosition is the holder's position at the time of the tap. The flags are
                // changed and the rows redrawn before the listener runs, so the listener already
                // sees the new selection.
                isClicks.set(getPosition(), true);
                notifyDataSetChanged();
                mItemClickListener.onItemClick(v,getPosition());
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int postion);
    }
}
