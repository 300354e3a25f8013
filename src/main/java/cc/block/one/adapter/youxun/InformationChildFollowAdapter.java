/*
 * Works in two modes chosen by type. When type is 1 it shows recommended content items from
 * listdata, using the same picture layouts as the other content adapter. Any other value shows
 * followed-author rows from followList, and tapping one opens SpecialColumnActivity with that
 * author's _id. getItemCount and getItemViewType both branch on type, so the mode and its list
 * should change together before a notify. getSaveFollowAuthor writes savefollowList to the local
 * author table and sends it to the server with token.
 */
package cc.block.one.adapter.youxun;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.Dao.BlockccAuthorDao;
import cc.block.one.R;
import cc.block.one.activity.youxun.SpecialColumnActivity;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentOneHolder;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentThreeHolder;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentTwoHolder;
import cc.block.one.adapter.viewHolder.youxun.InformationChildFollowHolder;
import cc.block.one.blockcc_interface.OnRefreshParentViewListener;
import cc.block.one.data.InformationChildFollowHolderData;
import cc.block.one.data.InformationChildFollowListBeanData;
import cc.block.one.data.YouXunRecommendContentAdapterData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.subscribers.BlockccSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationChildFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int PICTURE_ALONE_0 = 0;
    public static final int PICTURE_MORE_1 = 1;
    public static final int PICTURE_NONE_2 = 2;
    public static final int PICTURE_TOP_4 = 3;
    public static final int PICTURE_ADV_5 = 4;
    /**
     * View type 5 is returned for every row outside mode 1.
     */
    public static final int PICTURE_FOLLOE_6 = 5;
    Context mContext;
    List<YouXunRecommendContentAdapterData> listdata;
    List<InformationChildFollowHolderData> followList;
    /**
     * Author ids saved by getSaveFollowAuthor. Follow holders receive this adapter, so they can
     * reach the list through getSavefollowList.
     */
    List<String> savefollowList;
    /**
     * Sent as-is to the server by getSaveFollowAuthor, so setToken must run first.
     */
    String token;

    Map<Integer, Boolean> showed;
    /**
     * 1 selects content mode. The default 0, or any other value, selects follow mode.
     */
    int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    boolean refreshTop = false;

    private OnRefreshParentViewListener onRefreshParentViewListener;

    /**
     * Replaces the reference, so later getListdata calls return the caller's list.
     */
    public void setListdata(List<YouXunRecommendContentAdapterData> listdata) {
        this.listdata = listdata;
    }

    public InformationChildFollowAdapter(Context context) {
        mContext = context;
        listdata = new ArrayList<>();
        followList = new ArrayList<>();
        savefollowList = new ArrayList<>();
        showed = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case PICTURE_NONE_2:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentthree, parent, false);

                // The close view is hidden in the three content layouts but not in the default
                // one.
                View imageView = view.findViewById(R.id.iv_close);
                imageView.setVisibility(View.GONE);
                holder = new YouXunRecommendContentThreeHolder(view);
                break;
            case PICTURE_MORE_1:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontenttwo, parent, false);
                View imageView1 = view.findViewById(R.id.iv_close);
                imageView1.setVisibility(View.GONE);
                holder = new YouXunRecommendContentTwoHolder(view);
                break;

            case PICTURE_ALONE_0:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentone, parent, false);
                View imageView2 = view.findViewById(R.id.iv_close);
                imageView2.setVisibility(View.GONE);
                holder = new YouXunRecommendContentOneHolder(view);

                break;
            case PICTURE_FOLLOE_6:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_informationchildfollw, parent, false);
                // The follow holder gets the context and this adapter.
                holder = new InformationChildFollowHolder(view, mContext, this);
                // holder is reassigned in this method, so the anonymous listener cannot capture
                // it. This copy is effectively final.
                RecyclerView.ViewHolder followHolder = holder;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = followHolder.getAdapterPosition();
                        // Guards against rows that are being removed or are not yet laid out,
                        // whose position would be -1.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        Intent intent = new Intent(mContext, SpecialColumnActivity.class);
                        // Indexes followList, which is correct because this holder type exists
                        // only in follow mode.
                        intent.putExtra("_id", followList.get(position).get_id());
                        mContext.startActivity(intent);

                    }
                });

                break;


            // Content types 3, 4 or unknown values get the one-picture layout, with the close view
            // left visible.
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentone, parent, false);
                holder = new YouXunRecommendContentOneHolder(view);
                break;

        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Content holders read listdata and the follow holder reads followList at the same
        // position. Each list matches the mode that created that holder.
        if (holder instanceof YouXunRecommendContentOneHolder) {
            ((YouXunRecommendContentOneHolder) holder).setData(listdata.get(position), mContext);
        }
        if (holder instanceof YouXunRecommendContentTwoHolder) {
            ((YouXunRecommendContentTwoHolder) holder).setData(listdata.get(position), mContext);
        }
        if (holder instanceof YouXunRecommendContentThreeHolder) {
            ((YouXunRecommendContentThreeHolder) holder).setData(listdata.get(position), mContext);
        }
        if (holder instanceof InformationChildFollowHolder) {
            ((InformationChildFollowHolder) holder).setData(followList.get(position), mContext);
        }

    }


    @Override
    public int getItemCount() {
        if (type == 1) {
            return listdata.size();
        } else {
            return followList.size();

        }


    }

    @Override
    public int getItemViewType(int position) {
        // In content mode each item picks its layout. In follow mode one constant type lets all
        // author rows share holders.
        if (type == 1) {
            return listdata.get(position).getType();
        } else {
            return PICTURE_FOLLOE_6;

        }

    }


    public List<YouXunRecommendContentAdapterData> getListdata() {
        return listdata;
    }

    public Map<Integer, Boolean> getShowed() {
        return showed;
    }

    public void setShowed(Map<Integer, Boolean> showed) {
        this.showed = showed;
    }


    public void setRefreshTop(boolean refreshTop) {
        this.refreshTop = refreshTop;
    }

    public OnRefreshParentViewListener getOnRefreshParentViewListener() {
        return onRefreshParentViewListener;
    }

    public void setOnRefreshParentViewListener(OnRefreshParentViewListener onRefreshParentViewListener) {
        this.onRefreshParentViewListener = onRefreshParentViewListener;
    }


    public List<InformationChildFollowHolderData> getFollowList() {
        return followList;
    }

    public void setFollowList(List<InformationChildFollowHolderData> followList) {
        this.followList = followList;
    }

    public List<String> getSavefollowList() {
        return savefollowList;
    }

    public void setSavefollowList(List<String> savefollowList) {
        this.savefollowList = savefollowList;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Clears every local author record, then inserts one record per id with only _id set. After
     * that it posts the whole list with the token. The local write happens before the request and
     * does not depend on its outcome. An empty savefollowList empties the table and sends an empty
     * list.
     */
    public void getSaveFollowAuthor() {
        //数据库保存，并保存至服务器
        BlockccAuthorDao.getInstance().deleteAll();
        for (String _id : savefollowList) {
            InformationChildFollowListBeanData informationChildFollow = new InformationChildFollowListBeanData();
            informationChildFollow.set_id(_id);
            BlockccAuthorDao.getInstance().addOne(informationChildFollow);
        }
        // The subscriber's onNext does nothing, so the server response is ignored.
        BlockccSubscriber subscriber = new BlockccSubscriber<>(BlockccSubscriber.getDoNotThingsOnNextListener());
        HttpMethodsBlockCC.getInstance().getSaveFollowAuthor(subscriber, token, savefollowList);


    }


}
