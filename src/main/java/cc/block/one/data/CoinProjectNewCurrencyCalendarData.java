/*
 * Parsed list of calendar events. Each ListBean has a start time, title, content, labels, a level,
 * a detail link and two nested lists, CoinsBean and ExchangesBean, naming the coins and exchanges
 * an event involves. There are no setters, so all fields are filled by reflection.
 */
package cc.block.one.data;

import java.util.List;

public class CoinProjectNewCurrencyCalendarData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        /**
         * A primitive long, so an absent value reads 0.
         */
        private long startTime;
        private String title;
        private String content;
        /**
         * A list of strings that stays null unless filled, rather than empty.
         */
        private List<String> label;
        private int level;
        private String detail_url;
        /**
         * An event can carry several coins and several exchanges; either list stays null unless
         * filled.
         */
        private List<CoinsBean> coins;
        private List<ExchangesBean> exchanges;

        public String get_id() {
            return _id;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getLabel() {
            return label;
        }

        public int getLevel() {
            return level;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public List<CoinsBean> getCoins() {
            return coins;
        }

        public List<ExchangesBean> getExchanges() {
            return exchanges;
        }

        public static class CoinsBean {

            private String id;
            private String symbol;
            private String name;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * Exchanges carry _id and display_name while coins carry id and name, so code handling
         * both must read different fields.
         */
        public static class ExchangesBean {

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
