/*
 * Stand-in for DialogUI (com.dou361.dialogui, not served): a built dialog that show() puts on screen.
 * Not the real library.
 */
package com.dou361.dialogui.bean;

import android.app.Dialog;

public class BuildBean {

    private final Dialog dialog;

    public BuildBean(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
