/*
 * List of rows, each a count string with the coin it applies to. CoinBean keeps _id and id apart
 * and adds symbol and name.
 */
package cc.block.one.entity;

import java.util.List;

public class RecordList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String count;
        /**
         * Null when unset, so calling getCoin().getSymbol() on such a row throws
         * NullPointerException.
         */
        private CoinBean coin;

        public String getCount() {
            return count;
        }

        public CoinBean getCoin() {
            return coin;
        }

        public static class CoinBean {
            private String _id;
            private String id;
            private String symbol;
            private String name;

            public String get_id() {
                return _id;
            }

            public String getId() {
                return id;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getName() {
                return name;
            }
        }
    }
}
