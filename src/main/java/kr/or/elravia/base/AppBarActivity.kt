/*
 * A base activity for screens with an app bar. In onCreate it shows the view from setLayoutId and
 * puts setTitleText into the app_bar_title view. It installs the toolbar as the action bar with a
 * back indicator, and only then calls setUI and then setListener.
 */
package kr.or.elravia.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import kr.or.elravia.R

/**
 * 앱바(app_bar_title include)를 가진 화면의 기본 클래스.
 * Subclasses set their binding before super.onCreate, since setLayoutId is called from here.
 */
abstract class AppBarActivity : AppCompatActivity() {

    abstract fun setLayoutId(): View
    abstract fun setTitleText(): String
    abstract fun setUI()
    abstract fun setListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the findViewById calls. The layout must contain app_bar_title and
        // toolbar, or the title assignment throws.
        setContentView(setLayoutId())
        findViewById<AppCompatTextView>(R.id.app_bar_title).text = setTitleText()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowCustomEnabled(true)
        // The default title is hidden so that only the custom app_bar_title text shows.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.btn_back)
        setUI()
        setListener()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed()
        return true
    }
}
