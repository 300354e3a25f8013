/*
 * Search suggestions as a list of ListBean rows, each with string fields for ids, names, display
 * names, exchange, base coin, price and isCoin. Every field in ListBean has both a getter and a
 * setter, so a caller can build or edit a row by hand.
 */
package cc.block.one.entity;

import java.util.List;

public class Search4Suggest {
    private List<ListBean> list;

    /**
     * Returns the stored list itself, or null when none was set; the list has no setter.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * _id and id are separate fields, and setting one does not change the other.
         */
        private String _id;
        private String id;
        private String name;
        private String zhName;
        private String symbol;
        private String display_name;
        /**
         * display_name and display_pair_name are kept apart, so either one can be null while the
         * other is set.
         */
        private String display_pair_name;
        private String exchange_display_name;
        private String exchange_id;
        private String base_coin;
        /**
         * price is text, so parse it before numeric use and expect null when it is unset.
         */
        private String price;
        /**
         * isCoin is a string, not a boolean, so callers compare its text rather than test it as a
         * flag.
         */
        private String isCoin;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZhName() {
            return zhName;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public String getDisplay_pair_name() {
            return display_pair_name;
        }

        public void setDisplay_pair_name(String display_pair_name) {
            this.display_pair_name = display_pair_name;
        }

        public String getExchange_display_name() {
            return exchange_display_name;
        }

        public void setExchange_display_name(String exchange_display_name) {
            this.exchange_display_name = exchange_display_name;
        }

        public String getExchange_id() {
            return exchange_id;
        }

        public void setExchange_id(String exchange_id) {
            this.exchange_id = exchange_id;
        }

        public String getBase_coin() {
            return base_coin;
        }

        public void setBase_coin(String base_coin) {
            this.base_coin = base_coin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIsCoin() {
            return isCoin;
        }

        public void setIsCoin(String isCoin) {
            this.isCoin = isCoin;
        }
    }
}
