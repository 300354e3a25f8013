package cc.block.one.data;

import cc.block.one.entity.AllInfomation;

import java.util.List;

/**
 * A list whose entries extend AllInfomation.ListBean, adding a home URL, an author name, a
 * datetime string and an image list on top of whatever the parent holds.
 */
public class InformationChildCommonListData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Because it is a subclass, an entry can be passed wherever AllInfomation.ListBean is
     * expected.
     */
    public static class ListBean extends AllInfomation.ListBean {

        private String home_url;
        private String author_name;
        private String datetime;
        private List<String> images;

        public String getHome_url() {
            return home_url;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getDatetime() {
            return datetime;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
