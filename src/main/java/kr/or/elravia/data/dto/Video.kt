/*
 * Holds one video entry, pairing its title and contents with YouTube image, link and ID fields.
 */
package kr.or.elravia.data.dto

data class Video(
    val videoNo: Int,

    val title: String,

    val youtubeImage: String,

    val youtubeLink: String,

    val youtubeID: String,

    val contents: String,

    val regName: String,

    val regDate: String,


    )
