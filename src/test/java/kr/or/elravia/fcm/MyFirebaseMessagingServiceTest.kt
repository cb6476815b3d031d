/*
 * Drives the messaging service with intents shaped like platform deliveries and checks two
 * outcomes. A data message with title and body extras must become exactly one posted notification
 * whose tap target is the splash screen. A new token received while member 3 is logged in must end
 * up stored on the server for that member.
 */
package kr.or.elravia.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService.ACTION_MESSAGING_EVENT
import com.google.firebase.messaging.FirebaseMessagingService.ACTION_NEW_TOKEN
import kr.or.elravia.AppTest
import kr.or.elravia.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MyFirebaseMessagingServiceTest : AppTest() {
    /**
     * Builds, creates and starts the service with the intent as its start command, using flags 0
     * and start id 1, once per delivery.
     */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)

    @Test
    fun messageBecomesNotificationOpeningSplash() {
        deliver(Intent(ACTION_MESSAGING_EVENT).putExtra("title", "총회 안내").putExtra("body", "내일 10시"))
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("총회 안내", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("내일 10시", n.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(SplashActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun newTokenIsRegisteredForLoggedInMember() {
        login("member3", "pass3333")
        deliver(Intent(ACTION_NEW_TOKEN).putExtra("token", "new-token-3"))
        // The check repeats until the server holds the new token for member 3.
        waitFor { server.fcmToken(3) == "new-token-3" }
    }
}
