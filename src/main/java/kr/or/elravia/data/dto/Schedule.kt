/*
 * Holds one schedule entry: title, contents, a from/to date range and a registration date, all
 * kept as strings.
 */
package kr.or.elravia.data.dto

data class Schedule(
    val scheduleNo: Int,

    val title: String,

    val contents: String,

    val fromDate: String,

    val toDate: String,

    val regDate: String,

    )
