/*
 * Lists how a coin's supply is split. Each row shows a category label, a percentage and a colored
 * circle icon. Items come from the constructor or setmList, and each label is chosen from a
 * one-letter code in the bean. Clicks go to a listener that each holder captures when it is
 * created.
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
import cc.block.one.entity.LastDetailedICO;

import java.util.ArrayList;
import java.util.List;

public class ICODistributionAdapter extends RecyclerView.Adapter<ICODistributionAdapter.SimpleViewHolder> {
    /**
     * Six icons reused in turn by position. For example, position 7 uses index 7 % 6 = 1, the
     * second icon.
     */
    int[] picture = new int[]{R.mipmap.icobluecircle, R.mipmap.bluegreencircle, R.mipmap.greencircle, R.mipmap.redyellowcircle, R.mipmap.redcircle, R.mipmap.purplebluecircle};
    private List<LastDetailedICO.CoinRatioBean> mList = new ArrayList<>();

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<LastDetailedICO.CoinRatioBean> getmList() {
        return mList;
    }

    /**
     * Stores the caller's list without copying it and without notifying the RecyclerView, so a
     * refresh must follow.
     */
    public void setmList(List<LastDetailedICO.CoinRatioBean> mList) {
        this.mList = mList;
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ICODistributionAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is used directly, so later changes the caller makes to it show up in the rows
     * after a refresh.
     */
    public ICODistributionAdapter(Context context, List<LastDetailedICO.CoinRatioBean> coin) {
        this.mList = coin;
        this.context = context;
    }

    private Context context;


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ico_distribution, parent, false);
        // The current listener is handed over at creation, so setmItemClickListener has to be
        // called before rows are created for those rows to report clicks.
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        // Skips a position past the end of the list. Such a row keeps whatever its recycled holder
        // showed before.
        if (position < mList.size()) {
            LastDetailedICO.CoinRatioBean bean = mList.get(position);
            // getName() must not be null. A code not listed below clears the label.
            if (bean.getName().equals("C")) {
                // Codes C, T, B and O take text from string resources. I, E and M use fixed text
                // that does not change with the device language.
                holder.tv_name.setText(context.getResources().getString(R.string.Information_money));
            } else if (bean.getName().equals("T")) {
                holder.tv_name.setText(context.getResources().getString(R.string.ico_Partner));
            } else if (bean.getName().equals("B")) {
                holder.tv_name.setText(context.getResources().getString(R.string.ico_token));
            } else if (bean.getName().equals("O")) {
                holder.tv_name.setText(context.getResources().getString(R.string.ico_other));
            } else if (bean.getName().equals("I")) {
                holder.tv_name.setText("投资机构");
            } else if (bean.getName().equals("E")) {
                holder.tv_name.setText("生态激励池");
            } else if (bean.getName().equals("M")) {
                holder.tv_name.setText("挖矿");
            } else {
                holder.tv_name.setText("");
            }
            // Appends a percent sign to the value, so a value of 25 shows as 25%.
            holder.tv_percent.setText(bean.getValue() + "%");
            holder.image_icon.setImageResource(picture[position % picture.length]);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView tv_name;
        public final TextView tv_percent;
        public final ImageView image_icon;

        /**
         * Holds the listener passed at creation. Changing the adapter's listener later does not
         * reach holders that already exist.
         */
        private ICODistributionAdapter.OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener mListener) {
            super(view);

            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_percent = (TextView) view.findViewById(R.id.tv_percent);
            image_icon = (ImageView) view.findViewById(R.id.im_icon);

            this.mItemClickListener = mListener;
            view.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // getPosition() gives the clicked row's index in the list.
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

}
