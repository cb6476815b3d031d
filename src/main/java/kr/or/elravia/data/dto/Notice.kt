/*
 * Holds one notice's number, title, contents, registration name and date.
 */
package kr.or.elravia.data.dto

data class Notice(val noticeNo: Int, val title: String, val contents: String, val regName: String, val regDate: String)
