/*
 * Holds a list of change entries, each with type, name and alias strings, a timestamp, a coin
 * record of id and symbol, amount and price values and units, and a change percent. All fields are
 * private and have only getters.
 */
package cc.block.one.data;

import java.util.List;

public class OptionalChangesData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String type;
        private String name;
        private String alias;
        /**
         * Primitive long, so an unset timestamp reads 0.
         */
        private long timestamp;
        private CoinIdBean coin_id;
        /**
         * amount and price are boxed Double and are null when unset, so unboxing them without a
         * check throws NullPointerException.
         */
        private Double amount;
        private Double price;
        private String price_unit;
        /**
         * Held as a string, not a number, so any arithmetic on it needs parsing first.
         */
        private String change_percent;
        private String change_unit;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAlias() {
            return alias;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public CoinIdBean getCoin_id() {
            return coin_id;
        }

        public Double getAmount() {
            return amount;
        }

        public Double getPrice() {
            return price;
        }

        public String getPrice_unit() {
            return price_unit;
        }

        public String getChange_percent() {
            return change_percent;
        }

        public String getChange_unit() {
            return change_unit;
        }

        /**
         * Id and symbol of the coin; OptionalChangesAdapterData keeps this same type.
         */
        public static class CoinIdBean {

            private String id;
            private String symbol;

            public String getId() {
                return id;
            }

            public String getSymbol() {
                return symbol;
            }
        }
    }
}
