/*
 * Stand-in for DialogUI (com.dou361.dialogui, not served): clicks in a sheet dialog. Not the real
 * library.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
