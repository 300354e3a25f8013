/*
 * Read-only list of alert settings, each an entry with an id, type, status and parameters.
 */
package cc.block.one.entity;

import java.util.List;

public class WaringList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * All six fields are strings, counts and numbers included. A caller must parse
     * parameter_number or max_push_times itself and handle null or non-numeric text.
     */
    public static class ListBean {
        private String _id;
        private String type;
        private String status;
        private String parameter_str;
        private String parameter_number;
        private String max_push_times;

        public String get_id() {
            return _id;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getParameter_str() {
            return parameter_str;
        }

        public String getParameter_number() {
            return parameter_number;
        }

        public String getMax_push_times() {
            return max_push_times;
        }
    }
}
