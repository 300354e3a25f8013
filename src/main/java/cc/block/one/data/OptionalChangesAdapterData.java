/*
 * Mutable row model for a list adapter: viewHoldertype picks the kind of row, and the other fields
 * hold a timestamp, display strings, two styled texts and a coin record of type
 * OptionalChangesData.ListBean.CoinIdBean. Every field has a plain getter and setter with no
 * checks, so a row can have any mix of fields set.
 */
package cc.block.one.data;

import android.text.SpannableString;

public class OptionalChangesAdapterData {

    // 0 date bar, 1 change
    private int viewHoldertype;
    /**
     * Primitive long, so it reads 0 until set.
     */
    private long timestamp;
    private String time;
    private String name;
    private String type;
    private String from;
    /**
     * SpannableString keeps styling spans together with the text, so any styling is already
     * applied before the row is stored.
     */
    private SpannableString content;
    private SpannableString subContent;
    /**
     * Stored by reference, so this row and the source OptionalChangesData entry share the same
     * CoinIdBean instance.
     */
    private OptionalChangesData.ListBean.CoinIdBean coin;

    public int getViewHoldertype() {
        return viewHoldertype;
    }

    public void setViewHoldertype(int viewHoldertype) {
        this.viewHoldertype = viewHoldertype;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public SpannableString getContent() {
        return content;
    }

    public void setContent(SpannableString content) {
        this.content = content;
    }

    public SpannableString getSubContent() {
        return subContent;
    }

    public void setSubContent(SpannableString subContent) {
        this.subContent = subContent;
    }

    public OptionalChangesData.ListBean.CoinIdBean getCoin() {
        return coin;
    }

    public void setCoin(OptionalChangesData.ListBean.CoinIdBean coin) {
        this.coin = coin;
    }
}
