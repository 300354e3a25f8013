/*
 * Event object with a single final message string from its constructor.
 */
package cc.block.one.MessageEvent;

public class OptionalCoinMessageEvent {
    private final String message;

    public OptionalCoinMessageEvent(String message) {
        this.message = message;
    }
}
