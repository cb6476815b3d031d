/*
 * Hosts the main screen's five bottom-navigation tabs. Each tab is a fragment created on its first
 * selection and added to nav_host once; after that, switching only hides the active fragment and
 * shows the chosen one, so every tab keeps its views and state. The active field must point at the
 * fragment currently shown, because every switch hides it; onCreate sets it before any switch can
 * happen. At start the screen also loads member info, and on a first launch with terms not yet
 * agreed it opens MypageModifyActivity. Leaving takes two back presses within two seconds.
 */
package kr.or.elravia.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import kr.or.elravia.R
import kr.or.elravia.data.dto.MemInfo
import kr.or.elravia.data.repository.MemInfoRepository
import kr.or.elravia.databinding.ActivityMainBinding
import kr.or.elravia.ui.home.HomeFragment
import kr.or.elravia.ui.mypage.MypageFragment
import kr.or.elravia.ui.mypagemodify.MypageModifyActivity
import kr.or.elravia.ui.schedule.ScheduleFragment
import kr.or.elravia.ui.search.SearchFragment
import kr.or.elravia.ui.survey.SurveyFragment
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.SharedPreference

class MainActivity : AppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    MemInfoRepository.MemInfoListener {
    /**
     * Time of the last counted back press in milliseconds; 0 makes the first press always start a
     * new two-second window.
     */
    private var backKeyPressedTime: Long = 0
    private var homeFragment: HomeFragment? = null
    private var surveyFragment: SurveyFragment? = null
    private var scheduleFragment: ScheduleFragment? = null
    private var searchFragment: SearchFragment? = null
    private var mypageFragment: MypageFragment? = null
    lateinit var binding: ActivityMainBinding
    /**
     * Reading this before it is set throws, so onCreate must assign it from a restored fragment or
     * a new HomeFragment before the listener is attached.
     */
    lateinit var active: Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After re-creation the fragment manager brings back the opened tabs; they are taken up
        // again, and the one not hidden is active.
        supportFragmentManager.fragments.forEach {
            // Fragments of any other type skip the isHidden check below, so they never become
            // active.
            when (it) {
                is HomeFragment -> homeFragment = it
                is SurveyFragment -> surveyFragment = it
                is ScheduleFragment -> scheduleFragment = it
                is SearchFragment -> searchFragment = it
                is MypageFragment -> mypageFragment = it
                else -> return@forEach
            }
            if (!it.isHidden) active = it
        }
        // With no HomeFragment brought back, the screen starts on a new one, which is added and
        // made active.
        if (homeFragment == null) {
            homeFragment = HomeFragment()
            // commit only schedules the transaction, but transactions run in commit order, so a
            // later hide or show still finds this fragment added.
            supportFragmentManager.beginTransaction().add(R.id.nav_host, homeFragment!!).commit()
            active = homeFragment!!
        }
        binding.navView.setOnNavigationItemSelectedListener(this)
        // The progress indicator stays up until one of the member-info callbacks turns it off.
        Common.progressOn(this@MainActivity)
        val memInfoRepository = MemInfoRepository()
        memInfoRepository.getMemInfo(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each branch adds its fragment on first use, then hides the active one and shows the
        // chosen one in a second transaction that runs after the add. Reselecting the current tab
        // hides and shows the same fragment in one transaction, which leaves it visible.
        when (item.itemId) {
            R.id.navigation_home -> {
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    supportFragmentManager.beginTransaction().add(R.id.nav_host, homeFragment!!)
                        .commit()
                }
                supportFragmentManager.beginTransaction().hide(active).show(homeFragment!!).commit()
                active = homeFragment!!
            }
            R.id.navigation_survey -> {
                if (surveyFragment == null) {
                    surveyFragment = SurveyFragment()
                    supportFragmentManager.beginTransaction().add(R.id.nav_host, surveyFragment!!)
                        .commit()
                }
                supportFragmentManager.beginTransaction().hide(active).show(surveyFragment!!)
                    .commit()
                active = surveyFragment!!
            }
            R.id.navigation_schedule -> {
                if (scheduleFragment == null) {
                    scheduleFragment = ScheduleFragment()
                    supportFragmentManager.beginTransaction().add(R.id.nav_host, scheduleFragment!!)
                        .commit()
                }
                supportFragmentManager.beginTransaction().hide(active).show(scheduleFragment!!)
                    .commit()
                active = scheduleFragment!!
            }
            R.id.navigation_search -> {
                if (searchFragment == null) {
                    searchFragment = SearchFragment()
                    supportFragmentManager.beginTransaction().add(R.id.nav_host, searchFragment!!)
                        .commit()
                }
                supportFragmentManager.beginTransaction().hide(active).show(searchFragment!!)
                    .commit()
                active = searchFragment!!
            }
            R.id.navigation_mypage -> {
                if (mypageFragment == null) {
                    mypageFragment = MypageFragment()
                    supportFragmentManager.beginTransaction().add(R.id.nav_host, mypageFragment!!)
                        .commit()
                }
                supportFragmentManager.beginTransaction().hide(active).show(mypageFragment!!)
                    .commit()
                active = mypageFragment!!
            }
        }
        // Returning true lets the bar mark the item as selected.
        return true
    }

    /**
     * MypageFragment asks for permissions through this activity, so the answer is handed on to it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If the mypage tab was never opened, the field is null and nothing is forwarded.
        mypageFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        // Example: a press at t=10000 stores 10000 and shows the toast; a press at 11500 is within
        // 12000 and exits, while one at 12500 starts a new window instead.
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis()
            Common.showToast(
                this@MainActivity,
                "'뒤로'버튼을 한번 더 누르시면 종료됩니다."
            )
            return
        }
        if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
            // The task is moved back and removed from recents, then the process is ended.
            moveTaskToBack(true)
            finishAndRemoveTask()
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    override fun onMemInfoSucceed(d: MemInfo) {
        Common.progressOff()
        // The flag is cleared only when the edit screen is opened; if terms are already agreed it
        // stays set, and the check runs again on the next start.
        if (SharedPreference.getIsFirstPref(this)) {
            if (!d.isTermsAgreed) {
                SharedPreference.setIsFirstPref(this, false)
                val intent: Intent = Intent(
                    this,
                    MypageModifyActivity::class.java
                )
                    .putExtra("isFirst", true)
                startActivity(intent)
            }
        }
    }

    /**
     * On failure the main screen stays open with only a toast; the first-launch check is not done.
     */
    override fun onMemInfoFailed(msg: String) {
        Common.progressOff()
        Common.showToast(this@MainActivity, msg)
    }
}
