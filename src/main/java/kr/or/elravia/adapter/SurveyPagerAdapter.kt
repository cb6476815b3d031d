/*
 * Feeds a three-page ViewPager2 with SurveyStateFragment pages built from one poll list. Page 0
 * gets the full list, page 1 gets the polls that Common.isEnablePoll accepts, and page 2 gets the
 * rest.
 */
package kr.or.elravia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import kr.or.elravia.data.dto.Poll
import kr.or.elravia.ui.survey.SurveyStateFragment
import kr.or.elravia.utils.Common

class SurveyPagerAdapter(
	fa: FragmentActivity,
	private val data: ArrayList<Poll>
) : FragmentStateAdapter(fa) {
	private val enablePolls = ArrayList<Poll>()
	private val expirePolls = ArrayList<Poll>()

	/**
	 * The split runs only once, here, so later edits to data do not move polls between pages 1 and
	 * 2.
	 */
	init {
		for (poll in data)
			if (Common.isEnablePoll(poll.expireDate)) enablePolls.add(poll)
			else expirePolls.add(poll)
	}

	override fun getItemCount(): Int = 3

	override fun createFragment(position: Int): Fragment {
		return when (position) {
			0 -> SurveyStateFragment(data)
			1 -> SurveyStateFragment(enablePolls)
			else -> SurveyStateFragment(expirePolls)
		}
	}
}
