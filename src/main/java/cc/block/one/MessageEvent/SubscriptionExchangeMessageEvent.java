/*
 * Event object carrying one of three subscription states; instances come only from getInstance
 * because the constructor is private, and setMessage can replace the state afterwards.
 */
package cc.block.one.MessageEvent;

public class SubscriptionExchangeMessageEvent {
    private MessageType message;
    private SubscriptionExchangeMessageEvent(MessageType message){
        this.message=message;
    }

    public MessageType getMessage() {
        return message;
    }

    public void setMessage(MessageType message) {
        this.message = message;
    }
    public static SubscriptionExchangeMessageEvent getInstance(MessageType message){
        return new SubscriptionExchangeMessageEvent(message);
    }

    public enum MessageType{
        getSubscription,
        noSubscription,
        onRefresh
    }

}
