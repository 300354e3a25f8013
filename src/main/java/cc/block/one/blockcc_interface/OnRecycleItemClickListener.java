package cc.block.one.blockcc_interface;

/**
 * Single callback reporting a clicked row by its position only.
 */
public interface OnRecycleItemClickListener {
    void onClick(int position);
}
