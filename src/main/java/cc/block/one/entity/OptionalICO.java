package cc.block.one.entity;

/**
 * Reply of getLoginICOList. No caller reads its fields.
 */
public class OptionalICO {
}
