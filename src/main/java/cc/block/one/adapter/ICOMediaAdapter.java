/*
 * Shows a project's social media posts in one RecyclerView and picks a row layout and holder class
 * from each post's type. setDataList replaces the items and loadMore appends to them, and both
 * refresh the view. Twitter rows are filled using the context, the activity and the exchange flag.
 * Reddit rows use the context, the activity and the URL. So setActivity, setExchange and setURL
 * need to be called before rows bind.
 */
package cc.block.one.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.viewHolder.ICOFackBookAnHolder;
import cc.block.one.adapter.viewHolder.ICONoticeAnHolder;
import cc.block.one.adapter.viewHolder.ICOSlakAnHolder;
import cc.block.one.adapter.viewHolder.ICOTelegramAnHolder;
import cc.block.one.adapter.viewHolder.ICOTwitterAnHolder;
import cc.block.one.adapter.viewHolder.RedditAnHolder;
import cc.block.one.entity.Social;

import java.util.ArrayList;
import java.util.List;

public class ICOMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids: getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * switch on them.
     */
    private final int ANNOUCEMENT_0 = 0;
    private final int FACKBOOK_1 = 1;
    private final int TWITTER_2 = 2;
    private final int SLAK_3 = 3;
    private final int TELEGRAM_4 = 4;
    private final int REDDIT_5 = 5;
    List<Social.ListBean> all = new ArrayList<>();
    private Context context;
    /**
     * Passed to every Reddit row at bind time; it stays empty unless setURL is called.
     */
    String URL = "";
    String name = "";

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

    public Activity activity;

    public boolean isExchange() {
        return isExchange;
    }

    public void setExchange(boolean exchange) {
        isExchange = exchange;
    }

    /**
     * Passed to every Twitter row at bind time; false until setExchange changes it.
     */
    boolean isExchange = false;

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * affect the rows. A null list throws.
     */
    public void setDataList(List<Social.ListBean> list) {
        this.all.clear();
        this.all.addAll(list);
        notifyDataSetChanged();
    }

    public void loadMore(List<Social.ListBean> list) {
        // addAll returns false for an empty list, so nothing is redrawn when no items arrive.
        if (this.all.addAll(list)) {
            notifyDataSetChanged();
        }
    }

    public ICOMediaAdapter(Context context) {
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Twitter and Reddit rows use their own layouts. The remaining types share the
        // item_annoucement layout.
        switch (viewType) {
            case ANNOUCEMENT_0:
                View v = inflater.inflate(R.layout.item_annoucement, parent, false);
                holder = new ICONoticeAnHolder(v);
                break;
            case FACKBOOK_1:
                View v1 = inflater.inflate(R.layout.item_annoucement, parent, false);
                holder = new ICOFackBookAnHolder(v1);
                break;
            case TWITTER_2:
                View v2 = inflater.inflate(R.layout.item_twitter, parent, false);
                holder = new ICOTwitterAnHolder(v2);
                break;
            case SLAK_3:
                View v3 = inflater.inflate(R.layout.item_annoucement, parent, false);
                holder = new ICOSlakAnHolder(v3);
                break;
            case TELEGRAM_4:
                View v4 = inflater.inflate(R.layout.item_annoucement, parent, false);
                holder = new ICOTelegramAnHolder(v4);
                break;
            case REDDIT_5:
                View v5 = inflater.inflate(R.layout.item_reddit, parent, false);
                holder = new RedditAnHolder(v5);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Social.ListBean bean;
        switch (getItemViewType(position)) {
            case ANNOUCEMENT_0:
                bean = all.get(position);
                ICONoticeAnHolder holder0 = (ICONoticeAnHolder) holder;
                break;
            case FACKBOOK_1:
                bean = all.get(position);
                ICOFackBookAnHolder holder1 = (ICOFackBookAnHolder) holder;
                break;
            case TWITTER_2:
                ICOTwitterAnHolder holder2 = (ICOTwitterAnHolder) holder;
                // The Twitter holder fills itself from the bean and also receives the isExchange
                // flag.
                holder2.setData(all.get(position), context, activity, isExchange);
                break;
            case SLAK_3:
                bean = all.get(position);
                ICOSlakAnHolder holder3 = (ICOSlakAnHolder) holder;
                break;
            case TELEGRAM_4:
                bean = all.get(position);
                ICOTelegramAnHolder holder4 = (ICOTelegramAnHolder) holder;
                break;
            case REDDIT_5:
                RedditAnHolder holder5 = (RedditAnHolder) holder;
                // The Reddit holder gets the URL field where the Twitter holder gets the flag.
                holder5.setData(all.get(position), context, activity, URL);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return all.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Exact, case-sensitive matches: "twitter" gives 2, "reddit" gives 5, "facebook" gives 1.
        // Any other value, such as "telegram" or "Twitter", gives 4. A null type throws.
        if (all.get(position).getType().equals("twitter")) {
            return TWITTER_2;
        } else if (all.get(position).getType().equals("reddit")) {
            return REDDIT_5;
        } else if (all.get(position).getType().equals("facebook")) {
            return FACKBOOK_1;
        } else {
            return TELEGRAM_4;
        }
    }

}
