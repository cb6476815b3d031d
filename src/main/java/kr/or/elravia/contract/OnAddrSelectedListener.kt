/*
 * Single callback that hands a selected address string to its implementer.
 */
package kr.or.elravia.contract

interface OnAddrSelectedListener {
    fun onSelectedAddr(addr : String)
}
