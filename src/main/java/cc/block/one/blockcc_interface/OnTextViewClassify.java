package cc.block.one.blockcc_interface;

/**
 * Single callback that updates a text view, given a confirm flag.
 */
public interface OnTextViewClassify {
    void updateTextView(boolean isConfirm);
}
