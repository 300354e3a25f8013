package cc.block.one.entity;

/**
 * Reply element of getYouxunActivity. No caller reads its fields.
 */
public class YouxunActivity {
}
