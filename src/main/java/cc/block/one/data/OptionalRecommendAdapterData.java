/*
 * Builds one selectable entry for a recommendation list from one of three sources: a coin bean, a
 * ticker bean or an exchange. Each constructor copies the source fields it has and fills title and
 * from for display. It sets type to the matching Type value and starts the entry as selected.
 * Fields a source does not supply stay null, so readers should branch on getType() before using
 * source-specific fields.
 */
package cc.block.one.data;

import cc.block.one.MainApplication;
import cc.block.one.tool.Utils;

public class OptionalRecommendAdapterData {

    /**
     * Tags for the three constructors: 0 for a coin, 1 for a ticker and 2 for an exchange.
     * getType() returns one of these unless setType overwrites it.
     */
    public static class Type{
        public static int coin = 0;

        public static int ticker = 1;

        public static int exchange = 2;
    }

    private String id;

    private String name;

    private String symbol;

    private String zhName;


    private String display_pair_name;

    private String exchange_display_name;

    private String exchange_zh_name;

    private String _id;

    private String title;

    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    private int type ;

    /**
     * Starts true in every constructor; only setSelete changes it afterwards.
     */
    private boolean isSelete;

    /**
     * Coin entry: the title is the symbol, and from is the name to show beside it. With the app
     * language "zh" and a Chinese name that Utils.isNull does not flag, from takes zhName;
     * otherwise it falls back to name. Example: language "en" gives from = name even when zhName
     * is set.
     */
    public OptionalRecommendAdapterData(OptionalRecommendData.CoinsBean bean){
        this._id = bean.get_id();
        this.id = bean.getId();
        this.name = bean.getName();
        this.symbol = bean.getSymbol();
        this.zhName = bean.getZhName();
        this.title = bean.getSymbol();
        if (MainApplication.getLanguage().equals("zh")) {
            if (!Utils.isNull(bean.getZhName())){
                this.from = bean.getZhName();
            }else {
                this.from = bean.getName();
            }
        } else {
            this.from = bean.getName();
        }
        this.type = Type.coin;
        isSelete = true;
    }

    /**
     * Ticker entry: title is the pair display name and from is the exchange display name, with no
     * language check. The coin fields id, name, symbol and zhName stay null.
     */
    public OptionalRecommendAdapterData(OptionalRecommendData.TickersBean bean){
        this.display_pair_name = bean.getDisplay_pair_name();
        this.exchange_display_name = bean.getExchange_display_name();
        this.exchange_zh_name = bean.getExchange_zh_name();
        this._id = bean.get_id();
        this.title  = bean.getDisplay_pair_name();
        this.from = bean.getExchange_display_name();
        this.type = Type.ticker;
        isSelete = true;
    }

    /**
     * Exchange entry: title is the exchange display name. from is assigned only when the language
     * is "zh" and Utils.isNull does not flag zhName; in every other case it keeps its default,
     * null. id and symbol are never set here.
     */
    public OptionalRecommendAdapterData(OptionalRecommendExchangeData exchange){
        this.name = exchange.getName();
        this.exchange_display_name = exchange.getDisplay_name();
        this.exchange_zh_name = exchange.getZhName();
        this._id = exchange.get_id();
        this.title = exchange.getDisplay_name();
        if (MainApplication.getLanguage().equals("zh")){
            if (!Utils.isNull(exchange.getZhName())){
                this.from = exchange.getZhName();
            }
        }
        this.type = Type.exchange;
        isSelete = true;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getDisplay_pair_name() {
        return display_pair_name;
    }

    public void setDisplay_pair_name(String display_pair_name) {
        this.display_pair_name = display_pair_name;
    }

    public String getExchange_display_name() {
        return exchange_display_name;
    }

    public void setExchange_display_name(String exchange_display_name) {
        this.exchange_display_name = exchange_display_name;
    }

    public String getExchange_zh_name() {
        return exchange_zh_name;
    }

    public void setExchange_zh_name(String exchange_zh_name) {
        this.exchange_zh_name = exchange_zh_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelete() {
        return isSelete;
    }

    public void setSelete(boolean selete) {
        isSelete = selete;
    }
}
