/*
 * Exercises the main screen after login. Tabs are created on demand in one container and switched
 * by hiding the others, and each one is added only once. Tabs survive recreation without
 * duplicates and keep their loaded lists and the open profile sheet. The tests also cover a failed
 * member info request, the one-time redirect to profile editing for a member without agreed terms,
 * and the two-press back exit.
 */
package kr.or.elravia.ui

import android.Manifest
import android.os.Process
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.custom.ProfileBottomSheetDialog
import kr.or.elravia.ui.home.HomeFragment
import kr.or.elravia.ui.mypage.MypageFragment
import kr.or.elravia.ui.mypagemodify.MypageModifyActivity
import kr.or.elravia.ui.schedule.ScheduleFragment
import kr.or.elravia.ui.search.SearchFragment
import kr.or.elravia.ui.survey.SurveyFragment
import kr.or.elravia.utils.GlobalApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

class MainActivityTest : AppTest() {
    /**
     * A non-null member info on the application singleton is the sign that the main screen
     * finished loading.
     */
    private fun loaded() = GlobalApplication.INSTANCE.memInfo != null

    @Test
    fun tabsAreAddedOnceAndShownOneAtATime() {
        login()
        val main = launch<MainActivity>().get()
        waitFor(::loaded)
        assertEquals("서울지회", GlobalApplication.INSTANCE.memInfo!!.groupName)
        val fm = main.supportFragmentManager
        fun tabs() = fm.fragments.filter { it.id == R.id.nav_host }
        // Executing pending transactions makes the hidden flags current before reading them;
        // single() fails unless exactly one tab is visible.
        fun select(id: Int): Fragment {
            main.binding.navView.selectedItemId = id
            fm.executePendingTransactions()
            return tabs().single { !it.isHidden }
        }
        // Home comes last, so four new tabs are created before the test returns to the one added
        // at launch.
        val shown = listOf(R.id.navigation_survey, R.id.navigation_schedule, R.id.navigation_search,
            R.id.navigation_mypage, R.id.navigation_home).map(::select)
        assertEquals(listOf(SurveyFragment::class, ScheduleFragment::class, SearchFragment::class,
            MypageFragment::class, HomeFragment::class), shown.map { it::class })
        // Home was added at launch and sits at index 0, and reselecting it shows that same
        // instance, not a new one.
        assertSame(shown[4], tabs()[0])
        // Reselecting the current tab twice must return the same fragment and add nothing.
        assertSame(shown[1], select(R.id.navigation_schedule))
        assertSame(shown[1], select(R.id.navigation_schedule))
        assertEquals(5, tabs().size)
        assertNull(nextStarted())
    }

    @Test
    fun recreatedScreenKeepsEachTabOnceWithItsData() {
        login()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val c = launch<MainActivity>()
        waitFor(::loaded)
        fun fm() = c.get().supportFragmentManager
        fun tabs() = fm().fragments.filter { it.id == R.id.nav_host }
        fun list(tab: Int, f: () -> Fragment?): RecyclerView {
            c.get().binding.navView.selectedItemId = tab
            var l: RecyclerView? = null
            // Each round idles 100 ms, looks the tab's list up again and stops once it has rows.
            waitFor { idleFor(100); l = f()?.view?.findViewById(R.id.recyclerview); (l?.adapter?.itemCount ?: 0) > 0 }
            return l!!
        }
        // The survey tab is found by its tag f0, while the schedule tab is found by type.
        fun surveyList() = list(R.id.navigation_survey) { fm().findFragmentByTag("f0") }
        fun scheduleList() = list(R.id.navigation_schedule) { tabs().firstOrNull { it is ScheduleFragment } }
        surveyList()
        scheduleList()
        c.get().binding.navView.selectedItemId = R.id.navigation_mypage
        idleFor(100)
        click(c.get().findViewById(R.id.profile_edit))
        idleFor(100)

        // Recreation rebuilds the activity from saved fragment state, which is where tabs could be
        // duplicated or the sheet lost.
        c.recreate()
        waitFor(::loaded)
        assertTrue(tabs().single { !it.isHidden } is MypageFragment)
        val sheet = fm().findFragmentByTag("dialog") as ProfileBottomSheetDialog
        click(sheet.binding.camera)
        // Camera permission was granted up front, so the restored sheet's camera choice goes
        // straight to the capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(c.get()).nextStartedActivityForResult.intent.action)
        assertEquals(3, surveyList().adapter!!.itemCount)
        assertEquals(3, scheduleList().adapter!!.itemCount)
        // Four tabs are expected: home plus the three visited, because search was never opened
        // here.
        assertEquals(4, tabs().size)
        assertEquals(setOf(HomeFragment::class, SurveyFragment::class, ScheduleFragment::class, MypageFragment::class),
            tabs().map { it::class }.toSet())
    }

    @Test
    fun memberInfoFailureEndsProgress() {
        GlobalApplication.INSTANCE.authStr = "Bearer wrong"
        launch<MainActivity>()
        // Two toasts mean both requests have failed, and the progress dialog must be dismissed
        // rather than left showing.
        waitFor { ShadowToast.shownToastCount() == 2 } // member info and the home tab's data
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun termsNotAgreedOpensProfileEditingOnlyOnFirstRun() {
        login("member4", "pass4444")
        launch<MainActivity>()
        val edit = waitForStarted()
        assertEquals(MypageModifyActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("isFirst", false))
        // Clearing member info forces a fresh fetch on the second launch, and the redirect must
        // not happen again.
        GlobalApplication.INSTANCE.memInfo = null
        launch<MainActivity>()
        waitFor(::loaded)
        assertNull(nextStarted())
    }

    @Test
    fun backTwiceExits() {
        login()
        val main = launch<MainActivity>().get()
        main.onBackPressed()
        assertEquals("'뒤로'버튼을 한번 더 누르시면 종료됩니다.", toast())
        assertFalse(main.isFinishing)
        // Sleeping past the window expires the first press, so the next press counts as a first
        // press again and only the press after it exits.
        Thread.sleep(2100) // the window is on the wall clock
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
