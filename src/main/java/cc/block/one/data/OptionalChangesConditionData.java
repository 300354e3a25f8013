/*
 * Holds a list of conditions, each a name and a type string, with only getters;
 * OptionalChangesConditionAdapterData has the same pair plus a select flag.
 */
package cc.block.one.data;

import java.util.List;

public class OptionalChangesConditionData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
