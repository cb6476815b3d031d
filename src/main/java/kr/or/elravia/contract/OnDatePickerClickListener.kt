/*
 * Callback carrying a year and month pair from a date picker.
 */
package kr.or.elravia.contract

interface OnDatePickerClickListener {
    fun onDatePickClick(year : Int, month : Int)
}
