package cc.block.one.entity;

public class BaseTotalInfo {
    private String active_cryptocurrencies;
    private String active_exchange;
    private String active_future;

    public String getActive_cryptocurrencies() {
        return active_cryptocurrencies;
    }

    public String getActive_exchange() {
        return active_exchange;
    }

    public String getActive_future() {
        return active_future;
    }
}
