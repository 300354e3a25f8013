/*
 * Rounds and formats Double values to a fixed count of decimal places, and compares Doubles within
 * a tolerance. Each rounding method turns a null input into 0 and formats it with a DecimalFormat
 * pattern, which uses HALF_EVEN rounding by default. The Double variants then parse that text back
 * into a number. toDecimal and toString pick a variant by place count. The floor variants scale,
 * floor and divide instead of formatting. The doubleIsSame and doubleIsDifferent family, including
 * the SameOrLess and SameOrMore checks, settles every tolerance comparison in the three-argument
 * doubleIsDifferent, which applies an absolute tolerance.
 */
package cc.block.one.http.util;

import java.text.DecimalFormat;

import org.apache.commons.lang3.math.NumberUtils;

public class DoubleUtils {

    /**
     * Picks the rounding variant for length decimal places. Any length of zero or below rounds to
     * a whole number, and lengths above 8 throw a RuntimeException naming the value and length.
     * Example: toDecimal(1.125, 2) formats "1.12" under HALF_EVEN, because 1.125 is exact in
     * binary, and returns 1.12.
     */
    public static Double toDecimal(Double a, int length) {
        if (length <= 0) {
            return toZeroDecimal(a);
        } else if (length == 1) {
            return toOneDecimal(a);
        } else if (length == 2) {
            return toTwoDecimal(a);
        } else if (length == 3) {
            return toThreeDecimal(a);
        } else if (length == 4) {
            return toFourDecimal(a);
        } else if (length == 5) {
            return toFiveDecimal(a);
        } else if (length == 6) {
            return toSixDecimal(a);
        } else if (length == 7) {
            return toSevenDecimal(a);
        } else if (length == 8) {
            return toEightDecimal(a);
        } else {
            throw new RuntimeException("a=" + a + ",length=" + length);
        }
    }

    /**
     * Same dispatch as toDecimal, but returns the text. Two and four places use zero-padded
     * patterns, while the other counts drop trailing zeros, so toString(1.5, 2) gives "1.50" while
     * toString(1.5, 3) gives "1.5".
     */
    public static String toString(Double a, int length) {
        if (length <= 0) {
            return toZeroStr(a);
        } else if (length == 1) {
            return toOneString(a);
        } else if (length == 2) {
            return toTwoString(a);
        } else if (length == 3) {
            return toThreeString(a);
        } else if (length == 4) {
            return toFourString(a);
        } else if (length == 5) {
            return toFiveString(a);
        } else if (length == 6) {
            return toSixString(a);
        } else if (length == 7) {
            return toSevenString(a);
        } else if (length == 8) {
            return toEightString(a);
        } else {
            throw new RuntimeException("a=" + a + ",length=" + length);
        }
    }


    /**
     * Goes through toFiveString's text, so it shares that method's null-to-zero step and its
     * HALF_EVEN rounding.
     */
    public static Double toFiveDecimal(Double a) {
        return Double.parseDouble(toFiveString(a));
    }

    public static String toFiveString(Double a) {
        a = a == null ? 0 : a;
        // The optional # digits after the point drop trailing zeros, so 2.5 prints as "2.5" and
        // 2.123456 as "2.12346".
        DecimalFormat df = new DecimalFormat("#.#####");
        return df.format(a);
    }

    public static String toFourString(Double a) {
        a = a == null ? 0 : a;
        // Always prints four decimals and at least one integer digit, so 1.5 prints as
        // "1.5000".
        DecimalFormat df = new DecimalFormat("#0.0000");
        return df.format(a);
    }

    public static Double toSixDecimal(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#.######");
        return Double.parseDouble(df.format(a));
    }


    public static Double toSevenDecimal(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#.#######");
        return Double.parseDouble(df.format(a));
    }

    public static String toSevenString(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#.#######");
        return df.format(a);
    }

    public static Double toEightDecimal(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#.########");
        return Double.parseDouble(df.format(a));
    }

    public static String toEightString(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#.########");
        return df.format(a);
    }

    public static String toSixString(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#.######");
        return df.format(a);
    }


    /**
     * Unlike toFourString, this pattern drops trailing zeros, and this path does not go through
     * toFourString; toFourDecimal(1.5) is 1.5 while toFourString(1.5) is "1.5000".
     */
    public static Double toFourDecimal(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#.####");
        return Double.parseDouble(df.format(a));
    }

    public static Double toThreeDecimal(Double a) {
        return Double.parseDouble(toThreeString(a));
    }

    public static String toThreeString(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#.###");
        return df.format(a);
    }


    public static Double toTwoDecimal(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#.##");
        return Double.parseDouble(df.format(a));
    }

    public static Double toOneDecimal(Double a) {
        return Double.parseDouble(toOneString(a));
    }

    public static String toOneString(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(a);
    }

    public static String toTwoString(Double a) {
        a = a == null ? 0 : a;
        // Pads to exactly two decimals, unlike the # patterns, so 3 prints as "3.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(a);
    }

    public static String toZeroStr(Double a) {
        a = a == null ? 0 : a;
        // A pattern with no fraction part rounds to a whole number under HALF_EVEN, so 2.5 gives
        // "2" and 3.5 gives "4".
        DecimalFormat df = new DecimalFormat("#");
        return df.format(a);
    }

    public static Double toZeroDecimal(Double a) {
        a = a == null ? 0 : a;
        DecimalFormat df = new DecimalFormat("#");
        return Double.parseDouble(df.format(a));
    }


    /**
     * Rounds toward negative infinity at three places by scaling, flooring and dividing back, with
     * no HALF_EVEN step. For example, 1.2349 gives 1.234 and -1.2341 gives -1.235.
     */
    public static Double toThreeFloorDecimal(Double a) {
        a = a == null ? 0 : a;
        return Math.floor(1000 * a) / 1000.0;
    }

    public static Double toFourFloorDecimal(Double a) {
        a = a == null ? 0 : a;
        return Math.floor(10000 * a) / 10000.0;
    }

    public static Double toTwoFloorDecimal(Double a) {
        a = a == null ? 0 : a;
        return Math.floor(100 * a) / 100.0;
    }

    public static Double toOneFloorDecimal(Double a) {
        a = a == null ? 0 : a;
        return Math.floor(10 * a) / 10.0;
    }

    public static boolean doubleIsDifferent(Double a, Double b) {
        // The tolerance is one hundred-thousandth of the larger magnitude, so 100000 and 100000.5
        // count as the same. Math.abs unboxes both arguments, so a null input throws here before
        // the null-to-zero step of the three-argument form.
        Double maxValue = Math.max(Math.abs(a), Math.abs(b));
        Double c = maxValue * 0.00001;
        return doubleIsDifferent(a, b, c);
    }

    /**
     * Nulls count as 0. Double.compare catches identical values, including two NaNs, before the
     * subtraction. Otherwise the values differ only when their gap exceeds compareValue, and a NaN
     * gap also counts as different. Example: 1.0 and 1.00005 with compareValue 0.0001 have a gap
     * of 0.00005, so the result is false.
     */
    public static boolean doubleIsDifferent(Double a, Double b, Double compareValue) {
        if (a == null) {
            a = 0.0;
        }
        if (b == null) {
            b = 0.0;
        }
        if (Double.compare(a, b) == 0) {
            return false;
        }
        return !(Math.abs(a - b) <= compareValue);
    }

    /**
     * Uses the relative tolerance of the two-argument doubleIsDifferent, so a null argument throws
     * here as well.
     */
    public static boolean doubleIsSame(Double a, Double b) {
        return !doubleIsDifferent(a, b);
    }

    public static boolean doubleIsSame(Double a, Double b, Double compareValue) {
        return !doubleIsDifferent(a, b, compareValue);
    }


    /**
     * 判断a是否小于或近似等于b
     * */
    public static boolean doubleIsSameOrLess(Double a, Double b, Double compareValue) {
        // The a <= b test unboxes both arguments, so a null a or b throws NullPointerException
        // rather than being read as 0.
        if (a <= b) {
            return true;
        } else {
            return doubleIsSame(a, b, compareValue);
        }
    }

    /**
     * 判断a是否小于或近似等于b
     *
     * d是a与b比较的误差，取a、b绝对值较大者的十万分之一
     * */
    public static boolean doubleIsSameOrLess(Double a, Double b) {
        if (a <= b) {
            return true;
        } else {
            // Example: a = 100000.5 and b = 100000 fail the a <= b test. That gives d = 100000.5 *
            // 0.00001 = 1.000005, and the gap of 0.5 is within d, so the result is true.
            Double maxValue = Math.max(Math.abs(a), Math.abs(b));
            Double d = maxValue * 0.00001;
            return doubleIsSame(a, b, d);
        }
    }

    /**
     * Mirror of doubleIsSameOrLess: true when a is at least b or within compareValue of it. For
     * example, a = 9.99, b = 10 and compareValue 0.05 give true.
     */
    public static boolean doubleIsSameOrMore(Double a, Double b, Double compareValue) {
        if (a >= b) {
            return true;
        } else {
            return doubleIsSame(a, b, compareValue);
        }
    }

    public static boolean fluctuateBig(Double value, Double lastValue, Double trueValue) {
        // Compares the absolute value of the smallest of the three against 80% of the absolute
        // value of the largest. Example: 10, 9 and 7 give 7 < 8, which is true, while 10, 9 and
        // 8.5 give false. These Double arguments resolve to the primitive overloads, so a null
        // argument throws.
        return Math.abs(NumberUtils.min(value, lastValue, trueValue)) < Math.abs(NumberUtils.max(value, lastValue, trueValue)) * 0.8;
    }

    /**
     * Returns the value unchanged unless it is null, which becomes 0.0.
     */
    public static Double trimZero(Double a) {
        return a == null ? 0 : a;
    }
}
