/*
 * Holds the optional listener that ShareBoard calls after its cancel row closes the sheet.
 */
package cc.block.one.common;

import android.view.View;

public class ShareBoardConfig {
    View.OnClickListener mCancelBtnClickListener;

    public void setmCancelBtnClickListener(View.OnClickListener listener) {
        this.mCancelBtnClickListener = listener;
    }
}
