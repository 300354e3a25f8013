package cc.block.one.data;

import java.util.List;

/**
 * A list of events, each with title, content, start time, two URLs and the coins involved.
 * calendarAdd is the only settable field, so everything else stays as built.
 */
public class HomePageChanceData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String content;
        /**
         * As a long, an unset start time reads as 0 rather than null.
         */
        private long start_at;
        private String background_url;
        private String notice_url;
        /**
         * This may be null or empty, so check it before looping over it.
         */
        private List<CoinsBean> coins;
        // whether the event is in the system calendar
        private boolean calendarAdd;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getStart_at() {
            return start_at;
        }

        public String getBackground_url() {
            return background_url;
        }

        public String getNotice_url() {
            return notice_url;
        }

        public List<CoinsBean> getCoins() {
            return coins;
        }

        public boolean isCalendarAdd() {
            return calendarAdd;
        }

        public void setCalendarAdd(boolean calendarAdd) {
            this.calendarAdd = calendarAdd;
        }

        public static class CoinsBean {

            private String id;
            private String symbol;
            /**
             * This is a primitive double, unlike the boxed Doubles in other classes of this
             * package. A missing value therefore reads as 0.0 and looks the same as no change at
             * all.
             */
            private double one_day_change_percent;

            public String getId() {
                return id;
            }

            public String getSymbol() {
                return symbol;
            }

            public double getOne_day_change_percent() {
                return one_day_change_percent;
            }
        }
    }
}
