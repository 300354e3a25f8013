/*
 * Shows recommended content items, each choosing its layout through its own getType. 0 is one
 * picture, 1 is several pictures and 2 is none; any other value falls back to the one-picture
 * layout. Binding passes the item at the same position to the holder. Callers fill listdata
 * through getListdata and must notify the adapter themselves. itemClickListener reaches only
 * holders created after it is set.
 */
package cc.block.one.adapter.youxun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentOneHolder;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentThreeHolder;
import cc.block.one.adapter.viewHolder.YouXunRecommendContentTwoHolder;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.data.YouXunRecommendContentAdapterData;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationChildCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are compared with each item's getType. Only 0, 1 and 2 have their own case in
     * onCreateViewHolder; 3 and 4 go through default.
     */
    public static final int PICTURE_ALONE_0 = 0;
    public static final int PICTURE_MORE_1 = 1;
    public static final int PICTURE_NONE_2 = 2;
    public static final int PICTURE_TOP_4 = 3;
    public static final int PICTURE_ADV_5 = 4;
    Context mContext;
    List<YouXunRecommendContentAdapterData> listdata;

    Map<Integer,Boolean> showed;

    String token;
    boolean refreshTop = false;
    OnRecycleItemClickListener itemClickListener;




    public InformationChildCommonAdapter(Context context ){
        mContext = context;
        listdata = new ArrayList<>();
        showed = new HashMap<>();
        this.token = token;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder=null;
        switch (viewType){
            case PICTURE_NONE_2:
                view= LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentthree,parent,false);

                // The close view is hidden in the three matched layouts. In the default branch it
                // is left as inflated.
                View imageView = view.findViewById(R.id.iv_close);
                imageView.setVisibility(View.GONE);
                holder=new YouXunRecommendContentThreeHolder(view);

                // The listener is attached only at creation. Setting it later does not reach
                // holders that already exist.
                if(!Utils.isNull(itemClickListener)){
                    ((YouXunRecommendContentThreeHolder)holder).setItemClickListener(itemClickListener);
                }
                break;

            case PICTURE_MORE_1:
                view=LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontenttwo,parent,false);
                View imageView1 = view.findViewById(R.id.iv_close);
                imageView1.setVisibility(View.GONE);
                holder=new YouXunRecommendContentTwoHolder(view);


                if(!Utils.isNull(itemClickListener)){
                    ((YouXunRecommendContentTwoHolder)holder).setItemClickListener(itemClickListener);
                }
                break;

            case PICTURE_ALONE_0:
                view=LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentone,parent,false);
                View imageView2 = view.findViewById(R.id.iv_close);
                imageView2.setVisibility(View.GONE);
                holder=new YouXunRecommendContentOneHolder(view);

                if(!Utils.isNull(itemClickListener)){
                    ((YouXunRecommendContentOneHolder)holder).setItemClickListener(itemClickListener);
                }

                break;

            // Types 3, 4 or any unknown value get the one-picture layout with no click listener
            // attached.
            default:
                view=LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_youxunrecommendcontentone,parent,false);
                holder=new YouXunRecommendContentOneHolder(view);

                break;

        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each check binds the item at the same position in listdata, whichever layout was chosen
        // for it.
        if(holder instanceof YouXunRecommendContentOneHolder){
            ((YouXunRecommendContentOneHolder) holder).setData(listdata.get(position),mContext);
        }
        if(holder instanceof YouXunRecommendContentTwoHolder){
            ((YouXunRecommendContentTwoHolder) holder).setData(listdata.get(position),mContext);
        }
        if(holder instanceof YouXunRecommendContentThreeHolder){
            ((YouXunRecommendContentThreeHolder) holder).setData(listdata.get(position),mContext);
        }

    }



    @Override
    public int getItemCount() {
        return listdata.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The item itself decides its view type. Adding an item with a new type value falls into
        // the default layout.
        return  listdata.get(position).getType();

}


    /**
     * Returns the live list. Changes made through it need a notify call before they appear.
     */
    public List<YouXunRecommendContentAdapterData> getListdata() {
        return listdata;
    }

    public Map<Integer,Boolean> getShowed() {
        return showed;
    }

    public void setShowed(Map<Integer,Boolean> showed) {
        this.showed = showed;
    }



    public void setRefreshTop(boolean refreshTop) {
        this.refreshTop = refreshTop;
    }

    public OnRecycleItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnRecycleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
