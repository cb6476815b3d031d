/*
 * Shows the page named by the intent's "url" extra in a WebView under the app bar, titled by the
 * "title" extra; the layout, title and UI setup are supplied to the base activity through these
 * overrides.
 */
package kr.or.elravia.ui.mypage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import kr.or.elravia.base.AppBarActivity
import kr.or.elravia.databinding.ActivityWebBinding

/**
 * extra "url" 페이지를 앱바 아래 WebView 로 보여줌 (제목: extra "title")
 */
open class WebActivity : AppBarActivity() {

    lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the lateinit binding is ready if the base class reads
        // it there.
        binding = ActivityWebBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun setLayoutId(): View = binding.root

    override fun setTitleText(): String = intent.getStringExtra("title") ?: ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun setUI() {
        binding.webview.settings.javaScriptEnabled = true
        // 링크도 앱 안의 WebView 에서 열림
        binding.webview.webViewClient = WebViewClient()
        binding.webview.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun setListener() {
    }

    /**
     * Back steps through the WebView history first and leaves the screen only when there is none.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) binding.webview.goBack()
        else super.onBackPressed()
    }
}
