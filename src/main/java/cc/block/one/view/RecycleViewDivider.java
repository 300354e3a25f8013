/*
 * Paints a solid strip after each item of a RecyclerView. getItemOffsets reserves mDividerHeight
 * pixels below each child, or to its right when the orientation isn't VERTICAL, and onDraw paints
 * a rectangle into that reserved gap. Both methods branch on the same mOrientation test, so the
 * reserved space and the painted strip lie on the same side. The paint is built once in the
 * constructor and reused on every draw.
 */
package cc.block.one.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of the given thickness and colour between the items of a RecyclerView, across the
 * list for VERTICAL and down it for HORIZONTAL.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Filled, anti-aliased paint in the divider colour, shared by every strip drawn.
     */
    private Paint mPaint;
    /**
     * Thickness in pixels: both the offset reserved per item and the depth of the strip painted.
     */
    private int mDividerHeight;
    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private int mOrientation;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom inset is set, so every item, the last one included, is followed by
            // the gap; e.g. 2 px adds 2 px under each row.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // A vertical list stacks rows, so its dividers are horizontal strips; the helper names
            // follow the strip's direction, not the list's.
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // The strip spans the parent minus its side padding, e.g. 1080 px wide with 16 px each
        // side runs from 16 to 1064.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Only the children currently attached are visited.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts past the child's bottom margin so the strip falls in the reserved offset
            // rather than over the item.
            int top = child.getBottom() + layoutParams.bottomMargin;
            canvas.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts past the child's right margin, mirroring drawHorizontal for columns.
            int left = child.getRight() + layoutParams.rightMargin;
            canvas.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
        }
    }
}
