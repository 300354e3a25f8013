/*
 * Wraps a SubscriberOnNextListener in an RxJava 1 Subscriber that ties a ProgressDialog to the
 * request's life. onStart shows the dialog, and onCompleted or onError dismisses it. Cancelling
 * the dialog unsubscribes, so no further results reach the listener.
 */
package cc.block.one.subscribers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import rx.Subscriber;

/**
 * Shows a cancellable progress dialog over the calling screen while the request runs (unless
 * turned off), then hands the answer or the error to its listener.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private final SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private final Context context;
    /**
     * Read in onStart, so setIs_progress_show must be called before subscribing.
     */
    private boolean is_progress_show = true;
    private ProgressDialog progressDialog;

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    public void setIs_progress_show(boolean is_progress_show) {
        this.is_progress_show = is_progress_show;
    }

    private void showProgressDialog() {
        // Only an open screen can hold the dialog, and only the main thread can show it.
        if (!is_progress_show || !(context instanceof Activity) || ((Activity) context).isFinishing()
                || Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog unsubscribes. After that neither onNext nor onError
                    // reaches the listener, so it gets no notice of the cancel.
                    if (!isUnsubscribed()) {
                        unsubscribe();
                    }
                }
            });
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Dropping the reference makes the next showProgressDialog build a fresh dialog.
        progressDialog = null;
    }

    @Override
    public void onStart() {
        // RxJava calls onStart on the subscribing thread, so the dialog appears only when the
        // request is subscribed from the main thread.
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // Dismissing first lets the listener show its own error UI without the dialog on top.
        dismissProgressDialog();
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        // onNext leaves the dialog up; it closes on completion or error.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}
