package cc.block.one.entity;

/**
 * Reply of getStareCoin_ex. No caller reads its fields.
 */
public class StareCoinEx {
}
