/*
 * Fetches pages of notices from NoticeRepository and publishes each result through LiveData. The
 * class serves as its own ViewModelProvider.Factory and as the repository's list listener, so
 * callers request a page with the last seen noticeNo and a page size. Success posts that page to
 * noticeListData, and failure posts the message to errorData.
 */
package kr.or.elravia.ui.notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kr.or.elravia.base.BaseView
import kr.or.elravia.data.dto.Notice
import kr.or.elravia.data.repository.NoticeRepository

/**
 * 공지사항 리스트 ViewModel
 */
class NoticeViewModel(private val view:BaseView):ViewModel(),
                                                 ViewModelProvider.Factory,
                                                 NoticeRepository.NoticeListListener{

    val noticeListData = MutableLiveData<ArrayList<Notice>>()
    val errorData = MutableLiveData<String>()

    // ViewModelProvider factory 를 만들어주기 위한 함수
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Builds a new instance around the same view rather than returning this, so the object
        // passed as factory is not the one observers get.
        return NoticeViewModel(view) as T
    }

    fun getNoticeList(noticeNo:Int,pageSize:Int) {
        NoticeRepository().getNoticeList(noticeNo,pageSize,this)
    }

    override fun onNoticeSucceed(d: ArrayList<Notice>) {
        // Holds only the latest page, not the accumulated list, and each page replaces the one
        // before it.
        noticeListData.value = d
    }

    override fun onNoticeFailed(msg: String) {
        errorData.value = msg
    }
}
