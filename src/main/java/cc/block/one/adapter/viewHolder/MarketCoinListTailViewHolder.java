/*
 * Fills the trailing row of a coin or exchange list and passes taps on that row to the listener
 * with the row position. Its text joins a login prompt, a count read from app-wide stored
 * preferences minus 100, and a count suffix.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.tool.SharedPreferences;

public class MarketCoinListTailViewHolder extends RecyclerView.ViewHolder {
    private OnItemClickListener mItemClickListener;
    public TextView tv_content;
    public MarketCoinListTailViewHolder(View itemView, final OnItemClickListener listener) {
        super(itemView);
        this.mItemClickListener=listener;
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener was given, taps on the tail row are ignored.
                if(mItemClickListener!=null){
                    mItemClickListener.onItemClick(v,getPosition());
                }
            }
        });


    }

    public void setData(Context context, String queryType) {

        // queryType must not be null. The value "coin" reads "total_coin"; any other value reads
        // "total_exchange".
        if(queryType.equals("coin")){
            SharedPreferences sp=SharedPreferences.getInstance();
            // Integer.valueOf throws NumberFormatException if the stored string is not an integer.
            // Worked example: a stored "350" shows 250, and the "0" fallback shows -100.
            int coinCount=Integer.valueOf(sp.getString("total_coin","0"));
            tv_content.setText(context.getResources().getString(R.string.need_login)+(coinCount-100)+
                    context.getResources().getString(R.string.count));

        }else {
            SharedPreferences sp=SharedPreferences.getInstance();
            int exchangeCount=Integer.valueOf(sp.getString("total_exchange","0"));
            tv_content.setText(context.getResources().getString(R.string.need_login)+(exchangeCount-100)+
                    context.getResources().getString(R.string.count));

        }
    }
}
