/*
 * Wraps an optional message; as a plain class, equality is by identity.
 */
package cc.block.one.MessageEvent

class ToAnswerMessageEvent(val message: String="") {
}
