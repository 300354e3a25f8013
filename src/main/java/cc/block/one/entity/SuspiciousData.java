package cc.block.one.entity;

/**
 * Reply of getSuspiciousData. No caller reads its fields.
 */
public class SuspiciousData {
}
