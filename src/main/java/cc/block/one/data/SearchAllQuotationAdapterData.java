/*
 * Mutable row model for a search result list that can show either a coin or a ticker: type selects
 * which, and bean or tickerBean holds the source record. price and change1d are strings, unlike
 * the Double values in SearchAllQuotationData and SearchAllQuotationTickerData, so any number
 * formatting happens before the setters are called. Every field has a plain getter and setter with
 * no checks.
 */
package cc.block.one.data;

public class SearchAllQuotationAdapterData {

    // 1 coin, 2 ticker
    private int type;
    /**
     * Nothing here ties type to which of bean and tickerBean is set, so callers must read the one
     * that matches type.
     */
    private SearchAllQuotationData.ListBean bean;
    private SearchAllQuotationTickerData.ListBean tickerBean;
    private String imgUrl;
    private String symbol;
    private String name;
    private String exchange;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int rate;
    private String price;
    private String change1d;
    /**
     * Stored as a plain int; it starts at 0 until setColor is called.
     */
    private int color;
    /**
     * Primitive boolean, so it starts false.
     */
    private boolean add;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SearchAllQuotationData.ListBean getBean() {
        return bean;
    }

    public void setBean(SearchAllQuotationData.ListBean bean) {
        this.bean = bean;
    }

    public SearchAllQuotationTickerData.ListBean getTickerBean() {
        return tickerBean;
    }

    public void setTickerBean(SearchAllQuotationTickerData.ListBean tickerBean) {
        this.tickerBean = tickerBean;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getChange1d() {
        return change1d;
    }

    public void setChange1d(String change1d) {
        this.change1d = change1d;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Reads the same field as getAdd below, so both always give the same value.
     */
    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    // Kotlin callers use the add property.
    public boolean getAdd() {
        return add;
    }
}
