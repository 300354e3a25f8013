/*
 * Binds a news row with one picture. The title, time and popularity are copied as text. The first
 * column entry supplies a tag label and a small cover image, and picture1 loads into the main
 * image through Picasso, scaled to fill. Every branch sets both the tag and the main image, so a
 * recycled holder never shows an earlier item's tag or picture.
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

public class NewsPicture1ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClickListener mItemClickListener;
    TextView tv_title, tv_popularity, tv_time, tv_tags;
    ImageView image_alone, image_tags;

    public NewsPicture1ViewHolder(View itemView, final OnItemClickListener listener) {
        super(itemView);
        this.mItemClickListener = listener;
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_popularity = (TextView) itemView.findViewById(R.id.tv_popularity);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        image_alone = (ImageView) itemView.findViewById(R.id.image_alone);
        image_tags = (ImageView) itemView.findViewById(R.id.image_tags);
        tv_tags = (TextView) itemView.findViewById(R.id.tv_tags);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener was given, taps on the row are ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, getPosition());
                }
            }
        });
    }

    public void setData(Context context, DAppNewestList.ListBean recommendDatas) {
        tv_title.setText(recommendDatas.getTitle());
        tv_time.setText(recommendDatas.getTimestamp());
        tv_popularity.setText(recommendDatas.getPopularity());
        // Only the first column entry is used. With a null or empty column list, the label is
        // emptied and the tag image is removed with GONE.
        if (recommendDatas.getColumn() != null && recommendDatas.getColumn().size() > 0) {
            tv_tags.setText(recommendDatas.getColumn().get(0).getCol());
            // The try catches exceptions raised while Picasso builds the request. Failures during
            // the load itself show the error drawable instead.
            try {
                Picasso.with(context).load(recommendDatas.getColumn().get(0).getCover()).placeholder(R.mipmap.default_coin).error(R.mipmap.default_coin).into(image_tags);
            } catch (Exception e) {
                image_tags.setImageResource(R.mipmap.default_coin);
            }
            image_tags.setVisibility(View.VISIBLE);
        } else {
            tv_tags.setText("");
            image_tags.setVisibility(View.GONE);
        }
        if (recommendDatas.getPicture1() != null) {
            try {
                // fit() and centerCrop() scale the image to the view's bounds before
                // CropSquareTransformation runs on it.
                Picasso.with(context).load(recommendDatas.getPicture1()).placeholder(R.mipmap.default_coin).error(R.mipmap.default_coin).fit().centerCrop()
                        .transform(new CropSquareTransformation()).into(image_alone);
            } catch (Exception e) {
                image_alone.setImageResource(R.mipmap.default_coin);
            }
        } else {
            // Cancelling stops a pending load from an earlier bind of this recycled view.
            // Otherwise that load could finish later and replace the default image.
            Picasso.with(context).cancelRequest(image_alone);
            image_alone.setImageResource(R.mipmap.default_coin);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
