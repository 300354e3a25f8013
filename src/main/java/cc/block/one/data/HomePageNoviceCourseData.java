package cc.block.one.data;

import java.util.List;

/**
 * A two-level tree: top-level groups each carry a label and a list of children, and each child
 * wraps an OtherBeanX holding course fields. col and itemType have setters, so an entry can be
 * re-tagged after it is built; no other field can change.
 */
public class HomePageNoviceCourseData {

    /**
     * Groups and their children are separate lists, and either level may be null, so walking the
     * tree needs a check at each step.
     */
    private List<ChildrenBeanX> children;

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public static class ChildrenBeanX {

        private String label;
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private OtherBeanX other;

            public OtherBeanX getOther() {
                return other;
            }
        }

        public static class OtherBeanX {

            private String col;
            private String cover;
            private String description;
            private String type;
            private String key;
            // 0 title bar, 1 course
            private int itemType;

            public String getCol() {
                return col;
            }

            public void setCol(String col) {
                this.col = col;
            }

            public String getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }

            public String getType() {
                return type;
            }

            public String getKey() {
                return key;
            }

            /**
             * An item never given a type reads as 0, so it falls under the first of the two codes.
             */
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
