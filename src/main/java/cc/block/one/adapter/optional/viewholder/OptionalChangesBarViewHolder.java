/*
 * Shows only the time of an OptionalChangesAdapterData item; every other field of the item is
 * ignored. ButterKnife.bind attaches the view in the constructor, before setData can run.
 */
package cc.block.one.adapter.optional.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.OptionalChangesAdapterData;

public class OptionalChangesBarViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_time)
    TextView tvTime;

    public OptionalChangesBarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(OptionalChangesAdapterData data) {
        tvTime.setText(data.getTime());
    }
}
