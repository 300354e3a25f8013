/*
 * Has no members of its own and only groups a coin row type, ListBean, with that row's social and
 * concept entries. A row holds ids, name, symbol, price and 1-day change as text, a listing time,
 * two int figures, a new-coin flag and two lists. Every row field has a setter, while the nested
 * social and concept types are read-only.
 */
package cc.block.one.entity;

import java.util.List;

public class CoinRelated {
    public static class ListBean {
        private String _id;
        private String id;
        private String name;
        private String symbol;
        private String price;
        private String change1d;
        private String listingTime;
        /**
         * color and volumDoll are ints defaulting to 0; volumDoll tops out at 2,147,483,647, so a
         * larger figure cannot be held here.
         */
        private int color;
        private int volumDoll;
        /**
         * Defaults to false when never set.
         */
        private boolean newCoin;
        /**
         * Both lists may be null. The getters return the held list itself and the setters store
         * the caller's list, so later changes made by either side show through.
         */
        private List<SocialsBean> socials;
        private List<ConceptsBean> concepts;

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

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getChange1d() {
            return change1d;
        }

        public void setChange1d(String change1d) {
            this.change1d = change1d;
        }

        public String getListingTime() {
            return listingTime;
        }

        public void setListingTime(String listingTime) {
            this.listingTime = listingTime;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getVolumDoll() {
            return volumDoll;
        }

        public void setVolumDoll(int volumDoll) {
            this.volumDoll = volumDoll;
        }

        public boolean isNewCoin() {
            return newCoin;
        }

        public void setNewCoin(boolean newCoin) {
            this.newCoin = newCoin;
        }

        public List<SocialsBean> getSocials() {
            return socials;
        }

        public void setSocials(List<SocialsBean> socials) {
            this.socials = socials;
        }

        public List<ConceptsBean> getConcepts() {
            return concepts;
        }

        public void setConcepts(List<ConceptsBean> concepts) {
            this.concepts = concepts;
        }

        public static class SocialsBean {
            private String type;
            /**
             * A count kept as text, so "1200" must be parsed before comparing; a plain String
             * compare would put "900" above "1200".
             */
            private String followers_count;

            public String getType() {
                return type;
            }

            public String getFollowers_count() {
                return followers_count;
            }
        }

        public static class ConceptsBean {
            /**
             * Each concept holds only a Chinese-language name.
             */
            private String name_zh;

            public String getName_zh() {
                return name_zh;
            }
        }
    }
}
