package kr.or.elravia.ui.search

import kr.or.elravia.ui.mypage.WebActivity

/**
 * 네이버 등 외부 페이지 (extra "url"); WebActivity 와 같고 기본 제목만 다름
 */
class NaverActivity : WebActivity() {

    override fun setTitleText(): String = intent.getStringExtra("title") ?: "네이버"
}
