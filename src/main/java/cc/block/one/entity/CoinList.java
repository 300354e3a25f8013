package cc.block.one.entity;

/**
 * Reply of getDetailCoinList and getMarketCoinList. No caller reads its fields.
 */
public class CoinList {
}
