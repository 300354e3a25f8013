/*
 * Interface whose one method has an empty default body, so implementers need not override it.
 */
package cc.block.one.blockcc_interface

interface ShowDrawerLayoutInterface {
    fun showDrawerLayout(){

    }
}
