/*
 * Holds a parsed response with one nested ListBean that groups three lists, of
 * BlockCCAllColumnCoinsBeanData, BlockCCAllColumnColumnsBeanData and
 * BlockCCAllColumnConceptsBeanData entries. No setters exist, so the fields are filled only by
 * reflection, and every getter returns null on a plain new instance.
 */
package cc.block.one.data;

import java.util.List;

public class BlockCCAllColumnData {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<BlockCCAllColumnCoinsBeanData> coins;
        private List<BlockCCAllColumnColumnsBeanData> columns;
        private List<BlockCCAllColumnConceptsBeanData> concepts;

        public List<BlockCCAllColumnCoinsBeanData> getCoins() {
            return coins;
        }

        public List<BlockCCAllColumnColumnsBeanData> getColumns() {
            return columns;
        }

        public List<BlockCCAllColumnConceptsBeanData> getConcepts() {
            return concepts;
        }
    }
}
