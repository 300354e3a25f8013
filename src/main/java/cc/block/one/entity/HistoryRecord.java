/*
 * Realm object for one history entry, keyed by its content string so Realm keeps at most one
 * record per content, with a long time field.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 *    ---历史记录
 */

public class HistoryRecord extends RealmObject{

    @PrimaryKey
    private String content;//内容
    private long time;//时间戳

    /**
     * content starts as "" so a new record never has a null key; time stays 0.
     */
    public HistoryRecord() {
        content = "";
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }



}
