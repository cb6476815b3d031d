/*
 * Requests one page of notifications from the remote API and passes the result to a listener
 * asynchronously. getNotificationList builds the call from the shared API service and enqueues it.
 * It then maps Retrofit's callbacks onto the nested listener's success and failure methods.
 */
package kr.or.elravia.data.repository

import java.util.ArrayList

import kr.or.elravia.data.dto.Notification
import kr.or.elravia.retrofit.RetrofitSender

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationRepository {

    // 알림함 리스트
    fun getNotificationList(notiNo: Int, pageSize: Int, notificationListListener : NotificationListListener){
        // Without an API service nothing is sent and the listener never hears back.
        val call: Call<ArrayList<Notification>>? = RetrofitSender.getApiService()?.apiNotificationListGET(notiNo, pageSize)
        call?.enqueue(object : Callback<ArrayList<Notification>> {
            override fun onResponse(
                call: Call<ArrayList<Notification>>,
                response: Response<ArrayList<Notification>>
            ) {
                if (response.isSuccessful) {
                    // A successful reply with no body triggers neither callback, so a caller
                    // waiting on one of them keeps waiting.
                    response.body()?.let {
                        notificationListListener.onNotificationSucceed(it)
                    }
                } else {
                    notificationListListener.onNotificationFailed("알림 조회 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<ArrayList<Notification>>, t: Throwable) {
                // Transport errors land here; a null throwable message shows as "null" in the
                // text.
                notificationListListener.onNotificationFailed("알림 조회 실패하였습니다 ${t.message}")
            }
        })
    }

    interface NotificationListListener {
        fun onNotificationSucceed(d: ArrayList<Notification>)
        fun onNotificationFailed(msg: String)
    }
}
