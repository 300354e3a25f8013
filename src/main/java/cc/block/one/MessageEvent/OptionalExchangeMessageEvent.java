/*
 * Carries one message string, fixed when the event is built.
 */
package cc.block.one.MessageEvent;

public class OptionalExchangeMessageEvent {
    private final String message;

    public OptionalExchangeMessageEvent(String message) {
        this.message = message;
    }
}
