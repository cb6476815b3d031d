/*
 * Holds an access token, its type, lifetime and member number.
 */
package kr.or.elravia.data.dto

data class AuthToken(
    val access_token: String,
    val token_type: String,
    val expires_in: Int,
    val memNo: Int
)
