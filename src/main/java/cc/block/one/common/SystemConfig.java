/*
 * Holds app-wide settings as static state and builds API base URLs from domains supplied by the
 * application instance. getDataApiUrl rebuilds those URLs on every call, then picks the beta or
 * production one by the debug flag. The other getters return the application's domains or fixed
 * values.
 */
package cc.block.one.common;

import cc.block.one.MainApplication;

public class SystemConfig {
    public static final String pubKey = "";
    /**
     * Read once when the class initializes, not on each call.
     */
    public static boolean deBugMode = MainApplication.getDeBugMode();
    public static String BETA_BLOCK_CC_API_DATA_URL = "";
    public static String BLOCK_CC_API_DATA_URL = "";
    public static String BETA_BLOCK_CC_API_URL = "";
    public static String BLOCK_CC_API_URL = "";
    /**
     * getSupportRate returns this same array, so callers can change its entries.
     */
    public static final String[] SupportRate = new String[]{"CNY", "USD", "USDT", "BTC", "ETH",
            "EUR", "GBP", "HKD", "JPY", "KRW", "RUB"};

    // Rebuilds the API base URLs from the domains currently configured in the application
    public static void linkURL() {
        String domainName = MainApplication.getInstance().getDomainName();
        String dataDomainName = MainApplication.getInstance().getDataDomainName();
        // Beta and production get identical values, so for data domain "d" both become "d/api/v1/"
        // whatever the debug flag.
        BETA_BLOCK_CC_API_DATA_URL = dataDomainName + "/api/v1/";
        BLOCK_CC_API_DATA_URL = dataDomainName + "/api/v1/";
        BETA_BLOCK_CC_API_URL = domainName + "/api/v1/";
        BLOCK_CC_API_URL = domainName + "/api/v1/";
    }

    public static String getDomain() {
        return MainApplication.getInstance().getDomainName();
    }

    public static String getInviteUrl(String inviteCode) {
        return "https://m.hivedata.example/inviteRegister?invitation_code=" + inviteCode;
    }

    public static String getNewsDomain() {
        return MainApplication.webUrl;
    }

    public static String getDataApiUrl() {
        // Rebuilding first makes a domain changed at runtime show up in the result.
        linkURL();
        return deBugMode ? BETA_BLOCK_CC_API_DATA_URL :
                BLOCK_CC_API_DATA_URL;
    }

    public static String[] getSupportRate() {
        return SupportRate;
    }

    public static String getPlatform() {
        return "android";
    }

    public static String getRecoDomain() {
        return MainApplication.getInstance().getDomainName();
    }

    public static String getRecommendDomain() {
        return MainApplication.getInstance().getDomainName();
    }
}
