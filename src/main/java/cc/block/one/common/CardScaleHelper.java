/*
 * Attaches a pager snap to a RecyclerView and shrinks each card's height according to how far its
 * center is from the list's center, repeating this on every scroll. setCurrentItemPos must be
 * called before the runnable posted by attach runs, because that runnable uses it to choose the
 * starting card.
 */
package cc.block.one.common;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Makes a horizontal list of cards snap one card at a time, the side cards drawn a little smaller.
 */
public class CardScaleHelper {
    private static final float SIDE_SCALE = 0.9f;
    private int currentItemPos;

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scaleChildren(recyclerView);
            }
        });
        // Posted so that the first scroll and scaling run after layout, when the widths are known.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(currentItemPos);
                scaleChildren(recyclerView);
            }
        });
    }

    private void scaleChildren(RecyclerView recyclerView) {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            // The offset is measured in card widths from the center and capped at 1. A centered
            // card gets 1.0, a card half a width away gets 0.95, and a card one width or more away
            // gets 1 - 0.1 = 0.9.
            float offset = Math.abs((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth();
            float scale = 1 - (1 - SIDE_SCALE) * Math.min(1f, offset);
            child.setScaleY(scale);
        }
    }
}
