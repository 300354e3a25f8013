/*
 * Has no fields or methods, so an instance carries no data.
 */
package cc.block.one.data;

public class HomgPageCoinUpDownCountData {
}
