/*
 * One content item: id, title, cover image urls, publisher id and publish time, all as strings.
 * Only title and cover_url have setters.
 */
package cc.block.one.data;

public class YouXunRecommendContentListData {

    private String item_id;
    private String title;
    // comma-separated image urls
    private String cover_url;
    private String publisher_id;
    /**
     * Kept as an unparsed string, and nothing here checks its format.
     */
    private String publish_time;

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getPublisher_id() {
        return publisher_id;
    }

    public String getPublish_time() {
        return publish_time;
    }
}
