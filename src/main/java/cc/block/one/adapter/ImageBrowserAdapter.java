/*
 * Feeds a pager with PhotoView pages, each loading a full-size image from a list of URLs with
 * Picasso. With more than one URL the page count is effectively unbounded, and modulo wraps pager
 * positions onto both the URLs and a fixed pool of pre-inflated views, so scrolling loops. Pages
 * are never removed on destroy; instead instantiateItem detaches a pooled view from its old parent
 * before adding it again.
 */
package cc.block.one.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cc.block.one.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageBrowserAdapter extends PagerAdapter implements View.OnClickListener {
    private Activity context;
    private ArrayList<String> picUrls;
    private ArrayList<View> picViews;
    private OnItemClickListener mItemClickListener;
    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public ImageBrowserAdapter(Activity context, ArrayList<String> picUrls) {
        this.context = context;
        this.picUrls = picUrls;
        initImgs();
    }
    /**
     * One view is inflated per URL (two per URL when there are exactly two, so neighbouring pages
     * never share a view) and reused for every pager position that maps to it.
     */
    private void initImgs() {
        picViews = new ArrayList<>();
        int viewCount = picUrls.size() == 2 ? 4 : picUrls.size();
        for (int i = 0; i < viewCount; i++) {
            View inflate = View.inflate(context, R.layout.item_image_browser, null);
            picViews.add(inflate);
        }
    }

    @Override
    public int getCount() {
        // A single URL gives one page and no looping; an empty list gives no pages.
        if (picUrls.size() > 1) { // 多张图片开启无限轮播
            return Integer.MAX_VALUE;
        }else {
            return picUrls.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With two URLs and four pooled views, position 5 uses URL 1 and view 1, and position 6
        // uses URL 0 and view 2.
        final int newPosition = position % picUrls.size();
        //一个View显示一张图片
        final View imageView = picViews.get(position % picViews.size());
        final ViewParent parent = imageView.getParent();
        // A pooled view may still be attached from an earlier position because destroyItem leaves
        // it in place. A view can have only one parent, so it is detached first.
        if (parent != null) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(imageView);
        }
        final PhotoView iv = (PhotoView) imageView.findViewById(R.id.iv_image_browser);
        final String url = picUrls.get(newPosition);

        // If the load call throws, the placeholder is set directly so the page is not left blank.
        try {
            // 大图使用
            Picasso.with(context).load(url).placeholder(R.mipmap.big_rect).into(iv);

        } catch (Exception e) {
            iv.setImageResource(R.mipmap.big_rect);
        }


        // The listener receives the URL index, not the raw pager position.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener!=null){
                    mItemClickListener.onItemClick(v,newPosition);
                }
            }
        });
        try {
            container.addView(imageView);
        } catch (Exception e) {
        }
        return imageView;
    }
    //获得数据
    public String getPic(int position) {
        int newPosition = position % picUrls.size();
        String url = picUrls.get(newPosition);
        return url;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //因为无线旋转，所以不用销毁，销毁之后，图片就消失了。
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager re-create every page after notifyDataSetChanged instead of
        // keeping the existing ones.
        return POSITION_NONE;
    }
    @Override
    public void onClick(View view) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
