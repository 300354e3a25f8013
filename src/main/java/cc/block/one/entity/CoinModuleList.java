package cc.block.one.entity;

/**
 * Reply of getCoinModuleList. No caller reads its fields.
 */
public class CoinModuleList {
}
