/*
 * Holds one set of exchange API credentials, with the account id, client id, exchange name and
 * display name, plus a list of selected exchanges. Both constructors first set every string to ""
 * and the list to an empty ArrayList, so the fields start non-null. The second then copies a
 * BitMarketAccount through init. The equals and hashCode methods cover all seven fields, including
 * the mutable list.
 */
package cc.block.one.entity;

import java.util.ArrayList;
import java.util.List;

public class AccessSecret {
    private String accountId;
    private String accessKey;
    private String secretKey;
    private List<String> selectExchangeList;
    private String exchangeName;
    private String authName;
    private String clientId;

    /**
     * The defaults run first and the two arguments then overwrite the key fields, so a null
     * argument leaves that key null while the other strings stay "".
     */
    public AccessSecret(String accessKey, String secretKey){
        accountId = "";
        this.accessKey = "";
        this.secretKey = "";
        selectExchangeList = new ArrayList<>();
        exchangeName = "";
        authName = "";
        clientId = "";
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    /**
     * Starts from the empty defaults, so an account whose id is null gives an object with every
     * string "" and an empty list.
     */
    public AccessSecret(BitMarketAccount bitMarketAccount) {
        accountId = "";
        accessKey = "";
        secretKey = "";
        selectExchangeList = new ArrayList<>();
        exchangeName = "";
        authName = "";
        clientId = "";
        init(bitMarketAccount);
    }

    /**
     * Copies only when the account id is non-null, and it can be called again to overwrite the
     * fields. It never touches selectExchangeList, so earlier entries stay.
     */
    public void init(BitMarketAccount bitMarketAccount){
        if(bitMarketAccount.getId() != null){
            setAccountId(bitMarketAccount.getId());
            accessKey = bitMarketAccount.getAccessKey();
            secretKey = bitMarketAccount.getSecretKey();
            exchangeName = bitMarketAccount.getMarket();
            authName = bitMarketAccount.getName();
            clientId=bitMarketAccount.getClientId();
        }
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    /**
     * Appends without any check, so duplicates are kept. Order counts in equals, since
     * ArrayList.equals compares element by element.
     */
    public void addSelectExchange(String exchange){
        selectExchangeList.add(exchange);
    }

    /**
     * Returns the live list rather than a copy. Changes made through it alter equals and hashCode,
     * which matters if the object sits in a hash-based collection.
     */
    public List<String> getSelectExchangeList() {
        return selectExchangeList;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * The getClass comparison makes a subclass instance never equal to an AccessSecret. The
     * null-safe checks let two null fields match each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AccessSecret that = (AccessSecret) o;
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        if (accessKey != null ? !accessKey.equals(that.accessKey) : that.accessKey != null) return false;
        if (secretKey != null ? !secretKey.equals(that.secretKey) : that.secretKey != null) return false;
        if (clientId != null ? !clientId.equals(that.clientId) : that.clientId != null) return false;
        if (exchangeName != null ? !exchangeName.equals(that.exchangeName) : that.exchangeName != null) return false;
        if (authName != null ? !authName.equals(that.authName) : that.authName != null) return false;
        return selectExchangeList != null ? selectExchangeList.equals(that.selectExchangeList) : that.selectExchangeList == null;
    }

    /**
     * Uses the 31-multiplier scheme over the same fields as equals, so equal objects hash alike.
     * Example: all strings "" hash to 0, and an empty ArrayList hashes to 1, giving 31*0+1 = 1.
     */
    @Override
    public int hashCode() {
        int result = accountId != null ? accountId.hashCode() : 0;
        result = 31 * result + (accessKey != null ? accessKey.hashCode() : 0);
        result = 31 * result + (secretKey != null ? secretKey.hashCode() : 0);
        result = 31 * result + (clientId != null ? clientId.hashCode() : 0);
        result = 31 * result + (exchangeName != null ? exchangeName.hashCode() : 0);
        result = 31 * result + (authName != null ? authName.hashCode() : 0);
        result = 31 * result + (selectExchangeList != null ? selectExchangeList.hashCode() : 0);
        return result;
    }

    /**
     * Writes every field, both keys included, in the form name='value'.
     */
    @Override
    public String toString() {
        return "AccessSecret{" +
                "accountId='" + accountId + '\'' +
                ", accessKey='" + accessKey + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", clientId='" + clientId + '\'' +
                ", exchangeName='" + exchangeName + '\'' +
                ", authName='" + authName + '\'' +
                ", selectExchangeList=" + selectExchangeList +
                '}';
    }
}
