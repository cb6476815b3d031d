/*
 * Reports an item click by its integer position.
 */
package kr.or.elravia.contract

interface OnItemClickListener {
    fun onItemClick(position : Int)
}
