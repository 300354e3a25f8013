/*
 * Carries a reply list of tradable exchanges whose rows take every field and getter from
 * SearchAllExchangeData.ListBean.
 */
package cc.block.one.data;

import java.util.List;

public class SearchAllTradableExchangeData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends SearchAllExchangeData.ListBean {
    }
}
