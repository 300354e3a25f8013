package cc.block.one.entity;

/**
 * Reply of getOptionnalCoinList. No caller reads its fields.
 */
public class OptionnalCoinList {
}
