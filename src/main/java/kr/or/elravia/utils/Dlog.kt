/*
 * Debug logging that writes to one tag, only while GlobalApplication's DEBUG_MODE is on. Each
 * message is prefixed with the calling file and method, taken from the stack.
 */
package kr.or.elravia.utils

import android.util.Log

object Dlog {
    private const val TAG = "applog"

    fun e(message: String) {
        if (GlobalApplication.INSTANCE.DEBUG_MODE) Log.e(TAG, buildLogMsg(message))
    }

    fun w(message: String) {
        if (GlobalApplication.INSTANCE.DEBUG_MODE) Log.w(TAG, buildLogMsg(message))
    }

    fun i(message: String) {
        if (GlobalApplication.INSTANCE.DEBUG_MODE) Log.i(TAG, buildLogMsg(message))
    }

    fun d(message: String) {
        if (GlobalApplication.INSTANCE.DEBUG_MODE) Log.d(TAG, buildLogMsg(message))
    }

    fun v(message: String) {
        if (GlobalApplication.INSTANCE.DEBUG_MODE) Log.v(TAG, buildLogMsg(message))
    }

    fun buildLogMsg(message: String): String {

        // Index 4 is expected to be whoever called e/w/i/d/v. The frames above it are the
        // stack-reading calls, buildLogMsg and the level method, so calling buildLogMsg directly
        // shifts this by one frame.
        val ste = Thread.currentThread().stackTrace[4]

        // Only a .java suffix is removed, so callers in Kotlin files show with their .kt suffix.
        val fileName =ste.fileName.replace(".java", "");
        val sb = StringBuilder()
        sb.append("[").append(fileName).append("::").append(ste.methodName).append("]")
        sb.append(message)

        return sb.toString()
    }
}
