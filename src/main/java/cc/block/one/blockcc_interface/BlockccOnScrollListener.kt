/*
 * Callback interface that reports a vertical scroll offset as an Int.
 */
package cc.block.one.blockcc_interface

interface BlockccOnScrollListener {
    fun onScroll(scrollYOff: Int)
}
