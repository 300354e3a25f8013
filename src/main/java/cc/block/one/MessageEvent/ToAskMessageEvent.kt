/*
 * Wraps a message that defaults to empty; instances compare by identity.
 */
package cc.block.one.MessageEvent

class ToAskMessageEvent(val message: String="") {
}
