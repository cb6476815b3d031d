/*
 * Builds calendar data from Joda DateTime values and a list of schedules whose from and to dates
 * are compared as yyyy-MM-dd strings. getMonthList marks each day that any schedule covers, and
 * getDaySchedule returns the schedules that cover one day.
 */
package kr.or.elravia.utils

import androidx.core.content.ContextCompat
import java.util.ArrayList
import kr.or.elravia.R
import kr.or.elravia.data.dto.DayItem
import kr.or.elravia.data.dto.Schedule
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

object CalendarUtils {

    // 달력에 표시할 날짜 목록 (일요일로 시작하는 주 단위, 앞뒤 달 날짜 포함)
    fun getMonthList(firstDayOfMonth: DateTime, schedules: ArrayList<Schedule>): ArrayList<DayItem> {
        val first = firstDayOfMonth.withDayOfMonth(1).withTimeAtStartOfDay()
        val last = first.plusMonths(1).minusDays(1)
        // Joda dayOfWeek: 월요일 1 ~ 일요일 7
        var day = first.minusDays(first.dayOfWeek % 7)
        // Steps forward to the Saturday that ends the last week: a Saturday (6) adds 0 and a
        // Sunday (0) adds 6, so the list length is always a multiple of 7.
        val end = last.plusDays(6 - last.dayOfWeek % 7)

        val list = ArrayList<DayItem>()
        while (!day.isAfter(end)) {
            list.add(DayItem(day, schedules.any { isInSchedule(day, it) }))
            day = day.plusDays(1)
        }
        return list
    }

    // 해당 날짜의 일정 목록
    fun getDaySchedule(date: DateTime, schedules: ArrayList<Schedule>): ArrayList<Schedule> =
        ArrayList(schedules.filter { isInSchedule(date, it) })

    // 요일별 글자 색
    fun getDateColor(dayOfWeek: Int): Int {
        val color = when (dayOfWeek) {
            DateTimeConstants.SUNDAY -> R.color.sunday
            DateTimeConstants.SATURDAY -> R.color.saturday
            else -> R.color.black
        }
        return ContextCompat.getColor(GlobalApplication.INSTANCE, color)
    }

    fun isSameMonth(a: DateTime, b: DateTime): Boolean =
        a.year == b.year && a.monthOfYear == b.monthOfYear

    // Dates only: "yyyy-MM-dd" strings compare in date order.
    private fun isInSchedule(date: DateTime, schedule: Schedule): Boolean {
        val d = date.toString("yyyy-MM-dd")
        // split("T")[0] keeps only the date part, and both ends of the range are inclusive.
        return d >= schedule.fromDate.split("T")[0] && d <= schedule.toDate.split("T")[0]
    }
}
