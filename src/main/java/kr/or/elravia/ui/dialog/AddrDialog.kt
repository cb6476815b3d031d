/*
 * Shows a full-screen translucent dialog holding a WebView that loads addr.html from the main
 * server URL. The page reaches Android code through the bridge object registered as "Android". Its
 * setAddr call hands the address to the listener and closes the dialog, while the close button
 * closes it with no result.
 */
package kr.or.elravia.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import kr.or.elravia.contract.OnAddrSelectedListener
import kr.or.elravia.databinding.DialogAddrBinding
import kr.or.elravia.utils.Constants

/**
 * 주소 검색 웹페이지 다이얼로그. The page hands the chosen address to Android.setAddr(addr).
 */
class AddrDialog(context: Context, private val listener: OnAddrSelectedListener)
    : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    private lateinit var binding: DialogAddrBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh LayoutParams replaces the window's attributes, so only the dim-behind flag and a
        // 0.7 dim amount are set on it.
        val lpWindow = WindowManager.LayoutParams()
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lpWindow.dimAmount = 0.7f
        window?.attributes = lpWindow
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogAddrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // JavaScript must be on for the page to call the bridge.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = WebViewClient()
        binding.webview.addJavascriptInterface(object {
            // Called on a WebView thread, so the result goes back to the main thread.
            @JavascriptInterface
            fun setAddr(addr: String) {
                binding.webview.post {
                    // The listener gets the address before the dialog is dismissed.
                    listener.onSelectedAddr(addr)
                    dismiss()
                }
            }
        }, "Android")
        binding.webview.loadUrl(Constants.SERVER_MAIN_URL + "addr.html")

        binding.closeBtn.setOnClickListener { dismiss() }
    }
}
