/*
 * Response shape for concept sectors: a code, then data, then a list of entries. Each entry holds
 * counts and a one-day change as Strings, plus two nested CoinBean objects, benefit_coin_1d and
 * loss_coin_1d. Reaching a symbol takes the hops getData, getList, an element, a coin getter and
 * getSymbol, and any of these can return null.
 */
package cc.block.one.data;

import java.util.List;

public class ConceptualPlateData {

    /**
     * This reads as 0 if never assigned, and this class gives the value no meaning.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name_zh;
            private String coin_num;
            private String coin_volume;
            private String change1d;
            /**
             * Counts are kept as Strings, so they must be parsed before any arithmetic or
             * comparison. A null or non-numeric value makes Integer.parseInt throw.
             */
            private String coin_benefit_num_1d;
            private String coin_loss_num_1d;
            private CoinBean benefit_coin_1d;
            private CoinBean loss_coin_1d;

            public String getId() {
                return id;
            }

            public String getName_zh() {
                return name_zh;
            }

            public String getCoin_num() {
                return coin_num;
            }

            public String getCoin_volume() {
                return coin_volume;
            }

            public String getChange1d() {
                return change1d;
            }

            public String getCoin_benefit_num_1d() {
                return coin_benefit_num_1d;
            }

            public String getCoin_loss_num_1d() {
                return coin_loss_num_1d;
            }

            public CoinBean getBenefit_coin_1d() {
                return benefit_coin_1d;
            }

            public CoinBean getLoss_coin_1d() {
                return loss_coin_1d;
            }

            public static class CoinBean {

                private String symbol;

                public String getSymbol() {
                    return symbol;
                }
            }
        }
    }
}
