/*
 * Row model for a details list. A top-level item carries a type, title, content, a count and an
 * optional list of DetailsBean entries, each with its own type, texts, links and images. Both
 * classes have setters, so rows can be built field by field in code. Every reference field stays
 * null until its setter runs.
 */
package cc.block.one.data;

import java.util.List;

public class CoinProjectDetailsAdapterData {

    private int type;
    private String title;
    private String content;
    private int num;
    /**
     * Stored by reference through setBeanList, so the caller and this object share one list; null
     * until set.
     */
    private List<DetailsBean> beanList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<DetailsBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<DetailsBean> beanList) {
        this.beanList = beanList;
    }

    /**
     * One entry inside a row; its type field is separate from the outer row's type and is not read
     * from it.
     */
    public static class DetailsBean {

        private int type;
        private String title;
        private String content;
        private String subcontent;
        private String subhead;
        private String url;
        private String imageUrl;
        /**
         * An int held next to imageUrl; when never set it reads 0, so an unset value looks the
         * same as an explicit 0.
         */
        private int localImg;
        /**
         * The setter stores the list as given, without a copy, so later changes by the caller show
         * through here.
         */
        private List<String> linkUrlList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSubcontent() {
            return subcontent;
        }

        public void setSubcontent(String subcontent) {
            this.subcontent = subcontent;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getLocalImg() {
            return localImg;
        }

        public void setLocalImg(int localImg) {
            this.localImg = localImg;
        }

        public List<String> getLinkUrlList() {
            return linkUrlList;
        }

        public void setLinkUrlList(List<String> linkUrlList) {
            this.linkUrlList = linkUrlList;
        }
    }
}
