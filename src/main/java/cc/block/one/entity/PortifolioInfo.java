/*
 * Portfolio totals with one AllocateBean per holding in allocate. Both levels carry net, cost and
 * profit as text, and each holding adds price, count, percent and a one-day change. Every field is
 * read-only through getters, so values come only from whatever fills the fields directly.
 */
package cc.block.one.entity;

import java.util.List;

public class PortifolioInfo {
    private String _id;
    private String net;
    private String cost;
    private String gap;
    private String profit;
    private String rate;
    /**
     * rate and rate1d are separate strings, and this class does not derive either one from the
     * other or from net and cost.
     */
    private String rate1d;
    private List<AllocateBean> allocate;

    public String get_id() {
        return _id;
    }

    public String getNet() {
        return net;
    }

    public String getCost() {
        return cost;
    }

    public String getGap() {
        return gap;
    }

    public String getProfit() {
        return profit;
    }

    public String getRate() {
        return rate;
    }

    public String getRate1d() {
        return rate1d;
    }

    /**
     * Returns the stored list itself, not a copy, or null when it was never filled.
     */
    public List<AllocateBean> getAllocate() {
        return allocate;
    }

    public static class AllocateBean {
        private String _id;
        private String symbol;
        private String imgUrl;
        private String count;
        private String price;
        private String cost;
        private String net;
        private String profit;
        private String percent;
        private String change1d;

        public String get_id() {
            return _id;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public String getCost() {
            return cost;
        }

        public String getNet() {
            return net;
        }

        public String getProfit() {
            return profit;
        }

        public String getPercent() {
            return percent;
        }

        public String getChange1d() {
            return change1d;
        }
    }
}
