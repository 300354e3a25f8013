/*
 * Describes a comment's user with three strings that default to empty.
 */
package cc.block.one

data class AnswerDetailCommentDataBeanUser(

			val nickName: String = "",

			val photo: String = "",

			val userName: String = ""

	)
