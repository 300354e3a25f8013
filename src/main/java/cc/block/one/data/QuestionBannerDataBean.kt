/*
 * Holds one question banner; missing fields default to empty, zero or Int.MAX_VALUE.
 */
package cc.block.one.data

data class QuestionBannerDataBean(
    var appBanner: String = "",
    val comment: String = "",
    val id: String = "",
    val sortIndex: Int = Int.MAX_VALUE,
    val title: String = "",
    val views: Int = 0,
    val webBanner: String = ""
)
