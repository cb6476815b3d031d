/*
 * Poll summary fields plus an answered flag and questions; unlike Poll, it is not Serializable.
 */
package kr.or.elravia.data.dto

import java.util.ArrayList

data class PollDetail(
    val pollNo: Int,
    val title: String,
    val regName: String,
    val expireDate: String,
    val regDate: String,
    val hadAnswered: Boolean,
    val pollQuestions: ArrayList<PollQuestions>
)
