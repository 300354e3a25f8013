/*
 * Pager that, when a horizontal swipe ends at an edge tab, hands control to a SlidePageControl
 * instead of paging further. Down events record the start x, both in onInterceptTouchEvent and in
 * onTouchEvent. On the up, the control's flag, its tab layout's selected position and the swipe
 * distance decide whether textPageSelect is called. setslidePageControl has to be called before
 * touches arrive, since the up handling reads the control.
 */
package cc.block.one.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import cc.block.one.blockcc_interface.SlidePageControl;

public class SlidePage extends ViewPager{
    float lastX=0;
    SlidePageControl slidePageControl;
    public SlidePage(@NonNull Context context) {
        super(context);
    }

    public SlidePage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setslidePageControl(SlidePageControl slidePageControl){
        this.slidePageControl=slidePageControl;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // lastX is updated on every intercepted event, not only on downs, so it holds the last x
        // the intercept step saw.
        lastX=ev.getX();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action=event.getAction();
        Log.d("touch",String.valueOf(event.getX()));
        Log.d("touch",String.valueOf(event.getY()));
        switch (action){
            case MotionEvent.ACTION_DOWN:
                lastX=event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float nowx=event.getX();

                // With the flag on, the last tab selected and a leftward swipe of more than 100
                // px, e.g. 400 to 250 gives 150, page 2 is selected and the up is consumed.
                if(slidePageControl.getIsCoin()==true
                        &&slidePageControl.getTablayou().getSelectedTabPosition()== slidePageControl.getSize()-1
                        && lastX-nowx>100){
                    slidePageControl.textPageSelect(2);
                    return true;
                }else if(slidePageControl.getIsCoin()==false
                        &&slidePageControl.getTablayou().getSelectedTabPosition()==0
                        && lastX-nowx<-100){
                    // Reached when the flag is off, the first tab is selected and lastX - nowx <
                    // -100, e.g. 300 to 450 gives -150.
                    slidePageControl.textPageSelect(1);
                    return  true;
                }
                break;
        }
        // Downs, moves and ups that match neither branch fall through to the pager's normal
        // paging.
        return super.onTouchEvent(event);
    }
}
