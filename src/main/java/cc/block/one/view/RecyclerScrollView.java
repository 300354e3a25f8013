/*
 * Keeps vertical drags for the scroll view itself rather than its children. The raw y of each down
 * is stored, and a later move further from it than the system touch slop is intercepted, so
 * children stop receiving that gesture and the view scrolls.
 */
package cc.block.one.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that intercepts vertical moves beyond the touch slop.
 */
public class RecyclerScrollView extends ScrollView {
    private int touch;
    private int slop;
    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
               // Raw screen coordinates keep the start point independent of which child received
               // the down.
               touch=(int)ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int)ev.getRawY();
                // For example, with a slop of 8 and a down at 500, a move to 509 differs by 9 and
                // is intercepted, while 508 is not.
                if(Math.abs(y-touch)>slop){
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
    private void setSlop(Context context){
        // The scaled slop is taken from the context once per instance, in every constructor.
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
