package cc.block.one.data;

/**
 * A mutable row holding an id, title, synopsis, image URL and follow flag, each with a getter and
 * a setter. follow is false until set.
 */
public class InformationChildFollowHolderData {

    private String _id;
    private String title;
    private String synopsis;
    private String imageUrl;
    private boolean follow;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * This changes only this object and notifies nothing else, so other objects describing the
     * same item keep their old value.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
