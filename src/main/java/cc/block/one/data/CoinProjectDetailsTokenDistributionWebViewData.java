/*
 * Holds a list of label-and-value ratio entries, a total, and theme and locale strings, with only
 * getters and setters and no other logic.
 */
package cc.block.one.data;

import java.util.ArrayList;
import java.util.List;

public class CoinProjectDetailsTokenDistributionWebViewData {
    /**
     * Starts as an empty list, so getCoin_ratio is non-null unless setCoin_ratio is given null.
     * The setter replaces the list reference rather than copying it.
     */
    List<CoinRatioBean> coin_ratio = new ArrayList<CoinRatioBean>();
    /**
     * Boxed Double, so it is null until set, and unboxing it then throws NullPointerException.
     */
    Double coin_total;
    String theme;
    String locale;

    public Double getCoin_total() {
        return coin_total;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setCoin_total(Double coin_total) {
        this.coin_total = coin_total;
    }

    public List<CoinRatioBean> getCoin_ratio() {
        return coin_ratio;
    }

    public void setCoin_ratio(List<CoinRatioBean> coin_ratio) {
        this.coin_ratio = coin_ratio;
    }

    /**
     * One entry: a crowd label and a boxed Double value, both null until set.
     */
    public static class CoinRatioBean {
        String crowd;
        Double value;


        public String getCrowd() {
            return crowd;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }
}
