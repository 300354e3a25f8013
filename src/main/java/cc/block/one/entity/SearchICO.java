package cc.block.one.entity;

/**
 * Reply of getALLICO. No caller reads its fields.
 */
public class SearchICO {
}
