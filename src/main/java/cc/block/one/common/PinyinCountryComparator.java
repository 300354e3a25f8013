/*
 * Sorts country codes by their letter field, using a rule that the exchange comparator shares
 * through compareLetters.
 */
package cc.block.one.common;

import cc.block.one.entity.CountryCode;

import java.util.Comparator;

/**
 * Orders country codes by index letter, "#" last.
 */
public class PinyinCountryComparator implements Comparator<CountryCode> {

    @Override
    public int compare(CountryCode o1, CountryCode o2) {
        return compareLetters(o1.getLetter(), o2.getLetter());
    }

    /**
     * Equal letters return 0 first, so two "#" entries tie. Otherwise "#" sorts after everything,
     * and the rest use String.compareTo: ("#", "A") gives 1, and ("A", "B") gives a negative
     * value. Both letters must be non-null.
     */
    static int compareLetters(String l1, String l2) {
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
