/*
 * Draws one calendar day cell: the day number near the top, a divider line near the bottom, a
 * filled circle behind the number and, when the day has schedules, a small dot below it. Colours
 * are fixed in init from styled attributes and colour resources. Days outside the anchor month get
 * faded text, and today's cell starts with white text on a primary circle and registers itself as
 * GlobalApplication's bView. On touch release the cell reports its date and itself to
 * OnDateClickListener and switches to the highlight colours; setInitView restores the default
 * colours.
 */
package kr.or.elravia.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import kr.or.elravia.R
import kr.or.elravia.contract.OnDateClickListener
import kr.or.elravia.utils.CalendarUtils
import kr.or.elravia.utils.GlobalApplication

import org.joda.time.DateTime

class DayItemView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = R.attr.itemViewStyle,
    defStyleRes : Int = R.style.Calendar_ItemViewStyle,
    private val date : DateTime = DateTime(), //이 뷰에 bind된 날짜
    private val firstDayOfMonth : DateTime = DateTime(), //기준 anchor 날짜
    private val isOn : Boolean,//스케줄 유무
    private val onDateClickListener: OnDateClickListener
) : View(ContextThemeWrapper(context, defStyleRes), attrs, defStyleAttr) {

    /**
     * Reused on every draw to receive the measured text rectangle used for horizontal centring.
     */
    private val bounds = Rect()
    private var paint : Paint = Paint()
    private val paintLine : Paint = Paint()
    private val paintCircle : Paint = Paint()
    private val paintBg : Paint = Paint()

    /**
     * Both dates are formatted as yyyy-MM-dd, so the today check compares calendar days and
     * ignores the time of day.
     */
    private val today = DateTime().toString("yyyy-MM-dd")
    private val dateYMD = date.toString("yyyy-MM-dd")

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, defStyleRes)

        val dayTextSize = array.getDimensionPixelSize(
            R.styleable.CalendarView_calendarTextSize,
            0
        ).toFloat()

        val textPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = dayTextSize
            color = CalendarUtils.getDateColor(date.dayOfWeek)
            // TextPaint has no background property, so inside apply this resolves to the view's
            // own background and gives the cell a white drawable.
            background = context.getDrawable(R.color.white)
        }

        //anchor 날짜(현재)의 월이 아닌 그 외의 날짜에는 투명도 50
        if (!CalendarUtils.isSameMonth(date, firstDayOfMonth)) {
            // Alpha is on a 0–255 scale, so 50 leaves the number at roughly 20% opacity.
            textPaint.alpha = 50
        }

        // From here on, the today override, touch handling and setInitView all change this same
        // TextPaint.
        paint = textPaint

        //스케줄 표시 원의 paintColor
        paintCircle.color = ContextCompat.getColor(context, R.color.primary)
        paintLine.color = ContextCompat.getColor(context, R.color.light1)
        paintBg.color = ContextCompat.getColor(context, R.color.white)

        // Today's cell starts highlighted with a white number on a primary circle.
        if(today == dateYMD) {
            paint.color = ContextCompat.getColor(context, R.color.white)
            paintBg.color = ContextCompat.getColor(context, R.color.primary)

            //첫 오늘 bView 설정
            GlobalApplication.INSTANCE.bView = this@DayItemView
        }

        // The TypedArray must not be read after recycle, so every attribute is read first.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas ?: return
        val dayText = date.dayOfMonth.toString()

        //사각영역
        paint.getTextBounds(dayText, 0, dayText.length, bounds)
        // Full-width divider drawn 10 px above the bottom edge.
        canvas.drawLine(0f, height.toFloat()-10, width.toFloat(), height.toFloat()-10, paintLine)

        // Circle of radius 45 px centred 3 px right of mid-width at one third of the height;
        // paintBg's colour is what shows the highlight.
        canvas.drawCircle((width/2).toFloat()+3, (height/3).toFloat(), 45f, paintBg)
        if(isOn){
            // Schedule dot of radius 10 px at two thirds of the height, e.g. y=100 in a 150 px
            // cell, with the circle at y=50.
            canvas.drawCircle((width/2).toFloat()+4, (height/1.5).toFloat(), 10f, paintCircle)
        }

        // x subtracts half the measured text width from the centre (width 100, text 20 wide gives
        // 40); the baseline sits at height/2.5, which is 60 in a 150 px cell.
        canvas.drawText(
            dayText,
            (width/2 - (bounds.width()/2)).toFloat(),
            (height/2.5).toFloat(),
            paint
        )
    }

    fun setInitView(){
        //기본 색상으로 초기화
        paintBg.color = ContextCompat.getColor(context, R.color.white)
        // Restores the weekday-based text colour chosen in init.
        paint.color = CalendarUtils.getDateColor(date.dayOfWeek)

        //anchor 날짜(현재)의 월이 아닌 그 외의 날짜에는 투명도 50
        if (!CalendarUtils.isSameMonth(date, firstDayOfMonth)) {
            paint.alpha = 50
        }

        invalidate()
    }

    /**
     * The listener is called first and receives this view, then this cell switches to the
     * highlight colours.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                onDateClickListener.onDateClick(date, this)
                paintBg.color = ContextCompat.getColor(context, R.color.primary)
                paint.color = ContextCompat.getColor(context, R.color.white)
                invalidate()
            }
        }
        // Returning true for every action, including ACTION_DOWN, claims the gesture so that
        // ACTION_UP is delivered here.
        return true
    }

}
