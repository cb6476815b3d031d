/*
 * Pages months in a ViewPager2 that looks endless: the item count is Int.MAX_VALUE, and the anchor
 * month sits at START_POSITION in the middle. Each page's item id is the epoch millis of local
 * midnight on day 1 of its month, offset from start by position - START_POSITION months.
 * createFragment hands that id to CalendarFragment, and setStartPosition moves the anchor and
 * redraws every page.
 */
package kr.or.elravia.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import kr.or.elravia.contract.OnScheduleMonthListener
import kr.or.elravia.ui.schedule.CalendarFragment

import org.joda.time.DateTime

class CalendarAdapter(
    private val year: Int,
    private val month: Int,
    fm: FragmentActivity,
    private val onScheduleMonthListener: OnScheduleMonthListener
) : FragmentStateAdapter(fm) {

    /**
     * Millis of local midnight on day 1 of the anchor month; set in init and again by
     * setStartPosition.
     */
    private var start: Long = 0

    companion object {
        /**
         * Integer.MAX_VALUE / 2 = 1073741823, the position whose month offset is 0, i.e. the
         * anchor month itself.
         */
        const val START_POSITION = Integer.MAX_VALUE / 2
    }

    init {
        start = DateTime()
            .withYear(year)
            .withMonthOfYear(month)
            .withDayOfMonth(1)
            .withTimeAtStartOfDay().millis
    }

    override fun getItemCount(): Int = Int.MAX_VALUE

    /**
     * year and month are always the constructor values; the page's own month reaches the fragment
     * only through the id.
     */
    override fun createFragment(position: Int): CalendarFragment = CalendarFragment(
        year, month, getItemId(position), onScheduleMonthListener
    )

    /**
     * Example: position START_POSITION + 2 gives the first day of the month two after start, and
     * START_POSITION - 1 the month before it.
     */
    override fun getItemId(position: Int): Long = DateTime(start).plusMonths(position - START_POSITION).millis

    override fun containsItem(itemId: Long): Boolean {
        val date = DateTime(itemId)
        // Any instant at midnight on a month's first day passes, so saved fragments keep their ids
        // even after the anchor moves.
        return (date.dayOfMonth == 1 && date.millisOfDay == 0)
    }

    fun setStartPosition(year: Int, month: Int) {
        start = DateTime()
            .withYear(year)
            .withMonthOfYear(month)
            .withDayOfMonth(1)
            .withTimeAtStartOfDay().millis
        // Full refresh, so every page recomputes its id from the new start.
        notifyDataSetChanged()
    }
}
