/*
 * Holds one page of comments with paging counts; the list may be null.
 */
package cc.block.one

data class AnswerDetailCommentData(

			val length: Int = 0,

			val list: List<AnswerDetailCommentDataBean>? = null,

			val page: Int = 0,

			val pageCount: Int = 0,

			val size: Int = 0

	)
