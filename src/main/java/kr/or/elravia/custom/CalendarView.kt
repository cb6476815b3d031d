/*
 * A custom ViewGroup that lays out DayItemView children as a month grid with seven columns.
 * initCalendar replaces all children with one cell per DayItem. onMeasure gives each cell a
 * seventh of the width and the fixed day height. onLayout then places child i in row i / 7 and
 * column i % 7. Cell sizes come from the calendarDayHeight and calendarDayWidth style attributes.
 */
package kr.or.elravia.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import java.util.ArrayList
import kr.or.elravia.R
import kr.or.elravia.contract.OnDateClickListener
import kr.or.elravia.data.dto.DayItem
import org.joda.time.DateTime

/**
 * 한 달 달력: DayItemView 를 7열, calendarDayHeight 높이의 행으로 배치
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.itemViewStyle,
    defStyleRes: Int = R.style.Calendar_ItemViewStyle
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Both sizes come from the style attributes in init; either is 0 when its attribute is unset.
     */
    private var dayHeight = 0
    private var dayWidth = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, defStyleRes)
        dayHeight = array.getDimensionPixelSize(R.styleable.CalendarView_calendarDayHeight, 0)
        dayWidth = array.getDimensionPixelSize(R.styleable.CalendarView_calendarDayWidth, 0)
        array.recycle()
    }

    fun initCalendar(firstDayOfMonth: DateTime, list: ArrayList<DayItem>, onDateClickListener: OnDateClickListener) {
        // Old cells are cleared first, so calling this again for another month does not add to the
        // grid.
        removeAllViews()
        list.forEach {
            addView(
                DayItemView(
                    context = context,
                    date = it.dateTime,
                    firstDayOfMonth = firstDayOfMonth,
                    isOn = it.isOn,
                    onDateClickListener = onDateClickListener
                )
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no width limit, the grid asks for seven cells of dayWidth.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) dayWidth * 7
        else MeasureSpec.getSize(widthMeasureSpec)
        // This is the row count rounded up: 35 cells give 5 rows and 36 give 6.
        val rows = (childCount + 6) / 7
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(width / 7, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dayHeight, MeasureSpec.EXACTLY)
            )
        }
        // resolveSize fits the wanted height of rows * dayHeight to the parent's measure spec.
        setMeasuredDimension(width, resolveSize(rows * dayHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val w = r - l
        for (i in 0 until childCount) {
            val col = i % 7
            val top = (i / 7) * dayHeight
            // Edges are computed as w * col / 7 so rounding spreads over the row. For w = 100 the
            // edges are 0, 14, 28, 42, 57, 71, 85 and 100, and the last cell ends exactly at w.
            getChildAt(i).layout(w * col / 7, top, w * (col + 1) / 7, top + dayHeight)
        }
    }
}
