/*
 * Single callback asking the implementer to update a button's state.
 */
package cc.block.one.blockcc_interface;

public interface OnButtonFirstChooseColumn {
    void updateButton();
}
