/*
 * Checks how each board screen reacts when the server refuses a call. With a wrong bearer token,
 * the three detail screens show their failure message ending in the status code and then close.
 * The two list screens show their own message but stay open.
 */
package kr.or.elravia.ui

import android.app.Activity
import android.content.Intent
import kr.or.elravia.AppTest
import kr.or.elravia.ui.alarm.AlarmActivity
import kr.or.elravia.ui.notice.NoticeActivity
import kr.or.elravia.ui.notice.NoticeListActivity
import kr.or.elravia.ui.video.VideoActivity
import kr.or.elravia.ui.video.VideoListActivity
import kr.or.elravia.utils.GlobalApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class BoardFailureTest : AppTest() {

    private fun closes(screen: Activity, message: String) {
        waitFor { screen.isFinishing }
        assertEquals(message, toast())
    }

    @Test
    fun refusedCallsShowTheScreensMessageWithTheCode() {
        // A bad token makes every request come back 401, which is the code each expected message
        // ends with.
        GlobalApplication.INSTANCE.authStr = "Bearer wrong"
        closes(launch<NoticeActivity>(Intent().putExtra("noticeNo", 1)).get(), "공지사항 조회 실패하였습니다 401")
        closes(launch<VideoActivity>(Intent().putExtra("videoNo", 1)).get(), "동영상 조회 실패하였습니다 401")
        closes(launch<AlarmActivity>().get(), "알림 조회 실패하였습니다 401")
        val notices = launch<NoticeListActivity>().get()
        waitFor { toast() == "공지사항 조회 실패하였습니다 401" }
        val videos = launch<VideoListActivity>().get()
        waitFor { toast() == "영상 조회 실패하였습니다 401" }
        // Unlike the detail screens, the lists keep running after the failure.
        assertFalse(notices.isFinishing || videos.isFinishing)
    }
}
