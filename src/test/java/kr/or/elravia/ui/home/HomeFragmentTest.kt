/*
 * Checks the home tab's content and links on a taller screen. It expects three banners with a
 * progress bar tracking the page, the three latest notices and the five latest videos. Each
 * section header, the alarm button, a banner and a row must open the right screen with the right
 * extra.
 */
package kr.or.elravia.ui.home

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.ui.MainActivity
import kr.or.elravia.ui.alarm.AlarmActivity
import kr.or.elravia.ui.notice.NoticeActivity
import kr.or.elravia.ui.notice.NoticeListActivity
import kr.or.elravia.ui.search.NaverActivity
import kr.or.elravia.ui.video.VideoActivity
import kr.or.elravia.ui.video.VideoListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

class HomeFragmentTest : AppTest() {

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Clicks the view, takes the next started intent, requires it to target the given screen and
     * returns it so the caller can check extras.
     */
    private fun opens(view: View, screen: Class<*>) =
        click(view).let { nextStarted()!!.also { assertEquals(screen.name, it.component!!.className) } }

    // The default 470dp-high screen leaves the notice list no height.
    @Test
    @Config(qualifiers = "h800dp")
    fun homeShowsBannersLatestNoticesAndVideosAndOpensThem() {
        login()
        val main = launch<MainActivity>().get()
        val pager = main.findViewById<ViewPager2>(R.id.banner_viewpager)
        val progress = main.findViewById<ProgressBar>(R.id.banner_progress)
        val notices = main.findViewById<RecyclerView>(R.id.notice_recyclerview)
        val videos = main.findViewById<RecyclerView>(R.id.video_recyclerview)
        // Waiting for video rows and then idling gives every list time to bind before its rows are
        // read.
        waitFor { videos.adapter!!.itemCount > 0 }
        idleFor(100)

        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, progress.max)
        // Progress is the page index plus one, so page 2 shows 3 and page 1 shows 2.
        pager.currentItem = 2
        idleFor(100)
        assertEquals(3, progress.progress)
        pager.currentItem = 1
        idleFor(100)
        assertEquals(2, progress.progress)

        assertEquals(3, notices.adapter!!.itemCount)
        assertEquals("공지사항 23", notices.row(0).findViewById<TextView>(R.id.title).text)
        assertEquals(5, videos.adapter!!.itemCount)
        assertEquals("동영상 13", videos.row(0).findViewById<TextView>(R.id.title).text)

        opens(main.findViewById(R.id.notice_title_layout), NoticeListActivity::class.java)
        opens(main.findViewById(R.id.video_title_layout), VideoListActivity::class.java)
        opens(main.findViewById(R.id.alarm), AlarmActivity::class.java)
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; row 1 is the
        // second banner.
        val banner = (pager.getChildAt(0) as RecyclerView).row(1)
        assertEquals("https://www.naver.com/", opens(banner, NaverActivity::class.java).getStringExtra("url"))
        // Both lists run newest first, from notice 23 and video 13, so each second row carries the
        // next lower number.
        assertEquals(22, opens(notices.row(1), NoticeActivity::class.java).getIntExtra("noticeNo", 0))
        assertEquals(12, opens(videos.row(1), VideoActivity::class.java).getIntExtra("videoNo", 0))
    }
}
