/*
 * Realm row that records a search keyword and the time it was searched. word_en, word and time are
 * written through setters, but only word can be read back through this class.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One news-search history entry, keyed by word_en (the lower-cased keyword).
 */
public class HistoryYouXun extends RealmObject {
    @PrimaryKey
    private String word_en;
    private String word;
    private long time;

    public String getWord() {
        return word;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWord_en(String word_en) {
        this.word_en = word_en;
    }
}
