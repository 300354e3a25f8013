package cc.block.one.blockcc_interface;

/**
 * Reports which item position was chosen in a dialog list.
 */
public interface OnDialogItemClickListener {
    void onItemClick(int position);
}
