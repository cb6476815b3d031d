/*
 * Sends a token registration request through the shared Retrofit service and reports the result to
 * FcmListener.
 */
package kr.or.elravia.data.repository

import kr.or.elravia.retrofit.RetrofitSender

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FcmRepository {

    // FCM 토큰 등록
    fun setFcmPUT(token: String, fcmListener : FcmListener){
        // If getApiService() returns null, no request is sent and the listener is never called.
        val call: Call<ResponseBody>? = RetrofitSender.getApiService()?.apiFcmTokenoPUT(token)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    fcmListener.onFcmSucceed()
                } else {
                    // A non-success HTTP status is reported with its code.
                    fcmListener.onFcmFailed("FCM 등록 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A network failure is reported with the exception message, which shows as "null"
                // if it has none.
                fcmListener.onFcmFailed("FCM 등록 실패하였습니다 ${t.message}")
            }
        })
    }

    interface FcmListener {
        fun onFcmSucceed()
        fun onFcmFailed(msg: String)
    }
}
