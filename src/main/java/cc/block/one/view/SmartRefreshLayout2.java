package cc.block.one.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * SmartRefreshLayout for a list nested in an outer scroll view.
 */
public class SmartRefreshLayout2 extends SmartRefreshLayout {

    public SmartRefreshLayout2(Context context) {
        super(context);
    }

    public SmartRefreshLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
