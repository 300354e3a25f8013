/*
 * Marks the first row of each run of equal letters in the country list. getItemOffsets opens a gap
 * above that row, and onDraw fills the gap with a background and the letter. Both methods use
 * isFirstOfGroup on the same data list. That list must therefore be sorted by letter and match the
 * adapter's items position for position.
 */
package cc.block.one.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cc.block.one.R;
import cc.block.one.entity.CountryCode;
import cc.block.one.tool.AttrUtils;

import java.util.List;

/**
 * Draws the index letter as a header above the first country of each letter group.
 */
public class CountryDecoration extends RecyclerView.ItemDecoration {
    private final List<CountryCode> data;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int headerHeight;
    private final int padding;

    public CountryDecoration(Context context, List<CountryCode> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (28 * density);
        padding = (int) (16 * density);
        backgroundPaint.setColor(AttrUtils.getValue(context, R.attr.activitySecondaryColor));
        textPaint.setColor(AttrUtils.getValue(context, R.attr.ItemTextSecondaryColor));
        textPaint.setTextSize(14 * density);
    }

    private boolean isFirstOfGroup(int position) {
        // Positions outside the list get no header, including the -1 that RecyclerView gives for a
        // child with no adapter position.
        if (position < 0 || position >= data.size()) {
            return false;
        }
        return position == 0 || !data.get(position).getLetter().equals(data.get(position - 1).getLetter());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isFirstOfGroup(parent.getChildAdapterPosition(view))) {
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isFirstOfGroup(position)) {
                continue;
            }
            int bottom = child.getTop();
            // The header fills the offset that getItemOffsets reserved, directly above the child's
            // top.
            int top = bottom - headerHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centers the text vertically. fm.top is negative and fm.bottom is positive, so top +
            // (height - bottom - top) / 2 places the baseline so that the middle of the glyph box
            // lands at top + height / 2.
            float baseline = top + (headerHeight - fm.bottom - fm.top) / 2;
            c.drawText(data.get(position).getLetter(), parent.getPaddingLeft() + padding, baseline, textPaint);
        }
    }
}
