/*
 * Shows a header row followed by the column's articles, so the item count is always one more than
 * listdata and list item i sits at position i + 1. Position 0 uses view type TOP, and every other
 * position uses the article's own type. Type 0 gets one layout and any other type gets the text
 * layout; both hide the close button. The header holder is given this adapter. getSavefollowList
 * must run before getSaveFollowAuthor, which iterates savefollowList and would throw on null.
 * setToken must come earlier for the request to carry a token.
 */
package cc.block.one.adapter.youxun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.Dao.BlockccAuthorDao;
import cc.block.one.R;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentOneHolder;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentThreeHolder;
import cc.block.one.adapter.viewHolder.youxun.SpecialColumnContentTopHolder;
import cc.block.one.data.InformationChildFollowListBeanData;
import cc.block.one.data.YouXunRecommendContentAdapterData;
import cc.block.one.entity.DAppDetailInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.subscribers.BlockccSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * A column's page: position 0 is the header (cover, counts, follow button), positions 1..n map to
 * listdata[position - 1], laid out by the item's type (0 with a picture, 2 text only).
 */
public class SpecialColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int PICTURE_ALONE_0 = 0;
    public static final int PICTURE_NONE_2 = 2;
    /**
     * -1 keeps TOP apart from the article types 0 and 2.
     */
    public static final int TOP = -1;

    Context mContext;
    List<YouXunRecommendContentAdapterData> listdata;
    DAppDetailInfo topData;
    List<String> savefollowList;
    String token;

    public SpecialColumnAdapter(Context context) {
        mContext = context;
        listdata = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TOP:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_specialcolumntop, parent, false);
                return new SpecialColumnContentTopHolder(view, mContext, this);
            case PICTURE_ALONE_0:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentone, parent, false);
                // Hides the close button of the shared recommendation layout on this page.
                view.findViewById(R.id.iv_close).setVisibility(View.GONE);
                return new YouXunRecommendContentOneHolder(view);
            // Every type other than TOP and 0, including 2 and any unknown type, gets the
            // text-only layout.
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentthree, parent, false);
                view.findViewById(R.id.iv_close).setVisibility(View.GONE);
                return new YouXunRecommendContentThreeHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These are separate ifs rather than else-if, and each holder matches exactly one check.
        // The article holders read listdata at position - 1 to skip the header.
        if (holder instanceof SpecialColumnContentTopHolder) {
            ((SpecialColumnContentTopHolder) holder).setData(topData, mContext);
        }
        if (holder instanceof YouXunRecommendContentOneHolder) {
            ((YouXunRecommendContentOneHolder) holder).setData(listdata.get(position - 1), mContext);
        }
        if (holder instanceof YouXunRecommendContentThreeHolder) {
            ((YouXunRecommendContentThreeHolder) holder).setData(listdata.get(position - 1), mContext);
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TOP;
        }
        // Shifts by one for the header; for example, position 3 reads listdata[2].
        return listdata.get(position - 1).getType();
    }

    public List<YouXunRecommendContentAdapterData> getListdata() {
        return listdata;
    }

    public void setTopData(DAppDetailInfo topData) {
        this.topData = topData;
    }

    /**
     * The follow button edits the whole followed list, so it starts from the stored authors as they
     * are at the tap (a login since the page opened has stored the account's own).
     */
    public List<String> getSavefollowList() {
        // Each call replaces the field with a fresh list. The caller must edit the returned list
        // and call getSaveFollowAuthor before calling this again, or the edits are discarded.
        savefollowList = new ArrayList<>();
        for (InformationChildFollowListBeanData author : BlockccAuthorDao.getInstance().getBlockccAuthor()) {
            savefollowList.add(author.get_id());
        }
        return savefollowList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Rewrites the local author table to exactly savefollowList, then sends the same ids to the
     * server.
     */
    public void getSaveFollowAuthor() {
        // Deleting everything and then re-adding each id leaves the table holding only the ids in
        // savefollowList, with no other author fields set.
        BlockccAuthorDao.getInstance().deleteAll();
        for (String _id : savefollowList) {
            InformationChildFollowListBeanData author = new InformationChildFollowListBeanData();
            author.set_id(_id);
            BlockccAuthorDao.getInstance().addOne(author);
        }
        // The response is ignored, and the local table is already rewritten whatever the server
        // answers.
        BlockccSubscriber subscriber = new BlockccSubscriber<>(BlockccSubscriber.getDoNotThingsOnNextListener());
        HttpMethodsBlockCC.getInstance().getSaveFollowAuthor(subscriber, token, savefollowList);
    }
}
