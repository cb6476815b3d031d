/*
 * Reads and writes the app's small persistent settings (the auth string, the first-run flag, the
 * member number and the push switch), all as keys in one private preferences file named
 * ENOTE_PREF. Each setter commits with apply(), so getters see the new value at once while the
 * disk write runs in the background. Getters return fixed defaults for keys that were never
 * stored.
 */
package kr.or.elravia.utils

import android.content.Context

object SharedPreference {

    private const val ENOTE_PREF = "ENOTE_PREF"
    private const val AUTH_PREF = "AUTH_PREF"
    private const val IS_START_PREF = "IS_START_PREF"
    private const val MEMBER_NO_PREF = "MEMBER_NO_PREF"
    private const val PUSH_PREF = "PUSH_PREF"

    // Auth 정보 Set Get
    fun setAuthStrPref(context: Context, auth: String) {
        val pres = context.getSharedPreferences(ENOTE_PREF, Context.MODE_PRIVATE)
        val editor = pres.edit()
        editor.putString(AUTH_PREF, auth)
        editor.apply()
    }

    fun getAuthStrPref(context: Context): String? {
        val pres = context.getSharedPreferences(ENOTE_PREF, Context.MODE_PRIVATE)
        // Returns "" when no auth string has been saved, so a fresh install yields an empty
        // string.
        return pres.getString(AUTH_PREF, "")
    }

    // 설치 후 첫번째 실행인가 Set Get
    fun setIsFirstPref(context: Context, isFirst: Boolean) {
        val pres = context.getSharedPreferences(ENOTE_PREF, Context.MODE_PRIVATE)
        val editor = pres.edit()
        editor.putBoolean(IS_START_PREF, isFirst)
        editor.apply()
    }

    fun getIsFirstPref(context: Context): Boolean {
        val pres = context.getSharedPreferences(ENOTE_PREF, Context.MODE_PRIVATE)
        // Defaults to true, so a fresh install, or one after clearLoginInfo, counts as a first
        // run.
        return pres.getBoolean(IS_START_PREF, true)
    }

    // 회원 번호 Set Get
    fun setMemNoPref(context: Context, memNo: Int) {
        val pres = context.getSharedPreferences(ENOTE_PREF, Context.MODE_PRIVATE)
        val editor = pres.edit()
        editor.putInt(MEMBER_NO_PREF, memNo)
        editor.apply()
    }

    fun getMemNoPref(context: Context): Int {
        val pres = context.getSharedPreferences(ENOTE_PREF, Context.MODE_PRIVATE)
        // Returns 0 when no member number is stored.
        return pres.getInt(MEMBER_NO_PREF, 0)
    }

    fun clearLoginInfo(context: Context) {
        val pres = context.getSharedPreferences(ENOTE_PREF, Context.MODE_PRIVATE)
        val editor = pres.edit()
        // clear() removes every key in the file, not only the login data, so the first-run and
        // push flags also fall back to their true defaults.
        editor.clear()
        editor.apply()
    }

    fun setPushPref(context: Context, isOn: Boolean) {
        val pres = context.getSharedPreferences(ENOTE_PREF, Context.MODE_PRIVATE)
        val editor = pres.edit()
        editor.putBoolean(PUSH_PREF, isOn)
        editor.apply()
    }

    fun getPushPref(context: Context): Boolean {
        val pres = context.getSharedPreferences(ENOTE_PREF, Context.MODE_PRIVATE)
        // Push stays on by default until setPushPref is called with false.
        return pres.getBoolean(PUSH_PREF, true)
    }
}
