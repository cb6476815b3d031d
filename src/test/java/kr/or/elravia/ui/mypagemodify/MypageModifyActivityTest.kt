/*
 * Tests the profile editing screen. It loads the member's fields, validates the email as it is
 * typed and takes an address from a web page through a JavaScript bridge. Saving writes the edits
 * to the server, but blank required fields and unchecked terms are refused. The photo sheet
 * survives recreation. The last test pins the email and password pattern rules.
 */
package kr.or.elravia.ui.mypagemodify

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.custom.ProfileBottomSheetDialog
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.GlobalApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MypageModifyActivityTest : AppTest() {

    /**
     * A filled area field is the first sign that member info has arrived.
     */
    private fun open(user: String = "member1", pass: String = "pass1111"): MypageModifyActivity {
        login(user, pass)
        val a = launch<MypageModifyActivity>(Intent().putExtra("isFirst", false)).get()
        waitFor { a.binding.areaInput.text!!.isNotEmpty() }
        return a
    }

    @Test
    fun editsAndSavesMemberInfo() {
        val a = open()
        val b = a.binding
        assertEquals(listOf("서울지회", "김민수", "회장", "음식점", "서울시 중앙로 10", "member1@example.com", "010-1111-1111"),
            listOf(b.areaInput, b.nameInput, b.levelInput, b.jobInput, b.addrInput, b.emailInput, b.phoneInput)
                .map { it.text.toString() })
        // The terms agreement row is hidden for a member who has already agreed.
        assertEquals(View.GONE, b.agreeLayout.visibility)

        b.emailInput.setText("kim@example")
        assertEquals("이메일 형식이 바르지않습니다.", b.emailLayout.error)
        b.emailInput.setText("kim@example.com")
        assertNull(b.emailLayout.error)

        // Address search opens in a dialog's web view; the test calls the page's bridge object by
        // reflection, as the page script would.
        click(b.addrClick)
        val dialog = ShadowDialog.getLatestDialog()
        val page = shadowOf(dialog.findViewById<WebView>(R.id.webview))
        assertTrue(page.lastLoadedUrl.startsWith("https://"))
        val bridge = page.getJavascriptInterface("Android")
        // setAddr must fill the address field and close the dialog.
        bridge.javaClass.getMethod("setAddr", String::class.java).invoke(bridge, "부산시 해운대로 5")
        idleFor(100)
        assertEquals("부산시 해운대로 5", b.addrInput.text.toString())
        assertFalse(dialog.isShowing)

        b.nameInput.setText("김철수")
        click(b.saveBtn)
        waitFor { a.isFinishing }
        assertEquals("수정 완료되었습니다.", toast())
        val m = server.member(1)
        assertEquals("김철수", m.representative)
        assertEquals("부산시 해운대로 5", m.addr)
        assertEquals("kim@example.com", m.email)
    }

    private fun sheet(a: MypageModifyActivity) =
        a.supportFragmentManager.findFragmentByTag("dialog") as ProfileBottomSheetDialog

    @Test
    fun cancelledGalleryPickUploadsNothing() {
        val a = open()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(a.binding.profileUpload)
        idleFor(100)
        click(sheet(a).binding.picture)
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
        idleFor(300)
        assertFalse(a.isFinishing)
        assertEquals(0, server.pictureBytes(1))
    }

    @Test
    fun recreatedScreenKeepsItsSheetAndGetsTheAnswers() {
        login()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val c = launch<MypageModifyActivity>()
        waitFor { c.get().binding.areaInput.text!!.isNotEmpty() }
        click(c.get().binding.profileUpload)
        idleFor(100)
        // After recreation the sheet is restored under its tag, and its picture choice still
        // reaches the new activity.
        c.recreate()
        val a = c.get()
        click(sheet(a).binding.picture)
        assertEquals(Intent.ACTION_PICK, shadowOf(a).nextStartedActivityForResult.intent.action)
        // Calling the view model's failure callback directly checks that the recreated activity
        // still observes it and closes.
        a.viewModel.onMemInfoFailed("회원정보 조회 실패하였습니다 500")
        assertTrue(a.isFinishing)
    }

    @Test
    fun memberInfoIsAskedOnceAndFailureClosesScreen() {
        GlobalApplication.INSTANCE.authStr = "Bearer wrong"
        val a = launch<MypageModifyActivity>().get()
        waitFor { a.isFinishing }
        // Idling after the close lets any second request surface, so a single toast means member
        // info was asked for only once.
        idleFor(500)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun blankRequiredFieldIsRefused() {
        val a = open()
        // Whitespace counts as blank, so the stored business type stays unchanged.
        a.binding.jobInput.setText("  ")
        click(a.binding.saveBtn)
        idleFor(300)
        assertEquals("필수 항목을 입력해주세요", toast())
        assertFalse(a.isFinishing)
        assertEquals("음식점", server.member(1).businessType)
    }

    @Test
    fun termsMustBeCheckedBeforeSaving() {
        val a = open("member4", "pass4444")
        // Member 4 has not agreed to the terms, so the agreement row shows and saving waits for
        // the checkbox.
        assertEquals(View.VISIBLE, a.binding.agreeLayout.visibility)
        click(a.binding.saveBtn)
        idleFor(300)
        assertEquals("약관 동의를 체크 해주세요", toast())
        assertFalse(server.member(4).isTermsAgreed)

        a.binding.agreeCheckbox.isChecked = true
        click(a.binding.saveBtn)
        waitFor { a.isFinishing }
        assertTrue(server.member(4).isTermsAgreed)
    }

    @Test
    fun emailAndPasswordPatterns() {
        assertTrue(Common.emailCheckPattern("a.b@example.co.kr"))
        // Rejected inputs: empty, no at sign, no dot after the domain, and a space.
        for (bad in listOf("", "ab.com", "a@b", "a b@example.com")) assertFalse(bad, Common.emailCheckPattern(bad))
        assertTrue(Common.passwordCheckPattern("abcd1234"))
        // Twenty characters pass and twenty-one fail. Seven characters, letters only and digits
        // only are also rejected, so the rule needs 8 to 20 characters with both letters and
        // digits.
        assertTrue(Common.passwordCheckPattern("a1".repeat(10)))
        for (bad in listOf("abc1234", "abcdefgh", "12345678", "a1".repeat(10) + "b")) {
            assertFalse(bad, Common.passwordCheckPattern(bad))
        }
    }
}
