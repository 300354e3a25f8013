/*
 * Shows social media posts for one coin or exchange, picking a holder and layout for each post
 * from its type string. setDataList replaces the posts and loadMore appends a page;
 * getItemViewType maps each post's type to one of the integer codes, which onCreateViewHolder and
 * onBindViewHolder then switch on. Twitter and Reddit holders are handed the context, the activity
 * from setActivity, and the name and id passed to the constructor.
 */
package cc.block.one.adapter.market;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.market.viewHolder.CoinRedditAnHolder;
import cc.block.one.adapter.market.viewHolder.ICOFackBookAnHolder;
import cc.block.one.adapter.market.viewHolder.ICONoticeAnHolder;
import cc.block.one.adapter.market.viewHolder.ICOSlakAnHolder;
import cc.block.one.adapter.market.viewHolder.ICOTelegramAnHolder;
import cc.block.one.adapter.market.viewHolder.TwitterAnHolder;
import cc.block.one.entity.Social;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Activity activity;//处理twiter的

    /**
     * Owned list: setDataList and loadMore copy entries into it rather than keeping the caller's
     * list.
     */
    List<Social.ListBean> all = new ArrayList<>();
    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the numbers
     * returned by getItemViewType must match these values.
     */
    private final int ANNOUCEMENT_0 = 0;
    private final int FACKBOOK_1 = 1;
    private final int TWITTER_2 = 2;
    private final int SLAK_3 = 3;
    private final int TELEGRAM_4 = 4;
    private final int REDDIT_5 = 5;
    String URL = "";
    private Context context;
    String name = "";
    String id = "";
    boolean isExchange = false;

    public MediaAdapter(Context context, String id, String name) {
        this.context = context;
        this.name = name;
        this.id = id;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public boolean isExchange() {
        return isExchange;
    }

    public void setExchange(boolean exchange) {
        isExchange = exchange;
    }

    /**
     * Clears before copying, so each call replaces every row; the caller may reuse or change its
     * own list afterwards.
     */
    public void setDataList(List<Social.ListBean> data) {
        all.clear();
        all.addAll(data);
        notifyDataSetChanged();
    }
    public void loadMore(List<Social.ListBean> list) {

        // ArrayList.addAll returns false only when the given list is empty, so an empty page skips
        // the refresh.
        if (all.addAll(list)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the post, so each cast below matches the holder
        // onCreateViewHolder built for this row.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case ANNOUCEMENT_0:
                ICONoticeAnHolder iconoticeAnHolder = (ICONoticeAnHolder) holder;
                Social.ListBean listBean = all.get(position);
                break;
            case TWITTER_2:
                TwitterAnHolder twitterAnHolder = (TwitterAnHolder) holder;
                // The activity comes from setActivity and stays null until that has been called.
                twitterAnHolder.setData(all.get(position), context, activity, name, id);
                break;
            case FACKBOOK_1:
                ICOFackBookAnHolder icoFackBookAnHolder = (ICOFackBookAnHolder) holder;
                Social.ListBean listBean1 = all.get(position);
                break;
            case SLAK_3:
                ICOSlakAnHolder icoSlakAnHolder = (ICOSlakAnHolder) holder;
                Social.ListBean listBean3 = all.get(position);
                break;
            case TELEGRAM_4:
                ICOTelegramAnHolder icoTelegramAnHolder = (ICOTelegramAnHolder) holder;
                Social.ListBean listBean4 = all.get(position);
                break;
            case REDDIT_5:
                CoinRedditAnHolder coinRedditAnHolder = (CoinRedditAnHolder) holder;
                coinRedditAnHolder.setData(all.get(position), context, activity, name, id);
                break;


        }
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping by the post's type string: "twitter" gives 2, "reddit" gives 5, "facebook" gives
        // 1, and any other string, e.g. "telegram", gives 4.
        if (all.get(position).getType().equals("twitter")) {
            return 2;
        } else if (all.get(position).getType().equals("reddit")) {
            return 5;
        } else if (all.get(position).getType().equals("facebook")) {
            return 1;
        } else {
            return 4;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Twitter and Reddit rows use the tweet layout; the other codes share the announcement
        // layout, each with its own holder class.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ANNOUCEMENT_0:
                View itemView = inflater.inflate(R.layout.item_annoucement, parent, false);
                holder = new ICONoticeAnHolder(itemView);
                break;
            case TWITTER_2:
                View itemView2 = inflater.inflate(R.layout.newcoin_item_twitter, parent, false);
                holder = new TwitterAnHolder(itemView2);
                break;
            case FACKBOOK_1:
                View itemView3 = inflater.inflate(R.layout.item_annoucement, parent, false);
                holder = new ICOFackBookAnHolder(itemView3);
                break;
            case SLAK_3:
                View itemView4 = inflater.inflate(R.layout.item_annoucement, parent, false);
                holder = new ICOSlakAnHolder(itemView4);
                break;
            case TELEGRAM_4:
                View itemView5 = inflater.inflate(R.layout.item_annoucement, parent, false);
                holder = new ICOTelegramAnHolder(itemView5);
                break;
            case REDDIT_5:
                View itemView6 = inflater.inflate(R.layout.newcoin_item_twitter, parent, false);
                holder = new CoinRedditAnHolder(itemView6);
                break;

        }
        return holder;
    }
}
