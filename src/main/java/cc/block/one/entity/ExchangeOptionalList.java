package cc.block.one.entity;

/**
 * Reply of getExchangeOptionalList. No caller reads its fields.
 */
public class ExchangeOptionalList {
}
