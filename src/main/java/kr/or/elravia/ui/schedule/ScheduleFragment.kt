package kr.or.elravia.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import java.util.Calendar
import kr.or.elravia.adapter.CalendarAdapter
import kr.or.elravia.adapter.ScheduleAdapter
import kr.or.elravia.contract.OnDatePickerClickListener
import kr.or.elravia.contract.OnItemClickListener
import kr.or.elravia.contract.OnScheduleMonthListener
import kr.or.elravia.data.dto.Schedule
import kr.or.elravia.databinding.FragmentScheduleBinding
import kr.or.elravia.ui.dialog.MonthPickerDialog
import kr.or.elravia.ui.dialog.ScheduleDialog
import kr.or.elravia.utils.Common
import kr.or.norrinex.utils.AnimationUtil
import org.joda.time.DateTime

/**
 * Tab screen that pairs a pager of month pages with a list of schedules under it. onCreateView
 * starts on the current month, builds a CalendarAdapter and jumps to its start page. Page swipes
 * only retitle the header from the page's item id, read as millis. The month picker rebuilds the
 * adapter through setCalendar. Month pages push their lists in through onScheduleMonth. There,
 * stateFirst decides which report fills the list, and currData keeps a copy so that item taps can
 * find their entry.
 */
class ScheduleFragment : Fragment(), OnScheduleMonthListener,OnDatePickerClickListener {
    private lateinit var binding: FragmentScheduleBinding
    private lateinit var viewModel: ScheduleViewModel
    private var selYear = 0
    /**
     * The month is 1-based, because it is Calendar.MONTH plus one.
     */
    private var selMonth = 0
    /**
     * This flag is true after each adapter build until a first-load report is accepted, and false
     * afterwards.
     */
    private var stateFirst = true
    lateinit var calendarAdapter: CalendarAdapter
    private lateinit var adapter: ScheduleAdapter
    /**
     * The header text is reused as the title of the item dialog.
     */
    private var yearMonthStr = ""
    private val currData = ArrayList<Schedule>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(this).get(ScheduleViewModel::class.java)

        binding = FragmentScheduleBinding.inflate(inflater, container, false)

        // The root starts invisible and is faded in over 300 ms at the end of onCreateView.
        binding.root.alpha = 0f
        val cal = Calendar.getInstance()
        selYear = cal.get(Calendar.YEAR)
        selMonth = cal.get(Calendar.MONTH) + 1
        // The header is built from the first day of the current month at the start of the day,
        // formatted with Korean year and month suffixes.
        yearMonthStr = DateTime(DateTime().withDayOfMonth(1).withTimeAtStartOfDay().millis).toString("yyyy년 MM월")
        binding.dateTitle.text = yearMonthStr
        setCalendar(selYear,selMonth)

        binding.titleLayout.setOnClickListener {
            MonthPickerDialog(requireContext(),selYear,selMonth,this@ScheduleFragment).show()
        }
        binding.calendar.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The item id of the page is treated as epoch millis of that page's month. The
                // schedule list below is not changed here.
                yearMonthStr = DateTime(calendarAdapter.getItemId(position)).toString("yyyy년 MM월")
                binding.dateTitle.text = yearMonthStr


            }
        })

        adapter = ScheduleAdapter()
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
        adapter.setOnItemClickListener(recyclerItemClick)
        // This keeps up to two pages on each side alive. Those neighbours also load their months
        // and call onScheduleMonth.
        binding.calendar.offscreenPageLimit=2
        AnimationUtil.fadeInView(binding.root, 300L)

        return binding.root
    }
    private val recyclerItemClick = object: OnItemClickListener {

        override fun onItemClick(position: Int) {
            val data = ArrayList<Schedule>()
            // The dialog shows only the tapped entry, titled with the month header rather than
            // with its day.
            data.add(currData[position])
            ScheduleDialog(requireContext(), yearMonthStr,data).show()
        }
    }
    override fun onDatePickClick(year: Int, month: Int) {
        selYear = year
        selMonth = month
        // The reset lets the rebuilt pages' next first-load report replace the list.
        stateFirst=true
       setCalendar(selYear,selMonth)
        binding.dateTitle.text =  "${selYear}년 ${Common.firstNumberZero(selMonth)}월"
    }
    private fun setCalendar(year:Int,month:Int) {
        // A new adapter is built for each chosen month instead of moving the old one.
        calendarAdapter = CalendarAdapter(year,month,requireActivity(),this@ScheduleFragment)
        binding.calendar.adapter=calendarAdapter
        binding.calendar.setCurrentItem(CalendarAdapter.START_POSITION,false)
    }

    override fun onScheduleMonth(data: ArrayList<Schedule>,isFirst:Boolean) {
        // Example: after setCalendar, stateFirst is true. A page's onResume report (false) is
        // ignored. The matching page's load report (true) is taken and sets stateFirst to false.
        // After that, only non-first reports from onResume are taken.
        if (stateFirst == isFirst) {
            //UI 업데이트 내용
            currData.clear()
            currData.addAll(data)
            adapter.setItems(data)
            stateFirst=false
        }
    }
}
