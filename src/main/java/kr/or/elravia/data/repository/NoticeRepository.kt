/*
 * Fetches notices from the remote API and hands each outcome to a caller-supplied listener instead
 * of returning it. It can fetch either one page of the list or a single notice. Each method builds
 * a Retrofit call from the API service and enqueues it, so the request runs asynchronously. The
 * result comes back through a nested listener interface that has one success method and one
 * failure method. No state is kept between calls, so the two methods can be used in any order.
 */
package kr.or.elravia.data.repository

import java.util.ArrayList

import kr.or.elravia.data.dto.Notice
import kr.or.elravia.retrofit.RetrofitSender

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoticeRepository {

    // 공지사항 리스트
    fun getNoticeList(noticeNo: Int, pageSize: Int, noticeListener : NoticeListListener){
        // If getApiService() yields null, call is null, nothing is enqueued and the listener is
        // never called; both arguments go to the API unchanged.
        val call: Call<ArrayList<Notice>>? = RetrofitSender.getApiService()?.apiNoticeListGET(noticeNo, pageSize)
        call?.enqueue(object : Callback<ArrayList<Notice>> {
            override fun onResponse(
                call: Call<ArrayList<Notice>>,
                response: Response<ArrayList<Notice>>
            ) {
                if (response.isSuccessful) {
                    // A 2xx response with a null body, such as an empty 204 reply, calls neither
                    // listener method.
                    response.body()?.let {
                        noticeListener.onNoticeSucceed(it)
                    }
                } else {
                    // For a non-2xx reply the message ends with the HTTP status, so a 404 reply
                    // ends the text with "404".
                    noticeListener.onNoticeFailed("공지사항 조회 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<ArrayList<Notice>>, t: Throwable) {
                // Network and conversion errors land here; if the throwable has no message, the
                // text ends in "null".
                noticeListener.onNoticeFailed("공지사항 조회 실패하였습니다 ${t.message}")
            }
        })
    }

    interface NoticeListListener {
        fun onNoticeSucceed(d: ArrayList<Notice>)
        fun onNoticeFailed(msg: String)
    }

    // 공지상세
    fun getNoticeDetail(noticeNo: Int, noticeDetailListListener : NoticeDetailListListener){
        // Same flow as the list request but yields one Notice; a null service likewise means no
        // callback at all.
        val call: Call<Notice>? = RetrofitSender.getApiService()?.apiNoticeDetailGET(noticeNo)
        call?.enqueue(object : Callback<Notice> {
            override fun onResponse(
                call: Call<Notice>,
                response: Response<Notice>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        noticeDetailListListener.onNoticeSucceed(it)
                    }
                } else {
                    noticeDetailListListener.onNoticeFailed("공지사항 조회 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<Notice>, t: Throwable) {
                noticeDetailListListener.onNoticeFailed("공지사항 조회 실패하였습니다 ${t.message}")
            }
        })
    }

    interface NoticeDetailListListener {
        fun onNoticeSucceed(d: Notice)
        fun onNoticeFailed(msg: String)
    }
}
