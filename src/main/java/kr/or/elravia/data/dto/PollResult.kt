/*
 * One question's response; itemNo and answer are mutable and nullable.
 */
package kr.or.elravia.data.dto

data class PollResult(
    val questionNo: Int,
    var itemNo: Int?,
    var answer: String?
)
