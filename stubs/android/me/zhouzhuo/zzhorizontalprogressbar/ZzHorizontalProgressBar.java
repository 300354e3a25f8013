/*
 * Stand-in for ZzHorizontalProgressBar (me.zhouzhuo, not served): the bar's place in the layout; the app
 * only looks it up. Not the real library.
 */
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {

    public ZzHorizontalProgressBar(Context context) {
        super(context);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
