/*
 * Result and error callbacks that both subscriber classes forward to.
 */
package cc.block.one.subscribers;

public abstract class SubscriberOnNextListener<T> {
    public abstract void onNext(T t);

    public abstract void onError(Throwable e);
}
