/*
 * Holds one exchange order as a Realm object. Its key joins a market or exchange name, an
 * underscore and the order id. Side and status are int codes: the named setters write them and the
 * is-methods read them back. Prices and amounts stay as strings until getRemindingAmount parses
 * them. setMarket and both setId overloads rebuild the key, but setOrderId does not, so the order
 * id must be set before setMarket for the key to include it. copy overwrites every field from
 * another record.
 */
package cc.block.one.entity;

import cc.block.one.http.util.DoubleUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 委托记录
 */
public class OrderRecord extends RealmObject {

    /**
     * Side codes kept in type. After the constructor sets TYPE_NONE, only setType, setTypeBuy,
     * setTypeSell and copy change it.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SELL = 1;
    public static final int TYPE_BUY = 2;

    /**
     * Price-type codes. There is no setter, so priceType stays PRICE_TYPE_LIMIT from the
     * constructor unless copy brings another value from a source record.
     */
    public static final int PRICE_TYPE_LIMIT = 1;
    public static final int PRICE_TYPE_MARKET = 2;

    /**
     * Status codes. No code 3 is defined, and isActive treats both NEW and PART as still open.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_NEW = 1;
    public static final int STATUS_PART = 2;
    public static final int STATUS_COMPLETE = 4;
    public static final int STATUS_CANCEL = 5;

    /*
        市场名_orderId组成的唯一id
     */
    @PrimaryKey
    private String id;
    private String accountId;
    private String market;
    private String orderId;
    private String clientOrderId;

    private int type;
    private int priceType;
    private int status;
    private String authName;

    /**
     * Prices and quantities are kept as decimal strings, and the constructor leaves them null. Set
     * number and completeNumber before calling getRemindingAmount.
     */
    private String unitPrice;
    private String number;
    private String completeNumber;
    private String avgPrice;
    private String completeTotalMoney;
    private String exchangeType;
    private String currencyType;

    private String symbolPair;
    private String fee;

    /**
     * Boxed, so the setters accept null, although the constructor starts both at 0L.
     */
    private Long submitTime;
    private Long updateTime;

    /**
     * Sets every identifier field to an empty string rather than null. Because of this, calling
     * setMarket("m1") before setOrderId produces the id "m1_". authName and all amount fields stay
     * null.
     */
    public OrderRecord() {
        this.id = "";
        this.accountId = "";
        this.market = "";
        this.orderId = "";
        this.clientOrderId = "";
        this.type = TYPE_NONE;
        this.priceType = PRICE_TYPE_LIMIT;
        this.status = STATUS_NONE;
        this.submitTime = 0L;
        this.updateTime = 0L;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds the key from the account's market: market "m1" and order "42" give "m1_42". The
     * orderId field itself is not assigned here.
     */
    public void setId(BitMarketAccount account, String orderId) {
        this.id = account.getMarket() + "_" + orderId;
    }

    /**
     * Gives the same key shape as the account overload, prefixed with the secret's exchange name.
     * The market and orderId fields are left untouched.
     */
    public void setId(AccessSecret secret, String orderId) {
        this.id = secret.getExchangeName() + "_" + orderId;
    }

    /**
     * Does not refresh id. Call setMarket or a setId overload afterwards so the key matches.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getClientOrderId() {
        return clientOrderId;
    }

    public void setClientOrderId(String clientOrderId) {
        this.clientOrderId = clientOrderId;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getOrderId() {
        return orderId;
    }

    public Long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Long submitTime) {
        this.submitTime = submitTime;
    }

    public int getType() {
        return type;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCompleteNumber() {
        return completeNumber;
    }

    public void setCompleteNumber(String completeNumber) {
        this.completeNumber = completeNumber;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getCompleteTotalMoney() {
        return completeTotalMoney;
    }

    public void setCompleteTotalMoney(String completeTotalMoney) {
        this.completeTotalMoney = completeTotalMoney;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getMarket() {
        return market;
    }

    /**
     * Compares case-insensitively, so "BUY" or "Buy" give TYPE_BUY. Every other string, including
     * "sell" and unknown values, gives TYPE_SELL. A null argument throws from toLowerCase.
     */
    public void setType(String type) {
        if (type.toLowerCase().equals("buy")){
            this.type = TYPE_BUY;
        } else {
            this.type = TYPE_SELL;
        }
    }

    /**
     * Rebuilds the key from the new market and the current orderId. setOrderId("42") followed by
     * setMarket("m1") gives "m1_42"; the reverse order gives "m1_".
     */
    public void setMarket(String market) {
        this.market = market;
        this.id = this.market + "_" + this.orderId;
    }

    public String getSymbolPair() {
        return symbolPair;
    }

    public void setSymbolPair(String symbolPair) {
        this.symbolPair = symbolPair;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /*
        获取剩余委托量
     */
    public double getRemindingAmount(){
        // Parses both strings, so a null value throws NullPointerException and a non-numeric one
        // throws NumberFormatException. For example, number "1.5" and completeNumber "0.25" give
        // 1.25 before DoubleUtils.toSixDecimal is applied.
        Double n1 = Double.valueOf(getNumber());
        Double n2 = Double.valueOf(getCompleteNumber());
        return DoubleUtils.toSixDecimal(n1 - n2);
    }

    public void setStatusNone(){
        this.status = STATUS_NONE;
    }

    public void setStatusNew(){
        this.status = STATUS_NEW;
    }

    public void setStatusPart(){
        this.status = STATUS_PART;
    }

    public void setStatusComplete(){
        this.status = STATUS_COMPLETE;
    }

    public void setStatusCancel(){
        this.status = STATUS_CANCEL;
    }

    public boolean isCancel(){
        return status == STATUS_CANCEL;
    }

    /**
     * An order counts as open only when it is newly placed or partly filled. Complete, cancelled
     * and none are all inactive.
     */
    public boolean isActive(){
        return status == STATUS_NEW || status == STATUS_PART;
    }

    public boolean isNew(){
        return status == STATUS_NEW;
    }

    public boolean isPart(){
        return status == STATUS_PART;
    }

    public boolean isComplete(){
        return status == STATUS_COMPLETE;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getStatus() {
        return status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setTypeBuy(){
        this.type = TYPE_BUY;
    }

    public void setTypeSell(){
        this.type = TYPE_SELL;
    }

    public boolean isBuy(){
        return type == TYPE_BUY;
    }

    public boolean isSell(){
        return type == TYPE_SELL;
    }

    /**
     * Overwrites every persisted field, including the primary key id, so this record takes on the
     * source's identity. record must not be null.
     */
    public void copy(OrderRecord record){
        this.id = record.getId();
        this.accountId = record.getAccountId();
        this.market = record.getMarket();
        this.orderId = record.getOrderId();
        this.clientOrderId = record.getClientOrderId();
        this.type = record.getType();
        this.priceType = record.getPriceType();
        this.status = record.getStatus();
        this.authName = record.getAuthName();

        this.unitPrice = record.getUnitPrice();
        this.number = record.getNumber();
        this.completeNumber = record.getCompleteNumber();
        this.avgPrice = record.getAvgPrice();
        this.completeTotalMoney = record.getCompleteTotalMoney();
        this.exchangeType = record.getExchangeType();
        this.currencyType = record.getCurrencyType();

        this.symbolPair = record.getSymbolPair();
        this.fee = record.getFee();

        this.submitTime = record.getSubmitTime();
        this.updateTime = record.getUpdateTime();
    }

    @Override
    public String toString() {
        // clientOrderId and authName are left out of the text.
        return "OrderRecord{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", market='" + market + '\'' +
                ", orderId='" + orderId + '\'' +
                ", type=" + type +
                ", priceType=" + priceType +
                ", status=" + status +
                ", unitPrice='" + unitPrice + '\'' +
                ", number='" + number + '\'' +
                ", completeNumber='" + completeNumber + '\'' +
                ", avgPrice='" + avgPrice + '\'' +
                ", completeTotalMoney='" + completeTotalMoney + '\'' +
                ", exchangeType='" + exchangeType + '\'' +
                ", currencyType='" + currencyType + '\'' +
                ", symbolPair='" + symbolPair + '\'' +
                ", fee=" + fee +
                ", submitTime=" + submitTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
