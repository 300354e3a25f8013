/*
 * Lists plain strings as selectable rows in a dialog and reports the tapped row's position to an
 * OnDialogItemClickListener. The list passed in is stored as given and read on every bind, so the
 * caller must notify the adapter after changing it.
 */
package cc.block.one.adapter.dialogView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnDialogItemClickListener;

import java.util.List;

public class ConditionSelectDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    List<String> listData;
    Context mContext;
    OnDialogItemClickListener dialogItemClickListener;

    public ConditionSelectDialogAdapter(Context maContext, List<String> listData, OnDialogItemClickListener itemClickListener){
        this.mContext=maContext;
        this.listData=listData;
        this.dialogItemClickListener=itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_conditionselectdialog,parent,false);
        final DialogViewHolder holder=new DialogViewHolder(view);
        // One listener is attached per created holder. It reads getAdapterPosition at tap time, so
        // the reported index matches the row's current binding rather than the one it was created
        // for. With a null listener, taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogItemClickListener!=null){
                    dialogItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DialogViewHolder)holder).tvContent.setText(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class DialogViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;

        public DialogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
