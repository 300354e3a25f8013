/*
 * Getter-only record of one market pair, holding curr_a, curr_b, both names, rate, high, low, both
 * volumes and rate_percent, all as strings. setMarketData is the only way to fill it.
 */
package cc.block.one.entity;

/**
 * Plain copy of a MarketData_Store, the Realm row it is read from and written back to.
 */
public class MarketData {
    private String curr_a;
    private String curr_b;
    private String name_en;
    private String name_cn;
    private String rate;
    private String high;
    private String low;
    private String vol_a;
    private String vol_b;
    private String rate_percent;

    public String getCurr_a() {
        return curr_a;
    }

    public String getCurr_b() {
        return curr_b;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getRate() {
        return rate;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getVol_a() {
        return vol_a;
    }

    public String getVol_b() {
        return vol_b;
    }

    public String getRate_percent() {
        return rate_percent;
    }

    /**
     * Overwrites all ten fields from store in one pass, so nothing from an earlier copy survives.
     * A null store throws NullPointerException on the first getter call, before any field has
     * changed.
     */
    public void setMarketData(MarketData_Store store) {
        this.curr_a = store.getCurr_a();
        this.curr_b = store.getCurr_b();
        this.name_en = store.getName_en();
        this.name_cn = store.getName_cn();
        this.rate = store.getRate();
        this.high = store.getHigh();
        this.low = store.getLow();
        this.vol_a = store.getVol_a();
        this.vol_b = store.getVol_b();
        this.rate_percent = store.getRate_percent();
    }
}
