/*
 * Turns a currency or coin code such as "BTC" or "EUR" into the integer id of a mipmap image from
 * the generated R class, with one static method per icon style. Each mapping method is a
 * self-contained switch over the code, so none reads shared state and they can be called in any
 * order. Matching uses String.equals, so codes must be upper case exactly as written; "btc" counts
 * as an unlisted code. A null code throws NullPointerException when the switch hashes it. The
 * methods differ in how they treat "XBT", "TWD" and unlisted codes, as noted at each switch.
 */
package cc.block.one.tool;

import cc.block.one.R;

/**
 * 货币效果
 */

public class RateUtils {
    static String commonRrate = "";

    /**
     * 设置货币（空实现）
     */
    public static void setRate(String typename) {
    }


    /**
     * 灰色
     */
    public static int greyRate(String pairLeft) {
        // This starting value is always overwritten, because every case and the default branch
        // assign their own id before breaking.
        int payIconId = R.mipmap.btc;
        // "XBT" shares the BTC icon. The default label sits inside the CNY group, and its position
        // does not affect matching, so an unlisted code such as "AUD" falls to R.mipmap.cny. "TWD"
        // resolves to black_twd, the same id blackRate returns for it.
        switch (pairLeft) {
            case "BTC":
            case "XBT":
                payIconId = R.mipmap.btc;
                break;
            case "ETH":
                payIconId = R.mipmap.eth;
                break;
            case "USD":
                payIconId = R.mipmap.usd;
                break;
            case "CNY":
            default:
                payIconId = R.mipmap.cny;
                break;
            case "JPY":
                payIconId = R.mipmap.jpw;
                break;
            case "KRW":
                payIconId = R.mipmap.krw;
                break;
            case "GBP":
                payIconId = R.mipmap.gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.rub;
                break;
            case "EUR":
                payIconId = R.mipmap.eur;
                break;
            case "USDT":
                payIconId = R.mipmap.usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.hkw;
                break;
            case "TWD":
                payIconId = R.mipmap.black_twd;
                break;
        }
        // The result is a resource id, not an image; callers resolve it through Android resources.
        return payIconId;
    }

    /**
     * 白色
     */
    public static int whiteRate(String pairLeft) {
        // Always overwritten: every listed code and the default assign an id.
        int payIconId = R.mipmap.white_btc;
        // TWD is grouped with CNY and the default here, so whiteRate("TWD") and whiteRate("AUD")
        // both return white_cny. Only greyRate and blackRate give TWD its own twd icon.
        switch (pairLeft) {
            case "BTC":
            case "XBT":
                payIconId = R.mipmap.white_btc;
                break;
            case "ETH":
                payIconId = R.mipmap.white_eth;
                break;
            case "USD":
                payIconId = R.mipmap.white_usd;
                break;
            case "CNY":
            case "TWD":
            default:
                payIconId = R.mipmap.white_cny;
                break;
            case "JPY":
                payIconId = R.mipmap.white_jpw;
                break;
            case "KRW":
                payIconId = R.mipmap.white_krw;
                break;
            case "GBP":
                payIconId = R.mipmap.white_gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.white_rub;
                break;
            case "EUR":
                payIconId = R.mipmap.white_eur;
                break;
            case "USDT":
                payIconId = R.mipmap.white_usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.white_hkw;
                break;
        }
        return payIconId;
    }

    /**
     * 黑色
     */
    public static int blackRate(String pairLeft) {
        // Always overwritten, as in the other styles with a default branch.
        int payIconId = R.mipmap.black_btc;
        // The default shares the CNY branch, so unlisted codes get black_cny. TWD has its own
        // case, so blackRate("TWD") returns black_twd rather than the fallback.
        switch (pairLeft) {
            case "BTC":
            case "XBT":
                payIconId = R.mipmap.black_btc;
                break;
            case "ETH":
                payIconId = R.mipmap.black_eth;
                break;
            case "USD":
                payIconId = R.mipmap.black_usd;
                break;
            case "CNY":
            default:
                payIconId = R.mipmap.black_cny;
                break;
            case "JPY":
                payIconId = R.mipmap.black_jpw;
                break;
            case "KRW":
                payIconId = R.mipmap.black_krw;
                break;
            case "GBP":
                payIconId = R.mipmap.black_gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.black_rub;
                break;
            case "EUR":
                payIconId = R.mipmap.black_eur;
                break;
            case "USDT":
                payIconId = R.mipmap.black_usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.black_hkw;
                break;
            case "TWD":
                payIconId = R.mipmap.black_twd;
                break;
        }
        return payIconId;
    }

    /**
     * 半透明
     */
    public static int transetRate(String pairLeft) {
        // Always overwritten: the TWD and default branch catches every code not listed.
        int payIconId = R.mipmap.tran_btc;
        // CNY has its own case here, and TWD shares exchangeicon11 with the default. So
        // transetRate("AUD") returns exchangeicon11, not a tran_ icon. This is the only style
        // whose fallback differs from its CNY icon.
        switch (pairLeft) {
            case "BTC":
            case "XBT":
                payIconId = R.mipmap.tran_btc;
                break;
            case "ETH":
                payIconId = R.mipmap.tran_eth;
                break;
            case "USD":
                payIconId = R.mipmap.tran_usd;
                break;
            case "CNY":
                payIconId = R.mipmap.tran_cny;
                break;
            case "JPY":
                payIconId = R.mipmap.tran_jpw;
                break;
            case "KRW":
                payIconId = R.mipmap.tran_krw;
                break;
            case "GBP":
                payIconId = R.mipmap.tran_gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.tran_rub;
                break;
            case "EUR":
                payIconId = R.mipmap.tran_eur;
                break;
            case "USDT":
                payIconId = R.mipmap.tran_usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.tran_hkw;
                break;
            case "TWD":
            default:
                // Both "TWD" and any unlisted code end here.
                payIconId = R.mipmap.exchangeicon11;
                break;
        }
        return payIconId;
    }

    /**
     * 红色
     */
    public static int redRate(String pairLeft) {
        // Always overwritten, since the default branch assigns red_cny.
        int payIconId = R.mipmap.red_btc;
        // Same grouping as whiteRate: CNY, TWD and any unlisted code give red_cny, and XBT gives
        // red_btc.
        switch (pairLeft) {
            case "BTC":
            case "XBT":
                payIconId = R.mipmap.red_btc;
                break;
            case "ETH":
                payIconId = R.mipmap.red_eth;
                break;
            case "USD":
                payIconId = R.mipmap.red_usd;
                break;
            case "CNY":
            case "TWD":
            default:
                payIconId = R.mipmap.red_cny;
                break;
            case "JPY":
                payIconId = R.mipmap.red_jpw;
                break;
            case "KRW":
                payIconId = R.mipmap.red_krw;
                break;
            case "GBP":
                payIconId = R.mipmap.red_gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.red_rub;
                break;
            case "EUR":
                payIconId = R.mipmap.red_eur;
                break;
            case "USDT":
                payIconId = R.mipmap.red_usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.red_hkw;
                break;
        }
        return payIconId;
    }

    /**
     * 绿色
     */
    public static int greenRate(String pairLeft) {
        // Always overwritten, since the default branch assigns green_cny.
        int payIconId = R.mipmap.green_btc;
        // CNY, TWD and unlisted codes share green_cny. For example, greenRate("TWD") skips the
        // earlier cases, matches the CNY group and returns green_cny.
        switch (pairLeft) {
            case "BTC":
            case "XBT":
                payIconId = R.mipmap.green_btc;
                break;
            case "ETH":
                payIconId = R.mipmap.green_eth;
                break;
            case "USD":
                payIconId = R.mipmap.green_usd;
                break;
            case "CNY":
            case "TWD":
            default:
                payIconId = R.mipmap.green_cny;
                break;
            case "JPY":
                payIconId = R.mipmap.green_jpw;
                break;
            case "KRW":
                payIconId = R.mipmap.green_krw;
                break;
            case "GBP":
                payIconId = R.mipmap.green_gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.green_rub;
                break;
            case "EUR":
                payIconId = R.mipmap.green_eur;
                break;
            case "USDT":
                payIconId = R.mipmap.green_usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.green_hkw;
                break;
        }
        return payIconId;
    }

    /**
     * 蓝色
     */
    public static int blueRate(String pairLeft) {
        // The ids in this style use the deepblue_ prefix. The starting value is always overwritten
        // by the switch.
        int payIconId = R.mipmap.deepblue_btc;
        // CNY, TWD and unlisted codes give deepblue_cny; XBT gives deepblue_btc.
        switch (pairLeft) {
            case "BTC":
            case "XBT":
                payIconId = R.mipmap.deepblue_btc;
                break;
            case "ETH":
                payIconId = R.mipmap.deepblue_eth;
                break;
            case "USD":
                payIconId = R.mipmap.deepblue_usd;
                break;
            case "CNY":
            case "TWD":
            default:
                payIconId = R.mipmap.deepblue_cny;
                break;
            case "JPY":
                payIconId = R.mipmap.deepblue_jpw;
                break;
            case "KRW":
                payIconId = R.mipmap.deepblue_krw;
                break;
            case "GBP":
                payIconId = R.mipmap.deepblue_gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.deepblue_rub;
                break;
            case "EUR":
                payIconId = R.mipmap.deepblue_eur;
                break;
            case "USDT":
                payIconId = R.mipmap.deepblue_usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.deepblue_hkw;
                break;
        }
        return payIconId;
    }

    /**
     * 货币正常效果
     */
    public static int rate(String pairLeft) {
        // Always overwritten, since the default branch assigns coin_cny.
        int payIconId = R.mipmap.coin_btc;
        // Same case layout as the red, green and blue styles: XBT gives the BTC icon, and CNY, TWD
        // and unlisted codes share coin_cny.
        switch (pairLeft) {
            case "BTC":
            case "XBT":
                payIconId = R.mipmap.coin_btc;
                break;
            case "ETH":
                payIconId = R.mipmap.coin_eth;
                break;
            case "USD":
                payIconId = R.mipmap.coin_usd;
                break;
            case "CNY":
            case "TWD":
            default:
                payIconId = R.mipmap.coin_cny;
                break;
            case "JPY":
                payIconId = R.mipmap.coin_jpw;
                break;
            case "KRW":
                payIconId = R.mipmap.coin_krw;
                break;
            case "GBP":
                payIconId = R.mipmap.coin_gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.coin_rub;
                break;
            case "EUR":
                payIconId = R.mipmap.coin_eur;
                break;
            case "USDT":
                payIconId = R.mipmap.coin_usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.coin_hkw;
                break;
        }
        return payIconId;
    }

    /**
     * 行情
     */
    public static int marketRate(String pairLeft) {
        // This switch has no default, so this starting value is what CNY, TWD, XBT and any
        // unlisted code return. None of them has a case.
        int payIconId = R.mipmap.market_cny;
        // Unlike the styles above, there is no XBT case, so marketRate("XBT") returns market_cny
        // rather than market_btc.
        switch (pairLeft) {
            case "BTC":
                payIconId = R.mipmap.market_btc;
                break;
            case "ETH":
                payIconId = R.mipmap.market_eth;
                break;
            case "USD":
                payIconId = R.mipmap.market_usd;
                break;
            case "JPY":
                payIconId = R.mipmap.market_jpw;
                break;
            case "KRW":
                payIconId = R.mipmap.market_krw;
                break;
            case "GBP":
                payIconId = R.mipmap.market_gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.market_rub;
                break;
            case "EUR":
                payIconId = R.mipmap.market_eur;
                break;
            case "USDT":
                payIconId = R.mipmap.market_usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.market_hkw;
                break;
        }
        // Returns the id from a matched case, or market_cny when no case matched.
        return payIconId;
    }

    /**
     * K线
     */
    public static int klineRate(String pairLeft) {
        // With no default branch, this kline_cny id is kept for CNY, TWD, XBT and every unlisted
        // code.
        int payIconId = R.mipmap.kline_cny;
        // This switch has the same set of cases as marketRate, so both styles fall back for the
        // same codes. klineRate("XBT") returns kline_cny.
        switch (pairLeft) {
            case "BTC":
                payIconId = R.mipmap.kline_btc;
                break;
            case "ETH":
                payIconId = R.mipmap.kline_eth;
                break;
            case "USD":
                payIconId = R.mipmap.kline_usd;
                break;
            case "JPY":
                payIconId = R.mipmap.kline_jpw;
                break;
            case "KRW":
                payIconId = R.mipmap.kline_krw;
                break;
            case "GBP":
                payIconId = R.mipmap.kline_gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.kline_rub;
                break;
            case "EUR":
                payIconId = R.mipmap.kline_eur;
                break;
            case "USDT":
                payIconId = R.mipmap.kline_usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.kline_hkw;
                break;
        }
        // Returns either a matched kline_ id or the kline_cny starting value.
        return payIconId;
    }

    /**
     * 资产
     */
    public static int profitRate(String pairLeft) {
        // There is no default branch, so portifolio_cny is returned for XBT, TWD and unlisted
        // codes. The explicit CNY case assigns this same id, so CNY and the fallback cannot be
        // told apart.
        int payIconId = R.mipmap.portifolio_cny;
        // There is no XBT case, so profitRate("XBT") gives portifolio_cny.
        switch (pairLeft) {
            case "BTC":
                payIconId = R.mipmap.portifolio_btc;
                break;
            case "ETH":
                payIconId = R.mipmap.portifolio_eth;
                break;
            case "USD":
                payIconId = R.mipmap.portifolio_usd;
                break;
            case "CNY":
                payIconId = R.mipmap.portifolio_cny;
                break;
            case "JPY":
                // JPY and HKD here use ids ending in jpy and hkd, while the other styles use jpw
                // and hkw. Any new entry must match the exact R.mipmap field name, or the code
                // will not compile.
                payIconId = R.mipmap.portifolio_jpy;
                break;
            case "KRW":
                payIconId = R.mipmap.portifolio_krw;
                break;
            case "GBP":
                payIconId = R.mipmap.portifolio_gbp;
                break;
            case "RUB":
                payIconId = R.mipmap.portifolio_rub;
                break;
            case "EUR":
                payIconId = R.mipmap.portifolio_eur;
                break;
            case "USDT":
                payIconId = R.mipmap.portifolio_usdt;
                break;
            case "HKD":
                payIconId = R.mipmap.portifolio_hkd;
                break;
        }
        // Returns a matched portifolio_ id, or the portifolio_cny starting value when no case
        // matched.
        return payIconId;
    }

}
