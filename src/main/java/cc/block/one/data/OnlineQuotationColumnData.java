/*
 * Converts column entries into the two record types LocalQuotationColumnData and
 * LoginQuotationColumnData, with the group decided by which subclass holds the entry. Each of the
 * four subclasses adds no fields and only passes a fixed group string to the shared ColumnBean
 * converters. toLocal and toLogin copy the same fields the same way and differ only in the class
 * they build; both always mark the result as default and use display_name for both the column name
 * and the display name.
 */
package cc.block.one.data;

import java.util.List;

/**
 * The quotation columns the server offers, one list per group. Each column is stored as a default
 * column of its group; the server sends its order and whether it is shown.
 */
public class OnlineQuotationColumnData {

    private List<CoinBean> coin;
    private List<ExchangeBean> exchange;
    private List<FutureBean> future;
    private List<IeoBean> ieo;

    public List<CoinBean> getCoin() {
        return coin;
    }

    public List<ExchangeBean> getExchange() {
        return exchange;
    }

    public List<FutureBean> getFuture() {
        return future;
    }

    public List<IeoBean> getIeo() {
        return ieo;
    }

    public static class ColumnBean {
        // the column id, e.g. "|coin:market-cap"
        private String id;
        private String _id;
        private String coin_id;
        private String name;
        private String display_name;
        private String model;
        private String imgUrl;
        /**
         * Primitive int, so a missing index is copied as 0.
         */
        private int index;
        /**
         * Primitive boolean, so a missing flag is copied into the record as false.
         */
        private boolean isDisplay;

        /**
         * Package-private, so code outside cc.block.one.data reaches it only through the subclass
         * methods, which fix the group.
         */
        LocalQuotationColumnData toLocal(String group) {
            LocalQuotationColumnData data = new LocalQuotationColumnData();
            // The column's id becomes columnId while coin_id becomes the record's id; for id
            // "|coin:market-cap" the record gets columnId "|coin:market-cap", and _id keeps its
            // name.
            data.setColumnId(id);
            data.setColumnName(display_name);
            data.set_id(_id);
            data.setId(coin_id);
            data.setName(name);
            data.setDisplay_name(display_name);
            data.setGroup(group);
            data.setModel(model);
            data.setImg(imgUrl);
            data.setDefault(true);
            data.setDisplay(isDisplay);
            data.setIndex(index);
            return data;
        }

        /**
         * Mirrors toLocal step for step, so a field added to one converter needs the same line in
         * the other.
         */
        LoginQuotationColumnData toLogin(String group) {
            LoginQuotationColumnData data = new LoginQuotationColumnData();
            data.setColumnId(id);
            data.setColumnName(display_name);
            data.set_id(_id);
            data.setId(coin_id);
            data.setName(name);
            data.setDisplay_name(display_name);
            data.setGroup(group);
            data.setModel(model);
            data.setImg(imgUrl);
            data.setDefault(true);
            data.setDisplay(isDisplay);
            data.setIndex(index);
            return data;
        }
    }

    /**
     * For example a CoinBean yields records with group "coin"; ExchangeBean, FutureBean and
     * IeoBean work the same way with "exchange", "future" and "ieo".
     */
    public static class CoinBean extends ColumnBean {

        public LocalQuotationColumnData toLocalQuotationColumnData() {
            return toLocal("coin");
        }

        public LoginQuotationColumnData toLoginQuotationColumnData() {
            return toLogin("coin");
        }
    }

    public static class ExchangeBean extends ColumnBean {

        public LocalQuotationColumnData toLocalQuotationColumnData() {
            return toLocal("exchange");
        }

        public LoginQuotationColumnData toLoginQuotationColumnData() {
            return toLogin("exchange");
        }
    }

    public static class FutureBean extends ColumnBean {

        public LocalQuotationColumnData toLocalQuotationColumnData() {
            return toLocal("future");
        }

        public LoginQuotationColumnData toLoginQuotationColumnData() {
            return toLogin("future");
        }
    }

    public static class IeoBean extends ColumnBean {

        public LocalQuotationColumnData toLocalQuotationColumnData() {
            return toLocal("ieo");
        }

        public LoginQuotationColumnData toLoginQuotationColumnData() {
            return toLogin("ieo");
        }
    }
}
