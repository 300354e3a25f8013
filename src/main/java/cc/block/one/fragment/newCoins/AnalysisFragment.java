package cc.block.one.fragment.newCoins;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.fragment.BaseFragment;

/**
 * The analysis tab of a coin that is not listed yet. There is nothing to analyse before listing,
 * so the tab only says that there is no data.
 */
public class AnalysisFragment extends BaseFragment {
    TextView tvNodata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        tvNodata = new TextView(getContext());
        tvNodata.setText(R.string.Information_nodata);
        tvNodata.setGravity(Gravity.CENTER);
        tvNodata.setPadding(0, 120, 0, 120);
        return tvNodata;
    }

    /**
     * The tab drawn into a bitmap for sharing.
     */
    public Bitmap scrollTop() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, tvNodata.getWidth()), Math.max(1, tvNodata.getHeight()), Bitmap.Config.ARGB_8888);
        tvNodata.draw(new Canvas(bitmap));
        return bitmap;
    }
}
