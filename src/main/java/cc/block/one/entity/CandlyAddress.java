package cc.block.one.entity;

/**
 * Reply of the warning list call in HttpMethodsBlockCC. No caller reads its fields.
 */
public class CandlyAddress {
}
