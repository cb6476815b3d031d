/*
 * Sends a membership withdrawal request through the shared Retrofit service and reports the result
 * to LeaveListener.
 */
package kr.or.elravia.data.repository

import kr.or.elravia.retrofit.RetrofitSender

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaveRepository {

    // 회원탈퇴
    fun setMemberLeavePost(leaveListener : LeaveListener){
        // If getApiService() returns null, nothing is sent and neither callback runs.
        val call: Call<ResponseBody>? = RetrofitSender.getApiService()?.apiLeavePOST()
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    leaveListener.onLeaveSucceed()
                } else {
                    // A non-success HTTP status is reported with its code.
                    leaveListener.onLeaveFailed("회원탈퇴 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure is reported with the exception message, which may print as
                // "null".
                leaveListener.onLeaveFailed("회원탈퇴 실패하였습니다 ${t.message}")
            }
        })
    }

    interface LeaveListener {
        fun onLeaveSucceed()
        fun onLeaveFailed(msg: String)
    }
}
