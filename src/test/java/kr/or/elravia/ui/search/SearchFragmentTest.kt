/*
 * Exercises the member search tab against the four seeded API members. It covers keyword search
 * with its empty-result layout and clear button, the member dialog's call, SMS and save-contact
 * actions, and the Naver button. openTab() must run first in each test, since it sets main and
 * waits for the unfiltered list; search() and row() then act on that activity's list.
 */
package kr.or.elravia.ui.search

import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SearchFragmentTest : AppTest() {
    private lateinit var main: MainActivity
    private val input get() = main.findViewById<EditText>(R.id.search_input)
    private val list get() = main.findViewById<RecyclerView>(R.id.recyclerview)

    private fun openTab() {
        login()
        main = launch<MainActivity>().get()
        click(main.findViewById(R.id.navigation_search))
        // An empty keyword is answered with every member, so four rows mark the first load as
        // done.
        waitFor { list?.adapter?.itemCount == 4 }
    }

    private fun search(text: String, count: Int) {
        input.setText(text)
        // Fires the keyboard search action on the field directly, as pressing search on the
        // keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.adapter!!.itemCount == count }
        idleFor(200)
    }

    /**
     * Lays the list out at a fixed 1080x1920 so that the row at position i is bound; before any
     * layout, findViewHolderForAdapterPosition gives null.
     */
    private fun row(i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun keywordSearchEmptyStateAndClear() {
        openTab()
        val delete = main.findViewById<View>(R.id.delete)
        val noData = main.findViewById<View>(R.id.no_data_layout)
        // Only member2's group name, 부산지회, contains this keyword, so one row is expected.
        search("부산", 1)
        assertEquals("부산지회", row(0).findViewById<TextView>(R.id.group_name).text.toString())
        assertEquals(View.GONE, noData.visibility)
        assertEquals(View.VISIBLE, delete.visibility)
        search("없는회원", 0)
        assertEquals(View.VISIBLE, noData.visibility)
        click(delete)
        assertEquals("", input.text.toString())
        assertEquals(View.GONE, delete.visibility)
        // A blank search brings back all four members and hides the empty layout again.
        search("", 4)
        assertEquals(View.GONE, noData.visibility)
    }

    @Test
    fun memberDialogCallSmsAndSaveContact() {
        openTab()
        // Row 0 is member1, 김민수, whose seeded number is 010-1111-1111.
        click(row(0))
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(R.id.call))
        nextStarted()!!.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:010-1111-1111", it.dataString)
        }
        click(dialog.findViewById(R.id.sms_send))
        nextStarted()!!.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("sms:010-1111-1111", it.dataString)
        }
        click(dialog.findViewById(R.id.phone_save))
        nextStarted()!!.let {
            assertEquals(ContactsContract.Intents.Insert.ACTION, it.action)
            assertEquals("010-1111-1111", it.getStringExtra(ContactsContract.Intents.Insert.PHONE))
            assertEquals("김민수", it.getStringExtra(ContactsContract.Intents.Insert.NAME))
        }
        click(dialog.findViewById(R.id.cancel_btn))

        // Row 2 is member3, seeded with no telephone number, so each action only shows a toast and
        // starts no activity.
        click(row(2))
        val noTel = ShadowDialog.getLatestDialog()
        for (id in intArrayOf(R.id.call, R.id.sms_send, R.id.phone_save)) {
            click(noTel.findViewById(id))
            assertEquals("등록된 번호가 없습니다", toast())
            assertNull(nextStarted())
        }
    }

    @Test
    fun naverButtonOpensNaverPage() {
        openTab()
        click(main.findViewById(R.id.naver_btn))
        val next = nextStarted()!!
        assertEquals(NaverActivity::class.java.name, next.component!!.className)
        val naver = launch<NaverActivity>(next).get()
        assertEquals("네이버", naver.findViewById<TextView>(R.id.app_bar_title).text.toString())
        assertEquals("https://www.naver.com/", shadowOf(naver.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
