/*
 * onNext defaults to true, so onNextOnUiThread runs unless an implementation overrides onNext.
 */
package cc.block.one.subscribers

interface BlockccOptimizeSubscriberListener<T> {
    //网络请求的过程发生的错误，网络请求失败
    fun onError(error: Throwable?)
    //请求是否成功
    fun onNext(response: T?):Boolean {
        return true
    }
    //在UI 线程处理在onNext中不能处理的操作。此功能需要onNext 返回true
    fun onNextOnUiThread(response: T?)
}
