/*
 * Holds a nested result shaped as data, then list, then one ListBean per row, and each row may
 * carry an ExchangeBean. Callers reach the rows through getData().getList(), and each step returns
 * null when that part was never filled. Prices are kept as text, both in the row's own currency
 * and in USD. Five row fields have setters, so callers can overwrite those values after the object
 * is filled.
 */
package cc.block.one.entity;

import java.util.List;

public class OnlineFragmentData {
    /**
     * Null until filled, because nothing in this class creates it, so getData() returns null on an
     * object made with new.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this
         * object.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String symbol;
            private String currency;
            private String created_date;
            private ExchangeBean exchange;
            /**
             * Prices are strings, so a caller must parse them before any arithmetic and must
             * handle null or text that is not a number.
             */
            private String open_price;
            private String open_price_usd;
            private String last_price;
            private String last_price_usd;
            private String time;
            private String tvMultipleString;
            /**
             * This is the only int field here, and it reads 0 until setTvRateBackGround is called
             * or a value is filled.
             */
            private int tvRateBackGround;

            public String getSymbol() {
                return symbol;
            }

            public String getCurrency() {
                return currency;
            }

            public String getCreated_date() {
                return created_date;
            }

            public ExchangeBean getExchange() {
                return exchange;
            }

            public String getOpen_price() {
                return open_price;
            }

            public void setOpen_price(String open_price) {
                this.open_price = open_price;
            }

            public String getOpen_price_usd() {
                return open_price_usd;
            }

            public String getLast_price() {
                return last_price;
            }

            public void setLast_price(String last_price) {
                this.last_price = last_price;
            }

            public String getLast_price_usd() {
                return last_price_usd;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTvMultipleString() {
                return tvMultipleString;
            }

            public void setTvMultipleString(String tvMultipleString) {
                this.tvMultipleString = tvMultipleString;
            }

            public int getTvRateBackGround() {
                return tvRateBackGround;
            }

            public void setTvRateBackGround(int tvRateBackGround) {
                this.tvRateBackGround = tvRateBackGround;
            }

            public static class ExchangeBean {
                private String _id;
                private String display_name;
                private String imgUrl;

                public String get_id() {
                    return _id;
                }

                public String getDisplay_name() {
                    return display_name;
                }

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }
}
