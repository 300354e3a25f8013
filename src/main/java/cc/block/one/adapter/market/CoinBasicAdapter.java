/*
 * Builds rows from parallel lists: each row shows the image and text at its index. Tapping a row
 * copies the url at that index through MainApplication and, when an event name exists there,
 * reports it through MobclickAgentUtils. The row count is urlList's size, so imageList and
 * contentList must be at least that long, while MobclickAgentList may be shorter or hold blank
 * entries.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.market.viewHolder.CoinBasicViewHolder;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class CoinBasicAdapter extends RecyclerView.Adapter {
    List<Integer> imageList;
    List<String> contentList;
    List<String> urlList;
    List<String> MobclickAgentList;
    Context mContext;

    public CoinBasicAdapter(Context context) {
        mContext = context;
        imageList = new ArrayList<>();
        contentList = new ArrayList<>();
        urlList = new ArrayList<>();
        MobclickAgentList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinbasic, parent, false);
        final RecyclerView.ViewHolder viewHolder = new CoinBasicViewHolder(view, mContext);
        // One listener is attached per created view; it reads the holder's position at tap time,
        // so it follows whichever index the holder is bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().copy(urlList.get(viewHolder.getAdapterPosition()), mContext);
                // The size check allows MobclickAgentList to be shorter than urlList, and blank
                // names skip the event.
                if (MobclickAgentList.size() > viewHolder.getAdapterPosition()) {

                    if (!Utils.isNull(MobclickAgentList.get(viewHolder.getAdapterPosition()))) {
                        MobclickAgentUtils.onEvent(mContext, MobclickAgentList.get(viewHolder.getAdapterPosition()));
                    }
                }

            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CoinBasicViewHolder) holder).setData(imageList.get(position), contentList.get(position));
    }

    @Override
    public int getItemCount() {
        // urlList alone sets the row count.
        return urlList.size();
    }


    public List<Integer> getImageList() {
        return imageList;
    }

    /**
     * Each setter swaps a list without notifying, so redraw after changing them.
     */
    public void setImageList(List<Integer> imageList) {
        this.imageList = imageList;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public List<String> getMobclickAgentList() {
        return MobclickAgentList;
    }

    public void setMobclickAgentList(List<String> mobclickAgentList) {
        MobclickAgentList = mobclickAgentList;
    }
}
