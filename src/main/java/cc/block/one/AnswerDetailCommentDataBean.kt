/*
 * Describes one comment, whose createTime and user can be reassigned after creation.
 */
package cc.block.one

data class AnswerDetailCommentDataBean(

			val comment: String = "",

			var createTime: String = "",

			val id: String = "",

			var user: AnswerDetailCommentDataBeanUser? = null

	)
