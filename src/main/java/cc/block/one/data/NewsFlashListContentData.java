/*
 * Holds ready-to-bind values for one news-flash list item: texts, link and image URLs, colours,
 * layout sizes and visibility codes. The class has no logic; every method returns or assigns
 * exactly one field. So consistency between related fields, such as a URL and its matching
 * visibility, depends entirely on the code that fills it.
 */
package cc.block.one.data;

public class NewsFlashListContentData {
    /**
     * pushtime and time are both kept as strings; nothing converts between them or checks their
     * format.
     */
    String pushtime;
    String content;
    String time;
    /**
     * type is an unvalidated int; any value is stored, and it is 0 until setType runs.
     */
    int type;
    /**
     * The link fields (image URL, URL, title) are independent of llLinkVisibility. A row can say
     * the link block is visible while these are still null.
     */
    String linkImageUrl;
    String linkUrl;
    String linkTitle;
    int llLinkVisibility;
    String title;
    String from;
    /**
     * Each visibility int pairs by name with a text or URL field, but no setter updates one when
     * the other changes.
     */
    int tvFromVisibility;
    String originalUrl;
    int tvOriginalVisibility;
    String ivContentUrl;
    int ivContentVisibility;
    int viewYellowPointTopVisibility;
    /**
     * Colours are stored as ints exactly as given; no conversion or range check is made.
     */
    int contentColor;
    String _id;
    int titleColor;
    /**
     * Width and height default to 0 until set. Applying an unset pair to a view would give it a
     * zero size in both directions.
     */
    int layoutParamsWidth;
    int layoutParamsHeight;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLayoutParamsWidth() {
        return layoutParamsWidth;
    }

    public void setLayoutParamsWidth(int layoutParamsWidth) {
        this.layoutParamsWidth = layoutParamsWidth;
    }

    public int getLayoutParamsHeight() {
        return layoutParamsHeight;
    }

    public void setLayoutParamsHeight(int layoutParamsHeight) {
        this.layoutParamsHeight = layoutParamsHeight;
    }

    public String get_id() {
        return _id;
    }

    /**
     * _id is stored as given; nothing here requires it to be unique or non-null.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPushtime() {
        return pushtime;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public int getContentColor() {
        return contentColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public int getViewYellowPointTopVisibility() {
        return viewYellowPointTopVisibility;
    }

    public void setViewYellowPointTopVisibility(int viewYellowPointTopVisibility) {
        this.viewYellowPointTopVisibility = viewYellowPointTopVisibility;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLlLinkVisibility() {
        return llLinkVisibility;
    }

    public void setLlLinkVisibility(int llLinkVisibility) {
        this.llLinkVisibility = llLinkVisibility;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkImageUrl() {
        return linkImageUrl;
    }

    public void setLinkImageUrl(String linkImageUrl) {
        this.linkImageUrl = linkImageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getIvContentVisibility() {
        return ivContentVisibility;
    }

    public void setIvContentVisibility(int ivContentVisibility) {
        this.ivContentVisibility = ivContentVisibility;
    }

    public String getIvContentUrl() {
        return ivContentUrl;
    }

    public void setIvContentUrl(String ivContentUrl) {
        this.ivContentUrl = ivContentUrl;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public int getTvOriginalVisibility() {
        return tvOriginalVisibility;
    }

    public void setTvOriginalVisibility(int tvOriginalVisibility) {
        this.tvOriginalVisibility = tvOriginalVisibility;
    }

    public int getTvFromVisibility() {
        return tvFromVisibility;
    }

    public void setTvFromVisibility(int tvFromVisibility) {
        this.tvFromVisibility = tvFromVisibility;
    }
}
