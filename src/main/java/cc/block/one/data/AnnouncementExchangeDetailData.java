/*
 * Wraps a list of exchange announcement detail entries; getList returns the field as it is, null
 * until it is set.
 */
package cc.block.one.data;

import java.util.List;

public class AnnouncementExchangeDetailData {

    private List<AnnouncementExchangeDetailDataBean> list;

    public List<AnnouncementExchangeDetailDataBean> getList() {
        return list;
    }
}
