/*
 * Holds one banner's title, url, file and registration details.
 */
package kr.or.elravia.data.dto

data class Banner(
    val bannerNo: Int,
    val title: String,
    val url: String,
    val file: String,
    val regDate: String,
    val regName: String
)
