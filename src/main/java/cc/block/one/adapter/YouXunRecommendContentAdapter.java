/*
 * Feeds a recommendation list whose row 0 is always a top block and whose other rows map
 * one-to-one onto listdata, shifted by one. getItemViewType picks a type from each element, and
 * onCreateViewHolder turns that type into one of the content holders. onBindViewHolder hands the
 * element at position-1 to the matching holder. Every holder gets this adapter, and the top holder
 * also gets the context and token given to the constructor.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentFourHolder;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentOneHolder;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentThreeHolder;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentTopHolder;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentTwoHolder;
import cc.block.one.data.YouXunRecommendAdvertisementData;
import cc.block.one.data.YouXunRecommendContentAdapterData;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class YouXunRecommendContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * Mixed list of YouXunRecommendContentAdapterData articles and
     * YouXunRecommendAdvertisementData.DataBean.ListBean adverts. Any other element type is
     * treated as an advert and fails the cast in onBindViewHolder. It is a LinkedList, so get by
     * index walks the list.
     */
    List<Object> listdata;
    String token;
    //模块数据标记
    Map<Integer, Boolean> showed;
    /**
     * These are the view types. PICTURE_TOP_4 is 3 and PICTURE_ADV_5 is 4; type 1 has no constant
     * and falls to the default branch in onCreateViewHolder.
     */
    public static final int PICTURE_ALONE_0 = 0; //纯图文章
    public static final int PICTURE_NONE_2 = 2; //无图文章
    public static final int PICTURE_TOP_4 = 3; //置顶文章
    public static final int PICTURE_ADV_5 = 4; //广告文章

    public YouXunRecommendContentAdapter(Context mContext, String token) {
        this.mContext = mContext;
        listdata = new LinkedList<>();
        showed = new HashMap<>();
        this.token = token;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case PICTURE_ALONE_0:
                View viewone = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentone, parent, false);
                holder = new YouXunRecommendContentOneHolder(viewone, YouXunRecommendContentAdapter.this);
                break;
            case PICTURE_NONE_2:
                View viewthree = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentthree, parent, false);
                holder = new YouXunRecommendContentThreeHolder(viewthree, YouXunRecommendContentAdapter.this);
                break;
            case PICTURE_TOP_4:
                View viewTop = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontenttop, parent,false);
                holder = new YouXunRecommendContentTopHolder(viewTop, mContext, token, YouXunRecommendContentAdapter.this);
                break;
            case PICTURE_ADV_5:
                View viewFour = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentfour, parent, false);
                holder = new YouXunRecommendContentFourHolder(viewFour, YouXunRecommendContentAdapter.this);
                break;
            default:
                // Any type without its own case, such as 1 from getType, gets the no-picture
                // layout and YouXunRecommendContentThreeHolder.
                View viewAll = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentthree, parent, false);
                holder = new YouXunRecommendContentThreeHolder(viewAll, YouXunRecommendContentAdapter.this);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data rows read listdata at position-1 because adapter position 0 is the top block, so
        // position 1 binds element 0.
        if(holder instanceof YouXunRecommendContentOneHolder){
            ((YouXunRecommendContentOneHolder) holder).setData((YouXunRecommendContentAdapterData) listdata.get(position-1), mContext);
        }
        if(holder instanceof YouXunRecommendContentTwoHolder){
            ((YouXunRecommendContentTwoHolder) holder).setData((YouXunRecommendContentAdapterData) listdata.get(position-1), mContext);
        }
        if(holder instanceof YouXunRecommendContentThreeHolder){
            ((YouXunRecommendContentThreeHolder) holder).setData((YouXunRecommendContentAdapterData) listdata.get(position-1), mContext);
        }
        if(holder instanceof YouXunRecommendContentTopHolder){
            ((YouXunRecommendContentTopHolder) holder).setData(refreshTop);
        }
        if(holder instanceof YouXunRecommendContentFourHolder){
            ((YouXunRecommendContentFourHolder) holder).setData((YouXunRecommendAdvertisementData.DataBean.ListBean) listdata.get(position-1), mContext);
        }
        try {
            if (showed.get(position)){
            }else {
            }
        }catch (Exception e){
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the top block, so an empty list still shows one row.
        return listdata.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with listdata [article of type 0, advert], position 0 returns 3, position 1
        // returns 0 and position 2 returns 4.
        if(position == 0){
            return PICTURE_TOP_4;
        }else {
            if(listdata.get(position-1) instanceof YouXunRecommendContentAdapterData){
                return ((YouXunRecommendContentAdapterData)listdata.get(position-1)).getType();
            }else {
                return PICTURE_ADV_5;
            }
        }
    }

    public List<Object> getListdata() {
        return listdata;
    }

    public Map<Integer, Boolean> getShowed() {
        return showed;
    }

    public void setShowed(Map<Integer, Boolean> showed) {
        this.showed = showed;
    }

    /**
     * Read only when the top row is bound, so a new value takes effect the next time position 0 is
     * bound.
     */
    boolean refreshTop = false;
    public void setRefreshTop(boolean refreshTop) {
        this.refreshTop = refreshTop;
    }
}
