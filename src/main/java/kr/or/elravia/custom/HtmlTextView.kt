/*
 * A TextView that shows an HTML string as styled text.
 */
package kr.or.elravia.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/**
 * HTML 본문을 서식 있는 텍스트로 보여주는 TextView
 */
class HtmlTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setHtmlText(html: String) {
        // Legacy mode separates block-level elements with blank lines.
        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
