/*
 * Backs a small photo grid that lists local image files followed by an "add" tile, capped at MAX
 * cells in total. getItemCount and getItemViewType together decide whether the add tile appears,
 * and onCreateViewHolder inflates a layout for each type. onBindViewHolder loads each file through
 * Glide and routes taps on a photo, its corner icon and the add tile to three separate listeners.
 * The path list passed to the constructor is the same list object the adapter reads, so changes
 * the caller makes to it show up after a data-set notification.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.tool.GlideUtils;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private Context mContext;
    /**
     * View type for the trailing cell that lets the user pick another photo.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;

    /**
     * Upper bound on cells, counting the add tile while there is room for it.
     */
    public static final int MAX = 3;
    private LayoutInflater inflater;
    private ArrayList<String> photoPaths = new ArrayList<>();

    public PhotoAdapter(Context context, ArrayList<String> paths) {
        this.photoPaths = paths;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);

    }

    private OnItemClickListener mItemClickListener;
    private OnItemClickListener mItemDeleteClickListener;
    private OnItemClickListener mItemAddClickListener;

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public OnItemClickListener getmItemDeleteClickListener() {
        return mItemDeleteClickListener;
    }

    public void setmItemDeleteClickListener(OnItemClickListener mItemDeleteClickListener) {
        this.mItemDeleteClickListener = mItemDeleteClickListener;
    }

    public OnItemClickListener getmItemAddClickListener() {
        return mItemAddClickListener;
    }

    public void setmItemAddClickListener(OnItemClickListener mItemAddClickListener) {
        this.mItemAddClickListener = mItemAddClickListener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_ADD:
                // getItemViewType only ever returns these two types.
                view = inflater.inflate(R.layout.photo_item_add, parent, false);
                break;
            case TYPE_PHOTO:
                view = inflater.inflate(R.layout.picker_item_photo, parent, false);
                break;
        }

        return new PhotoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            // Turns the path into a file URI for Glide, which applies a centre crop with
            // placeholder and broken-image drawables.
            String path = photoPaths.get(position);
            Uri uri = Uri.fromFile(new File(path));
            // Loading is skipped when the helper reports that the holder's context can't load
            // images, leaving whatever the view already shows.
            if (AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext())) {
                RequestOptions options = new RequestOptions();
                options
                        .centerCrop()
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp);
                new GlideUtils().with(mContext)
                        .load(uri)
                        .apply(options)
                        .into(holder.ivPhoto);
            }


            holder.vSelected.setImageResource(R.mipmap.candle);
            holder.vSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoPaths.remove(position);
                    notifyDataSetChanged();
                }
            });

            // The corner icon passes its view and the bind-time position to the delete listener.
            holder.vSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemDeleteClickListener != null) {

                        mItemDeleteClickListener.onItemClick(view, position);
                    }

                }
            });
            // Taps on the photo itself go to the item listener with the bind-time position.
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, position);
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_ADD) {
            // On the add tile, taps anywhere on the cell go to the add listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemAddClickListener != null) {
                        mItemAddClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {

        // One cell per photo plus the add tile, clamped to MAX: 0 photos give 1, 2 photos give 3,
        // and 3 or more photos give 3 with no room for the add tile.
        int count = photoPaths.size() + 1;
        if (count > MAX) {
            return MAX;
        } else {
            return count;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits just past the last photo unless that slot would be index MAX. With 2
        // photos, position 2 equals the size and isn't 3, so it is the add tile. With 3 photos the
        // count stops at 3, so every shown position is a photo.
        return (position == photoPaths.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView vSelected;


        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = (ImageView) itemView.findViewById(R.id.v_selected);


        }

    }

}
