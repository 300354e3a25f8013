package cc.block.one.entity;

/**
 * Reply element of getPortifolioAssertBase. No caller reads its fields.
 */
public class AssertBase {
}
