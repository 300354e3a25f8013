/*
 * Persists one exchange trading pair as a Realm row, with its visibility flag, sort order and
 * links to stored market and currency data. The primary key is rebuilt from the exchange and both
 * pair names whenever any of those three setters runs. getMarketAndCurrency turns the row into a
 * MarketAndCurrency value.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MarketAndCurrencyStore extends RealmObject {

    /**
     * Stays empty until setExchange, setPair_a or setPair_b runs. Any of those overwrites a value
     * given earlier through setId, so setId must come last to keep a custom key.
     */
    @PrimaryKey private String id;
        private String is_visible;
        private String exchange;
        private String pair_a;   //"currency_a"
        private String pair_b;   //"currency_b"
        private Integer sort;
    private MarketData_Store marketDataStore;

    private CurrencyData currencyData;

    /**
     * 1代表可见 , 0代表 不可见
     */
    public MarketAndCurrencyStore(){
        this.id = "";
        // New rows start hidden with sort 1, and marketDataStore and currencyData start null.
        this.is_visible = "0";
        this.exchange = "";
        this.pair_a = "";
        this.pair_b = "";

        this.sort = 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(String is_visible) {
        this.is_visible = is_visible;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
        this.updateId();
    }

    public String getPair_a() {
        return pair_a;
    }

    public void setPair_a(String currency_a) {
        this.pair_a = currency_a;
        this.updateId();
    }

    public String getPair_b() {
        return pair_b;
    }

    public void setPair_b(String currency_b) {
        this.pair_b = currency_b;
        this.updateId();
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public MarketData_Store getMarketDataStore() {
        return marketDataStore;
    }

    public void setMarketDataStore(MarketData_Store marketDataStore) {
        this.marketDataStore = marketDataStore;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    /**
     * Copies only the visibility flag and the currencyData reference; exchange, pairs and sort are
     * not carried over. The MarketData is left empty when no stored market data is linked.
     */
    public MarketAndCurrency getMarketAndCurrency(){
        MarketAndCurrency marketAndCurrency = new MarketAndCurrency();
        marketAndCurrency.setIs_visible(this.is_visible);
        marketAndCurrency.setCurrencyData(this.currencyData);

        MarketData marketData = new MarketData();
        if(this.marketDataStore != null)
            marketData.setMarketData(this.marketDataStore);

        marketAndCurrency.setMarketData(marketData);
        return marketAndCurrency;
    }

    private void updateId(){
        // Example: exchange "x", pair_a "btc" and pair_b "usdt" give "x_btc_usdt". After only
        // setExchange("x") on a new object, the key is "x__", and a null part appears as "null".
        this.id = this.exchange + "_" + this.pair_a + "_" + this.pair_b;
    }

    @Override
    public String toString() {
        return "MarketAndCurrencyStore{" +
                "is_visible='" + is_visible + '\'' +
                ", exchange='" + exchange + '\'' +
                ", pair_a='" + pair_a + '\'' +
                ", pair_b='" + pair_b + '\'' +
                ", sort=" + sort +
                ", marketDataStore=" + marketDataStore +
                ", currencyData=" + currencyData +
                '}';
    }
}
