/*
 * Checks notice paging and the detail view. The list loads ten notices at a time, newest first,
 * and asks for no more after a page shorter than ten. The detail shows the title, date, writer and
 * a styled body.
 */
package kr.or.elravia.ui.notice

import android.content.Intent
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.utils.GlobalApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NoticeTest : AppTest() {

    private fun RecyclerView.title(i: Int) =
        findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun listPagesByLastNoticeNoUntilAShortPage() {
        login()
        val list = launch<NoticeListActivity>().get()
        val rv = list.binding.recyclerview
        waitFor { rv.adapter!!.itemCount == 10 }
        assertEquals(View.GONE, list.binding.noDataLayout.visibility)
        assertEquals("공지사항 23", rv.title(0))
        rv.scrollToPosition(9)
        // Scrolling to the last row asks for the next page: 10 rows, then 20, then the short page
        // brings the total to 23.
        waitFor { rv.adapter!!.itemCount == 20 }
        rv.scrollToPosition(19)
        waitFor { rv.adapter!!.itemCount == 23 }
        rv.scrollToPosition(22)
        idleFor(100)
        assertEquals("공지사항 1", rv.title(22))
        // A request after the short page would be refused and toast.
        GlobalApplication.INSTANCE.authStr = "Bearer wrong"
        // Scrolling away and back to the end would ask for more if paging had not stopped.
        rv.scrollToPosition(0)
        idleFor(100)
        rv.scrollToPosition(22)
        assertNoToastAfterRequests()
        click(rv.findViewHolderForAdapterPosition(22)!!.itemView)
        assertEquals(1, nextStarted()!!.getIntExtra("noticeNo", 0))
    }

    @Test
    fun detailShowsTitleDateWriterAndFormattedBody() {
        login()
        val notice = launch<NoticeActivity>(Intent().putExtra("noticeNo", 5)).get()
        val b = notice.binding
        waitFor { b.title.text.isNotEmpty() }
        assertEquals("공지사항 5", b.title.text)
        // Notice 5 is expected eighteen days before today, formatted with dots.
        assertEquals(LocalDate.now().minusDays(18).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), b.date.text)
        assertEquals("관리자", b.name.text)
        assertEquals("공지사항 5 내용입니다.", b.contents.text.trim().toString())
        // The body must carry at least one bold or italic span within its first characters.
        assertTrue((b.contents.text as Spanned).getSpans(0, 9, StyleSpan::class.java).isNotEmpty())
    }
}
