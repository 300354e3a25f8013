/*
 * Realm object for one search entry, keyed by word_en so each word is stored once, with a url
 * string and a long time field.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 *    ---历史记录
 */

public class HistorySearch extends RealmObject{
    /**
     * No constructor sets defaults, so unlike HistoryRecord, word_en and url start null and time
     * starts at 0.
     */
    @PrimaryKey
    private String word_en;
    private String url;
    private long time;


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWord_en() {
        return word_en;
    }

    public void setWord_en(String word_en) {
        this.word_en = word_en;
    }


}
