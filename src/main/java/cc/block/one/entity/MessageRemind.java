package cc.block.one.entity;

/**
 * Reply of getMessageRemind. No caller reads its fields.
 */
public class MessageRemind {
}
