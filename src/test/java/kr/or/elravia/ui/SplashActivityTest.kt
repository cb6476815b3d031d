/*
 * Covers the splash screen's routing. With no saved login it opens login and finishes, and with
 * saved auth it opens main. A newer server version shows an update dialog: OK opens the store
 * listing and closes the splash, while cancel only closes it. A failed version fetch shows a
 * message and closes. The last test pins the version comparison rules.
 */
package kr.or.elravia.ui

import android.content.Intent
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.ui.login.LoginActivity
import kr.or.elravia.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SplashActivityTest : AppTest() {

    @Test
    fun freshInstallRoutesToLoginAfterOneSecond() {
        val splash = launch<SplashActivity>().get()
        assertEquals(LoginActivity::class.java.name, waitForStarted().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun savedAuthRoutesToMain() {
        login()
        launch<SplashActivity>()
        assertEquals(MainActivity::class.java.name, waitForStarted().component!!.className)
    }

    @Test
    fun newerServerVersionAsksToUpdate() {
        server.setAndroidVersion("1.1")
        val splash = launch<SplashActivity>().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.okbtn).performClick()
        val store = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=kr.or.elravia", store.dataString)
        assertTrue(splash.isFinishing)

        val again = launch<SplashActivity>().get()
        // The second launch builds a new dialog, and an identity check against the first dialog
        // tells the two apart.
        waitFor { ShadowDialog.getLatestDialog() !== dialog }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.cancelbtn).performClick()
        assertTrue(again.isFinishing)
        // Cancel must close the splash without opening the store or any other screen.
        assertNull(nextStarted())
    }

    @Test
    fun failedVersionFetchToastsAndCloses() = withServerDown {
        val splash = launch<SplashActivity>().get()
        waitFor { splash.isFinishing }
        assertEquals("버전 정보 조회 실패", toast())
        assertNull(nextStarted())
    }

    @Test
    fun versionComparisonUsesMajorThenMinor() {
        // The app is 1.0.
        assertTrue(Common.getAppVersionCheck(app, "1.1"))
        // A version counts as newer only with a greater major, or an equal major and a greater
        // minor. So 0.12 is older than 1.0 because its major is lower, and an empty string is
        // never newer.
        assertTrue(Common.getAppVersionCheck(app, "2.0"))
        assertFalse(Common.getAppVersionCheck(app, "1.0"))
        assertFalse(Common.getAppVersionCheck(app, "0.9"))
        assertFalse(Common.getAppVersionCheck(app, "0.12"))
        assertFalse(Common.getAppVersionCheck(app, ""))
    }
}
