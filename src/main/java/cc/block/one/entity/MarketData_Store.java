/*
 * Stores one market snapshot for a currency pair in Realm, with every price and volume kept as
 * text. setTLine flattens the tline grid to a JSON array of arrays and getTLine rebuilds it, so
 * the table fits in a single string column. setMarketData_store fills the quote fields from a
 * MarketData but leaves id, exchangeType and tline untouched.
 */
package cc.block.one.entity;

import io.realm.RealmObject;

import org.json.JSONArray;

public class MarketData_Store extends RealmObject {

    public void setTLine(String[][] tLine) {
        // Example: {{"1","2"},{"3","4"}} is stored as [["1","2"],["3","4"]]. A null tLine or a
        // null row throws NullPointerException before anything is stored.
        JSONArray jsonArray = new JSONArray();
        for(int i = 0 ; i < tLine.length ; i++){
            JSONArray array = new JSONArray();
            for(int j = 0 ; j < tLine[i].length ; j++){
                array.put(tLine[i][j]);
            }
            jsonArray.put(array);
        }
        this.tline = jsonArray.toString();
    }

    public String[][] getTLine(){
        try {
            JSONArray jsonArray = new JSONArray(this.tline);
            // The column count comes from the first row only, so every row is taken to have that
            // width. A longer later row throws and falls into the error result, and a shorter one
            // leaves null entries at its end.
            int[] size = new int[]{jsonArray.length(), jsonArray.getJSONArray(0).length()};
            String[][] array = new String[size[0]][size[1]];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray array1 = jsonArray.getJSONArray(i);
                for (int j = 0; j < array1.length(); j++) {
                    array[i][j] = array1.getString(j);
                }
            }
            return array;
        } catch (Exception e) {
            return new String[][]{{"error"}, {e.getMessage()}};
        }
    }

    /**
     * This id is not a Realm primary key, so several rows can share the same id.
     */
    private String id;
    public String getId() {
        return id;
    }
    private String exchangeType;
    public void setExchangeType(String exchangeType){this.exchangeType = exchangeType;}
    public String getExchangeType(){return this.exchangeType;}
    private String curr_a;
    private String curr_b;
    private String name_en;
    private String name_cn;
    private String rate;
    private String high;
    private String low;
    private String vol_a;
    private String vol_b;
    private String rate_percent; //涨跌率
    /**
     * JSON text written by setTLine; null until setTLine runs.
     */
    private String tline;

    public void setMarketData_store(MarketData marketData){
        this.curr_a = marketData.getCurr_a();
        this.curr_b = marketData.getCurr_b();
        this.name_en = marketData.getName_en();
        this.name_cn = marketData.getName_cn();
        this.rate = marketData.getRate();
        this.high = marketData.getHigh();
        this.low = marketData.getLow();
        this.vol_a = marketData.getVol_a();
        this.vol_b = marketData.getVol_b();
        this.rate_percent = marketData.getRate_percent();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurr_a() {
        return curr_a;
    }

    public void setCurr_a(String curr_a) {
        this.curr_a = curr_a;
    }

    public String getCurr_b() {
        return curr_b;
    }

    public void setCurr_b(String curr_b) {
        this.curr_b = curr_b;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getVol_a() {
        return vol_a;
    }

    public void setVol_a(String vol_a) {
        this.vol_a = vol_a;
    }

    public String getVol_b() {
        return vol_b;
    }

    public void setVol_b(String vol_b) {
        this.vol_b = vol_b;
    }

    public String getRate_percent() {
        return rate_percent;
    }

    public void setRate_percent(String rate_percent) {
        this.rate_percent = rate_percent;
    }

    @Override
    public String toString() {
        // Labels fields with a MarketData prefix but leaves out exchangeType and tline, and the
        // text ends with " | ".
        String strBuilder = "MarketData"+
                ".id=" +
                getId() +
                " MarketData.curr_a=" +
                getCurr_a() +
                " MarketData.curr_b=" +
                getCurr_b() +
                " MarketData.name_en=" +
                getName_en() +
                " MarketData.name_cn=" +
                getName_cn() +
                " MarketData.rate=" +
                getRate() +
                " MarketData.high=" +
                getHigh() +
                " MarketData.low=" +
                getLow() +
                " MarketData.vol_a=" +
                getVol_a() +
                " MarketData.vol_b=" +
                getVol_b() +
                " MarketData.rate_percent=" +
                getRate_percent() +
                " | ";
        return strBuilder;
    }
}
