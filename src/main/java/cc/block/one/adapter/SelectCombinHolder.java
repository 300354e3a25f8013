/*
 * Holds the views of one combination row: a name, a rename label, a delete icon and a select icon.
 * The constructor stores four listeners, one for the whole row and one each for delete, rename and
 * select. Listeners set elsewhere after the holder is built do not reach it. setData fills the
 * name, picks the select icon's colour and the visibility of each control from the select and edit
 * flags, and reattaches the three child click handlers. Every handler reports the holder's
 * position at click time through getPosition.
 */
package cc.block.one.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;

public class SelectCombinHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView tv_name;
    public final TextView tv_rename;
    public final ImageView image_delete;
    public final ImageView image_select;

    /**
     * Any of these listeners may be null; every click path checks before calling it.
     */
    private OnItemClickListener mItemDelectClickListener;
    private OnItemClickListener mItemRenameClickListener;
    private OnItemClickListener mItemsSelectClickListener;
    private OnItemClickListener mItemClickListener;


    public SelectCombinHolder(View itemView,OnItemClickListener mItemDelectClickListener,
                              OnItemClickListener mItemRenameClickListener,OnItemClickListener mItemsSelectClickListener,
                              OnItemClickListener mItemClickListener) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_rename = (TextView) itemView.findViewById(R.id.tv_rename);
        image_delete = (ImageView) itemView.findViewById(R.id.image_delete);
        image_select = (ImageView) itemView.findViewById(R.id.image_select);

        this.mItemDelectClickListener = mItemDelectClickListener;
        this.mItemRenameClickListener = mItemRenameClickListener;
        this.mItemsSelectClickListener = mItemsSelectClickListener;
        this.mItemClickListener = mItemClickListener;

        // Only the row itself is wired here; the child views get their handlers in setData.
        itemView.setOnClickListener(this);

    }

    /**
     * The select icon is blue when selected and grey otherwise. In edit mode only rows after
     * position 0 switch to delete and rename. At position 0 the row keeps the select mark and hides
     * delete and rename.
     */
    public void setData(String str, boolean isSelect, boolean isEdit, final int position) {
        tv_name.setText(str);
        // The icon colour is set even when the icon will be hidden, so a recycled row shows the
        // right colour once select reappears.
        if (isSelect) {
            image_select.setImageResource(R.mipmap.rightblueicon);
        } else {
            image_select.setImageResource(R.mipmap.rightgreyicon);
        }
        if (isEdit) {
            // Example: in edit mode, position 3 shows delete and rename and hides select, while
            // position 0 looks the same as in normal mode.
            if (position > 0){
                image_delete.setVisibility(View.VISIBLE);
                image_select.setVisibility(View.GONE);
                tv_rename.setVisibility(View.VISIBLE);
            } else {
                image_delete.setVisibility(View.GONE);
                image_select.setVisibility(View.VISIBLE);
                tv_rename.setVisibility(View.GONE);
            }

        } else {
            // Outside edit mode every row shows only the select icon.
            image_delete.setVisibility(View.GONE);
            image_select.setVisibility(View.VISIBLE);
            tv_rename.setVisibility(View.GONE);

        }
        // These three handlers are recreated on every bind, replacing any left on a recycled
        // holder.
        image_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemsSelectClickListener != null){
                    mItemsSelectClickListener.onItemClick(v,getPosition());
                }
            }
        });
        tv_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemRenameClickListener != null){
                    mItemRenameClickListener.onItemClick(v,getPosition());
                }
            }
        });
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemDelectClickListener != null){
                    mItemDelectClickListener.onItemClick(v,getPosition());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null){
            // Row taps go to mItemClickListener with the holder's current position.
            mItemClickListener.onItemClick(v,getPosition());
        }
    }
}
