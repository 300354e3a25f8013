/*
 * Hands each value an RxJava Subscriber receives to a listener on the emitting thread. If the
 * listener's onNext returns true, it posts the same value to the main looper for onNextOnUiThread.
 * Errors go straight to the listener, and completion is ignored.
 */
package cc.block.one.subscribers

import android.os.Handler
import android.os.Looper
import cc.block.one.http.HttpResponse
import cc.block.one.tool.LogUtils
import rx.Subscriber

class BlockccOptimizeSubscriber<T>(val subscriberListener: BlockccOptimizeSubscriberListener<T>):Subscriber<T>(){


    companion object {
        /**
         * Shared by every instance and bound to the main looper, so every post runs on the UI
         * thread.
         */
        internal var mHandler: Handler = Handler(Looper.getMainLooper())
        /**
         * Only logs errors; its onNext returns false, so nothing is ever posted.
         */
        val doNothingSubscriberListener = object : BlockccOptimizeSubscriberListener<HttpResponse<Any?>> {
            override fun onError(error: Throwable?) {
                LogUtils.e("BlockccOptimizeSubscriber:doNothingSubscriberListener",error)
            }

            override fun onNextOnUiThread(response: HttpResponse<Any?>?) {
            }

            override fun onNext(response: HttpResponse<Any?>?): Boolean {
                return false
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> of(subscriberListener: BlockccOptimizeSubscriberListener<*>): BlockccOptimizeSubscriber<T> {
            return BlockccOptimizeSubscriber(subscriberListener as BlockccOptimizeSubscriberListener<T>)
        }
    }

    override fun onNext(t:T?) {
        // The listener's result decides whether the UI-thread step runs; false ends handling on
        // the emitting thread.
        if(subscriberListener.onNext(t)){//收到数据
            // Each post carries the value it was made for, so later values do not replace earlier ones.
            mHandler.post { subscriberListener.onNextOnUiThread(t) }
        }
    }

    override fun onCompleted() {
    }

    /**
     * Runs on the emitting thread and is not posted to the UI thread.
     */
    override fun onError(error: Throwable?) {
        subscriberListener.onError(error)
    }


}
