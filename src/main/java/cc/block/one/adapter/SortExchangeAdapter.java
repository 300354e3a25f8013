/*
 * Lists exchanges; each row shows a name, an icon and a switch that subscribes or unsubscribes the
 * exchange. The name is the Chinese name when one is present, otherwise the display name. Flipping
 * the switch first tells the optional item listener. It then toggles the entity's type between
 * subscription and unsubscription and stores the new type through BlockccExchangeDao.
 * getSectionForPosition and getPositionForSection map rows to first-letter character codes so the
 * list can jump to a letter.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.R;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.tool.GlideUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.suke.widget.SwitchButton;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SortExchangeAdapter extends RecyclerView.Adapter<SortExchangeAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    private List<BlockccExchange> mData;
    private Context mContext;
    /**
     * Centre crop followed by rounded corners of radius 10 with no margin on all four corners;
     * built once in the constructor.
     */
    MultiTransformation multi;

    public SortExchangeAdapter(Context context, List<BlockccExchange> list) {
        super();
        mInflater = LayoutInflater.from(context);
        // Keeps the caller's list itself; the switch handler writes type changes straight into its
        // entities.
        mData = list;
        mContext = context;
        multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
    }

    /**
     * Static holder whose view fields are filled by onCreateViewHolder, not by its constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_code;
        ImageView image_icon;
        RelativeLayout rela_all;
        SwitchButton switch_optional;

        public ViewHolder(View arg0) {
            super(arg0);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();//返回数据的个数
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

            // A null or empty Chinese name falls back to the display name.
            if (mData.get(position).getZhname() == null || mData.get(position).getZhname().length() == 0) {
                holder.tv_name.setText(mData.get(position).getDisplay_name());
            } else {
                holder.tv_name.setText(mData.get(position).getZhname());
                }

        // Cleared on each bind so a recycled row shows no leftover text.
        holder.tv_code.setText("");
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_coin)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .error(R.mipmap.default_coin);
            // The icon is loaded with the rounded options GlideUtils builds from exchange_default;
            // if starting the load throws, default_coin is shown instead.
            new GlideUtils().with(mContext).load(mData.get(position).getImgUrl())
                    .apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.exchange_default))
                    .into(holder.image_icon);
        } catch (Exception e){
            holder.image_icon.setImageResource(R.mipmap.default_coin);
        }

        //解决视图复用问题
        holder.switch_optional.setOnCheckedChangeListener(null);
        holder.switch_optional.toggle(false);//切换checkbox状态，不包括动画效果
        holder.switch_optional.setEnableEffect(false);//关闭动画效果
        // The checked-change listener is detached while the state is set, so these calls cannot
        // fire the callback below; type subscription maps to setChecked(false), any other type to
        // setChecked(true).
        if (mData.get(position).getType().equals("subscription")){
            holder.switch_optional.setChecked(false);
        }else {
            holder.switch_optional.setChecked(true);
        }
        holder.switch_optional.toggle(true);
        holder.switch_optional.setEnableEffect(true);//重新开启动画效果。
        // Attached last, so only changes made after binding reach it.
        holder.switch_optional.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //用回调把事件传递出去。
                if (mOnItemClickListener != null) {
                    // Reports the position from this bind.
                    mOnItemClickListener.onItemClick(view, position);
                }
                String id = mData.get(position).get_id();
                String type = mData.get(position).getType();
                String newType ="subscription";
                // Example: subscription becomes unsubscription, while unsubscription or any other
                // value becomes subscription.
                if (type.equals(newType)){
                    newType = "unsubscription";
                }
                // Updates the in-memory entity, then persists the same value under the entity's
                // id.
                mData.get(position).setType(newType);
                BlockccExchangeDao.getInstance().updateType(id,newType);
            }
        });


    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once per holder here and reused on every bind.
        View view = mInflater.inflate(R.layout.item_sort_exchange, parent,
                false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.tv_code = (TextView) view.findViewById(R.id.tv_code);
        holder.rela_all = (RelativeLayout) view.findViewById(R.id.rela_all);
        holder.image_icon = (ImageView) view.findViewById(R.id.im_icon);
        holder.switch_optional = (SwitchButton) view.findViewById(R.id.switch_optional);


        return holder;
    }

    /**
     * 设置item的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void updateList(List<BlockccExchange> newList) {
        // Swaps in the new list and redraws every row.
        mData = newList;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    //    根据post获取char的ascii值
    public int getSectionForPosition(int position) {
        // Returns the character code of the stored first letter without upper-casing it; a letter
        // "B" gives 66.
        return mData.get(position).getLetter().charAt(0);
    }

    //    根据ascii值获取其position并定位
    public int getPositionForSection(int section) {
        // Linear scan that upper-cases each first letter and returns the first index whose code
        // equals section, or -1 when none matches. Example: letters a, b, b with section 66 return
        // 1.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetter().toUpperCase();
            int first = sortStr.charAt(0);
            if (first == section) {
                return i;
            }
        }
        return -1;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
