/*
 * Holds one read-only alert: title, content, level, timestamp, and up and down counts, all as
 * text, so the counts need parsing before any arithmetic.
 */
package cc.block.one.entity;

public class DetailAlerts {
    private String title;
    private String content;
    private String level;
    private String timestamps;
    private String up_counts;
    private String down_counts;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLevel() {
        return level;
    }

    public String getTimestamps() {
        return timestamps;
    }

    public String getUp_counts() {
        return up_counts;
    }

    public String getDown_counts() {
        return down_counts;
    }
}
