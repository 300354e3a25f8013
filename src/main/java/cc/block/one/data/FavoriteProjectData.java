package cc.block.one.data;

import java.util.List;

/**
 * A list of favorited projects. Each entry carries read-only project details and an int status
 * code, plus two settable fields, stare and statusDisplay, which are the only ones that can change
 * after the entry is built.
 */
public class FavoriteProjectData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String symbol;
        private String name;
        private String zh_name;
        private String imgUrl;
        private String short_description;
        /**
         * This is a raw int code with no meaning defined here. statusDisplay is a separate field
         * that this class does not derive from it, so changing one leaves the other as it was.
         */
        private int status_admin;
        // filled in by the app
        private boolean stare;
        private String statusDisplay;

        public String get_id() {
            return _id;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getName() {
            return name;
        }

        public String getZh_name() {
            return zh_name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getShort_description() {
            return short_description;
        }

        public int getStatus_admin() {
            return status_admin;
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
    }
}
