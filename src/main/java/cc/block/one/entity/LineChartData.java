/*
 * Stores one chart series per record in Realm, keyed by id, with the series itself kept as a
 * single JSON text in data. setData(String[][]) serializes a two-dimensional array into nested
 * JSON arrays, and getData() parses that text back, so callers work with arrays while only a
 * string is persisted. Every public accessor goes through a realmGet$/realmSet$ pair, which
 * Realm's generated proxy subclass overrides so that a managed object reads and writes the
 * database instead of the plain fields.
 */
package cc.block.one.entity;

import io.realm.LineChartDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONArray;

public class LineChartData extends RealmObject implements LineChartDataRealmProxyInterface {
    /**
     * Primary key, so records with the same id are the same row; the constructor sets it to the
     * empty string until setId is called.
     */
    @PrimaryKey
    private String id;
    private String exchangeName;
    private String symbol;
    private String currencyType;
    /**
     * Gets no default in the constructor, so it stays null until one of the setData overloads
     * runs.
     */
    private String data;
    private String exchangeType;
    private Long updateTime;

    public LineChartData() {
        // For a Realm-generated proxy, the object context is injected first so that the realmSet$
        // defaults below are handled by the proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id("");
        realmSet$exchangeName("");
        realmSet$symbol("");
        realmSet$currencyType("");
        realmSet$exchangeType("");
        // Starting at 0 rather than null lets getUpdateTime on a fresh object be unboxed without a
        // NullPointerException.
        realmSet$updateTime(0L);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Stores already-serialized text unchanged; getData later expects it to be a JSON array of
     * arrays.
     */
    public void setData(String data) {
        realmSet$data(data);
    }

    /**
     * Builds one inner JSON array per row and keeps each row's own length: {{"1","2"},{"3"}} is
     * stored as [["1","2"],["3"]]. A null row throws here, because its length is read.
     */
    public void setData(String[][] data) {
        JSONArray arr = new JSONArray();
        for (int i = 0; i < data.length; i++) {
            JSONArray in = new JSONArray();
            for (int j = 0; j < data[i].length; j++)
                in.put(data[i][j]);
            arr.put(in);
        }
        realmSet$data(arr.toString());
    }

    /**
     * Parses the stored JSON into a two-dimensional array.
     * @return the rows, or {{"error"}, {message}} if parsing fails
     */
    public String[][] getData(){
        try {
            JSONArray arr= new JSONArray(realmGet$data());
            // Both dimensions come from the outer length and the length of row 0. Rows longer than
            // the first overflow and end in the catch, while shorter rows leave nulls, so the
            // stored example above gives a 2 by 2 result with result[1][1] null. An empty outer
            // array also ends in the catch, because row 0 does not exist.
            String[][] result = new String[arr.length()][arr.getJSONArray(0).length()];
            for (int i = 0; i < arr.length(); i++) {
                JSONArray inArr = arr.getJSONArray(i);
                for (int j = 0; j < inArr.length(); j++)
                    result[i][j] = inArr.getString(j);
            }
            return result;
        } catch (Exception e) {
            // Every exception, from a parse failure or a bad shape, becomes a two-row array of the
            // marker "error" and the message, so callers must check the first cell rather than
            // catch an exception.
            return new String[][] {{"error"}, {e.getMessage()}};
        }
    }

    public String getExchangeName() {
        return realmGet$exchangeName();
    }

    public void setExchangeName(String exchangeName) {
        realmSet$exchangeName(exchangeName);
    }

    public String getSymbol() {
        return realmGet$symbol();
    }

    public void setSymbol(String symbol) {
        realmSet$symbol(symbol);
    }

    public String getCurrencyType() {
        return realmGet$currencyType();
    }

    public void setCurrencyType(String currencyType) {
        realmSet$currencyType(currencyType);
    }

    public String getExchangeType() {
        return realmGet$exchangeType();
    }

    public void setExchangeType(String exchangeType) {
        realmSet$exchangeType(exchangeType);
    }

    public Long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(Long updateTime) {
        realmSet$updateTime(updateTime);
    }

    /**
     * On an unmanaged instance these bodies only touch the plain fields; on a managed proxy the
     * generated overrides replace them.
     */
    @Override
    public String realmGet$currencyType() {
        return currencyType;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$exchangeName() {
        return exchangeName;
    }

    @Override
    public String realmGet$exchangeType() {
        return exchangeType;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$symbol() {
        return symbol;
    }

    @Override
    public Long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$currencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    @Override
    public void realmSet$exchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    @Override
    public void realmSet$exchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public void realmSet$updateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
