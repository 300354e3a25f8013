/*
 * Holds one DApp's detail: ids, name, cover and office strings, view, follower and article counts
 * as text, tags, an author block and a follow flag. Only follow and followers_count have setters,
 * so those are the two values code can change on an object it has received.
 */
package cc.block.one.entity;

import java.util.List;

public class DAppDetailInfo {
    private String _id;
    private String name;
    private String cover;
    private String office;
    private String view_count;
    /**
     * Held as text, so moving from "12" to "13" means parsing, adding one and writing the string
     * back through the setter.
     */
    private String followers_count;
    private String articles_count;
    private List<String> tags;
    private AuthorBean author;
    /**
     * Defaults to false when never set.
     */
    private boolean follow;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getOffice() {
        return office;
    }

    public String getView_count() {
        return view_count;
    }

    public String getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(String followers_count) {
        this.followers_count = followers_count;
    }

    public String getArticles_count() {
        return articles_count;
    }

    public List<String> getTags() {
        return tags;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public static class AuthorBean {
        private String name;
        private String profile;
        private String description;

        public String getName() {
            return name;
        }

        public String getProfile() {
            return profile;
        }

        public String getDescription() {
            return description;
        }
    }
}
