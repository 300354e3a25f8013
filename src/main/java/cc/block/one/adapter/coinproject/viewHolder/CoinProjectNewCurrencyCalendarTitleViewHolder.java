/*
 * Shows a section header of the new-currency calendar: the constructor binds tv_bar and setData
 * writes the entry's title into it, using the same data type as the content rows.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;

public class CoinProjectNewCurrencyCalendarTitleViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_bar)
    TextView tvBar;

    public CoinProjectNewCurrencyCalendarTitleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setData(CoinProjectNewCurrencyCalendarAdapterData data) {
        tvBar.setText(data.getTitle());
    }
}
