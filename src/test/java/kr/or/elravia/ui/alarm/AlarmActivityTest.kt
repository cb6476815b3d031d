package kr.or.elravia.ui.alarm

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.utils.GlobalApplication
import org.junit.Assert.assertEquals
import org.junit.Test

class AlarmActivityTest : AppTest() {

    @Test
    fun pagesNotificationsAndHighlightsOnlyUnread() {
        login()
        val rv = launch<AlarmActivity>().get().binding.recyclerview
        waitFor { rv.adapter!!.itemCount == 10 }
        rv.scrollToPosition(9)
        waitFor { rv.adapter!!.itemCount == 12 }
        // A request after the short page would be refused, toast and close.
        GlobalApplication.INSTANCE.authStr = "Bearer wrong"
        val highlight = ContextCompat.getColor(app, R.color.alarm_bg)
        // Rows run from notiNo 12 down; every third one (12, 9, 6, 3) is unread.
        for (i in (11 downTo 0) + (0..11)) {
            rv.scrollToPosition(i)
            idleFor(20)
            val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals("row $i", i % 3 == 0, (row.background as? ColorDrawable)?.color == highlight)
        }
        assertNoToastAfterRequests()
    }
}
