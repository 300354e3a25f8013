/*
 * Feeds list entries into a RecyclerView, with every view type drawn by
 * NativeYouXunListContentHolder. When bound, the holder receives the item, the activity and this
 * adapter itself. The adapter thus acts as a store the holder can read and write: the login token
 * fetched once in the constructor, the four UserDataUtils.Event fields, the lastRLEmotion,
 * isRlEmotionShow and positionRlEmotion fields, and the RecyclerView set through setRecyclerView.
 * ShareData is static, so one instance is shared by every adapter of this class.
 */
package cc.block.one.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.Dao.UserDao;
import cc.block.one.R;
import cc.block.one.adapter.viewHolder.NativeYouXunListContentHolder;
import cc.block.one.data.NativeYouXunListAdapterData;
import cc.block.one.entity.UserInfo;
import cc.block.one.tool.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

public class NativeYouXunListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int CONTENT_ONE_ITEM = 0;
    public static final int CONTENT_TWO_ITEM = 1;
    public static final int CONTENT_THREE_ITEM = 2;
    public static final int CONTENT_FOUR_ITEM = 3;
    public static final int CONTENT_FIVE_ITEM = 4;
    RecyclerView recyclerView;
    List<NativeYouXunListAdapterData> listDisplyData = new ArrayList<>();
    /**
     * Set only in the constructor, so it does not follow later changes to the stored user.
     */
    public String token = "";
    List<NativeYouXunListAdapterData> listData;
    public UserInfo userInfo;

    /**
     * Plain state the adapter only stores for holders to share across rows, starting with
     * isRlEmotionShow false and positionRlEmotion 0.
     */
    LinearLayout lastRLEmotion;
    boolean isRlEmotionShow;
    int positionRlEmotion;
    private Activity mContext;


    public LinearLayout getLastRLEmotion() {
        return lastRLEmotion;
    }

    public void setLastRLEmotion(LinearLayout lastRLEmotion) {
        this.lastRLEmotion = lastRLEmotion;
    }

    public boolean isRlEmotionShow() {
        return isRlEmotionShow;
    }

    public void setRlEmotionShow(boolean rlEmotionShow) {
        isRlEmotionShow = rlEmotionShow;
    }

    public int getPositionRlEmotion() {
        return positionRlEmotion;
    }

    public void setPositionRlEmotion(int positionRlEmotion) {
        this.positionRlEmotion = positionRlEmotion;
    }

    /**
     * Unlike the constructor, stores the given list itself and does not refresh the view.
     */
    public void setListData(List<NativeYouXunListAdapterData> listData) {

        this.listData = listData;
    }

    public List<NativeYouXunListAdapterData> getListData() {
        return listData;
    }

    public NativeYouXunListAdapter(List<NativeYouXunListAdapterData> listData, Activity mContext) {
        // Copies the caller's list, so later changes to that list do not reach the adapter unless
        // setListData is called.
        List<NativeYouXunListAdapterData> listData2 = new ArrayList<NativeYouXunListAdapterData>();
        listData2.addAll(listData);
        this.listData = listData2;
        this.mContext = mContext;
        isRlEmotionShow = false;
        positionRlEmotion = 0;
        userInfo = UserDao.getInstance().getIfon();
        if (is_token(userInfo)) {
            token = userInfo.getToken();
        } else {
            token = "";
        }
    }


    public String getToken() {
        return token;
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id belongs to a slot rather than to an item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return listData.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.app_recycle_item_nativeyouxunlistcontent, parent, false);
        // All view types, CONTENT_TWO_ITEM to CONTENT_FIVE_ITEM included, get the same holder and
        // layout.
        switch (viewType) {
            case CONTENT_ONE_ITEM:
                return new NativeYouXunListContentHolder(view);
        }
        return new NativeYouXunListContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NativeYouXunListAdapterData mData = listData.get(position);
        if (holder instanceof NativeYouXunListContentHolder) {
            ((NativeYouXunListContentHolder) holder).setData(mData, mContext, this);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * A null user, a null token, the text "null" and an empty token all count as no token.
     */
    public boolean is_token(UserInfo userInfo) {
        if (userInfo != null && userInfo.getToken() != null && !userInfo.getToken().equals("null") && !userInfo.getToken().equals(""))
            return true;
        else
            return false;
    }

    //        定义 共享数据类
    public static class ShareData {
        public String _id;
        public UserDataUtils.Event eventshare;
        public NativeYouXunListAdapterData data;
        public TextView shareTextView;
    }

    //共享数据实例
    public static ShareData shareData;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the single static instance, which stays null until setShareData is called.
     */
    public static ShareData getShareData() {
        return shareData;
    }

    public static void setShareData(ShareData shareData) {
        NativeYouXunListAdapter.shareData = shareData;
    }

    public UserDataUtils.Event getEventAttitude() {
        return eventAttitude;
    }

    public void setEventAttitude(UserDataUtils.Event eventAttitude) {
        this.eventAttitude = eventAttitude;
    }

    public UserDataUtils.Event getEventShare() {
        return eventShare;
    }

    public void setEventShare(UserDataUtils.Event eventShare) {
        this.eventShare = eventShare;
    }

    public UserDataUtils.Event getEventLongText() {
        return eventLongText;
    }

    public void setEventLongText(UserDataUtils.Event eventLongText) {
        this.eventLongText = eventLongText;
    }

    public UserDataUtils.Event getEventOriginal() {
        return eventOriginal;
    }

    public void setEventOriginal(UserDataUtils.Event eventOriginal) {
        this.eventOriginal = eventOriginal;
    }

    //    定义 自定义事件
    public UserDataUtils.Event eventAttitude;
    public UserDataUtils.Event eventShare;
    public UserDataUtils.Event eventLongText;
    public UserDataUtils.Event eventOriginal;

    public static int getContentOneItem() {
        return CONTENT_ONE_ITEM;
    }
}
