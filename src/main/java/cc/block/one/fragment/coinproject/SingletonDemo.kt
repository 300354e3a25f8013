/*
 * Keeps one lazily created SingletonDemo in the companion object; get() creates it on first call
 * and then returns that same instance.
 */
package cc.block.one.fragment.coinproject

//单例模板
class SingletonDemo private constructor() {
    companion object {//伴随对象
        private var instance: SingletonDemo? = null


        private fun setInstance(demo: SingletonDemo) {
            this.instance = demo
        }

        private fun getInstance(): SingletonDemo? {
            if (instance == null) {
                instance = SingletonDemo()
            }
            return instance
        }

        fun get(): SingletonDemo {
            return getInstance()!!
        }
    }
}
