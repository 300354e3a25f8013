package cc.block.one.entity;

/**
 * Reply of getCoinTrading. No caller reads its fields.
 */
public class CoinTrading {
}
