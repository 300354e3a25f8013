/*
 * Carries one immutable message string as an event payload.
 */
package cc.block.one.MessageEvent;

public class GlobalVolumeTypeMessageEvent {
    private final String message;

    public GlobalVolumeTypeMessageEvent(String message) {
        this.message = message;
    }
}
