/*
 * Shows search hits as title and content rows, preferring each hit's highlighted fragment, parsed
 * as HTML, over the plain source text. Data enters through setDataList or addAllData; only
 * addAllData notifies, so after setDataList or clearData the caller must notify. Row taps reach
 * the OnItemClickListener with the row's position.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.YouXunList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouXunResultAdapter extends RecyclerView.Adapter<YouXunResultAdapter.ViewHolder> {
    private List<YouXunList.HitsBeanX.HitsBean> dataList = new ArrayList<>();
    private String keyword = "";
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public YouXunResultAdapter(Context context) {
        this.mContext = context;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<YouXunList.HitsBeanX.HitsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<YouXunList.HitsBeanX.HitsBean> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 添加列表
     */
    public void addAllData(List<YouXunList.HitsBeanX.HitsBean> list) {
        // Appends to the current list, so a list passed to setDataList must be modifiable. It then
        // redraws every row.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Does not notify; the caller refreshes the view after clearing or refilling.
        dataList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_youxun_result, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view, mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // getHighlight must be non-null for every hit. When a highlight list is present, its first
        // fragment is shown, so that list must not be empty.
        if (dataList.get(i).getHighlight().getTitle() != null) {
            holder.tv_title.setText(dealHtmlString((String) dataList.get(i).getHighlight().getTitle().get(0)));
        } else {
            holder.tv_title.setText(dataList.get(i).get_source().getTitle());
        }
        if (dataList.get(i).getHighlight().getContent() != null) {
            holder.tv_content.setText(dealHtmlString((String) dataList.get(i).getHighlight().getContent().get(0)));
        } else {
            holder.tv_content.setText(dataList.get(i).get_source().getContent());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 搜索词变色
     *
     * @param str
     */
    private SpannableString setKeyWordColor(String str, String keyWord) {
        // Matches case-insensitively by lowercasing both the text and the keyword, then applies
        // the spans to the original string at the same offsets. The keyword is compiled as a
        // regular expression, so characters such as dots or brackets act as pattern syntax.
        // Example: "Bitcoin BTC" with keyword "btc" colours offsets 8 to 11.
        SpannableString spannableString_low = new SpannableString(str.toLowerCase());
        SpannableString spannableString = new SpannableString(str);
        Pattern pattern = Pattern
                .compile(keyWord.toLowerCase());
        Matcher matcher = pattern.matcher(spannableString_low);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color
                    .parseColor("#F3CC20"));
            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 处理html标签
     *
     * @param response
     * @return
     */
    private Spanned dealHtmlString(String response) {

        // Html.fromHtml turns markup in the fragment into styled spans.
        return Html.fromHtml(new StringBuffer("").append(response).toString());
    }

    /**
     * 视图holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_title;
        public TextView tv_content;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            //将创建的View注册点击事件
            mItemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        /**
         * 点击事件
         *
         * @param view
         */
        @Override
        public void onClick(View view) {
            // Reads the adapter's field at click time, so a listener set after the rows were
            // created still receives clicks. With no listener, the tap is ignored.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
