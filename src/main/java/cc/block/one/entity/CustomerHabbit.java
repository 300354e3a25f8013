/*
 * Defines a stored record of a user action with a type, name, display type, time and optional
 * links to an exchange, column, coin or ticker. Every field has a setter. Getters exist only for
 * column, exchange, name, show type and type.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One recent user action (search, read, subscription...), keyed by _id; time orders them.
 */
public class CustomerHabbit extends RealmObject {
    /**
     * Each record needs its own _id; Realm keeps primary keys unique, so reusing one addresses the
     * row already stored.
     */
    @PrimaryKey
    private String _id;
    private String type;
    private String name;
    private String showType;
    /**
     * Held as text, so ordering by this field compares characters: "9" sorts after "10" unless
     * both have the same width.
     */
    private String time;
    private String exchange_id;
    private String column_id;
    private String coin_id;
    private String ticker_id;

    public String getColumn_id() {
        return column_id;
    }

    public String getExchange_id() {
        return exchange_id;
    }

    public String getName() {
        return name;
    }

    public String getShowType() {
        return showType;
    }

    public String getType() {
        return type;
    }

    public void setCoin_id(String coin_id) {
        this.coin_id = coin_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setTicker_id(String ticker_id) {
        this.ticker_id = ticker_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
