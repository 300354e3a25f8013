/*
 * Full detail of one coin project as one object tree. Top-level fields cover identity, sale prices
 * and amounts, social links and lock terms. Nested beans cover the country, issuing exchange,
 * market data of the coin, ratings, per-exchange sale rounds, team, advisers, backers and
 * progress. Only stare has a setter, and every other field is filled by reflection and read
 * through getters. Numeric fields mostly use wrapper types such as Long and Double, so an absent
 * value reads as null, while int and boolean fields read 0 and false.
 */
package cc.block.one.data;

import java.util.List;

public class CoinProjectDetailsData {

    /**
     * _id and id are two separate identifiers held side by side; neither is derived from the other
     * here.
     */
    private String _id;
    private String id;
    private String name;
    private String symbol;
    private String imgUrl;
    private String description;
    private List<String> label;
    /**
     * A primitive int, so a missing value reads 0, the same as a real 0.
     */
    private int status_admin;
    /**
     * The only field with a setter, so it can be flipped after parsing without touching the rest
     * of the object.
     */
    private boolean stare;
    /**
     * Long rather than long, so it is null when absent, and unboxing it, for example long t =
     * getStart_time(), throws NullPointerException in that case. The same holds for end_time and
     * market_time.
     */
    private Long start_time;
    private Long end_time;
    private Long market_time;
    /**
     * Prices and totals are Double, so each can be null; for example a null real_price makes
     * getReal_price() * getPub_total() throw on unboxing, so check before arithmetic.
     */
    private Double issue_price;
    private Double plan_price;
    private Double real_price;
    private Double pub_total;
    /**
     * Rates are kept as Strings, not numbers, so they are shown or parsed as given; nothing here
     * checks their format.
     */
    private String done_rate;
    private String winner_rate;
    private Double coin_total;
    private List<CoinRatioBean> coin_ratio;
    /**
     * Integer, not int, so null marks an absent value instead of 0.
     */
    private Integer more_issue;
    private Double init_currency;
    private String chain_type;
    private String coin_type;
    private CountryBean country;
    /**
     * Same ExchangeBean type as CoinBean.suggest_ex, so both carry only a display_name.
     */
    private ExchangeBean issue_exchange;
    private CoinBean coin;
    /**
     * Plain String links from here to instagram; nothing here checks their form, and each is null
     * when absent.
     */
    private String website;
    private String whitePaper;
    private String email;
    private String github;
    private String medium;
    private String facebook;
    private String reddit;
    private String slack;
    private String linkedin;
    private String youtube;
    private String twitter;
    private String bitcointalk;
    private String forum;
    private String weibo;
    private String telegram;
    private String instagram;
    private List<AssessBean> assess;
    private List<PubInfoBean> pub_info;
    /**
     * The pte_ fields and the seed_ fields form two parallel groups of the same shape: USD price,
     * amount, lock flag, lock value and unlock text.
     */
    private Double pte_usd_price;
    private Double pte_amount;
    /**
     * A primitive boolean, so absence reads as false, the same as an explicit false; seed_isLock
     * behaves the same way.
     */
    private boolean pte_isLock;
    private Double pte_lock_value;
    /**
     * Unlock terms are free text, not a time value, unlike the Long times above.
     */
    private String pte_unlock;
    private Double seed_usd_price;
    private Double seed_amount;
    private boolean seed_isLock;
    private Double seed_lock_value;
    private String seed_unlock;
    private TeamBean team;
    private List<CounselorBean> counselor;
    private List<InvestmentBean> investment;
    /**
     * cooperation reuses InvestmentBean, so both lists carry only name, imgUrl and url.
     */
    private List<InvestmentBean> cooperation;
    private List<ProgressBean> progress;

    public String get_id() {
        return _id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getLabel() {
        return label;
    }

    public int getStatus_admin() {
        return status_admin;
    }

    public boolean isStare() {
        return stare;
    }

    /**
     * Changes only this in-memory object; no other field depends on it.
     */
    public void setStare(boolean stare) {
        this.stare = stare;
    }

    public Long getStart_time() {
        return start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public Long getMarket_time() {
        return market_time;
    }

    public Double getIssue_price() {
        return issue_price;
    }

    public Double getPlan_price() {
        return plan_price;
    }

    public Double getReal_price() {
        return real_price;
    }

    public Double getPub_total() {
        return pub_total;
    }

    public String getDone_rate() {
        return done_rate;
    }

    public String getWinner_rate() {
        return winner_rate;
    }

    public Double getCoin_total() {
        return coin_total;
    }

    public List<CoinRatioBean> getCoin_ratio() {
        return coin_ratio;
    }

    public Integer getMore_issue() {
        return more_issue;
    }

    public Double getInit_currency() {
        return init_currency;
    }

    public String getChain_type() {
        return chain_type;
    }

    public String getCoin_type() {
        return coin_type;
    }

    public CountryBean getCountry() {
        return country;
    }

    public ExchangeBean getIssue_exchange() {
        return issue_exchange;
    }

    public CoinBean getCoin() {
        return coin;
    }

    public String getWebsite() {
        return website;
    }

    public String getWhitePaper() {
        return whitePaper;
    }

    public String getEmail() {
        return email;
    }

    public String getGithub() {
        return github;
    }

    public String getMedium() {
        return medium;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getReddit() {
        return reddit;
    }

    public String getSlack() {
        return slack;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getBitcointalk() {
        return bitcointalk;
    }

    public String getForum() {
        return forum;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getInstagram() {
        return instagram;
    }

    public List<AssessBean> getAssess() {
        return assess;
    }

    public List<PubInfoBean> getPub_info() {
        return pub_info;
    }

    public Double getPte_usd_price() {
        return pte_usd_price;
    }

    public Double getPte_amount() {
        return pte_amount;
    }

    /**
     * The getter doubles the is prefix because the field name itself starts with pte_is.
     */
    public boolean isPte_isLock() {
        return pte_isLock;
    }

    public Double getPte_lock_value() {
        return pte_lock_value;
    }

    public String getPte_unlock() {
        return pte_unlock;
    }

    public Double getSeed_usd_price() {
        return seed_usd_price;
    }

    public Double getSeed_amount() {
        return seed_amount;
    }

    public boolean isSeed_isLock() {
        return seed_isLock;
    }

    public Double getSeed_lock_value() {
        return seed_lock_value;
    }

    public String getSeed_unlock() {
        return seed_unlock;
    }

    public TeamBean getTeam() {
        return team;
    }

    public List<CounselorBean> getCounselor() {
        return counselor;
    }

    public List<InvestmentBean> getInvestment() {
        return investment;
    }

    public List<InvestmentBean> getCooperation() {
        return cooperation;
    }

    public List<ProgressBean> getProgress() {
        return progress;
    }

    /**
     * Holds only the country name.
     */
    public static class CountryBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ExchangeBean {

        private String display_name;

        public String getDisplay_name() {
            return display_name;
        }
    }

    /**
     * Market data for the listed coin. change1d and volume_coin are Strings, while price,
     * marketCap and the rest are Double, so the two groups need different handling for absence and
     * formatting.
     */
    public static class CoinBean {

        private String change1d;
        private Double price;
        private Double marketCap;
        private Double level;
        private String volume_coin;
        private Double ex_num;
        private Double rise;
        private List<String> support;
        /**
         * A list of ExchangeBean entries, each with only a display name.
         */
        private List<ExchangeBean> suggest_ex;

        public String getChange1d() {
            return change1d;
        }

        public Double getPrice() {
            return price;
        }

        public Double getMarketCap() {
            return marketCap;
        }

        public Double getLevel() {
            return level;
        }

        public String getVolume_coin() {
            return volume_coin;
        }

        public Double getEx_num() {
            return ex_num;
        }

        public Double getRise() {
            return rise;
        }

        public List<String> getSupport() {
            return support;
        }

        public List<ExchangeBean> getSuggest_ex() {
            return suggest_ex;
        }
    }

    /**
     * One share of the coin split: a crowd label with a Double value. Nothing here checks that the
     * values across coin_ratio add up to any total.
     */
    public static class CoinRatioBean {

        private String crowd;
        private Double value;

        public String getCrowd() {
            return crowd;
        }

        public Double getValue() {
            return value;
        }
    }

    /**
     * One rating entry with a name, image, source label and link.
     */
    public static class AssessBean {

        private String name;
        private String imgUrl;
        private String source;
        private String url;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSource() {
            return source;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Sale terms for one exchange, with its individual rounds held in pub.
     */
    public static class PubInfoBean {

        private String exchange;
        /**
         * The getter for this field is isIsKYC, because the field name already starts with is;
         * kyc_string holds ready text next to it.
         */
        private boolean isKYC;
        private String kyc_string;
        /**
         * An Integer code that can be null, paired with ready text in sale_method_string; the
         * meaning of each code is not defined here.
         */
        private Integer sale_method;
        private String sale_method_string;
        /**
         * apply_num and winner_num are Double, so either can be null, and neither is derived from
         * the other.
         */
        private Double apply_num;
        private Double winner_num;
        private Long draw_time;
        private Double usd_price;
        /**
         * Each limit comes with its own unit string, and nothing here converts between units or
         * checks that the minimum is below the maximum.
         */
        private Double personal_max;
        private String personal_max_unit;
        private Double personal_min;
        private String personal_min_unit;
        private String issue_info;
        private List<PubBean> pub;

        public String getExchange() {
            return exchange;
        }

        public boolean isIsKYC() {
            return isKYC;
        }

        public String getKyc_string() {
            return kyc_string;
        }

        public Integer getSale_method() {
            return sale_method;
        }

        public String getSale_method_string() {
            return sale_method_string;
        }

        public Double getApply_num() {
            return apply_num;
        }

        public Double getWinner_num() {
            return winner_num;
        }

        public Long getDraw_time() {
            return draw_time;
        }

        public Double getUsd_price() {
            return usd_price;
        }

        public Double getPersonal_max() {
            return personal_max;
        }

        public String getPersonal_max_unit() {
            return personal_max_unit;
        }

        public Double getPersonal_min() {
            return personal_min;
        }

        public String getPersonal_min_unit() {
            return personal_min_unit;
        }

        public String getIssue_info() {
            return issue_info;
        }

        public List<PubBean> getPub() {
            return pub;
        }

        /**
         * One sale round: start and end times, accepted prices, supply and lock terms.
         */
        public static class PubBean {

            private Long start_time;
            private Long end_time;
            /**
             * Each PriceBean pairs a symbol with a conversion ratio, so one round can list several
             * accepted symbols.
             */
            private List<PriceBean> price;
            private Double coin_supply;
            private Double lock_value;
            /**
             * lock_value and lock_ratio are stored independently; neither is computed from the
             * other or from coin_supply.
             */
            private Double lock_ratio;
            private List<String> lock_address;
            /**
             * A list of boxed Longs, so single entries can be null as well as the list itself.
             */
            private List<Long> unlock_date;
            private String unlock;

            public Long getStart_time() {
                return start_time;
            }

            public Long getEnd_time() {
                return end_time;
            }

            public List<PriceBean> getPrice() {
                return price;
            }

            public Double getCoin_supply() {
                return coin_supply;
            }

            public Double getLock_value() {
                return lock_value;
            }

            public Double getLock_ratio() {
                return lock_ratio;
            }

            public List<String> getLock_address() {
                return lock_address;
            }

            public List<Long> getUnlock_date() {
                return unlock_date;
            }

            public String getUnlock() {
                return unlock;
            }

            public static class PriceBean {

                private Double convert_ratio;
                private String symbol;

                public Double getConvert_ratio() {
                    return convert_ratio;
                }

                public String getSymbol() {
                    return symbol;
                }
            }
        }
    }

    /**
     * Team description plus people, each with a name, job, picture, text and three social links.
     */
    public static class TeamBean {

        private String description;
        private List<PeopleBean> people;

        public String getDescription() {
            return description;
        }

        public List<PeopleBean> getPeople() {
            return people;
        }

        public static class PeopleBean {

            private String name;
            private String job;
            private String imgUrl;
            private String description;
            private String linkedin;
            private String twitter;
            private String facebook;

            public String getName() {
                return name;
            }

            public String getJob() {
                return job;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getDescription() {
                return description;
            }

            public String getLinkedin() {
                return linkedin;
            }

            public String getTwitter() {
                return twitter;
            }

            public String getFacebook() {
                return facebook;
            }
        }
    }

    /**
     * One adviser, with only a name, image and description.
     */
    public static class CounselorBean {

        private String name;
        private String imgUrl;
        private String description;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Shared by the investment and cooperation lists of the outer class.
     */
    public static class InvestmentBean {

        private String name;
        private String imgUrl;
        private String url;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One milestone: a title and a list of description lines rather than one string.
     */
    public static class ProgressBean {

        private String title;
        private List<String> description;

        public String getTitle() {
            return title;
        }

        public List<String> getDescription() {
            return description;
        }
    }
}
