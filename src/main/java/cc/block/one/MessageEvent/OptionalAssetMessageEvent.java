/*
 * Event payload wrapping one message string that is never reassigned.
 */
package cc.block.one.MessageEvent;

public class OptionalAssetMessageEvent {
    private final String message;

    public OptionalAssetMessageEvent(String message) {
        this.message = message;
    }
}
