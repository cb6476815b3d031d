/*
 * Tests the my page tab inside the main screen: the member name, image and version it shows, and
 * its links to profile editing, the two policy pages and push settings. It also covers the profile
 * photo sheet with its camera, gallery and reset choices, plus logout and account removal. Helpers
 * open the tab after login, find views inside the tab's own fragment, tap and return the next
 * started intent, and confirm dialogs through their OK button. Photo flows play the camera or
 * gallery answer back through the activity's shadow.
 */
package kr.or.elravia.ui.mypage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.custom.ProfileBottomSheetDialog
import kr.or.elravia.ui.MainActivity
import kr.or.elravia.ui.login.LoginActivity
import kr.or.elravia.ui.mypagemodify.MypageModifyActivity
import kr.or.elravia.ui.pushsetting.PushSettingActivity
import kr.or.elravia.utils.GlobalApplication
import kr.or.elravia.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MypageFragmentTest : AppTest() {
    private lateinit var main: MainActivity

    /**
     * Member info is awaited before switching tabs, so the tab binds real data.
     */
    private fun openTab() {
        login()
        main = launch<MainActivity>().get()
        waitFor { GlobalApplication.INSTANCE.memInfo != null }
        click(main.findViewById(R.id.navigation_mypage))
        idleFor(100)
    }

    /**
     * Looks the id up inside the my page fragment's view, not the activity's whole view tree.
     */
    private fun <T : View> v(id: Int): T =
        main.supportFragmentManager.fragments.first { it is MypageFragment }.requireView().findViewById(id)

    private fun tap(id: Int): Intent? {
        click(v(id))
        return nextStarted()
    }

    private fun confirm(id: Int) {
        click(v(id))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okbtn))
    }

    /**
     * Opens the profile sheet, which is shown under the tag dialog, then clicks the chosen option
     * inside it.
     */
    private fun pick(id: Int) {
        click(v(R.id.profile_edit))
        idleFor(100)
        val sheet = main.supportFragmentManager.findFragmentByTag("dialog") as ProfileBottomSheetDialog
        click(sheet.binding.root.findViewById(id))
        idleFor(100)
    }

    @Test
    fun showsMemberAndOpensItsScreens() {
        openTab()
        assertEquals("서울지회", v<TextView>(R.id.name).text.toString())
        assertNotNull(v<ImageView>(R.id.image).drawable)
        assertEquals("버전 1.0", v<TextView>(R.id.version).text.toString())
        tap(R.id.meminfo_modify)!!.let {
            assertEquals(MypageModifyActivity::class.java.name, it.component!!.className)
            // Opened from this tab, editing is marked as not the first run; the default of true
            // makes a missing extra fail.
            assertFalse(it.getBooleanExtra("isFirst", true))
        }
        tap(R.id.info_layout)!!.let {
            assertEquals("개인정보 이용동의", it.getStringExtra("title"))
            assertEquals("http://files.example/policyPrivacy.html", it.getStringExtra("url"))
        }
        val terms = tap(R.id.use_layout)!!
        assertEquals(WebActivity::class.java.name, terms.component!!.className)
        // Launching the web screen with the captured intent checks that it takes its title and url
        // from the extras.
        val web = launch<WebActivity>(terms).get()
        assertEquals("서비스 이용약관", web.findViewById<TextView>(R.id.app_bar_title).text.toString())
        assertEquals("http://files.example/policyService.html",
            shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(PushSettingActivity::class.java.name, tap(R.id.alarm_layout)!!.component!!.className)
    }

    @Test
    fun deniedCameraPermissionShowsMessage() {
        openTab()
        pick(R.id.camera)
        // Without a granted camera permission, the pick asks for it instead of starting capture.
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).nextStartedActivityForResult.intent.action)
        assertNull(shadowOf(main).nextStartedActivityForResult)
        // Feeding back a denial for every requested permission must trigger the message toast.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("권한을 수락하셔야 사진을 추가할 수 있습니다", toast())
    }

    @Test
    fun cameraUploadAndBasicImageDelete() {
        openTab()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pick(R.id.camera)
        val capture = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // The camera answer carries a small bitmap in the data extra.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, Intent().putExtra("data", photo))
        waitFor { toast() == "이미지 변경되었습니다" }
        assertTrue(server.pictureBytes(1) > 0)
        assertTrue(server.picture(1).isNotEmpty())

        // Choosing the basic image clears the stored picture on the server.
        pick(R.id.basic_image)
        waitFor { server.picture(1).isEmpty() }
        assertEquals(0, server.pictureBytes(1))

        pick(R.id.picture)
        // A cancelled gallery pick must not upload, so the stored size stays zero.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
        assertEquals(0, server.pictureBytes(1))
    }

    @Test
    fun logoutClearsLoginAndTopics() {
        // Topics subscribed beforehand, including one for a different member number, must all be
        // gone after logout.
        FirebaseMessaging.getInstance().subscribeToTopic("T-2")
        FirebaseMessaging.getInstance().subscribeToTopic("M-1")
        openTab()
        // The first-run flag is set to false so that logout can be seen resetting it to true.
        SharedPreference.setIsFirstPref(app, false)
        confirm(R.id.logout_layout)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(main.isFinishing)
        assertEquals("", GlobalApplication.INSTANCE.authStr)
        assertEquals("", SharedPreference.getAuthStrPref(app))
        assertTrue(SharedPreference.getIsFirstPref(app))
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.isEmpty())
    }

    @Test
    fun leaveRemovesMemberThenLogsOut() {
        openTab()
        // Leaving deletes the member on the server, then follows the same path as logout.
        confirm(R.id.leave)
        waitFor { main.isFinishing }
        assertNull(server.member(1))
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("", SharedPreference.getAuthStrPref(app))
    }
}
