package cc.block.one.entity;

/**
 * Reply of getYouXunColumns. No caller reads its fields.
 */
public class YouXunColumns {
}
