/*
 * Checks the schedule tab against the seeded API schedules, whose dates are relative to today. It
 * covers the month title, the list of schedules that touch the current month, which day cells are
 * marked, the dialogs opened from a day cell and from a list row, and moving to the next month
 * through the year/month picker. Private DayItemView fields are read by reflection, and days()
 * finds the cells of the ViewPager2 page now shown. A separate test covers a failed load on a
 * calendar page that was never attached.
 */
package kr.or.elravia.ui.schedule

import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.custom.CalendarView
import kr.or.elravia.custom.DayItemView
import kr.or.elravia.ui.MainActivity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// Tall enough for the list below the 336dp calendar.
@Config(qualifiers = "h900dp")
class ScheduleFragmentTest : AppTest() {
    /**
     * Makes a private DayItemView field readable; date and isOn below are read from each cell this
     * way.
     */
    private fun field(name: String) = DayItemView::class.java.getDeclaredField(name).apply { isAccessible = true }
    private val date = field("date")
    private val isOn = field("isOn")

    private fun titles(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
    }

    private fun dialog(): Pair<String, List<String>> {
        idleFor(100)
        val d = ShadowDialog.getLatestDialog()
        return d.findViewById<TextView>(R.id.date).text.toString() to titles(d.findViewById(R.id.recyclerview))
    }

    private fun days(root: View): List<DayItemView> {
        val pager = root.findViewById<ViewPager2>(R.id.calendar)
        // A ViewPager2's first child is its internal RecyclerView, so the holder at currentItem is
        // the month page now shown, and each child of its CalendarView is one day cell.
        val cal = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.findViewById<CalendarView>(R.id.calendarView)
        return (0 until cal.childCount).map { cal.getChildAt(it) as DayItemView }
    }

    private fun ymd(v: DayItemView) = (date.get(v) as DateTime).toString("yyyy-MM-dd")

    @Test
    fun failedLoadOfADetachedPageShowsNothing() {
        // Neither fragment is attached here, so a failure reported to this page must not raise a
        // toast.
        CalendarFragment(2026, 12, DateTime().millis, ScheduleFragment()).onScheduleFailed("일정 조회 실패하였습니다 500")
        assertNull(toast())
    }

    @Test
    fun monthPageListsAndShowsSchedules() {
        login()
        val main = launch<MainActivity>().get()
        click(main.findViewById(R.id.navigation_schedule))
        idleFor(100)
        val root = main.supportFragmentManager.fragments.filterIsInstance<ScheduleFragment>().single().requireView()
        val list = root.findViewById<RecyclerView>(R.id.recyclerview)
        // Seeded schedules 2 and 3 fall on day 15, and schedule 4 runs from the month's last day
        // into the next month, so three rows are expected; the previous month's day-10 schedule is
        // filtered out by the server.
        waitFor { list.adapter!!.itemCount == 3 }
        idleFor(100)
        val first = DateTime().withDayOfMonth(1).withTimeAtStartOfDay()
        val last = first.plusMonths(1).minusDays(1)
        assertEquals(first.toString("yyyy년 MM월"), root.findViewById<TextView>(R.id.date_title).text.toString())
        assertEquals(listOf("월례회의", "회원 교육", "연수 워크숍"), titles(list))

        val cells = days(root)
        val grid = cells.map { DateTime(date.get(it)) }
        // The grid is whole weeks, from a Sunday (Joda dayOfWeek 7) to a Saturday (6), covering
        // the month's first to last day.
        assertEquals(0, grid.size % 7)
        assertEquals(7, grid.first().dayOfWeek)
        assertEquals(6, grid.last().dayOfWeek)
        assertTrue(!grid.first().isAfter(first) && !grid.last().isBefore(last))
        // A cell should be on for day 15 and for the last day through two days after it: the
        // 57-hour workshop starts at 09:00 on the last day, so it ends at 18:00 two days later.
        val on = { d: DateTime -> d == first.withDayOfMonth(15) || (!d.isBefore(last) && !d.isAfter(last.plusDays(2))) }
        assertEquals(grid.map(on), cells.map { isOn.get(it) })

        val day15 = cells.single { ymd(it) == first.withDayOfMonth(15).toString("yyyy-MM-dd") }
        // Only ACTION_UP is dispatched, at a point inside the cell; the day dialog then lists the
        // two schedules of day 15.
        day15.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val (dayTitle, dayRows) = dialog()
        assertTrue(dayTitle.startsWith(first.toString("yyyy년 MM월 15일")))
        assertEquals(listOf("월례회의", "회원 교육"), dayRows)

        // Row 2 is the workshop; its dialog title is the month alone, with no day.
        click(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(first.toString("yyyy년 MM월") to listOf("연수 워크숍"), dialog())

        val next = first.plusMonths(1)
        click(root.findViewById(R.id.title_layout))
        val picker: Dialog = ShadowDialog.getLatestDialog()
        picker.findViewById<NumberPicker>(R.id.picker_year).value = next.year
        picker.findViewById<NumberPicker>(R.id.picker_month).value = next.monthOfYear
        click(picker.findViewById(R.id.okbtn))
        // For the next month, the workshop (still running on days 1 and 2) and the day-20 schedule
        // are expected, and day 20's cell must be on.
        waitFor { list.adapter!!.itemCount == 2 }
        idleFor(100)
        assertEquals(next.toString("yyyy년 MM월"), root.findViewById<TextView>(R.id.date_title).text.toString())
        assertEquals(listOf("연수 워크숍", "봉사활동"), titles(list))
        assertTrue(isOn.get(days(root).single { ymd(it) == next.withDayOfMonth(20).toString("yyyy-MM-dd") }) as Boolean)
    }
}
