/*
 * Delivers a list of Schedule items plus an isFirst flag.
 */
package kr.or.elravia.contract

import java.util.ArrayList

import kr.or.elravia.data.dto.Schedule

interface OnScheduleMonthListener {
    fun onScheduleMonth(data : ArrayList<Schedule>, isFirst : Boolean)
}
