/*
 * Row data: an icon int and two texts, package-private, without accessors.
 */
package cc.block.one.data;

public class MineManagerAdapterData {
    int ivTitle;
    String title;
    String subHead;
}
