/*
 * Holds a list of newest DApp entries. Each entry has an id, type, title, home URL, timestamp,
 * popularity and share counts, images, columns and five reaction figures. Images come two ways: an
 * imageUrl list with only a getter, and three picture strings with setters. The column list holds
 * ColumnBean pairs of a name and a cover.
 */
package cc.block.one.entity;

import java.util.List;

public class DAppNewestList {
    /**
     * Null when absent; the getter returns this same list, so edits through it change the holder.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String _id;
        private String type;
        private String title;
        private String home_url;
        private String timestamp;
        private String popularity;
        private String share_times;
        /**
         * May be null or empty independently of picture1 to picture3; nothing here keeps the two
         * in step.
         */
        private List<String> imageUrl;
        private List<ColumnBean> column;
        private String picture1;
        private String picture2;
        private String picture3;
        /**
         * attitude has a setter but no getter here. Of the five reaction floats after it, all have
         * getters but only agree has a setter.
         */
        private int attitude;
        /**
         * Each reaction figure is a float defaulting to 0.0, so a missing value reads as zero
         * rather than null.
         */
        private float agree;
        private float angry;
        private float cry;
        private float laugh;
        private float surprised;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHome_url() {
            return home_url;
        }

        public void setHome_url(String home_url) {
            this.home_url = home_url;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public String getShare_times() {
            return share_times;
        }

        public List<String> getImageUrl() {
            return imageUrl;
        }

        public List<ColumnBean> getColumn() {
            return column;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show here.
         */
        public void setColumn(List<ColumnBean> column) {
            this.column = column;
        }

        public String getPicture1() {
            return picture1;
        }

        public void setPicture1(String picture1) {
            this.picture1 = picture1;
        }

        public String getPicture2() {
            return picture2;
        }

        public void setPicture2(String picture2) {
            this.picture2 = picture2;
        }

        public String getPicture3() {
            return picture3;
        }

        public void setPicture3(String picture3) {
            this.picture3 = picture3;
        }

        public void setAttitude(int attitude) {
            this.attitude = attitude;
        }

        public float getAgree() {
            return agree;
        }

        public void setAgree(float agree) {
            this.agree = agree;
        }

        public float getAngry() {
            return angry;
        }

        public float getCry() {
            return cry;
        }

        public float getLaugh() {
            return laugh;
        }

        public float getSurprised() {
            return surprised;
        }

        /**
         * A read-only pair of strings; col and cover both default to null.
         */
        public static class ColumnBean {
            private String col;
            private String cover;

            public String getCol() {
                return col;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
