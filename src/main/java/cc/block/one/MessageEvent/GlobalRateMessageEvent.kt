/*
 * Wraps a required message and, as a data class, compares by value.
 */
package cc.block.one.MessageEvent

data class GlobalRateMessageEvent(val message: String)
