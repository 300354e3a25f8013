package cc.block.one.entity;

/**
 * Reply of getICOStateCount. No caller reads its fields.
 */
public class ICOStateCount {
}
