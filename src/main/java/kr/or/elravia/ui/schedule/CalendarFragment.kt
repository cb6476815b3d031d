/*
 * One month page of the schedule calendar. The page loads that month's schedules, draws them in
 * its calendar view and reports them to the month listener. The month is kept in the fragment
 * arguments. The millis value picks both the month that is fetched and the month that is drawn.
 * onCreateView starts the request. onScheduleSucceed stores the result in sList, draws the grid
 * and reports it once as a first load. onResume reports the same list again as a non-first update.
 * Tapping a day opens a dialog listing that day's entries from sList.
 */
package kr.or.elravia.ui.schedule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kr.or.elravia.contract.OnDateClickListener
import kr.or.elravia.contract.OnScheduleMonthListener
import kr.or.elravia.custom.DayItemView
import kr.or.elravia.data.dto.Schedule
import kr.or.elravia.data.repository.ScheduleRepository
import kr.or.elravia.databinding.FragmentCalendarBinding
import kr.or.elravia.ui.dialog.ScheduleDialog
import kr.or.elravia.utils.CalendarUtils
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.Dlog
import kr.or.elravia.utils.GlobalApplication
import org.joda.time.DateTime

class CalendarFragment() : Fragment(), OnDateClickListener, ScheduleRepository.ScheduleListener {
    // Kept in the arguments, so a page the system re-creates shows the same month.
    private val year get() = requireArguments().getInt("year")
    private val month get() = requireArguments().getInt("month")
    private val millis get() = requireArguments().getLong("millis")
    private lateinit var onScheduleMonthListener: OnScheduleMonthListener
    lateinit var binding: FragmentCalendarBinding
    private lateinit var viewModel: ScheduleViewModel
    private val sList = ArrayList<Schedule>()

    /**
     * Only the month values survive re-creation through the arguments; the listener lives in a
     * field, so a re-created page has to look it up again in onAttach.
     */
    constructor(year:Int, month:Int, millis:Long, onScheduleMonthListener: OnScheduleMonthListener) : this() {
        arguments = Bundle().apply { putInt("year", year); putInt("month", month); putLong("millis", millis) }
        this.onScheduleMonthListener = onScheduleMonthListener
    }

    /**
     * A re-created page reports to the schedule tab beside it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::onScheduleMonthListener.isInitialized)
            // first throws NoSuchElementException if no fragment in the parent manager implements
            // OnScheduleMonthListener.
            onScheduleMonthListener = parentFragmentManager.fragments.first { it is OnScheduleMonthListener } as OnScheduleMonthListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[ScheduleViewModel::class.java]

        // The request key is the millis month as "yyyy-MM". A new request is sent each time the
        // view is created, and this fragment receives the result.
        ScheduleRepository().getScheduleList(DateTime(millis).toString("yyyy-MM"),this)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Until the first load returns, sList is empty, so the listener can receive an empty list
        // here.
        onScheduleMonthListener.onScheduleMonth(sList,false)
        Dlog.d("Resume")
    }

    override fun onDateClick(date: DateTime,view: DayItemView) {
        //클릭 아이템 표시
        GlobalApplication.INSTANCE.bView?.setInitView()
        GlobalApplication.INSTANCE.bView=view
        // The dialog gets only the entries that CalendarUtils.getDaySchedule picks from sList for
        // the tapped date.
        ScheduleDialog(requireContext(), Common.dateToKorean(date.toString()),CalendarUtils.getDaySchedule(date,sList)).show()
    }

    override fun onScheduleSucceed(d: ArrayList<Schedule>) {
        // The contents are replaced in place, so a repeated load leaves no duplicates and the list
        // object stays the same.
        if(sList.size>0) sList.clear()
        sList.addAll(d)
        binding.calendarView.initCalendar(DateTime(millis),CalendarUtils.getMonthList(DateTime(millis),d),this)
        binding.progressbar.visibility = View.GONE
        // The page reports a first load only when the year and month from the arguments produce
        // the same string as the millis month.
        if(("$year-"+Common.firstNumberZero(month))==DateTime(millis).toString("yyyy-MM"))
            onScheduleMonthListener.onScheduleMonth(sList,true)
    }

    override fun onScheduleFailed(msg: String) {
        // A page the pager has already let go has no context, and shows nothing.
        context?.let { Common.showToast(it,msg) }
    }
}
