/*
 * Defines a Realm row that pairs a currency code with its rate.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Rate of one currency against USD, keyed by currency code.
 */
public class CurrencyRate extends RealmObject {
    @PrimaryKey
    private String currency;
    /**
     * Boxed, so it can be null, and CurrencyRateAll skips rows with a null rate. With EUR at 0.9
     * and CNY at 7, 100 EUR gives 100 * 7 / 0.9 ≈ 777.78 CNY.
     */
    private Double rate;

    public String getCurrency() {
        return currency;
    }

    public Double getRate() {
        return rate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }
}
