/*
 * Checks the video list's paging and the video detail screen against the 13 seeded videos, which
 * the server serves newest first.
 */
package kr.or.elravia.ui.video

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.utils.GlobalApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VideoTest : AppTest() {

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun listPagesByLastVideoNoThenStops() {
        login()
        val rv = launch<VideoListActivity>().get().binding.recyclerview
        // The first page holds videos 13 down to 4; scrolling to its end asks for those below 4,
        // which adds the last three.
        waitFor { rv.adapter!!.itemCount == 10 }
        rv.scrollToPosition(9)
        waitFor { rv.adapter!!.itemCount == 13 }
        // From here any request would be refused with 401, so seeing no toast shows that the list
        // asked for no failing page after its short last one.
        GlobalApplication.INSTANCE.authStr = "Bearer wrong"
        rv.scrollToPosition(12)
        assertNoToastAfterRequests()
        assertEquals("동영상 1", rv.row(12).findViewById<TextView>(R.id.title).text.toString())
        click(rv.row(12))
        assertEquals(1, nextStarted()!!.getIntExtra("videoNo", 0))
    }

    @Test
    fun detailShowsVideoAndPlaysItsYoutubeId() {
        login()
        val b = launch<VideoActivity>(Intent().putExtra("videoNo", 4)).get().binding
        waitFor { b.title.text.isNotEmpty() }
        assertEquals("동영상 4", b.title.text.toString())
        // Video 4 was seeded 13 − 4 = 9 days before now.
        assertEquals(LocalDate.now().minusDays(9).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), b.date.text.toString())
        assertEquals("관리자", b.name.text.toString())
        assertEquals("동영상 4 설명", b.contents.text.trim().toString())
        val web = b.youtubePlayer.getChildAt(0) as WebView
        assertEquals("https://www.youtube.com/embed/video000004", shadowOf(web).lastLoadedUrl)
    }
}
