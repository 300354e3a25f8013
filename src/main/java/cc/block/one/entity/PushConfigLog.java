package cc.block.one.entity;

/**
 * Reply of getPushConfigLog. No caller reads its fields.
 */
public class PushConfigLog {
}
