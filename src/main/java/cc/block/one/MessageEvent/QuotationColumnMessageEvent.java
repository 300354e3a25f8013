/*
 * Event payload holding one final message string.
 */
package cc.block.one.MessageEvent;

public class QuotationColumnMessageEvent {
    private final String message;

    public QuotationColumnMessageEvent(String message) {
        this.message = message;
    }
}
