/*
 * Holds one page of a list response: a code and a data object with last_time, length, page,
 * pageCount and the entries. Each entry carries text, image and link strings, a share count, tag,
 * column and currency lists, and an attribute object of five counters. Only page, pageCount and an
 * entry's content have setters, so these are the only values outside code can rewrite after the
 * object is filled; everything else is read-only. NativeYouXunListRequestData keeps a DataBean of
 * this type, created empty, so a page's paging state can be carried between requests.
 */
package cc.block.one.data;

import java.util.List;

public class NativeYouXunListData {

    /**
     * Primitive int, so it reads 0 when the response did not set it.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive long, so an unset value reads 0 rather than null.
         */
        private long last_time;
        private int length;
        private int page;
        private int pageCount;
        /**
         * Null until filled; the getter returns the list itself, so callers that change it change
         * this object.
         */
        private List<ListBean> list;

        public long getLast_time() {
            return last_time;
        }

        public int getLength() {
            return length;
        }

        public int getPage() {
            return page;
        }

        /**
         * One of only two setters here; together with setPageCount it lets the empty DataBean
         * built by NativeYouXunListRequestData track paging, and on a fresh instance both read 0.
         */
        public void setPage(int page) {
            this.page = page;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One list entry; apart from content, every field has only a getter.
         */
        public static class ListBean {

            private String _id;
            private int type;
            private String title;
            private String content;
            private String push_time;
            private String head_img;
            /**
             * Null when not set; the getter returns the stored list without copying it.
             */
            private List<String> image_url;
            private String details_img;
            private String details_title;
            private String details_subtitle;
            private String home_url;
            private String source_url;
            /**
             * Primitive int, so a missing count reads 0.
             */
            private int share_num;
            private String my_attitude;
            private List<String> tag;
            /**
             * Each ColumnBean holds a single col string, the same shape as entries in
             * NativeYouXunClassifyData.
             */
            private List<ColumnBean> column;
            private List<CurrenciesBean> currencies;
            private AttributeBean attribute;

            public String get_id() {
                return _id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            /**
             * The only setter on an entry, so callers can replace the text after the object is
             * filled.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public String getPush_time() {
                return push_time;
            }

            public String getHead_img() {
                return head_img;
            }

            public List<String> getImage_url() {
                return image_url;
            }

            public String getDetails_img() {
                return details_img;
            }

            public String getDetails_title() {
                return details_title;
            }

            public String getDetails_subtitle() {
                return details_subtitle;
            }

            public String getHome_url() {
                return home_url;
            }

            public String getSource_url() {
                return source_url;
            }

            public int getShare_num() {
                return share_num;
            }

            public String getMy_attitude() {
                return my_attitude;
            }

            public List<String> getTag() {
                return tag;
            }

            public List<ColumnBean> getColumn() {
                return column;
            }

            public List<CurrenciesBean> getCurrencies() {
                return currencies;
            }

            public AttributeBean getAttribute() {
                return attribute;
            }

            public static class ColumnBean {

                private String col;

                public String getCol() {
                    return col;
                }
            }

            /**
             * One currency tied to the entry.
             */
            public static class CurrenciesBean {

                private String id;
                private String symbol;
                private String zhName;
                /**
                 * price is a boxed Double and is null when unset, while change1d is a primitive
                 * double that reads 0.0 when unset, so only price needs a null check.
                 */
                private Double price;
                private double change1d;

                public String getId() {
                    return id;
                }

                public String getSymbol() {
                    return symbol;
                }

                public String getZhName() {
                    return zhName;
                }

                public Double getPrice() {
                    return price;
                }

                public double getChange1d() {
                    return change1d;
                }
            }

            /**
             * Five int counters, each reading 0 when unset.
             */
            public static class AttributeBean {

                private int cry;
                private int angry;
                private int surprised;
                private int laugh;
                private int agree;

                public int getCry() {
                    return cry;
                }

                public int getAngry() {
                    return angry;
                }

                public int getSurprised() {
                    return surprised;
                }

                public int getLaugh() {
                    return laugh;
                }

                public int getAgree() {
                    return agree;
                }
            }
        }
    }
}
