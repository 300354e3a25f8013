/*
 * Wraps an optional message; two instances are never equal unless identical.
 */
package cc.block.one.MessageEvent

class ToLikeMessageEvent(val message: String="") {
}
