package cc.block.one.entity;

/**
 * Reply of getBaseSymbols. No caller reads its fields.
 */
public class BaseSymbols {
}
