/*
 * Holds a list of history entries, each with a timestamps value and a nested content object whose
 * wechat part carries three strings: object, project and remark. Every field is private and has
 * only a getter, so the values must be written by something that sets fields directly, such as
 * reflection-based parsing.
 */
package cc.block.one.data;

import java.util.List;

public class MineWarningHistoryData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Boxed Long, so it is null when no value was set; unboxing it straight into a long throws
         * NullPointerException.
         */
        private Long timestamps;
        /**
         * May be null, and so may its wechat part, so callers walking down to the strings must
         * check each level.
         */
        private ContentObjBean content_obj;

        public Long getTimestamps() {
            return timestamps;
        }

        public ContentObjBean getContent_obj() {
            return content_obj;
        }

        public static class ContentObjBean {

            private WechatBean wechat;

            public WechatBean getWechat() {
                return wechat;
            }

            public static class WechatBean {

                private String object;
                private String project;
                private String remark;

                public String getObject() {
                    return object;
                }

                public String getProject() {
                    return project;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
