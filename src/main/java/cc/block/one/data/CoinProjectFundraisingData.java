/*
 * Parsed list of fundraising projects. Each ListBean mixes fields set only by reflection, which
 * have getters only, with stare, statusDisplay and timeDisplay, which also have setters so display
 * text can be stored on the same object after parsing. start_time and end_time are primitive long,
 * so an absent value reads 0 rather than null, unlike the Long times in CoinProjectDetailsData.
 */
package cc.block.one.data;

import java.util.List;

public class CoinProjectFundraisingData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String name;
        private String zhName;
        private String symbol;
        private String imgUrl;
        private String description;
        /**
         * status and status_admin are separate int codes; both read 0 when absent, and their
         * meanings are not defined here.
         */
        private int status;
        private int status_admin;
        private long start_time;
        private long end_time;
        /**
         * A list of plain strings, not exchange objects.
         */
        private List<String> exchange;
        /**
         * The only boxed number here, so it alone among the numeric fields can be null.
         */
        private Double plan_price;
        /**
         * Rates arrive as Strings and are not checked or converted in this class.
         */
        private String done_rate;
        private String winner_rate;
        // filled in by the app
        private boolean stare;
        private String statusDisplay;
        private String timeDisplay;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getZhName() {
            return zhName;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getDescription() {
            return description;
        }

        public int getStatus() {
            return status;
        }

        public int getStatus_admin() {
            return status_admin;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public List<String> getExchange() {
            return exchange;
        }

        public Double getPlan_price() {
            return plan_price;
        }

        public String getDone_rate() {
            return done_rate;
        }

        public String getWinner_rate() {
            return winner_rate;
        }

        public boolean isStare() {
            return stare;
        }

        public void setStare(boolean stare) {
            this.stare = stare;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }

        public void setStatusDisplay(String statusDisplay) {
            this.statusDisplay = statusDisplay;
        }

        public String getTimeDisplay() {
            return timeDisplay;
        }

        public void setTimeDisplay(String timeDisplay) {
            this.timeDisplay = timeDisplay;
        }
    }
}
