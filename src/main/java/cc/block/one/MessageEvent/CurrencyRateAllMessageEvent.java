/*
 * Event object holding a single message string, set once when created.
 */
package cc.block.one.MessageEvent;

public class CurrencyRateAllMessageEvent {
    private final String message;

    public CurrencyRateAllMessageEvent(String message) {
        this.message = message;
    }
}
