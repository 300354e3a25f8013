/*
 * Holds a list of exchange search results, each with name, image and id strings and seven boolean
 * flags. All fields are private and have only getters.
 */
package cc.block.one.data;

import java.util.List;

public class SearchAllExchangeData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String name;
        private String display_name;
        private String zhName;
        private String imgUrl;
        /**
         * All seven flags are primitive booleans and read false when unset.
         */
        private boolean isSpot;
        private boolean isFutures;
        private boolean isC2C;
        private boolean isFiat;
        private boolean isLeverage;
        private boolean mineable;
        private boolean decentralized;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getZhName() {
            return zhName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Fields already named isX get getters named isIsX, so this one is isIsSpot rather than
         * isSpot.
         */
        public boolean isIsSpot() {
            return isSpot;
        }

        public boolean isIsFutures() {
            return isFutures;
        }

        public boolean isIsC2C() {
            return isC2C;
        }

        public boolean isIsFiat() {
            return isFiat;
        }

        public boolean isIsLeverage() {
            return isLeverage;
        }

        /**
         * mineable and decentralized have no is prefix on the field, so their getters use a single
         * is.
         */
        public boolean isMineable() {
            return mineable;
        }

        public boolean isDecentralized() {
            return decentralized;
        }
    }
}
