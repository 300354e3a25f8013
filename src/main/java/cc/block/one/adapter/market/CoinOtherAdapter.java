/*
 * Binds coin rows in a RecyclerView. Each CoinRelated.ListBean in mList fills one item_other_coin
 * row with its icon, symbol, name, listing time, price, first concept, one-day change and a social
 * follower count. onCreateViewHolder passes the current mItemClickListener to each new
 * SimpleViewHolder, which forwards row taps with the row position. The list and the listener are
 * held by reference. Set the listener before rows are first created, and notify the adapter after
 * changing the list.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.CoinRelated;
import cc.block.one.tool.ImageUtils;
import cc.block.one.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CoinOtherAdapter extends RecyclerView.Adapter<CoinOtherAdapter.SimpleViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before any data is set. setmList and the
     * two-argument constructor store the caller's list itself rather than a copy, so later edits
     * to that list show up on the next bind.
     */
    private List<CoinRelated.ListBean> mList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context context;
    private Drawable dwLeft;

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Only holders created after this call get the new listener, because each SimpleViewHolder
     * copies it in its constructor.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<CoinRelated.ListBean> getmList() {
        return mList;
    }

    public void setmList(List<CoinRelated.ListBean> mList) {
        this.mList = mList;
    }

    public CoinOtherAdapter(Context context) {
        this.context = context;
    }

    public CoinOtherAdapter(Context context, List<CoinRelated.ListBean> mList) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_coin, parent, false);
        return new SimpleViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        final CoinRelated.ListBean entity = mList.get(position);
        // getVolumDoll supplies a drawable resource id, which is loaded fresh for each row.
        dwLeft = context.getResources().getDrawable(entity.getVolumDoll());
        // setCompoundDrawables draws with the drawable's bounds rather than its intrinsic size, so
        // the bounds must be set first. Here the drawable is drawn in the 1..40 pixel box.
        dwLeft.setBounds(1, 1, 40, 40); //设置边界1
        // If Picasso throws while the request is being set up, the row falls back to the default
        // coin image. The same image is also Picasso's placeholder and error image.
        try {
            Picasso.with(context)                       // 更新图片
                    .load(ImageUtils.coinImage(entity.getId()))
                    .placeholder(R.mipmap.default_coin)
                    .error(R.mipmap.default_coin)
                    .resize(64, 64)
                    .transform(new CircleTransform(context))
                    .into(holder.head);
        } catch (Exception e) {
            holder.head.setImageResource(R.mipmap.default_coin);
        }
        holder.tv_symbol.setText(entity.getSymbol());
        holder.tv_name.setText(entity.getName());
        // An empty listing time hides the line. Otherwise the line shows the localized label, a
        // space and the time.
        if (entity.getListingTime().equals("")) {
            holder.tv_listing.setVisibility(View.GONE);
        } else {
            holder.tv_listing.setText(MainApplication.context.getResources().getString(R.string.Information_listing) + " " + entity.getListingTime());
            holder.tv_listing.setVisibility(View.VISIBLE);
        }
        holder.tv_price.setText(entity.getPrice());
        holder.tv_price.setCompoundDrawables(dwLeft, null, null, null);
        // Only the first concept is shown, by its Chinese name. A null or empty list hides the
        // field.
        if (entity.getConcepts() != null && entity.getConcepts().size() > 0) {
            holder.tv_concept.setText(entity.getConcepts().get(0).getName_zh());
            holder.tv_concept.setVisibility(View.VISIBLE);
        } else {
            holder.tv_concept.setVisibility(View.GONE);
        }
        holder.tv_rate.setText(entity.getChange1d());
        holder.tv_rate.setTextColor(context.getResources().getColor(entity.getColor()));
        // The two layouts are exclusive. A new coin shows ll_index and hides ll_price, and any
        // other coin does the reverse.
        if (entity.isNewCoin()) {
            holder. ll_index.setVisibility( View.VISIBLE);
            holder. ll_price.setVisibility( View.GONE);
         } else {
            holder. ll_index.setVisibility( View.GONE);
            holder. ll_price.setVisibility( View.VISIBLE);
        }
        // Cleared first because holders are recycled. A row with no twitter or reddit entry must
        // not keep the previous row's text.
        holder.tv_twitter.setText("");
        if (entity.getSocials() != null) {
            // Each matching entry overwrites the text, so the last one wins: for socials [twitter
            // 500, reddit 80] the row shows "Reddit：80". Other types are ignored.
            for (int i = 0; i < entity.getSocials().size(); i++) {
                if (entity.getSocials().get(i).getType().equals("twitter")) {
                    holder.tv_twitter.setText("Twitte："+entity.getSocials().get(i).getFollowers_count());
                } else if (entity.getSocials().get(i).getType().equals("reddit")) {
                    holder.tv_twitter.setText("Reddit："+entity.getSocials().get(i).getFollowers_count());
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tv_symbol;
        public final TextView tv_concept;
        public final TextView tv_listing;
        public final TextView tv_name;
        public final ImageView head;
        public final TextView tv_price;
        public final TextView tv_rate;
        public final TextView tv_redit;
        public final TextView tv_twitter;
        public final LinearLayout ll_index;
        public final LinearLayout ll_price;

        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener itemClickListener) {
            super(view);
            tv_symbol = (TextView) view.findViewById(R.id.tv_symbol);
            tv_concept = (TextView) view.findViewById(R.id.tv_concept);
            tv_listing = (TextView) view.findViewById(R.id.tv_listing);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            head = (ImageView) view.findViewById(R.id.head);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_rate = (TextView) view.findViewById(R.id.tv_change_1d);
            tv_redit = (TextView) view.findViewById(R.id.tv_redit);
            tv_twitter = (TextView) view.findViewById(R.id.tv_twitter);
            ll_price = (LinearLayout) view.findViewById(R.id.ll_price);
            ll_index = (LinearLayout) view.findViewById(R.id.ll_index);

            this.mItemClickListener = itemClickListener;
            // The whole row is clickable. onClick reports the holder's current position to the
            // listener and does nothing when none was given.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
