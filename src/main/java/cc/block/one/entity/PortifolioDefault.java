/*
 * Read-only summary of five text values: net, rate, and the counts of coins, exchanges and
 * wallets. The counts are strings, so callers parse them before numeric use.
 */
package cc.block.one.entity;

public class PortifolioDefault {
    private String net;
    private String rate;
    private String coin_num;
    private String exchange_num;
    private String wallet_num;

    public String getNet() {
        return net;
    }

    public String getRate() {
        return rate;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public String getExchange_num() {
        return exchange_num;
    }

    public String getWallet_num() {
        return wallet_num;
    }
}
