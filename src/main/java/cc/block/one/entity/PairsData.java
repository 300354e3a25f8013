/*
 * Stores a Realm list of currency types under an exchangeType primary key. The list constructor
 * wraps each plain string in a StringData.
 */
package cc.block.one.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class PairsData extends RealmObject {

    @PrimaryKey
    private String exchangeType;
    /**
     * Null after the no-argument constructor, or when the list constructor is given null. toString
     * checks for this case.
     */
    RealmList<StringData> currencyTypes;

    public PairsData() {
    }

    /**
     * Keeps the input order. An empty list gives an empty RealmList rather than null.
     */
    public PairsData(String exchangeType, List<String> currencyTypes) {
        this.exchangeType = exchangeType;
        if (currencyTypes != null) {
            RealmList<StringData> items = new RealmList<>();
            for (String item : currencyTypes) {
                StringData data = new StringData(item);
                items.add(data);
            }
            this.currencyTypes = items;
        }

    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public RealmList<StringData> getCurrencyTypes() {
        return currencyTypes;
    }

    public void setCurrencyTypes(RealmList<StringData> currencyTypes) {
        this.currencyTypes = currencyTypes;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" exchangeType:" + exchangeType);
        if (currencyTypes != null) {
            sb.append(" currencyTypes:" + currencyTypes.toString());
        }
        return sb.toString();
    }
}
