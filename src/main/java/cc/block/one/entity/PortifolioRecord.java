/*
 * Holds charge and withdraw totals plus a list of records, each with a count, a time, a remark, a
 * boolean type and the coin it concerns.
 */
package cc.block.one.entity;

import java.util.List;

public class PortifolioRecord {
    private String charge;
    private String withdraw;
    /**
     * The getter returns this list itself, so edits made through it change this object.
     */
    private List<ListBean> list;

    public String getCharge() {
        return charge;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String _id;
        private String count;
        private String createTime;
        private String remark;
        /**
         * A boolean, not text, so isType reads false when the value was never set, the same as an
         * explicit false.
         */
        private boolean type;
        private CoinBean coin;

        public String get_id() {
            return _id;
        }

        public String getCount() {
            return count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isType() {
            return type;
        }

        public CoinBean getCoin() {
            return coin;
        }

        /**
         * Keeps only the coin's _id and symbol.
         */
        public static class CoinBean {
            private String _id;
            private String symbol;

            public String get_id() {
                return _id;
            }

            public String getSymbol() {
                return symbol;
            }
        }
    }
}
