package cc.block.one.blockcc_interface;

/**
 * A start call paired with a cancle call, for a scheduled task.
 */
public interface ScheduledInterface {
    void start();

    void cancle();
}
