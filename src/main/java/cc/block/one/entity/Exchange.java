/*
 * Describes one exchange in full: ids and names, image and level, volume and count figures as
 * text, rank, visits and creation time, contact and social links, alternative links and type tags,
 * eight feature flags, and nested description, country, twitter, fee and score blocks. Every field
 * is read-only: only getters are defined and nothing here assigns a value. Nested blocks may be
 * null, so a read such as getScore().getFees() needs a check first.
 */
package cc.block.one.entity;

import java.util.List;

public class Exchange {
    private String _id;
    private String name;
    private String display_name;
    private String zhName;
    private String imgUrl;
    private String level;
    private String dataCenter_name;
    /**
     * expected_volume and display_volume are separate strings; nothing here derives one from the
     * other.
     */
    private String expected_volume;
    private String display_volume;
    private String coinNum;
    private String pairNum;
    /**
     * uv_rank and monthly_visits are text too; in a plain string compare a rank of "2" sorts after
     * "10".
     */
    private String uv_rank;
    private String monthly_visits;
    /**
     * createdAt is plain text; any date parsing is left to the reader.
     */
    private String createdAt;
    private String telegramActive;
    private String link;
    private String weibo;
    private String facebook;
    private String telegram;
    private String email;
    private String phone;
    private String medium;
    private String wechat;
    private String android;
    private String ios;
    /**
     * Both lists may be null; their getters hand out the stored list, not a copy.
     */
    private List<String> alternative_links;
    private List<String> exchangeType;
    /**
     * Primitive flags read false when never set, so a missing flag cannot be told apart from
     * false.
     */
    private boolean hasNotices;
    private boolean spot;
    private boolean futures;
    private boolean c2c;
    private boolean fiat;
    private boolean leverage;
    private boolean decentralized;
    private boolean mineable;
    private DescriptionsBean descriptions;
    private CountryBean country;
    private TwitterBean twitter;
    private FeeBean fee;
    private ScoreBean score;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getZhName() {
        return zhName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getDataCenter_name() {
        return dataCenter_name;
    }

    public String getExpected_volume() {
        return expected_volume;
    }

    public String getDisplay_volume() {
        return display_volume;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public String getPairNum() {
        return pairNum;
    }

    public String getUv_rank() {
        return uv_rank;
    }

    public String getMonthly_visits() {
        return monthly_visits;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTelegramActive() {
        return telegramActive;
    }

    public String getLink() {
        return link;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMedium() {
        return medium;
    }

    public String getWechat() {
        return wechat;
    }

    public String getAndroid() {
        return android;
    }

    public String getIos() {
        return ios;
    }

    public List<String> getAlternative_links() {
        return alternative_links;
    }

    public List<String> getExchangeType() {
        return exchangeType;
    }

    public boolean isHasNotices() {
        return hasNotices;
    }

    public boolean isSpot() {
        return spot;
    }

    public boolean isFutures() {
        return futures;
    }

    public boolean isC2C() {
        return c2c;
    }

    public boolean isFiat() {
        return fiat;
    }

    public boolean isLeverage() {
        return leverage;
    }

    public boolean isDecentralized() {
        return decentralized;
    }

    /**
     * Uses a get prefix for a boolean, unlike the is prefix of the other flags, so code looking
     * for isMineable will not find it.
     */
    public boolean getMineable() {
        return mineable;
    }

    public DescriptionsBean getDescriptions() {
        return descriptions;
    }

    public CountryBean getCountry() {
        return country;
    }

    public TwitterBean getTwitter() {
        return twitter;
    }

    public FeeBean getFee() {
        return fee;
    }

    public ScoreBean getScore() {
        return score;
    }

    public static class DescriptionsBean {
        /**
         * Descriptions come as one list of strings per language, zh and en; either may be null or
         * empty.
         */
        private List<String> zh;
        private List<String> en;

        public List<String> getZh() {
            return zh;
        }

        public List<String> getEn() {
            return en;
        }
    }

    public static class CountryBean {
        /**
         * The country's name and en_name are held side by side; choosing one is left to the
         * reader.
         */
        private String name;
        private String en_name;

        public String getName() {
            return name;
        }

        public String getEn_name() {
            return en_name;
        }
    }

    /**
     * TwitterBean and FeeBean each hold just one url string and have the same shape.
     */
    public static class TwitterBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class FeeBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Score parts are all text, so combining or comparing them needs parsing; as strings, "9"
     * compares above "10".
     */
    public static class ScoreBean {
        private String complex_score;
        private String web_access;
        private String volume_ex;
        private String setup_time;
        private String coin_num;
        private String fees;
        private String withdraw_time;
        /**
         * isShow defaults to false, and its getter is named isIsShow.
         */
        private boolean isShow;

        public String getComplex_score() {
            return complex_score;
        }

        public String getWeb_access() {
            return web_access;
        }

        public String getVolume_ex() {
            return volume_ex;
        }

        public String getSetup_time() {
            return setup_time;
        }

        public String getCoin_num() {
            return coin_num;
        }

        public String getFees() {
            return fees;
        }

        public String getWithdraw_time() {
            return withdraw_time;
        }

        public boolean isIsShow() {
            return isShow;
        }
    }
}
