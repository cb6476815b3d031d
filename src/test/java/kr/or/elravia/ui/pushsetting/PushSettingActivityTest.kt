/*
 * Drives the push-setting screen as seeded member3. It checks that the switch starts from the
 * saved push preference. It also checks that each toggle writes the preference and subscribes or
 * unsubscribes two Firebase topics, which the in-memory FirebaseMessaging stub keeps for the whole
 * process.
 */
package kr.or.elravia.ui.pushsetting

import com.google.firebase.messaging.FirebaseMessaging
import kr.or.elravia.AppTest
import kr.or.elravia.ui.MainActivity
import kr.or.elravia.utils.GlobalApplication
import kr.or.elravia.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PushSettingActivityTest : AppTest() {
    @Test
    fun switchStartsFromPreferenceAndTogglesBothTopics() {
        val fcm = FirebaseMessaging.getInstance()
        login("member3", "pass3333")
        launch<MainActivity>()
        waitFor { GlobalApplication.INSTANCE.memInfo != null }
        val switch = launch<PushSettingActivity>().get().binding.pushSwitch
        assertTrue(switch.isChecked)
        click(switch)
        assertFalse(SharedPreference.getPushPref(app))
        // Turning push back on subscribes exactly these two topics, and the next toggle removes
        // both, so the stub's set is empty again.
        click(switch)
        assertEquals(setOf("T-2", "M-3"), fcm.subscribedTopics)
        assertTrue(SharedPreference.getPushPref(app))
        click(switch)
        assertTrue(fcm.subscribedTopics.isEmpty())
        assertFalse(SharedPreference.getPushPref(app))
        assertFalse(launch<PushSettingActivity>().get().binding.pushSwitch.isChecked)
    }
}
