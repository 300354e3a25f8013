/*
 * Event payload carrying one message string, fixed at construction.
 */
package cc.block.one.MessageEvent;

public class BindWechatMessageEvent {
    private final String message;

    public BindWechatMessageEvent(String message) {
        this.message = message;
    }
}
