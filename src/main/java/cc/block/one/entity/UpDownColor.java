/*
 * Holds display settings: an up and a down color string, a rate string, a language and a flag.
 */
package cc.block.one.entity;

import cc.block.one.MainApplication;

public class UpDownColor {
    String upcolor = "";
    String downcolor = "";
    String rate = "";
    boolean isZH = true;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Read from MainApplication.getLanguage() once, when the instance is created; later language
     * changes are not picked up unless the field is set again.
     */
    String language = MainApplication.getLanguage();

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setZH(boolean zH) {
        isZH = zH;
    }

    public String getUpcolor() {
        upcolor="#34ac52";
        return upcolor;
    }

    public void setUpcolor(String upcolor) {
        this.upcolor = upcolor;
    }

    public String getDowncolor() {
        downcolor="#ea4336";
        return downcolor;
    }

    public void setDowncolor(String downcolor) {
        this.downcolor = downcolor;
    }

    public boolean isZH() {
        return true;
    }
}
