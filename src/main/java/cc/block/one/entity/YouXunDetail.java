package cc.block.one.entity;

/**
 * Reply of getYouXunDetail. No caller reads its fields.
 */
public class YouXunDetail {
}
