package cc.block.one.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The rate table (exchange_rate answer): each currency's rate against USD. Stored whole by
 * CurrencyRateDao; its rates are stored as CurrencyRate rows too.
 */
public class CurrencyRateAll extends RealmObject {
    @PrimaryKey
    private String id;
    private RealmList<CurrencyRate> rates = new RealmList<>();

    public RealmList<CurrencyRate> getRates() {
        return rates;
    }

    /**
     * Converts amount from origin to target: amount * rate(target) / rate(origin). USD is 1 when the
     * table does not list it. A currency the table does not know throws IllegalArgumentException.
     */
    public Double getExchangeAmount(String target, String origin, Double amount) {
        return amount * rateOf(target) / rateOf(origin);
    }

    private double rateOf(String currency) {
        if (rates != null) {
            for (CurrencyRate rate : rates) {
                if (rate.getCurrency() != null && rate.getCurrency().equals(currency) && rate.getRate() != null) {
                    return rate.getRate();
                }
            }
        }
        if ("USD".equals(currency)) {
            return 1D;
        }
        throw new IllegalArgumentException("No rate for " + currency);
    }
}
