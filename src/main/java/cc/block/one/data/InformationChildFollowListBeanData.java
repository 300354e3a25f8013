/*
 * Realm model for one followable entry keyed by _id. It carries a nested author object, integer
 * counters, a display flag, several text fields, a follow marker kept as a string, and a long
 * lastUpdateTime. All public getters and setters forward to the realmGet$/realmSet$ methods of the
 * proxy interface, so those methods are the single path to the fields. The constructor injects the
 * Realm context when the instance is a proxy and then sets the follow marker to the string
 * "false", so a new object shows that text rather than null.
 */
package cc.block.one.data;

import io.realm.InformationChildFollowListBeanDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class InformationChildFollowListBeanData extends RealmObject implements Cloneable,
        InformationChildFollowListBeanDataRealmProxyInterface {
    /**
     * Primary key, so Realm keeps at most one stored object per _id value.
     */
    @PrimaryKey
    private String _id;
    /**
     * Link to a separate author model object, held by reference.
     */
    private InformationChildFollowListBeanAuthorData author;
    /**
     * The int counters and lastUpdateTime are primitives, so they read as 0 until set and never as
     * null.
     */
    private int articles_count;
    private int like_count;
    private int view_count;
    private int popularity;
    private int followers_count;
    /**
     * Primitive boolean that is false by default; its getter is named isIsDisplay.
     */
    private boolean isDisplay;
    private String admin_flag;
    private String name;
    private String cover;
    private String createdAt;
    private String office;
    private String updatedAt;
    //是否添加收藏过
    private String isFollow;
    /**
     * Only set through setLastUpdateTime; nothing in this class computes it, and it is 0 on a new
     * object.
     */
    private long lastUpdateTime;

    /**
     * The proxy context is injected first, so the realmSet$ call that follows runs on an object
     * whose context is already in place.
     */
    public InformationChildFollowListBeanData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Follow state is text, not a boolean: a new object holds "false", so callers compare
        // string values. No other value is ever written here by this class.
        realmSet$isFollow("false");
    }

    public String getIsFollow() {
        return realmGet$isFollow();
    }

    public void setIsFollow(String isFollow) {
        realmSet$isFollow(isFollow);
    }

    public InformationChildFollowListBeanAuthorData getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(InformationChildFollowListBeanAuthorData author) {
        realmSet$author(author);
    }

    public int getArticles_count() {
        return realmGet$articles_count();
    }

    public void setArticles_count(int articles_count) {
        realmSet$articles_count(articles_count);
    }

    public int getLike_count() {
        return realmGet$like_count();
    }

    public void setLike_count(int like_count) {
        realmSet$like_count(like_count);
    }

    public int getView_count() {
        return realmGet$view_count();
    }

    public void setView_count(int view_count) {
        realmSet$view_count(view_count);
    }

    public int getPopularity() {
        return realmGet$popularity();
    }

    public void setPopularity(int popularity) {
        realmSet$popularity(popularity);
    }

    public int getFollowers_count() {
        return realmGet$followers_count();
    }

    public void setFollowers_count(int followers_count) {
        realmSet$followers_count(followers_count);
    }

    /**
     * Reads the primitive through realmGet$isDisplay, so it never returns null.
     */
    public boolean isIsDisplay() {
        return realmGet$isDisplay();
    }

    public void setIsDisplay(boolean isDisplay) {
        realmSet$isDisplay(isDisplay);
    }

    public String getAdmin_flag() {
        return realmGet$admin_flag();
    }

    public void setAdmin_flag(String admin_flag) {
        realmSet$admin_flag(admin_flag);
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCover() {
        return realmGet$cover();
    }

    public void setCover(String cover) {
        realmSet$cover(cover);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getOffice() {
        return realmGet$office();
    }

    public void setOffice(String office) {
        realmSet$office(office);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public long getLastUpdateTime() {
        return realmGet$lastUpdateTime();
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        realmSet$lastUpdateTime(lastUpdateTime);
    }

    /**
     * Shallow Object.clone copy: primitives are copied by value, while the strings and the author
     * object are shared with the source. Cloneable on the class keeps the call from throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * These interface methods are the only code that reads or writes the fields directly, and each
     * public accessor above routes through one of them.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$admin_flag() {
        return admin_flag;
    }

    @Override
    public int realmGet$articles_count() {
        return articles_count;
    }

    @Override
    public InformationChildFollowListBeanAuthorData realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$cover() {
        return cover;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$followers_count() {
        return followers_count;
    }

    @Override
    public boolean realmGet$isDisplay() {
        return isDisplay;
    }

    @Override
    public String realmGet$isFollow() {
        return isFollow;
    }

    @Override
    public long realmGet$lastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public int realmGet$like_count() {
        return like_count;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$office() {
        return office;
    }

    @Override
    public int realmGet$popularity() {
        return popularity;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public int realmGet$view_count() {
        return view_count;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$admin_flag(String admin_flag) {
        this.admin_flag = admin_flag;
    }

    @Override
    public void realmSet$articles_count(int articles_count) {
        this.articles_count = articles_count;
    }

    /**
     * Stores the author reference as given, with no copy and no null check.
     */
    @Override
    public void realmSet$author(InformationChildFollowListBeanAuthorData author) {
        this.author = author;
    }

    @Override
    public void realmSet$cover(String cover) {
        this.cover = cover;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$followers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    @Override
    public void realmSet$isDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    /**
     * Accepts any string, including null, which replaces the "false" set by the constructor.
     */
    @Override
    public void realmSet$isFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    @Override
    public void realmSet$lastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public void realmSet$like_count(int like_count) {
        this.like_count = like_count;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$office(String office) {
        this.office = office;
    }

    @Override
    public void realmSet$popularity(int popularity) {
        this.popularity = popularity;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$view_count(int view_count) {
        this.view_count = view_count;
    }
}
