/*
 * Converts amounts between currencies and formats them for display, using the currency-to-rate map
 * from MainApplication when it is non-empty and otherwise the rate table or per-currency rates
 * loaded through CurrencyRateDao. Results are rounded to a count of significant digits by
 * toPrecision, and formatNum can fold large magnitudes into a unit suffix (亿/万 when the language
 * is "zh", B/M/K otherwise). Most methods catch every exception, log it through LogUtils and
 * return a placeholder such as "--", "- -", "0.0" or the unconverted input. The static rateAll is
 * shared state: checkRate(String, String) and the String-input conversions reload it, while
 * formatDoubleAutoForTarget(double, ...) only reads what was last loaded. Further helpers cover
 * masking, null and near-zero checks against MainApplication.esp, a daily MD5 key, bitmap tinting,
 * a connectivity check and contract symbol parsing.
 */
package cc.block.one.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.MainApplication;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.CurrencyRateAll;

import cn.jiguang.share.android.api.AbsPlatform;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {
    private static final String TAG = "Utils";
    /**
     * Divisors for folding large magnitudes in formatNum: YI and WAN are used only when the
     * language is "zh", and B, M and K for any other language.
     */
    private static final Double YI = 100000000D;
    private static final Double WAN = 10000D;
    private static final Double K = 1000D;
    private static final Double M = 1000000D;
    private static final Double B = 1000000000D;
    private static final String YI_STR = "亿";
    private static final String WAN_STR = "万";
    private static final String B_STR = "B";
    private static final String M_STR = "M";
    private static final String K_STR = "K";
    /**
     * Default significant-digit count used by toPrecision(Double), formatDoubleAuto,
     * formatDepthDoubleAuto and the two-argument formatNum.
     */
    private static final int NUMBER_LENGTH = 6;
    /**
     * Last rate table read from CurrencyRateDao, reassigned by checkRate(String, String) and by
     * the String-input conversion methods. formatDoubleAutoForTarget(double, ...) reads it without
     * reloading, so there it may be null or stale.
     */
    private static CurrencyRateAll rateAll = null;

    private static final String[] rateArray = new String[]{"CNY", "USD",
            "USDT", "BTC", "ETH", "JPY", "KRW", "HKD", "TWD", "EUR"};

    public static String[] getRateArray() {
        // clone gives each caller its own array, so a caller that changes the result never alters
        // rateArray.
        return rateArray.clone();
    }

    /**
     * Returns false when the rate map is null or empty. It returns true when both codes are in the
     * map. When either code is missing, the DAO table is probed, and the result is true only if
     * that probe does not throw.
     */
    public static boolean checkRate(String origin, String target) {

        try {
            // The reload happens before the map is checked, so rateAll is refreshed even on the
            // paths that return false.
            rateAll = CurrencyRateDao.getInstance()
                    .getCurrencyRateAll();
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                if (MainApplication.getMapRateList().get(target) != null && MainApplication.getMapRateList().get(origin) != null) {

                } else {
                    // The result is discarded and the call only probes the DAO table: a null
                    // rateAll or any exception raised here reaches the catch, which returns false.
                    rateAll.getExchangeAmount(target,
                            origin, 10D);

                }
            } else {
                return false;
            }


            return true;

        } catch (Exception e) {
            LogUtils.e(TAG + ".checkRate(String origin, String target) : " + e.getMessage());
            return false;
        }
    }

    /**
     * Checks only the map with no DAO fallback: true only when the map is non-empty and holds a
     * non-null rate for origin.
     */
    public static boolean checkRate(String origin) {
        try {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                if (MainApplication.getMapRateList().get(origin) != null) {
                    return true;
                } else {
                    return false;

                }
            } else {
                return false;
            }
        } catch (Exception e) {
            LogUtils.e(TAG + ".checkRate(String origin) : " + e.getMessage());
            return false;
        }
    }

    /**
     * Converts the decimal text d from origin to target. A non-empty map is used first, and the
     * DAO table only when the map is null or empty. A missing table or any exception, including
     * unparsable d, gives "- -".
     */
    public static String formatDoubleAutoForTarget(String d,
                                                   String origin,
                                                   String target) {

        try {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                // The map is read by currency code. A missing code reaches getRateNumber as null,
                // and that method's own catch turns it into 0.
                return toPrecision(
                        getRateNumber(MainApplication.getMapRateList().get(target),
                                MainApplication.getMapRateList().get(origin),
                                Double.valueOf(d)), 6);

            } else {
                rateAll = CurrencyRateDao.getInstance()
                        .getCurrencyRateAll();
                if (rateAll == null) {
                    return "- -";
                } else {
                    // toPrecision(Double) rounds to NUMBER_LENGTH, the same six digits the map
                    // path passes explicitly.
                    return toPrecision(
                            rateAll.getExchangeAmount(target,
                                    origin,
                                    Double.valueOf(d)));
                }
            }

        } catch (Exception e) {
            LogUtils.e(TAG + ".formatDoubleAutoForTarget(String d, String origin, String target) : " + e.getMessage());

            return "- -";
        }
    }

    /**
     * Unlike the String overload, it never reloads rateAll. When no table is loaded and the map is
     * empty, it returns the unconverted amount at six significant digits, and it returns the same
     * on any exception instead of a placeholder.
     */
    public static String formatDoubleAutoForTarget(double d,
                                                   String origin,
                                                   String target) {

        try {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                return toPrecision(
                        getRateNumber(MainApplication.getMapRateList().get(target),
                                MainApplication.getMapRateList().get(origin),
                                Double.valueOf(d)), 6);

            } else {
                if (rateAll == null) {
                    return toPrecision(Double.valueOf(d), 6);
                } else {
                    return toPrecision(
                            rateAll.getExchangeAmount(target, origin, Double.valueOf(d)));
                }
            }

        } catch (Exception e) {
            LogUtils.e(TAG + ". formatDoubleAutoForTarget(double d, String origin, String target): " + e.getMessage());

            return toPrecision(Double.valueOf(d), 6);
        }
    }

    private static Double getRateNumber(Double targetCurrency,
                                        Double baseCurrency, Double baseAmount) {

        try {
            Double currencyValue;
            // Both rates are relative to a common reference, so the amount is divided by the base
            // rate and multiplied by the target rate. For example, 10 with targetCurrency 7.0 and
            // baseCurrency 1.0 gives 70.0. A null argument fails on unboxing and reaches the
            // catch. A zero baseCurrency does not throw for doubles and yields Infinity or NaN
            // instead.
            currencyValue = (baseAmount * targetCurrency) / baseCurrency;
            return currencyValue;
        } catch (Exception e) {
            LogUtils.e(TAG + ".getRateNumber(Double targetCurrency, Double baseCurrency, Double baseAmount): " + e.getMessage());
            return 0D;
        }
    }

    /**
     * Same conversion as formatDoubleAutoForTarget(String, ...) but returns formatNum's pair of
     * rounded value and unit suffix. Without a DAO table, or on any exception, it folds the
     * unconverted from value; an unparsable from then becomes {"--", ""} inside formatNum.
     */
    public static String[] formatUintAutoForTarget(String from,
                                                   String base,
                                                   String target) {

        try {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                return formatNum(
                        String.valueOf(
                                getRateNumber(MainApplication.getMapRateList().get(target),
                                        MainApplication.getMapRateList().get(base),
                                        Double.valueOf(from))));
            } else {
                rateAll = CurrencyRateDao.getInstance()
                        .getCurrencyRateAll();
                if (rateAll == null) {
                    return formatNum(from);
                } else {
                    return formatNum(
                            String.valueOf(
                                    rateAll.getExchangeAmount(target,
                                            base,
                                            Double.valueOf(from))));
                }
            }

        } catch (Exception e) {
            LogUtils.e(TAG + ".formatUintAutoForTarget(String d, String origin, String target): " + e.getMessage());

            return formatNum(from);
        }
    }


    /**
     * Passes "USD" as both target and base, so on either path the amount is multiplied and divided
     * by the same rate. The folding that follows still depends on MainApplication.getLanguage().
     */
    public static String[] formatUintAutoForzh(String from) {

        try {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                return formatNum(
                        String.valueOf(
                                getRateNumber(MainApplication.getMapRateList().get("USD"),
                                        MainApplication.getMapRateList().get("USD"),
                                        Double.valueOf(from))));
            } else {
                rateAll = CurrencyRateDao.getInstance()
                        .getCurrencyRateAll();
                if (rateAll == null) {
                    return formatNum(from);
                } else {
                    return formatNum(
                            String.valueOf(
                                    rateAll.getExchangeAmount("USD",
                                            "USD",
                                            Double.valueOf(from))));
                }
            }

        } catch (Exception e) {
            LogUtils.e(TAG + ".formatUintAutoForTarget(String d, String origin, String target): " + e.getMessage());

            return formatNum(from);
        }
    }


    /**
     * Converts from USD into the currency code returned by MainApplication.getGlobalRate(), which
     * serves both as the map key and as the DAO target.
     */
    public static String[] formatUintAutoForTarget(String from) {
        String globalRate = MainApplication.getGlobalRate();
        try {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                return formatNum(
                        String.valueOf(
                                getRateNumber(MainApplication.getMapRateList().get(globalRate),
                                        MainApplication.getMapRateList().get("USD"),
                                        Double.valueOf(from))));
            } else {
                rateAll = CurrencyRateDao.getInstance()
                        .getCurrencyRateAll();
                if (rateAll == null) {
                    return formatNum(from);
                } else {
                    return formatNum(
                            String.valueOf(
                                    rateAll.getExchangeAmount(globalRate,
                                            "USD",
                                            Double.valueOf(from))));
                }
            }

        } catch (Exception e) {
            LogUtils.e(TAG + ".formatUintAutoForTarget(String d, String origin, String target): " + e.getMessage());

            return formatNum(from);
        }
    }

    /**
     * Multiplies amount by base and targetRate, then rounds to six significant digits. For
     * example, amount "2", base "3.5" and targetRate 7.0 give 49.0, printed as "49". amount is
     * parsed first, so an unparsable amount gives "--" even when base or targetRate is null.
     */
    public static String marketAutoForTarget(String base, Double targetRate,
                                             String amount) {

        try {
            Double b;
            Double bc;
            bc = Double.valueOf(amount);
            // With either factor missing, the plain amount is formatted without any
            // multiplication.
            if (targetRate == null || base == null) {
                return formatDoubleAuto(bc);
            }
            b = Double.valueOf(base);
            return formatDoubleAuto(
                    Double.valueOf(bc * b * targetRate));
        } catch (Exception e) {
            LogUtils.e(TAG + ".marketAutoForTarget(String base, Double targetRate, String amount): " + e.getMessage());

            return "--";
        }
    }


    /**
     * Same product as marketAutoForTarget but folded by formatNum into a value and unit pair.
     */
    public static String[] marketUintAutoForTarget(String base, Double targetRate,
                                                   String amount) {

        try {
            Double b;
            Double bc;
            bc = Double.valueOf(amount);
            if (targetRate == null || base == null) {
                // The fallback goes through formatDoubleAutoDoll, which never folds, so its unit
                // slot is always "".
                return formatDoubleAutoDoll(bc);
            }
            b = Double.valueOf(base);
            return formatNum(
                    String.valueOf(Double.valueOf(bc * targetRate * b)));
        } catch (Exception e) {
            LogUtils.e(TAG + ".marketUintAutoForTarget(String base, Double targetRate, String amount): " + e.getMessage());
            return new String[]{"--", ""};
        }

    }


    /**
     * Like marketUintAutoForTarget but passes displayNumber to formatNum as the significant-digit
     * count for the intermediate rounding. formatNum still rounds its final value to four digits.
     */
    public static String[] marketUintForTarget(String base, Double targetRate,
                                               String amount, int displayNumber) {
        try {
            Double b;
            Double bc;

            bc = Double.valueOf(amount);
            if (targetRate == null || base == null) {
                return formatDoubleAutoDoll(bc);
            }
            b = Double.valueOf(base);

            return formatNum(
                    String.valueOf(Double.valueOf(bc * targetRate * b)), true, displayNumber);
        } catch (Exception e) {
            LogUtils.e(TAG + ".marketUintForTarget(String base, Double targetRate, String amount, int displayNumber): " + e.getMessage());
            return new String[]{"--", ""};
        }

    }


    /**
     * Folding enabled, NUMBER_LENGTH digits.
     */
    public static String[] formatNum(String d) {
        try {
            return formatNum(d, true);
        } catch (Exception e) {
            LogUtils.e(TAG + ".formatNum(String number): " + e.getMessage());
            return new String[]{"--", ""};
        }
    }

    private static String toPrecision(Double d) {
        try {
            return toPrecision(d, NUMBER_LENGTH);
        } catch (Exception e) {
            LogUtils.e(TAG + ".toPrecision(Double d): " + e.getMessage());
            return "--";
        }
    }

    /**
     * Rounds to length significant digits with BigDecimal's default HALF_UP MathContext, but never
     * to fewer digits than the integer part of d has, and then strips trailing zeros. Null,
     * infinite, or within MainApplication.esp of zero (through isNull) all give "0.0". NaN passes
     * the guard, fails in the BigDecimal constructor and gives "--".
     */
    public static String toPrecision(Double d, Integer length) {

        try {
            if (isNull(d) || Double.isInfinite(d) || isNull(length)) {
                return "0.0";
            }
            // Counts the digits of the int part, including any minus sign, so -123.4 gives 4.
            // intValue saturates for magnitudes beyond the int range, which limits bin to the
            // width of Integer.MAX_VALUE or MIN_VALUE.
            int bin = Integer.valueOf(d.intValue())
                    .toString()
                    .length();

            if (Math.abs(d) < 1) {
                // Parsing d.toString() rounds the shortest decimal form of the double rather than
                // its exact binary expansion. For example, 1.23456789E-4 with length 6 becomes
                // 0.000123457.
                return delTailZero(new BigDecimal(d.toString(),
                        new MathContext(length))
                        .toPlainString());
            } else {
                // Widening precision to bin keeps every integer digit. For example, 12345678.9
                // with length 6 uses precision 8 and gives "12345679", while 123.456789 stays at
                // precision 6 and gives "123.457".
                return delTailZero(new BigDecimal(d.toString(),
                        new MathContext(bin <= length ? length
                                : bin))
                        .toPlainString());
            }
        } catch (Exception e) {
            LogUtils.e(TAG + ".toPrecision(Double d, Integer length): " + e.getMessage());
            return "--";
        }
    }


    /**
     * Same as toPrecision(Double, Integer), except that magnitudes below 1 round toward positive
     * infinity. For example, 0.1234561 at length 6 gives 0.123457, and -0.1234567 gives -0.123456.
     * Values of 1 or more keep HALF_UP.
     */
    public static String toPrecisionCEILING(Double d, Integer length) {
        try {
            if (isNull(d) || Double.isInfinite(d) || isNull(length)) {
                return "0.0";
            }
            int bin = Integer.valueOf(d.intValue())
                    .toString()
                    .length();

            if (Math.abs(d) < 1) {
                return delTailZero(new BigDecimal(d.toString(), new MathContext(length,RoundingMode.CEILING)).toPlainString());
            } else {
                return delTailZero(new BigDecimal(d.toString(),
                        new MathContext(bin <= length ? length
                                : bin))
                        .toPlainString());
            }
        } catch (Exception e) {
            LogUtils.e(TAG + ".toPrecision(Double d, Integer length): " + e.getMessage());
            return "--";
        }
    }


    /**
     * Takes the text directly, so a null or empty string gives "0.0" and no near-zero check
     * against esp is made.
     */
    public static String toPrecisionCEILING(String d, Integer length) {
        try {
            if (isNull(d)) {
                return "0.0";
            }
            // Here bin is the length of the whole text, including sign, point and fraction.
            // "123.456789" with length 6 therefore gets precision 10 and keeps all of its digits,
            // whereas the Double overload would give "123.457".
            int bin = d.length();
            if(Math.abs(Double.valueOf(d)) < 1) {
                return delTailZero(new BigDecimal(d, new MathContext(length,RoundingMode.CEILING)).toPlainString());
            } else {
                return delTailZero(new BigDecimal(d, new MathContext(bin <= length ? length: bin)).toPlainString());
            }
        } catch (Exception e) {
            LogUtils.e(TAG + ".toPrecision(Double d, Integer length): " + e.getMessage());
            return "--";
        }
    }


    /**
     * A null or unparsable d fails in Double.valueOf and gives "--", unlike
     * toPrecisionCEILING(String, Integer), which returns "0.0" for null.
     */
    public static String toPrecision(String d, Integer length) {
        try {
            return toPrecision(Double.valueOf(d), length);
        } catch (Exception e) {
            LogUtils.e(TAG + ".toPrecision(String d, Integer length): " + e.getMessage());
            return "--";
        }
    }

    /**
     * Strips trailing zeros only from text containing a point, and drops the point if nothing
     * follows it. "12.3400" becomes "12.34", "5.000" becomes "5", and "100" is unchanged. Empty
     * text gives "", and null gives "--".
     */
    private static String delTailZero(String str) {
        try {
            int i = str.length() - 1;
            if (str.indexOf(".") != -1) {

                while (i > 0 && (str.charAt(i) == '0' || str.charAt(i) == '.')) {
                    // Reaching the point ends the walk one step further left, so zeros before the
                    // point survive: "100.0" gives "100".
                    if (str.charAt(i) == '.') {
                        i -= 1;
                        break;
                    }
                    --i;
                }

            }
            return str.substring(0, i + 1);
        } catch (Exception e) {
            LogUtils.e(TAG + ".delTailZero(String str): " + e.getMessage());

            return "--";
        }
    }


    public static String[] formatNum(String d, boolean isF) {
        try {
            return formatNum(d, isF, NUMBER_LENGTH);
        } catch (Exception e) {
            LogUtils.e(TAG + ".formatNum(String number, boolean isFold): " + e.getMessage());

            return new String[]{"--", ""};
        }
    }

    /**
     * Returns {value, unitSuffix}. The sign is removed before the thresholds are compared and
     * reapplied afterwards, so negatives fold like positives. The thresholds are strict, so
     * exactly 10000 in "zh" is not folded. When isF is true, a null language throws and the catch
     * returns {"--", ""}.
     */
    private static String[] formatNum(String d, boolean isF, int length) {
        try {
            String language = MainApplication.getLanguage();
            boolean negative = false;
            Double dou = Double.valueOf(d);
            if (dou < 0) {
                dou = Math.abs(dou);
                negative = true;
            }
            String value;
            String k;
            if (isF) {
                if (language.equals("zh")) {
                    // For example, in "zh" 123456789 exceeds YI, so 1.23456789 rounds to "1.23457"
                    // at six digits and ends as "1.235" with suffix 亿.
                    if (dou > YI) {
                        value = doubleClip(dou / YI, length);
                        k = YI_STR;
                    } else if (dou > WAN) {
                        value = doubleClip(dou / WAN, length);
                        k = WAN_STR;
                    } else {
                        value = toPrecision(dou, length);
                        k = "";
                    }
                } else {
                    // For example, in any other language 2500 exceeds K and becomes "2.5" with
                    // suffix K, and -2500 becomes "-2.5".
                    if (dou > B) {
                        value = doubleClip(dou / B, length);
                        k = B_STR;
                    } else if (dou > M) {
                        value = doubleClip(dou / M, length);
                        k = M_STR;
                    } else if (dou > K) {
                        value = doubleClip(dou / K, length);
                        k = K_STR;
                    } else {
                        value = toPrecision(dou, length);
                        k = "";
                    }
                }
            } else {
                value = toPrecision(dou, length);
                k = "";
            }
            // A magnitude that rounded to "0" is returned without a minus sign.
            if (negative && !value.equals("0")) {
                d = "-" + value;
            } else {
                d = value;
            }
            // The value is re-parsed and rounded again to four significant digits, with integer
            // digits kept whole. A "--" coming from doubleClip fails to parse here and yields
            // {"--", ""}.
            return new String[]{toPrecision(Double.valueOf(d), 4), k};
        } catch (Exception e) {
            LogUtils.e(TAG + ".formatNum(String number, boolean isFold, int displayNumber): " + e.getMessage());

            return new String[]{"--", ""};
        }
    }

    private static String doubleClip(Double d, int length) {
        try {
            return toPrecision(d, length);
        } catch (Exception e) {
            LogUtils.e(TAG + ".doubleClip(Double d, int length): " + e.getMessage());
            return "--";
        }
    }

    /**
     * Null or non-numeric text fails to parse and gives "--" before any rounding.
     */
    public static String formatDoubleAuto(String d) {
        try {
            Double.parseDouble(d);
            return formatDoubleAuto(Double.valueOf(d));
        } catch (Exception e) {
            LogUtils.e(TAG + ".formatDoubleAuto(String d): " + e.getMessage());
            return "--";
        }
    }

    /**
     * Folding is off, so the value is rounded but never scaled, and the unit is always "".
     */
    private static String[] formatDoubleAutoDoll(Double d) {
        try {
            return formatNum(d.toString(), false);
        } catch (Exception e) {
            LogUtils.e(TAG + ".formatDoubleAutoDoll(Double d): " + e.getMessage());
            return new String[]{"--", ""};
        }
    }


    /**
     * Six significant digits. Null or near-zero input gives "0.0" through toPrecision.
     */
    public static String formatDoubleAuto(Double d) {
        try {
            return toPrecision(d, NUMBER_LENGTH);
        } catch (Exception e) {
            LogUtils.e(TAG + ".formatDoubleAuto(Double d): " + e.getMessage());
            return "--";
        }
    }


    /**
     * Parses and delegates. Null or unparsable text gives "--".
     */
    public static String formatDepthDoubleAuto(String d) {
        try {
            return formatDepthDoubleAuto(Double.valueOf(d));
        } catch (Exception e) {
            LogUtils.e(TAG + ".formatDepthDoubleAuto(Double d): " + e.getMessage());
            return "--";
        }
    }


    /**
     * Currently identical in output to formatDoubleAuto(Double).
     */
    public static String formatDepthDoubleAuto(Double d) {
        try {
            return toPrecision(d, NUMBER_LENGTH);
        } catch (Exception e) {
            LogUtils.e(TAG + ".formatDepthDoubleAuto(Double d): " + e.getMessage());
            return "--";
        }
    }


    /**
     * Always two decimals, rounded half-up by Formatter, and null gives "0.00".
     */
    public static String formatDouble2(Double d) {
        try {
            // %.2f with Locale.US, so the text parses back as a number in any locale.
            return d == null ? "0.00" : String.format(Locale.US, "%.2f", (double) d);
        } catch (Exception e) {
            LogUtils.e(TAG + ".formatDouble2(Double d): " + e.getMessage());
            return "0.00";
        }
    }


    /**
     * Values below 100, including every negative, get two decimals. Values of 100 or more go
     * through toPrecision at four significant digits with whole integer parts, so 150.25 gives
     * "150.3" and 1234.56 gives "1235".
     */
    public static String formatDouble2LengthFour(Double d) {
        try {
            return d == null ? "0.00" : d < 100 ? String.format(Locale.US, "%.2f", (double) d) : toPrecision(d, 4);
        } catch (Exception e) {
            LogUtils.e(TAG + ".formatDouble2(Double d): " + e.getMessage());
            return "0.00";
        }
    }

    public static String deFormatNew(Double str, int type) {
        try {
            // new BigDecimal(double) holds the exact binary value of str. A null str fails on
            // unboxing and the method returns "0.00".
            BigDecimal bigDecimal = new BigDecimal(str);
            // FLOOR truncates toward negative infinity at type decimal places. A type of -1 floors
            // to tens, so 123.4 becomes 120 and prints as "120.00".
            BigDecimal bigDecimal2 = bigDecimal.setScale(type, BigDecimal.ROUND_FLOOR);

            // The pattern gets one optional digit for each decimal place up to type, so type 3
            // builds "0.###". Types 0 and 1 both use "0.#". The separators come from the default
            // locale.
            String format = type == -1 ? "0.00" : "0.#";
            int temp = 1;
            while (type > 1 && temp < type) {
                format = format + "#";
                temp = temp + 1;
            }

            DecimalFormat decimalFormat = new DecimalFormat(format);
            return decimalFormat.format(bigDecimal2.doubleValue());
        } catch (Exception e) {
            LogUtils.e(TAG + ".deFormatNew(Double str, int type): " + e.getMessage());
            return "0.00";
        }
    }


    /**
     * Converts with per-currency rates from the DAO: amount divided by the src rate and multiplied
     * by the target rate, so 100 with rates 1 and 7 gives 700. If either rate is unknown, the
     * amount is returned unchanged. Any exception gives 0.
     */
    public static Double currencyRateAmount(String target,
                                            String src,
                                            Double amount) {
        try {
            CurrencyRate currencyRate = CurrencyRateDao.getInstance()
                    .getCurrencyRate(src);

            CurrencyRate currencyRateTarget = CurrencyRateDao.getInstance()
                    .getCurrencyRate(target);

            if(currencyRate==null || currencyRateTarget == null) {
                return amount;
            }

            return (amount / currencyRate.getRate()) * currencyRateTarget.getRate();

        } catch (Exception e) {
            LogUtils.e(TAG + ".currencyRateAmount(String target, String src, Double amount): " + e.getMessage());
            return 0D;
        }
    }


    /**
     * Groups the integer part in threes with no fraction digits, using DecimalFormat's default
     * HALF_EVEN rounding and the locale's grouping separator. For example, 1234567.8 gives
     * "1,234,568", and unparsable text gives "--".
     */
    public static String getThree(String data) {
        try {
            DecimalFormat format = new DecimalFormat(",###");
            return format.format(Double.valueOf(data));
        } catch (Exception e) {
            LogUtils.e(TAG + ".getThree(String data): " + e.getMessage());
            return "--";
        }
    }

    /**
     * Replaces all but the last two characters with eight asterisks, so "12345" gives
     * "********45". A single character or null makes substring or equals throw, and the result is
     * "********".
     */
    public static String phoneFormat(String str) {
        try {
            String tel = "";
            if (str.equals("") || str.length() <= 0) {
                tel = "";
            } else {
                tel = "********" +
                        str.substring(str.length() - 2, str.length());
            }
            return tel;
        } catch (Exception e) {
            LogUtils.e(TAG + ".phoneFormat(String str): " + e.getMessage());
            return "********";
        }
    }

    /**
     * Parses each element as a float and returns the smallest. An empty list gives 0. A parse
     * failure or null list is logged and rethrown instead of being swallowed.
     */
    public static float ArrayListMin(List<String> sampleList) {
        try {
            float min = 0;
            int size = sampleList.size();
            if (size < 1) {
                return min;
            }
            min = Float.parseFloat(sampleList.get(0).toString());
            for (int i = 0; i < size; i++) {
                float sample = Float.parseFloat(sampleList.get(i).toString());
                if (min > sample) {
                    min = sample;
                }
            }
            return min;
        } catch (Exception e) {
            LogUtils.e(TAG + ".ArrayListMin(List<String> sampleList): " + e.getMessage());
            throw e;
        }
    }

    /**
     * Mirror of ArrayListMin for the largest value, with the same empty-list result of 0 and the
     * same rethrow.
     */
    public static float ArrayListMax(List<String> sampleList) {
        try {
            float max = 0;
            int size = sampleList.size();
            if (size < 1) {
                return max;
            }
            max = Float.parseFloat(sampleList.get(0).toString());
            for (int i = 0; i < size; i++) {
                float sample = Float.parseFloat(sampleList.get(i).toString());
                if (sample > max) {
                    max = sample;
                }
            }
            return max;
        } catch (Exception e) {
            LogUtils.e(TAG + ".ArrayListMax(List<String> sampleList): " + e.getMessage());
            throw e;
        }
    }

    /**
     * Counts up to 1000 print plainly, as do all negative counts. Counts from 1001 to 9999 get a
     * comma after the thousands digit, with the remainder padded to three digits, so 1005 gives
     * "1,005".
     */
    public static String countToZhNum(int count) {
        try {
            if (count <= 9999) {
                if (count > 1000) {
                    return (count / 1000 + "," + String.format(Locale.US, "%03d", count % 1000));
                } else {
                    return String.valueOf(count);
                }
            } else {
                // Truncates count/10000 to one decimal without rounding, so 12345 gives
                // "1.2万" and 19999 gives "1.9万".
                return new StringBuilder().append(String.valueOf(count / 1000 / 10.0))
                        .append("万")
                        .toString();
            }
        } catch (Exception e) {
            LogUtils.e(TAG + ".countToZhNum(int count): " + e.getMessage());
            return "--";
        }
    }

    /**
     * Lowercase hex MD5 of the text's bytes in the platform default charset. Empty or null text
     * gives "", and a missing MD5 provider also gives "".
     */
    private static String md5(String string) {
        try {
            if (TextUtils.isEmpty(string)) {
                return "";
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                // Pads single-digit bytes so every byte contributes two characters and the result
                // is always 32 characters long.
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(TAG + ".md5(String string): " + e.getMessage());
            return "";
        }
    }

    /**
     * Strips only leading space characters, not tabs or other whitespace. All-space text gives "",
     * and null gives "--".
     */
    public static String delHeadSpace(String str) {
        try {
            int i = 0;

            while (i < str.length()

                    && str.charAt(i) == ' ') {
                i++;
            }

            return str.substring(i, str.length());
        } catch (Exception e) {
            LogUtils.e(TAG + ".delHeadSpace(String str): " + e.getMessage());

            return "--";
        }
    }

    // Daily key: MD5 of the salt followed by today's UTC midnight in milliseconds
    public static String getApiKey() {
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
            // Clearing every time field keeps the value identical for a whole UTC day, so the key
            // changes only when the UTC date changes.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return md5("YOUR_API_KEY_SALT" + calendar.getTimeInMillis());
        } catch (Exception e) {
            LogUtils.e(TAG + ".getApiKey(): " + e.getMessage());

            return "";
        }
    }


    /**
     * Empty text counts as null.
     */
    public static boolean isNull(String str) {
        try {
            return str == null || str.length() == 0;
        } catch (Exception e) {
            LogUtils.e(TAG + ".isNull(String str): " + e.getMessage());
            return false;
        }
    }

    public static boolean isNull(List o) {
        try {
            return o == null || o.size() == 0;
        } catch (Exception e) {
            LogUtils.e(TAG + ".isNull(List list): " + e.getMessage());
            return false;
        }
    }

    /**
     * Overloads are chosen by static type, so a Double or List passed as Object only gets this
     * plain null check.
     */
    public static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Values within MainApplication.esp of zero, boundary included, count as null. toPrecision
     * relies on this to print "0.0" for near-zero amounts.
     */
    public static boolean isNull(Double o) {
        try {
            return o == null || Math.abs(o) <= MainApplication.esp;

        } catch (Exception e) {
            LogUtils.e(TAG + ".isNull(Double o): " + e.getMessage());
            return false;
        }
    }

    /**
     * Locates two separator characters by their char codes. When both are present, slot 0 is the
     * text before the first joined to the text from the second onward, and slot 1 is the label for
     * the segment between them. With either separator missing, slot 0 is the whole input and slot
     * 1 is "". If the second separator comes before the first, substring throws and {"", ""} is
     * returned.
     */
    public static String[] getTickerFromContractSymbol(String contract) {
        try {

            int type = contract.indexOf(45);
            int slash = contract.indexOf(47);
            String[] string = new String[2];
            if (type == -1 || slash == -1) {
                string[0] = contract;
                string[1] = "";
            } else {
                String s1 = contract.substring(0, type);
                String s2 = contract.substring(slash, contract.length());
                string[0] = s1 + s2;
                string[1] = getValueFromContractSymbol(contract.substring(type + 1, slash));
            }
            return string;
        } catch (Exception e) {

            LogUtils.e(TAG + ".getTickerFromContractSymbol(String contract): " + e.getMessage());
            return new String[]{"", ""};
        }
    }

    /**
     * Maps eight contract type codes to fixed labels. Any other value, including null, gives "".
     */
    private static String getValueFromContractSymbol(String contractType) {
        try {
            if ("PERPETUAL".equals(contractType)) {
                return "永续";
            } else if ("UPSWEEKLY".equals(contractType)) {
                return "上涨收益";
            } else if ("DOWNSWEEKLY".equals(contractType)) {
                return "下跌收益";
            } else if ("WEEKLY".equals(contractType)) {
                return "当周";
            } else if ("BIWEEKLY".equals(contractType)) {
                return "次周";
            } else if ("MONTHLY".equals(contractType)) {
                return "月度";
            } else if ("QUARTERLY".equals(contractType)) {
                return "季度";
            } else if ("BIQUARTERLY".equals(contractType)) {
                return "双季";
            }
        } catch (Exception e) {

            LogUtils.e(TAG + ".getValueFromContractSymbol(String contractType): " + e.getMessage());
            return "";
        }
        return "";
    }

    /**
     * A strict comparison, unlike the inclusive one in isNull(Double). A null d fails on unboxing
     * and gives false.
     */
    public static boolean equalZero(Double d) {
        try {
            return Math.abs(d) < MainApplication.esp;
        } catch (Exception e) {
            LogUtils.e(TAG + ".equalZero(Double d): " + e.getMessage());
            return false;
        }
    }

    /**
     * Returns null for null input. SRC_IN keeps each source pixel's alpha and replaces its colour
     * with tintColor, so the shape survives with a uniform fill. The output is a new bitmap of the
     * same size and config, and on failure the input bitmap itself is returned.
     */
    public static Bitmap tintBitmap(Bitmap inBitmap, int tintColor) {
        if (inBitmap == null) {
            return null;
        }

        try {
            Bitmap outBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), inBitmap.getConfig());
            Canvas canvas = new Canvas(outBitmap);
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(inBitmap, 0, 0, paint);
            return outBitmap;
        } catch (Exception e) {
            LogUtils.e(TAG + ".tintBitmap(Bitmap inBitmap, int tintColor): " + e.getMessage());
            return inBitmap;
        }

    }

    /**
     * Uses the application context from AbsPlatform. The result is true only when an active
     * network exists and reports itself connected, and false when the lookup throws.
     */
    public static boolean isNetConnect() {
        try {
            ConnectivityManager mConnMan = (ConnectivityManager)
                AbsPlatform.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mMobile = mConnMan.getActiveNetworkInfo();
            return mMobile != null && mMobile.isConnected();
        } catch (Exception e) {
            LogUtils.e(TAG + ".isNetConnect(): " + e.getMessage());
            return false;
        }
    }

    /**
     * True only for a non-empty list and 0 <= position < size.
     */
    public static Boolean listCanGetPosition(List<?> list, int position) {
        try {
            return !isNull(list) && (position >= 0) && (list.size() > position);
        } catch (Exception e) {
            LogUtils.e(TAG + ".listCanGetPosition(List<?> list, int position): " + e.getMessage());
            return false;
        }
    }

    /**
     * Null or unparsable text gives false, not true.
     */
    public static Boolean equalZero(String val) {
        try {
            return Math.abs(Double.valueOf(val)) < MainApplication.esp;
        }catch (Exception e) {
            LogUtils.e(TAG + ".equalZero(String val) " + e.getMessage());
            return false;
        }
    }

    /**
     * Only null returns true directly. Empty or unparsable text throws in Double.valueOf and gives
     * false.
     */
    public static Boolean equalZeroOrNull(String val) {
        if(val == null) {
            return true;
        }

        try {
            return Math.abs(Double.valueOf(val)) < MainApplication.esp;
        }catch (Exception e) {
            LogUtils.e(TAG + ".equalZero(String val) " + e.getMessage());
            return false;
        }
    }

    /**
     * Null counts as zero. Otherwise this is the same strict test against esp as
     * equalZero(Double).
     */
    public static Boolean equalZeroOrNull(Double val) {
        if(val == null) {
            return true;
        }

        try {
            return Math.abs(val) < MainApplication.esp;
        }catch (Exception e) {
            LogUtils.e(TAG + ".equalZero(String val) " + e.getMessage());
            return false;
        }
    }

}
