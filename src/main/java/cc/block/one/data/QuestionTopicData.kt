/*
 * Holds a question topic and its optional list of question entries, with empty text and zero views
 * when absent.
 */
package cc.block.one.data

import java.util.ArrayList

class QuestionTopicData(
    val _id: String = "",
    val appBanner: String = "",
    val comment: String = "",
    val questions: ArrayList<QuestionsAndAnswersData.ListBean>? = null,
    val title: String = "",
    val views: Int = 0,
    val webBanner: String = ""
)
