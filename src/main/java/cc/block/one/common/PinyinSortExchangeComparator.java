/*
 * Gives exchange lists the same letter order as the country list by delegating to
 * PinyinCountryComparator.compareLetters.
 */
package cc.block.one.common;

import cc.block.one.entity.BlockccExchange;

import java.util.Comparator;

/**
 * Orders exchanges by index letter, "#" last.
 */
public class PinyinSortExchangeComparator implements Comparator<BlockccExchange> {

    @Override
    public int compare(BlockccExchange o1, BlockccExchange o2) {
        return PinyinCountryComparator.compareLetters(o1.getLetter(), o2.getLetter());
    }
}
