/*
 * Realm-stored record of one trading pair on an exchange: the traded coin (currencySymbol), the
 * pricing coin (exchangeSymbol) and the exchange name, plus string flags. A pair is filled either
 * through the three-argument constructor or by splitting a combined text such as "btc/usdt" with
 * an initSymbolPair overload. The getDesc overloads and getExchangePairDesc then turn the same
 * fields back into display or lookup strings. The split and join rules must match, so a string
 * built with one getDesc form can be parsed back only by the matching initSymbolPair form.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.apache.commons.lang3.StringUtils;

public class SymbolPair extends RealmObject {


    private String _id;
    private String isbalance;
    /**
     * Both constructors set this to an empty string, and only setId changes it afterwards.
     */
    @PrimaryKey
    private   String id; //主键
    private String isSelect;
    private String symbol_pair;
    private String symbol;
    private String currency;
    private String status;
    private String diaplayexchangeName;
    private String letter;


    private String exchangeSymbol;//计价货币符号 // 比如 usdt
    private String exchangeName;//交易所名称
    public String currencySymbol;  //该货币符号 // 比如 btc


    public String get_id() {
        return _id;
    }
    public void set_id(String _id) {
        this._id = _id;
    }
    public String getIsbalance() {
        return isbalance;
    }
    public void setIsbalance(String isbalance) {
        this.isbalance = isbalance;
    }
    /**
     * Flags start as "no" and the text fields as empty strings; symbol_pair, symbol, currency and
     * status stay null.
     */
    public SymbolPair() {
        this.id = "";
        this.exchangeName = "";
        this.diaplayexchangeName = "";
        this.currencySymbol = "";
        this.exchangeSymbol = "";
        this.letter = "";
        this.isSelect = "no";
        this.isbalance = "no";
        this._id="";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getSymbol_pair() {
        return symbol_pair;
    }

    public void setSymbol_pair(String symbol_pair) {
        this.symbol_pair = symbol_pair;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiaplayexchangeName() {
        return diaplayexchangeName;
    }

    public void setDiaplayexchangeName(String diaplayexchangeName) {
        this.diaplayexchangeName = diaplayexchangeName;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getExchangeSymbol() {
        return exchangeSymbol;
    }

    public void setExchangeSymbol(String exchangeSymbol) {
        this.exchangeSymbol = exchangeSymbol;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * 获取小写的交易对标识
     */
    public String getDesc(boolean isUsable) {
        // A null or blank exchangeSymbol yields just the lowercased coin, e.g. "BTC" gives "btc".
        // With "BTC" and "USDT", true gives "btc_usdt" and false gives "btcusdt". currencySymbol
        // must be non-null.
        String quote = "";
        if(exchangeSymbol != null){
            quote = exchangeSymbol.toLowerCase();
        }
        if (StringUtils.isBlank(quote)) {
            return currencySymbol.toLowerCase();
        } else {
            if (isUsable) {
                return currencySymbol.toLowerCase() + "_" + quote;
            } else {
                return currencySymbol.toLowerCase() + quote;
            }
        }
    }
    public String getDesc(String separator, boolean isCustomExchangeList) {
        // Case is kept as stored. With separator "-", true gives "USDT-BTC" and false gives
        // "BTC-USDT". A null field prints as "null".
        if(isCustomExchangeList){
            return exchangeSymbol + separator + currencySymbol;
        }else{
            return currencySymbol + separator + exchangeSymbol;
        }
    }
    public String getExchangePairDesc() {
        // Both symbols must be non-null; e.g. "btc", "usdt" on "Foo" gives "BTC/USDT(Foo)".
        return currencySymbol.toUpperCase() + "/" + exchangeSymbol.toUpperCase() + "(" + exchangeName + ")";
    }
    public void initSymbolPair(String exchangeName, String symbolPair) {
        this.exchangeName = exchangeName;
        if (symbolPair != null && !symbolPair.equals("")) {
            // "_" is searched only when "/" is absent or at position 0. The split is at the first
            // separator, so "btc_usdt" gives currency "btc" and exchange "usdt". If no separator
            // is found past position 0, both symbols keep their earlier values, but exchangeName
            // is still replaced.
            Integer i = symbolPair.indexOf("/");
            if (i <= 0) {
                i = symbolPair.indexOf("_");
            }
            if (i > 0) {
                int index = i + 1;
                this.exchangeSymbol = symbolPair.substring(index, symbolPair.length());
                this.currencySymbol = symbolPair.substring(0, i);
            }
        }
    }
    public void initSymbolPair(String exchangeName, String symbolPair, String separator, boolean isCustomExchangeList) {
        this.exchangeName = exchangeName;
        // symbolPair must be non-null. Separators are tried in order "/", "_", "-" and then the
        // given separator, each only if the previous one was not found past position 0. The flag
        // reverses the sides to match getDesc(separator, flag): "USDT-BTC" with true gives
        // currency "BTC" and exchange "USDT".
        Integer i = symbolPair.indexOf("/");
        if (i <= 0) {
            i = symbolPair.indexOf("_");
        }
        if (i <= 0) {
            i = symbolPair.indexOf("-");
        }
        if (i <= 0) {
            i = symbolPair.indexOf(separator);
        }
        if (i > 0) {
            int index = i + 1;
            if (isCustomExchangeList) {
                this.currencySymbol = symbolPair.substring(index, symbolPair.length());
                this.exchangeSymbol = symbolPair.substring(0, i);
            } else {
                this.exchangeSymbol = symbolPair.substring(index, symbolPair.length());
                this.currencySymbol = symbolPair.substring(0, i);
            }
        }
    }
    /**
     * The defaults are written first, so the fields not passed in match the no-argument
     * constructor.
     */
    public SymbolPair(String exchangeName, String currencySymbol, String exchangeSymbol) {
        this.id = "";
        this.exchangeName = "";
        this.diaplayexchangeName = "";
        this.currencySymbol = "";
        this.exchangeSymbol = "";
        this.letter = "";
        this.isSelect = "no";
        this.isbalance = "no";
        this._id="";
        this.exchangeName = exchangeName;
        this.currencySymbol = currencySymbol;
        this.exchangeSymbol = exchangeSymbol;
    }

    @Override
    public String toString() {
        // Only the exchange and the two symbols are printed; the id and the flags are left out.
        return "SymbolPair{" +
                "exchangeName='" + exchangeName + '\'' +
                ", exchangeSymbol='" + exchangeSymbol + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                '}';
    }

}
