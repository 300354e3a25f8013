package cc.block.one.entity;

/**
 * Reply of getExchangePair and getPairExchange. No caller reads its fields.
 */
public class PairExchange {
}
