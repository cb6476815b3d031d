/*
 * Checks CalendarUtils against three fixed schedules that span 2026-07-30 to 2026-09-01. The month
 * grid is whole Sunday-to-Saturday weeks, with the days a schedule touches marked. A day's
 * schedules are those whose span includes that day.
 */
package kr.or.elravia.utils

import kr.or.elravia.AppTest
import kr.or.elravia.data.dto.Schedule
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class CalendarUtilsTest : AppTest() {
    private val list = arrayListOf(
        Schedule(1, "a", "", "2026-07-30T18:00:00.000", "2026-08-02T09:00:00.000", ""),
        Schedule(2, "b", "", "2026-08-15T14:00:00.000", "2026-08-15T16:00:00.000", ""),
        Schedule(3, "c", "", "2026-08-31T10:00:00.000", "2026-09-01T10:00:00.000", ""))

    private fun grid(month: Int) = CalendarUtils.getMonthList(DateTime(2026, month, 1, 0, 0), list)
        .map { it.dateTime.toString("MM-dd") + if (it.isOn) "*" else "" }

    @Test
    fun monthGridIsWholeSundayToSaturdayWeeksWithScheduleDaysOn() {
        // February 2026 starts on a Sunday and ends on a Saturday, so its grid is exactly its 28
        // days, none marked.
        assertEquals((1..28).map { "02-%02d".format(it) }, grid(2))
        val aug = grid(8)
        // 1 August 2026 is a Saturday and the 31st is a Monday, so the grid runs from 26 July to 5
        // September, six weeks. Seven days are marked: 4 + 1 + 2.
        assertEquals(42, aug.size)
        assertEquals(listOf("07-26", "07-27", "07-28", "07-29", "07-30*", "07-31*", "08-01*", "08-02*", "08-03"), aug.take(9))
        assertEquals(listOf("08-14", "08-15*", "08-16"), aug.subList(19, 22))
        assertEquals(listOf("08-30", "08-31*", "09-01*", "09-02", "09-03", "09-04", "09-05"), aug.takeLast(7))
        assertEquals(7, aug.count { it.endsWith("*") })
    }

    @Test
    fun daySchedulesAreThoseSpanningTheDay() {
        val day = { m: Int, d: Int -> CalendarUtils.getDaySchedule(DateTime(2026, m, d, 0, 0), list).map { it.scheduleNo } }
        assertEquals(listOf(1), day(7, 30))
        assertEquals(listOf(1), day(8, 2))
        // Schedule 1 ends 2 August at 09:00, so 3 August has none, while 1 September still counts
        // for schedule 3, which ends that morning.
        assertEquals(listOf<Int>(), day(8, 3))
        assertEquals(listOf(2), day(8, 15))
        assertEquals(listOf(3), day(9, 1))
    }
}
