/*
 * Checks the poll tab and the poll-expiry test. The three seeded polls are split across the all,
 * ongoing and ended tabs by expiry date. A row opens the poll detail with its number. A failed
 * poll-list load ends with a message and no dialog still showing. Common.isEnablePoll judges a
 * timestamp in the server's date format against now.
 */
package kr.or.elravia.ui.survey

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.ui.MainActivity
import kr.or.elravia.ui.surveydetail.SurveyDetailActivity
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.GlobalApplication
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SurveyFragmentTest : AppTest() {

    @Test
    fun tabsSplitPollsByExpiryAndRowOpensPoll() {
        login()
        val main = launch<MainActivity>().get()
        click(main.findViewById(R.id.navigation_survey))
        idleFor(100)
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<SurveyFragment>().single()
            .requireView().findViewById<TabLayout>(R.id.tablayout)
        waitFor { tabs.tabCount == 3 }
        // Each tab is selected and given time before its list is read, so that ViewPager2 has
        // created that page; the page's fragment is then found under the tag "f" plus its
        // position.
        val lists = (0..2).map { i ->
            tabs.getTabAt(i)!!.select()
            idleFor(500)
            main.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
                .findViewById<RecyclerView>(R.id.recyclerview)
        }
        val shown = lists.mapIndexed { i, list ->
            tabs.getTabAt(i)!!.text.toString() to (0 until list.adapter!!.itemCount).map {
                val row = list.findViewHolderForAdapterPosition(it)!!.itemView
                row.findViewById<TextView>(R.id.state).text.toString() + " " +
                    row.findViewById<TextView>(R.id.title).text
            }
        }
        // The server lists polls newest first (3, 2, 1). Poll 2 expired a day ago, while polls 1
        // and 3 expire in 7 and 14 days.
        assertEquals(listOf(
            "전체" to listOf("진행중 교육 주제 설문", "종료 지난 행사 만족도", "진행중 모임 요일 설문"),
            "진행중" to listOf("진행중 교육 주제 설문", "진행중 모임 요일 설문"),
            "종료" to listOf("종료 지난 행사 만족도")), shown)

        // Row 1 of the ongoing tab is poll 1, so 1 is the number passed on.
        click(lists[1].findViewHolderForAdapterPosition(1)!!.itemView)
        val open = nextStarted()!!
        assertEquals(SurveyDetailActivity::class.java.name, open.component!!.className)
        assertEquals(1, open.getIntExtra("pollNo", -1))
    }

    @Test
    fun failedPollListEndsProgressWithMessage() {
        login()
        val main = launch<MainActivity>().get()
        // Member info is loaded before the outage, so the request left to fail is the poll list.
        waitFor { GlobalApplication.INSTANCE.memInfo != null }
        withServerDown {
            click(main.findViewById(R.id.navigation_survey))
            waitFor { toast()?.startsWith("설문조사 조회 실패하였습니다") == true }
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pollIsOpenUntilExpiry() {
        val fmt = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        // Five minutes either side of now decides between open and closed.
        assertTrue(Common.isEnablePoll(DateTime().plusMinutes(5).toString(fmt)))
        assertFalse(Common.isEnablePoll(DateTime().minusMinutes(5).toString(fmt)))
    }
}
