/*
 * Binds a news row with a title, a time, a popularity value and up to three pictures. Each picture
 * slot is shown together with its mask overlay only when the entry's URL for that slot is
 * non-null, and both are set to GONE otherwise. The constructor looks up every view once and makes
 * a tap on the whole row report this holder's position to the supplied OnItemClickListener.
 * setData runs on every bind and sets visibility in both branches for each slot, so a recycled row
 * never keeps an earlier row's pictures showing.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.DAppNewestList;
import cc.block.one.view.CropSquareTransformation;

import com.squareup.picasso.Picasso;

public class NewsPicture3ViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    // 每个Item中的TextView
    TextView tv_title, tv_time, tv_popularity;
    /**
     * Image slots and mask overlays pair up by suffix, and each mask is always shown or hidden
     * together with its image.
     */
    ImageView image_one, image_two, image_three;
    ImageView image_mask_one, image_mask_two, image_mask_three;
    /**
     * May be null, in which case row taps are ignored.
     */
    private OnItemClickListener mItemClickListener;

    public NewsPicture3ViewHolder(View itemView, OnItemClickListener mItemClickListener) {
        super(itemView);
        this.mItemClickListener = mItemClickListener;
        tv_title = (TextView) itemView.findViewById(R.id.tv_node_content);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_popularity = (TextView) itemView.findViewById(R.id.tv_popularity);
        image_one = (ImageView) itemView.findViewById(R.id.image_one);
        image_two = (ImageView) itemView.findViewById(R.id.image_two);
        image_three = (ImageView) itemView.findViewById(R.id.image_three);
        image_mask_one = (ImageView) itemView.findViewById(R.id.image_mask_one);
        image_mask_two = (ImageView) itemView.findViewById(R.id.image_mask_two);
        image_mask_three = (ImageView) itemView.findViewById(R.id.image_mask_three);
        // Row taps go to this anonymous listener, which reports getPosition() as it stands at tap
        // time.
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, getPosition());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    public void setData(Context mcontext, DAppNewestList.ListBean listBean) {
        tv_title.setText(listBean.getTitle());
        // Popularity and timestamp are put on screen as returned, with no formatting.
        tv_popularity.setText(listBean.getPopularity());
        tv_time.setText(listBean.getTimestamp());

        // Only null is tested here, so any non-null value, even an empty one, counts as a picture
        // and makes the slot visible.
        if(listBean.getPicture1()!=null){
            try {
                // The placeholder shows while loading and the same image on a failed load; fit()
                // waits for the view's size, the image is center-cropped, then
                // CropSquareTransformation is applied.
                Picasso.with(mcontext)
                        .load(listBean.getPicture1())
                        .placeholder(R.mipmap.default_coin)
                        .error(R.mipmap.default_coin)
                        .fit()
                        .centerCrop()
                        .transform(new CropSquareTransformation())
                        .into(image_one);
            } catch (Exception e) {
                // If building the request throws, the slot still shows the default image and is
                // still made visible below.
                image_one.setImageResource(R.mipmap.default_coin);
            }


            image_one.setVisibility(View.VISIBLE);
            image_mask_one.setVisibility(View.VISIBLE);
        }else{
            image_one.setVisibility(View.GONE);
            image_mask_one.setVisibility(View.GONE);
        }

        // Same rule as the first slot, applied to the second picture and its mask.
        if(listBean.getPicture2()!=null){
            try {
                Picasso.with(mcontext)
                        .load(listBean.getPicture2())
                        .placeholder(R.mipmap.default_coin)
                        .error(R.mipmap.default_coin)
                        .fit()
                        .centerCrop()
                        .transform(new CropSquareTransformation())
                        .into(image_two);
            } catch (Exception e) {
                image_two.setImageResource(R.mipmap.default_coin);
            }


            image_two.setVisibility(View.VISIBLE);
            image_mask_two.setVisibility(View.VISIBLE);
        }else{
            image_two.setVisibility(View.GONE);
            image_mask_two.setVisibility(View.GONE);
        }

        // Same rule again for the third picture and its mask.
        if(listBean.getPicture3()!=null){

            try {
                Picasso.with(mcontext)
                        .load(listBean.getPicture3())
                        .placeholder(R.mipmap.default_coin)
                        .error(R.mipmap.default_coin)
                        .fit()
                        .centerCrop()
                        .transform(new CropSquareTransformation())
                        .into(image_three);
            } catch (Exception e) {
                image_three.setImageResource(R.mipmap.default_coin);
            }


            image_three.setVisibility(View.VISIBLE);
            image_mask_three.setVisibility(View.VISIBLE);
        }else{
            image_three.setVisibility(View.GONE);
            image_mask_three.setVisibility(View.GONE);
        }
    }
}
