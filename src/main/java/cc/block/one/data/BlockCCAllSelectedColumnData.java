/*
 * Holds a parsed response of two lists whose entries each wrap one app_menu object: ColumnsBean
 * wraps a BlockCCAllColumnSelectedColumnsBeanData, and CustomBean wraps a
 * BlockCCAllColumnSelectedConceptsBeanData. No setters exist, so fields are filled only by
 * reflection and read null otherwise.
 */
package cc.block.one.data;

import java.util.List;

public class BlockCCAllSelectedColumnData {

    private List<ColumnsBean> columns;
    private List<CustomBean> custom;

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public List<CustomBean> getCustom() {
        return custom;
    }

    public static class ColumnsBean {

        private BlockCCAllColumnSelectedColumnsBeanData app_menu;

        public BlockCCAllColumnSelectedColumnsBeanData getApp_menu() {
            return app_menu;
        }
    }

    public static class CustomBean {

        private BlockCCAllColumnSelectedConceptsBeanData app_menu;

        public BlockCCAllColumnSelectedConceptsBeanData getApp_menu() {
            return app_menu;
        }
    }
}
