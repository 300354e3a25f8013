/*
 * Event object wrapping a single message string set at construction.
 */
package cc.block.one.MessageEvent;

public class UserStatusMessageEvent {
    private final String message;

    public UserStatusMessageEvent(String message) {
        this.message = message;
    }
}
