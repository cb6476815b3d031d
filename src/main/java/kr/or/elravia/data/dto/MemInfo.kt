/*
 * Holds a member's group, contact, address, picture and terms-agreement details, all mutable.
 */
package kr.or.elravia.data.dto

data class MemInfo(
    var memNo: Int,
    var groupName: String,
    var representative: String,
    var position: String,
    var businessType: String,
    var postNum: String,
    var addr: String,
    var addrAdd: String,
    var tel: String?,
    var email: String,
    var picture: String,
    var isTermsAgreed: Boolean,
    var termsAgreedDate: String
)
