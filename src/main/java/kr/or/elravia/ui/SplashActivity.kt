/*
 * Start-up screen: asks VersionRepository for the server's version, then either shows an update
 * dialog or, after one second, opens MainActivity when logged in or LoginActivity when not. Each
 * path finishes this activity, so back never returns to it. A failed version check shows the
 * message and closes the screen.
 */
package kr.or.elravia.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import kr.or.elravia.R
import kr.or.elravia.data.repository.VersionRepository
import kr.or.elravia.ui.dialog.TwoBtnDialog
import kr.or.elravia.ui.login.LoginActivity
import kr.or.elravia.utils.Common

class SplashActivity : AppCompatActivity(),
    VersionRepository.VersionListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val versionRepository = VersionRepository()
        versionRepository.getVersion(this@SplashActivity)
    }

    override fun onVersionSucceed(version: String) {
        // When this reports an update, both dialog buttons finish the screen, so the app does not
        // go on to login or main.
        if (Common.getAppVersionCheck(this@SplashActivity, version)) {
            TwoBtnDialog(this@SplashActivity,
                "업데이트",
                "새로운 버전이 출시되어 업데이트 하시기바랍니다.",
                View.OnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // A market: URI opens the store listing for this app's own package name.
                    intent.data = Uri.parse("market://details?id=" + this@SplashActivity.packageName)
                    startActivity(intent)
                    finish()
                },
                View.OnClickListener { finish() }
            ).show()
        } else {
            // The delay is posted to the main looper, so the next activity is started on the UI
            // thread.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (Common.isLogin()) {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    } else {
                        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                    }
                    finish()
                }
            }, 1000)
        }
    }

    override fun onVersionFailed(msg: String) {
        Common.showToast(this@SplashActivity, msg)
        finish()
    }
}
