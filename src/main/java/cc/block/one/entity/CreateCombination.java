package cc.block.one.entity;

/**
 * Reply of creating a portfolio; callers read only the code and msg of the envelope. No caller reads its fields.
 */
public class CreateCombination {
}
