/*
 * Mutable row in which every field has a getter and a setter. Prices, rates, days and time are all
 * strings (prcie, rate, highprice, lowprice, spreadPercent, days, statusDays, time), so any
 * arithmetic on them needs parsing first. _id, title, content, coin_id, status and those string
 * fields start null, and continued is the only boolean.
 */
package cc.block.one.entity;

/**
 * One row of the tracing lists. type, symbol, pari, exchange, ticker_id, exchange_id and moveEXchange start empty:
 * callers call equals on them.
 */
public class NormalTracingConfig {
    private String _id;
    private String type = "";
    private String title;
    private String content;
    private String symbol = "";
    private String pari = "";
    private String exchange = "";
    /**
     * Unlike ticker_id and exchange_id, coin_id starts null, so calling equals on it before it is
     * set throws NullPointerException.
     */
    private String coin_id;
    private String ticker_id = "";
    private String exchange_id = "";
    /**
     * status and statusDays both start null and are independent fields; setting one leaves the
     * other as it was.
     */
    private String status;
    private String statusDays;
    private String days;
    private String prcie;
    private String rate;
    private String highprice;
    private String lowprice;
    /**
     * moveEXchange starts empty like exchange, but the two are separate, and setting one leaves
     * the other untouched.
     */
    private String moveEXchange = "";
    private String spreadPercent;
    private String time;
    /**
     * continued reads false until setContinued(true) is called.
     */
    private boolean continued;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getType() {
        return type;
    }

    /**
     * setType stores whatever it is given, null included. A null replaces the empty default and
     * lets a later type.equals call throw, and the same holds for the setter of every
     * empty-defaulted field.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getPari() {
        return pari;
    }

    public void setPari(String pari) {
        this.pari = pari;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getCoin_id() {
        return coin_id;
    }

    public void setCoin_id(String coin_id) {
        this.coin_id = coin_id;
    }

    public String getTicker_id() {
        return ticker_id;
    }

    public void setTicker_id(String ticker_id) {
        this.ticker_id = ticker_id;
    }

    public String getExchange_id() {
        return exchange_id;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDays() {
        return statusDays;
    }

    public void setStatusDays(String statusDays) {
        this.statusDays = statusDays;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getPrcie() {
        return prcie;
    }

    public void setPrcie(String prcie) {
        this.prcie = prcie;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getHighprice() {
        return highprice;
    }

    public void setHighprice(String highprice) {
        this.highprice = highprice;
    }

    public String getLowprice() {
        return lowprice;
    }

    public void setLowprice(String lowprice) {
        this.lowprice = lowprice;
    }

    public String getMoveEXchange() {
        return moveEXchange;
    }

    /**
     * Like setType, setMoveEXchange can put null where the empty default was.
     */
    public void setMoveEXchange(String moveEXchange) {
        this.moveEXchange = moveEXchange;
    }

    public String getSpreadPercent() {
        return spreadPercent;
    }

    public void setSpreadPercent(String spreadPercent) {
        this.spreadPercent = spreadPercent;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isContinued() {
        return continued;
    }

    public void setContinued(boolean continued) {
        this.continued = continued;
    }
}
