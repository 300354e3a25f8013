/*
 * Sits as a touch interceptor in front of the RecyclerView and passes each event to a
 * GestureDetector. A finished single tap reports a click for the row under the finger, and a long
 * press is reported from inside the detector's own callback. No event is ever consumed, so
 * scrolling and the rows' own handlers keep working.
 */
package cc.block.one.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on a RecyclerView's rows into item callbacks with the row position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        // The detector is built once, with the RecyclerView captured, so long presses can find
        // their row without an event parameter.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true for the up event
                // that ends a tap, and onInterceptTouchEvent treats that as a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row is found at the press point, and its position is
                // RecyclerView.NO_POSITION (-1) if it is no longer bound to the adapter.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemClickListener.this.listener != null) {
                    RecyclerItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuit evaluation, the detector only sees events that land over a row
        // while a listener is set, so touches on empty space never start a gesture.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // Returning false leaves every event with the RecyclerView, which is why the onTouchEvent
        // below is never called and stays empty.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
