/*
 * Application object for the whole process: it records whether the build is debuggable, loads the
 * stored auth string at startup, and installs a handler that logs any uncaught exception and then
 * ends the process. INSTANCE is set in the constructor, so it can be used as soon as the framework
 * creates the application, before onCreate runs.
 */
package kr.or.elravia.utils

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Process
import android.widget.Toast
import kr.or.elravia.custom.DayItemView
import kr.or.elravia.data.dto.MemInfo
import kotlin.system.exitProcess

class GlobalApplication : Application() {

    companion object {
        lateinit var INSTANCE: GlobalApplication
    }

    init {
        INSTANCE = this
    }


    var bView: DayItemView? = null
    var DEBUG_MODE = false

    var mToast: Toast? = null

    var memInfo: MemInfo? = null
    var authStr: String = ""

    override fun onCreate() {
        super.onCreate()
        DEBUG_MODE = isDebuggable(this)
        authStr = SharedPreference.getAuthStrPref(this).toString()
        // 인증 값 자체는 로그에 남기지 않음
        Dlog.d("auth : " + if (authStr.isNotEmpty()) "****" else "")
        // This handler is installed after the auth load, so an exception thrown earlier in
        // onCreate goes to the handler that was already in place.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler())

    }


    private fun isDebuggable(context: Context): Boolean {
        var debuggable = false

        val pm = context.packageManager
        try {
            val appinfo: ApplicationInfo = pm.getApplicationInfo(context.packageName, 0)
            // Kotlin's infix `and` binds tighter than `!=`, so the flags are masked first, and any
            // nonzero result means the debuggable bit is set.
            debuggable = 0 != appinfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: PackageManager.NameNotFoundException) {
            /* debuggable variable will remain false */
        }
        return debuggable
    }

    inner class UncaughtExceptionHandler() : Thread.UncaughtExceptionHandler {

        override fun uncaughtException(thread: Thread, throwable: Throwable) {

            Dlog.d("error ---> $throwable")
            Dlog.d("error msg---> ${throwable.message}")
            Process.killProcess(Process.myPid())
            // exitProcess(10) comes after the kill call as a further way out of the process.
            exitProcess(10)

        }
    }
}
