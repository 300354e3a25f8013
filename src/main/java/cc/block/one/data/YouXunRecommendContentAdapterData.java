/*
 * Mutable list row that wraps one content item with its layout type, formatted subhead and time
 * strings, and image urls.
 */
package cc.block.one.data;

import java.util.ArrayList;
import java.util.List;

public class YouXunRecommendContentAdapterData {

    // 0 with images, 2 without
    private int type;
    /**
     * type is an unchecked int, so values other than the two named above can be set too.
     */
    private YouXunRecommendContentListData data;
    private String tvSubHead;
    private String tvTime;
    /**
     * Starts as an empty list rather than null, so callers can add to getImageUrl() directly.
     * setImageUrl can still replace it with null.
     */
    private List<String> imageUrl = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public YouXunRecommendContentListData getData() {
        return data;
    }

    public void setData(YouXunRecommendContentListData data) {
        this.data = data;
    }

    public String getTvSubHead() {
        return tvSubHead;
    }

    public void setTvSubHead(String tvSubHead) {
        this.tvSubHead = tvSubHead;
    }

    public String getTvTime() {
        return tvTime;
    }

    public void setTvTime(String tvTime) {
        this.tvTime = tvTime;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
