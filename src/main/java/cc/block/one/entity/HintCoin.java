package cc.block.one.entity;

/**
 * Reply of getHintCoin. No caller reads its fields.
 */
public class HintCoin {
}
