/*
 * Read-only search reply nested as hits inside hits. The outer HitsBeanX wraps the list, so a
 * caller reads getHits().getHits() to reach the results. Each result pairs stored text with
 * highlighted fragments.
 */
package cc.block.one.entity;

import java.util.List;

public class YouXunList {
    private HitsBeanX hits;

    public HitsBeanX getHits() {
        return hits;
    }

    public static class HitsBeanX {
        private List<HitsBean> hits;

        public List<HitsBean> getHits() {
            return hits;
        }

        /**
         * Each hit carries its _id, the stored title and content in _source, and its highlight
         * fragments.
         */
        public static class HitsBean {
            private String _id;
            private SourceBean _source;
            private HighlightBean highlight;

            public String get_id() {
                return _id;
            }

            public SourceBean get_source() {
                return _source;
            }

            public HighlightBean getHighlight() {
                return highlight;
            }

            public static class SourceBean {
                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }
            }

            /**
             * Here title and content are lists of strings, unlike SourceBean's single strings, so
             * a caller picks or joins fragments. Either list stays null when the hit has no
             * highlight for that field.
             */
            public static class HighlightBean {
                private List<String> title;
                private List<String> content;

                public List<String> getTitle() {
                    return title;
                }

                public List<String> getContent() {
                    return content;
                }
            }
        }
    }
}
