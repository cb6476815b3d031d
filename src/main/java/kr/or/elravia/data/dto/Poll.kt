/*
 * Immutable poll summary that implements Serializable, so Java serialization can write it.
 */
package kr.or.elravia.data.dto

import java.io.Serializable

data class Poll(
    val pollNo: Int,
    val title: String,
    val regName: String,
    val expireDate: String,
    val regDate: String
    ) : Serializable
