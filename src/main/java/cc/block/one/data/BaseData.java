/*
 * An empty class with no fields or methods, so it adds nothing to a type that extends it.
 */
package cc.block.one.data;

public class BaseData {
}
