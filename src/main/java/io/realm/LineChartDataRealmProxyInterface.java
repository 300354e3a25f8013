/*
 * Declares accessor pairs for six String fields and a boxed Long updateTime.
 */
package io.realm;

public interface LineChartDataRealmProxyInterface {
    public String realmGet$currencyType();
    /**
     * data is a single String rather than a RealmList, unlike the data field declared for KLine.
     */
    public String realmGet$data();
    public String realmGet$exchangeName();
    public String realmGet$exchangeType();
    public String realmGet$id();
    public String realmGet$symbol();
    /**
     * updateTime is a boxed Long and may be null, and unboxing a null into a long throws
     * NullPointerException.
     */
    public Long realmGet$updateTime();
    public void realmSet$currencyType(String value);
    public void realmSet$data(String value);
    public void realmSet$exchangeName(String value);
    public void realmSet$exchangeType(String value);
    public void realmSet$id(String value);
    public void realmSet$symbol(String value);
    public void realmSet$updateTime(Long value);
}
