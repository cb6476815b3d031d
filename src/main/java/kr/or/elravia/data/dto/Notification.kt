/*
 * Immutable value for one notification: text, code, URL scheme, sender, read flag and date.
 */
package kr.or.elravia.data.dto

data class Notification(
    val notiNo: Int,
    val title: String,
    val body: String,
    val code: String,
    val urlScheme: String,
    val regName: String,
    val isRead: Boolean,
    val regDate: String
)
