package kr.or.elravia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import java.time.Duration
import kr.or.elravia.data.dto.AuthToken
import kr.or.elravia.data.repository.LoginRepository
import kr.or.elravia.utils.GlobalApplication
import kr.or.elravia.utils.SharedPreference
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer

/**
 * Base of the tests: the API stand-in runs in-process on 127.0.0.1 and the app is pointed at it
 * by the elravia.api.url setting; each test starts from freshly seeded data.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: ApiServer
        var port = 0

        /** On a fixed free port, so withServerDown can start it there again. */
        fun startServer() {
            if (port == 0) port = java.net.ServerSocket(0).use { it.localPort }
            server = ApiServer.start(port)
            System.setProperty("elravia.api.url", server.url())
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetServer() {
        if (port == 0) startServer()
        server.reset()
        val fcm = FirebaseMessaging.getInstance()
        fcm.subscribedTopics.forEach { fcm.unsubscribeFromTopic(it) }
    }

    /** Runs the main looper until [done] holds, waiting for server replies (5 s at most). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
        }
    }

    /** Lets app time pass on the main looper, for delayed posts. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Logs in through the app's own repository and keeps the auth string as LoginActivity does. */
    fun login(username: String = "member1", password: String = "pass1111"): AuthToken {
        var token: AuthToken? = null
        LoginRepository().setLogin(username, password, object : LoginRepository.LoginListener {
            override fun onLoginSucceed(d: AuthToken) { token = d }
            override fun onLoginFailed(msg: String) = fail(msg)
        })
        waitFor { token != null }
        val authStr = token!!.token_type + " " + token!!.access_token
        GlobalApplication.INSTANCE.authStr = authStr
        SharedPreference.setAuthStrPref(app, authStr)
        return token!!
    }

    /** Stops the server for [block] (calls then fail to connect), then starts it again. */
    fun withServerDown(block: () -> Unit) {
        server.shutdown()
        try { block() } finally { startServer() }
    }

    inline fun <reified T : Activity> launch(intent: Intent = Intent()): ActivityController<T> =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup()

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Waits, letting app time pass, until the app starts a screen, and gives its intent. */
    fun waitForStarted(): Intent {
        var next: Intent? = null
        waitFor { idleFor(100); next = nextStarted(); next != null }
        return next!!
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Gives a request the screen may still send time to answer, then checks that no toast came. */
    fun assertNoToastAfterRequests() {
        repeat(30) { idleFor(10); Thread.sleep(10) }
        assertNull(toast())
    }

    fun click(view: View) = view.performClick()
}
