/*
 * Holds a list of hot search entries, each only a symbol string, with getters only.
 */
package cc.block.one.data;

import java.util.List;

public class SearchAllHotSearchData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String symbol;

        public String getSymbol() {
            return symbol;
        }
    }
}
