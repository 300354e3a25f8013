package cc.block.one.blockcc_interface;

/**
 * An init call paired with a cancle call, for a web-socket view.
 */
public interface ViewWebSocketInterface {
    void init();

    void cancle();
}
