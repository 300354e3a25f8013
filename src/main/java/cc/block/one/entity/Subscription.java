package cc.block.one.entity;

/**
 * Reply of getSubscription. No caller reads its fields.
 */
public class Subscription {
}
