/*
 * A list of entries with a separate int length. Each entry has an _id, a push_object_type, a
 * status, a remainingTime and a PushObjectIdBean. That bean carries the strings parameter_number,
 * parameter_number1 and parameter_str, the int max_push_times, an optional coin, ticker and
 * exchange, and a list of ParameterObjectIdBean items.
 */
package cc.block.one.entity;

import java.util.List;

public class StareList {
    /**
     * length is its own field and is not computed from list, so it can differ from
     * getList().size() and stays 0 when unset.
     */
    private int length;
    private List<ListBean> list;

    public int getLength() {
        return length;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String _id;
        private String push_object_type;
        private String status;
        private String remainingTime;
        /**
         * Holds a whole PushObjectIdBean and is null when unset, so chained getters on it then
         * throw NullPointerException.
         */
        private PushObjectIdBean push_objectId;

        public String get_id() {
            return _id;
        }

        public String getPush_object_type() {
            return push_object_type;
        }

        public String getStatus() {
            return status;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public PushObjectIdBean getPush_objectId() {
            return push_objectId;
        }

        public static class PushObjectIdBean {
            private String parameter_number;
            private String parameter_number1;
            /**
             * parameter_str is the only field in PushObjectIdBean with a setter, so callers can
             * replace it after the object is filled.
             */
            private String parameter_str;
            /**
             * An int, so it reads 0 both when unset and when explicitly zero.
             */
            private int max_push_times;
            private CoinBean coin;
            private TickerBean ticker;
            private ExchangeBean exchange;
            /**
             * A list separate from exchange, in which each item has its own _id and
             * exchange_display_name; the getter returns the list itself, or null.
             */
            private List<ParameterObjectIdBean> parameter_objectId;

            public String getParameter_number() {
                return parameter_number;
            }

            public String getParameter_number1() {
                return parameter_number1;
            }

            public String getParameter_str() {
                return parameter_str;
            }

            public void setParameter_str(String parameter_str) {
                this.parameter_str = parameter_str;
            }

            public int getMax_push_times() {
                return max_push_times;
            }

            public CoinBean getCoin() {
                return coin;
            }

            public TickerBean getTicker() {
                return ticker;
            }

            public ExchangeBean getExchange() {
                return exchange;
            }

            public List<ParameterObjectIdBean> getParameter_objectId() {
                return parameter_objectId;
            }

            /**
             * This CoinBean is nested in PushObjectIdBean and is a different type from the other
             * CoinBean classes in this package; its price and change1d are text.
             */
            public static class CoinBean {
                private String _id;
                private String id;
                private String name;
                private String zhName;
                private String symbol;
                private String price;
                private String change1d;

                public String get_id() {
                    return _id;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getZhName() {
                    return zhName;
                }

                public String getSymbol() {
                    return symbol;
                }

                public String getPrice() {
                    return price;
                }

                public String getChange1d() {
                    return change1d;
                }
            }

            /**
             * Keeps only the ticker's _id and display_pair_name.
             */
            public static class TickerBean {
                private String _id;
                private String display_pair_name;

                public String get_id() {
                    return _id;
                }

                public String getDisplay_pair_name() {
                    return display_pair_name;
                }
            }

            /**
             * Uses display_name, while ParameterObjectIdBean uses exchange_display_name.
             */
            public static class ExchangeBean {
                private String _id;
                private String display_name;

                public String get_id() {
                    return _id;
                }

                public String getDisplay_name() {
                    return display_name;
                }
            }

            public static class ParameterObjectIdBean {
                private String _id;
                private String exchange_display_name;

                public String get_id() {
                    return _id;
                }

                public String getExchange_display_name() {
                    return exchange_display_name;
                }
            }
        }
    }
}
