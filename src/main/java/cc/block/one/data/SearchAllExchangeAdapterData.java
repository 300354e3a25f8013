/*
 * Holds one row of an all-exchange search result: display strings, an int type and the source bean
 * it came from. It can hold either a SearchAllExchangeData bean or a SearchAllTradableExchangeData
 * bean, each through its own accessor pair, and nothing here says which one a row carries. All
 * methods just get or set a field, so the filler must set type and the matching bean together.
 */
package cc.block.one.data;

public class SearchAllExchangeAdapterData {
    String ImgUrl;
    String exchange;
    String symbol;
    String lableOne;
    String lableTwo;
    /**
     * Two separate source references. A row normally fills one, and the other stays null unless
     * set.
     */
    SearchAllExchangeData.ListBean bean;
    SearchAllTradableExchangeData.ListBean tradableBean;
    String title;
    int type;
    /**
     * Boxed Boolean that starts as null. Writing if (row.isAdd()) before setAdd has run unboxes
     * null and throws a NullPointerException.
     */
    Boolean isAdd;

    public Boolean isAdd() {
        return isAdd;
    }

    public void setAdd(Boolean add) {
        isAdd = add;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SearchAllTradableExchangeData.ListBean getTradableBean() {
        return tradableBean;
    }

    public void setTradableBean(SearchAllTradableExchangeData.ListBean tradableBean) {
        this.tradableBean = tradableBean;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    /**
     * The field is spelled ImgUrl, so the parameter imgUrl does not shadow it and no this.
     * qualifier is needed.
     */
    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getLableOne() {
        return lableOne;
    }

    public void setLableOne(String lableOne) {
        this.lableOne = lableOne;
    }

    public String getLableTwo() {
        return lableTwo;
    }

    public void setLableTwo(String lableTwo) {
        this.lableTwo = lableTwo;
    }

    public SearchAllExchangeData.ListBean getBean() {
        return bean;
    }

    public void setBean(SearchAllExchangeData.ListBean bean) {
        this.bean = bean;
    }
}
