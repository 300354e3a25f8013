package cc.block.one.blockcc_interface;

/**
 * Single callback that passes a search text string to the implementer.
 */
public interface SearchTextInterface {
    void searchText(String text);
}
