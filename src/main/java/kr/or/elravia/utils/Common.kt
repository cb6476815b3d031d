/*
 * Shared static helpers for screens. They cover a single loading dialog held in one field, reuse
 * of the toast kept in GlobalApplication, runtime-permission checks, dp/px conversion and screen
 * size, regex checks for email and password, single-field reads from JSON with Gson, parsing and
 * formatting of server timestamps shaped yyyy-MM-dd'T'HH:mm:ss.SSS, writing bitmaps to the cache
 * folder, and an app-version comparison. progressOff dismisses only the dialog created by the
 * latest progressOn. Login state is read from GlobalApplication.authStr.
 */
package kr.or.elravia.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.Time
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import kr.or.elravia.R

/**
 * Common Method Class
 */

object Common {
    /**
     * Holds the dialog from the latest progressOn; only progressOff, after dismissing a dialog
     * that is still showing, sets it back to null.
     */
    private var progressDialog: AppCompatDialog? = null
    fun progressOn(activity: Activity?) {
        // A finishing activity cannot host a new window, so no dialog is built and the field keeps
        // its previous value.
        if (activity == null || activity.isFinishing) {
            return
        }
        progressDialog = AppCompatDialog(activity)
        // Not cancelable, so the back key does not close it; only progressOff removes it.
        progressDialog?.setCancelable(false)
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A transparent background and zero dim show just the progress layout, without darkening
        // the screen behind.
        progressDialog?.window?.setDimAmount(0f)
        progressDialog?.setContentView(R.layout.progress_loading)
        progressDialog?.window?.attributes?.windowAnimations = R.style.ProgressDialogAnimation

        progressDialog?.show()
    }

    fun progressOff() {
        // If the dialog was already dismissed some other way, isShowing is false and the field is
        // left untouched.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    /**
     * Keeps the text before the first T and swaps hyphens for dots, so a value shaped
     * yyyy-MM-ddTHH:mm becomes yyyy.MM.dd.
     */
    fun dateSplitDay(date: String): String {
        return date.split("T")[0].replace("-", ".")
    }

    fun showToast(context: Context?, message: String?) {
        // One Toast is created and then reused with new text, so every call shows the same Toast
        // object.
        if (GlobalApplication.INSTANCE.mToast == null) {
            // The kept toast holds the application, not the first screen that showed it.
            GlobalApplication.INSTANCE.mToast = Toast.makeText(context?.applicationContext, message, Toast.LENGTH_SHORT)
        } else {
            GlobalApplication.INSTANCE.mToast?.setText(message)
        }
        GlobalApplication.INSTANCE.mToast?.show()
    }

    fun albumPermissionCheck(context: Context): Boolean {
        // True only when both storage read and storage write are granted.
        return if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            false
        }
    }

    fun cameraPermissionCheck(context: Context): Boolean {
        // Same as albumPermissionCheck, plus the camera permission.
        return if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            false
        }
    }

    fun emailCheckPattern(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // densityDpi / 160 is the dp scale: at 480 dpi, 10 dp gives 10 × 3 = 30 px.
        return dp * (metrics.densityDpi / 160f)
    }

    fun convertPixelsToDp(px: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Inverse of convertDpToPixel: 30 px at 480 dpi gives 30 / 3 = 10 dp.
        return px / (metrics.densityDpi / 160f)
    }

    fun getScreenSizeWidth(activity: Activity): Int {
        val dm = DisplayMetrics()
        val display = activity.windowManager.defaultDisplay
        display.getMetrics(dm)
        return dm.widthPixels
    }

    fun getScreenSizeHeight(activity: Activity): Int {
        val dm = DisplayMetrics()
        val display = activity.windowManager.defaultDisplay
        display.getMetrics(dm)
        return dm.heightPixels
    }

    // 1,000 콤마 넣기
    fun moneyFormat(m: Int): String {
        // Groups by thousands with the default locale's symbols, e.g. 1234567 becomes 1,234,567.
        val df = DecimalFormat("###,###")
        return df.format(m)
    }

    /**
     * The lookaheads need at least one letter and one digit, and the total length must be 8 to 20
     * characters of any kind: abcdefg1 passes, abcdefgh fails.
     */
    private const val PASSWORD_PATTERN = "^(?=.*[A-Za-z])(?=.*[0-9]).{8,20}$"
    // 비밀번호 check
    fun passwordCheckPattern(pw: String): Boolean {
        return Pattern.matches(PASSWORD_PATTERN, pw)
    }

    // Json 객체를 String으로 반환
    fun getJsonPrimitiveString(json: String?, member: String): String {
        val jsonParser = JsonParser()
        // {} 객체
        val `object` = jsonParser.parse(json).asJsonObject
        // “” String
        val getObject = `object`.getAsJsonPrimitive(member)

        // A missing member makes getAsJsonPrimitive return null, and this read then throws.
        return getObject.asString
    }

    // Json 객체를 int 로반환
    fun getJsonPrimitiveInt(json: String?, member: String): Int {
        val jsonParser = JsonParser()
        // {} 객체
        val `object` = jsonParser.parse(json).asJsonObject
        // “” String
        val getObject = `object`.getAsJsonPrimitive(member)
        // A quoted numeric string such as "12" is parsed as well, while non-numeric text throws
        // NumberFormatException.
        return getObject.asInt
    }

    fun isLogin(): Boolean {
        // Logged in means authStr is anything other than the empty string.
        return if(GlobalApplication.INSTANCE.authStr != "") {
            true
        } else {
            false
        }
    }

    // 파일 이름 만들기
    fun createFileName(): String {
        val t = Time()
        t.setToNow() // 현재시간으로 초기화
        val tileFileSec = t.second
        val timeFileMinute = t.minute
        val timeFileDate = t.yearDay
        val timeFilemonth = t.month

        // The parts are joined without padding in minute, year-day, second, month order, with
        // month zero-based: minute 5, day 40, second 7, month 1 gives "54071".
        return "" + timeFileMinute + timeFileDate + tileFileSec + timeFilemonth
    }

    // Bitmap 캐쉬폴더에 저장하기
    fun saveBitmapToFile(
        context: Context,
        bitmap: Bitmap,
        name: String
    ): File {
        //create a file to write bitmap data
        val storage = context.cacheDir
        // An existing file with the same name is reused: createNewFile leaves it in place, and
        // FileOutputStream truncates it before writing.
        val fileName = "$name.png"
        val tempFile = File(storage, fileName)
        try {
            tempFile.createNewFile()

            //write the bitmap in file
            val fos = FileOutputStream(tempFile)
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
        } catch (e: FileNotFoundException) {
        } catch (e: IOException) {
        }
        // The File is returned even when writing threw, because both exceptions are caught above.
        return tempFile
    }

    // Uri로 파일 경로 구하기
    fun getFilePath(context: Context, uri: Uri): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // Only the DATA column is requested. A null cursor gives null, and use closes the cursor
        // after the first row is read.
        val cursor: Cursor? = context.getContentResolver().query(uri, proj, null, null, null)
        return if (cursor == null) {
            null
        } else cursor.use {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        }
    }

    // 키보드 숨기기
    fun hideKeyboard(context: Context, view: View) {
        val mgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard with no extra conditions, using the window that holds the
        // given view.
        mgr.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // 설문 날짜에 따른 유효한지 판단
    @Throws(Exception::class)
    fun isEnablePoll(expireDate: String): Boolean {
        val todayDate = Date()

        // Parsed in the default time zone, and a mismatched string throws ParseException.
        val sf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val exdate = sf.parse(expireDate)
        val result = (exdate.compareTo(todayDate))

        // Date.compareTo gives 0 or 1 when the expiry is now or later, so the poll stays valid
        // through its exact expiry instant.
        return result >= 0
    }

    // 설문 날짜 한글로 변환해주기
    @Throws(Exception::class)
    fun dateToKorean(date: String): String {
        val sf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val d = sf.parse(date)

        // E writes the short weekday name of the default locale before 요일.
        val tf = SimpleDateFormat("yyyy년 MM월 dd일 E요일")
        return tf.format(d)
    }

    // Integer 두자리 수 비교 (01 1인경우 01로 해주기)
    fun firstNumberZero(num: Int): String {
        // Pads single digits: 7 becomes "07", and 12 stays "12".
        return if (num < 10) {
            "0$num"
        } else {
            Integer.toString(num)
        }
    }

    // 업데이트 버전 체크
    fun getAppVersionCheck(context:Context, serverVersion:String):Boolean  {
        // With no server version given, no update is reported.
        if(TextUtils.isEmpty(serverVersion)) {
            return false
        }
        // 현재 버전
        var version:String? = null
        try {
            val i:PackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            version = i.versionName
        } catch (e:Exception) {
            e.printStackTrace()
        }

        // Only the first two dot-separated numbers count: current 1.2.9 against server 1.3.0 gives
        // true via minor 2 < 3, and 2.0 against 1.9 gives false.
        val currentSplit = version!!.split("\\.".toRegex()).toTypedArray()
        val serverSplit = serverVersion.split("\\.".toRegex()).toTypedArray()

        val cMajor = currentSplit[0].toInt()
        val sMajor = serverSplit[0].toInt()

        val cMinor = currentSplit[1].toInt()
        val sMinor = serverSplit[1].toInt()

        var isUpdate = false

        if (cMajor < sMajor) {
            isUpdate = true
        }else if (cMajor == sMajor && cMinor < sMinor) {
            isUpdate = true
        }

        return isUpdate
    }
}
