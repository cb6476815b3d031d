/*
 * Reports a tapped date together with the DayItemView that was touched.
 */
package kr.or.elravia.contract

import kr.or.elravia.custom.DayItemView

import org.joda.time.DateTime

interface OnDateClickListener {
    fun onDateClick(date : DateTime, view : DayItemView)
}
