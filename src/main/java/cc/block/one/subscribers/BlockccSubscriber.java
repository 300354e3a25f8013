/*
 * Adapts an RxJava 1 Subscriber to a SubscriberOnNextListener without any UI, forwarding only
 * items and errors.
 */
package cc.block.one.subscribers;

import rx.Subscriber;

/**
 * Hands each answer and error to its listener on the thread it arrives on. A null listener drops them.
 */
public class BlockccSubscriber<T> extends Subscriber<T> {
    /**
     * Shared listener that ignores everything, for requests whose result nobody reads. It is
     * raw-typed so one instance fits any T.
     */
    private static final SubscriberOnNextListener doNotThingsOnNextListener = new SubscriberOnNextListener() {
        @Override
        public void onNext(Object o) {
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    private SubscriberOnNextListener<T> mSubscriberOnNextListener;

    public BlockccSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
    }

    public static SubscriberOnNextListener getDoNotThingsOnNextListener() {
        return doNotThingsOnNextListener;
    }

    /**
     * The listener can be swapped, or set to null, after subscription; later items go to whichever
     * listener is current.
     */
    public void setmSubscriberOnNextListener(SubscriberOnNextListener<T> mSubscriberOnNextListener) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
    }

    /**
     * Completion is not forwarded, so listeners only ever see onNext and onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}
