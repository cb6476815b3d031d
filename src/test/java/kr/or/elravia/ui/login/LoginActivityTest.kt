/*
 * Covers the login screen. The button enables only when both fields hold text. A good login stores
 * the bearer string in memory and preferences, sends the messaging token for that member,
 * subscribes to two topics and opens main. Blank or wrong input opens nothing and leaves no token,
 * auth or subscription behind.
 */
package kr.or.elravia.ui.login

import com.google.firebase.messaging.FirebaseMessaging
import kr.or.elravia.AppTest
import kr.or.elravia.ui.MainActivity
import kr.or.elravia.utils.GlobalApplication
import kr.or.elravia.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginActivityTest : AppTest() {
    private val fcm = FirebaseMessaging.getInstance()

    @Test
    fun goodLoginRegistersTokenSubscribesAndOpensMain() {
        val login = launch<LoginActivity>().get()
        val b = login.binding
        assertFalse(b.loginBtn.isEnabled)
        b.idInput.setText("member2")
        assertFalse(b.loginBtn.isEnabled)
        b.pwInput.setText("pass2222")
        assertTrue(b.loginBtn.isEnabled)
        click(b.loginBtn)
        assertEquals(MainActivity::class.java.name, waitForStarted().component!!.className)
        assertTrue(login.isFinishing)
        val auth = GlobalApplication.INSTANCE.authStr
        assertTrue(auth, auth.matches(Regex("Bearer \\w+")))
        assertEquals(auth, SharedPreference.getAuthStrPref(app))
        assertEquals(fcm.token.result, server.fcmToken(2))
        assertEquals(setOf("T-2", "M-2"), fcm.subscribedTopics)
    }

    @Test
    fun blankFieldsAndRefusedLoginOpenNothing() {
        val b = launch<LoginActivity>().get().binding
        b.idInput.setText("member1")
        b.pwInput.setText("x")
        // Typing a password and then clearing it must disable the button again.
        b.pwInput.setText("")
        assertFalse(b.loginBtn.isEnabled)
        // Whitespace-only input still reaches the click handler, which rejects it with a message.
        b.pwInput.setText("  ")
        click(b.loginBtn)
        assertEquals("아이디와 비밀번호를 입력하세요", toast())
        // This password belongs to member2, not member1, so the server refuses the login.
        b.pwInput.setText("pass2222")
        click(b.loginBtn)
        waitFor { toast() == "아이디 또는 비밀번호가 정확하지않습니다" }
        idleFor(100)
        assertNull(nextStarted())
        assertNull(server.fcmToken(1))
        assertEquals("", GlobalApplication.INSTANCE.authStr)
        assertTrue(fcm.subscribedTopics.isEmpty())
    }
}
