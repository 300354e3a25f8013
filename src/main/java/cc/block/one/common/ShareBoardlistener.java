/*
 * Receives a ShareBoard target tap, after the sheet has closed, with the target and its key.
 */
package cc.block.one.common;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, String platform);
}
