/*
 * Stand-in for DialogUI (com.dou361.dialogui, not served): one entry of a sheet dialog. Not the real
 * library.
 */
package com.dou361.dialogui.bean;

public class TieBean {

    private String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
