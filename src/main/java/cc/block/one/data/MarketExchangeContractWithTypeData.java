package cc.block.one.data;

import java.util.List;

/**
 * A flat list of MarketContractData.ListBean ticker rows, and that list may be null.
 */
public class MarketExchangeContractWithTypeData {

    private List<MarketContractData.ListBean> list;

    public List<MarketContractData.ListBean> getList() {
        return list;
    }
}
