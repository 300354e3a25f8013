package cc.block.one.entity;

/**
 * Reply of getExchangeyuqing. No caller reads its fields.
 */
public class BlockCCApiCoinyuqing {
}
