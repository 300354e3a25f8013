package cc.block.one.entity;

/**
 * Reply of getBlockccTicker. No caller reads its fields.
 */
public class CoinTickers {
}
