/*
 * Realm row of settings for a currency type on an exchange type: decimal places, minimum amount
 * and fee. All of them are kept as strings without parsing.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MarketInfo extends RealmObject {

    /**
     * The primary key is userId, not id, so a Realm holds at most one MarketInfo per userId, while
     * id values may repeat.
     */
    @PrimaryKey private String userId;
    private String id;
    private String currencyType;
    private String exchangeType;
    /**
     * Stored as text, so callers must parse it before using it as a number.
     */
    private String decimalPlaces;
    private String minAmount;
    private String fee;

    /**
     * Leaves every field null; Realm needs a no-argument constructor to build rows.
     */
    public MarketInfo(){
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(String decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order with a MarketInfo prefix, ending with " | ", and
        // null fields print as "null".
        String strBuilder = "MarketInfo"+
                ".userId=" +
                getUserId() +
                " MarketInfo.id=" +
                getId() +
                " MarketInfo.currencyType=" +
                getCurrencyType() +
                " MarketInfo.exchangeType=" +
                getExchangeType() +
                " MarketInfo.decimalPlaces=" +
                getDecimalPlaces() +
                " MarketInfo.minAmount=" +
                getMinAmount() +
                " MarketInfo.fee=" +
                getFee() +
                " | ";
        return strBuilder;
    }
}
