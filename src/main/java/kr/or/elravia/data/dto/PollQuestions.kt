/*
 * One question with its items, optional restriction numbers and a nullable saved answer.
 */
package kr.or.elravia.data.dto

import java.util.ArrayList

data class PollQuestions(
    val questionNo: Int,
    val questionType: String,
    val question: String,
    val restrictQuestionNo: Int?,
    val restrictItemNo: Int?,
    val items: ArrayList<Items>,
    val pollAnswer: PollAnswer?
) {
    /**
     * Both fields are nullable, so readers must null-check them.
     */
    data class Items(
        val  itemNo: Int?,
        val title: String?
    )
    data class PollAnswer(
        val itemNo: Int,
        val answer: String?
    )
}
