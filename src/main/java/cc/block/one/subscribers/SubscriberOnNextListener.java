package cc.block.one.subscribers;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(Throwable e);
}
