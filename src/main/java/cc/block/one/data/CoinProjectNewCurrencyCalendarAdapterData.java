/*
 * Row model for a calendar list, built field by field through setters. One class serves both row
 * kinds, chosen by type; on a date-bar row the event fields keep their defaults of null, 0 or
 * false. Some fields have only a setter here.
 */
package cc.block.one.data;

public class CoinProjectNewCurrencyCalendarAdapterData {

    // 0 date bar, 1 event
    private int type;
    private String _id;
    /**
     * A primitive long kept apart from the String time; setting one does not update the other.
     */
    private long timestamp;
    private String time;
    private String title;
    private String status;
    /**
     * An int that reads 0 when never set.
     */
    private int level;
    private String content;
    /**
     * coin, coinId, coinName and coinImgUrl are each set on their own; none is derived from
     * another.
     */
    private String coin;
    private String coinId;
    private String coinImgUrl;
    private String coinName;
    /**
     * The exchange fields follow the same pattern as the coin fields: four independent values with
     * separate setters.
     */
    private String exchange;
    private String exchangeId;
    private String exchangeImgUrl;
    private String exchangeName;
    private String url;
    // whether the event is in the system calendar
    private boolean add;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCoinId(String coinId) {
        this.coinId = coinId;
    }

    public String getCoinImgUrl() {
        return coinImgUrl;
    }

    public void setCoinImgUrl(String coinImgUrl) {
        this.coinImgUrl = coinImgUrl;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getExchangeImgUrl() {
        return exchangeImgUrl;
    }

    public void setExchangeImgUrl(String exchangeImgUrl) {
        this.exchangeImgUrl = exchangeImgUrl;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
