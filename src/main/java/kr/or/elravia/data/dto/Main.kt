/*
 * Bundles lists of banners, notices and videos into one object.
 */
package kr.or.elravia.data.dto

data class Main(val banner: ArrayList<Banner>, val notice: ArrayList<Notice>, val video: ArrayList<Video>)
