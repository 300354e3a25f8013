package cc.block.one.data;

import java.util.List;

/**
 * Wraps a list of InformationChildFollowListBeanData, and that list may be null.
 */
public class InformationChildFollowData {

    private List<InformationChildFollowListBeanData> list;

    public List<InformationChildFollowListBeanData> getList() {
        return list;
    }
}
