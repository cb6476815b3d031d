/*
 * Reads and updates member information through the shared Retrofit service, and each operation
 * reports to its own listener interface. On a successful reply with a body, both the GET and PUT
 * paths pass the returned MemInfo to the listener and then store it in
 * GlobalApplication.INSTANCE.memInfo. After a successful update, the application-wide copy
 * therefore holds the object the server returned, not the one the caller sent.
 */
package kr.or.elravia.data.repository

import kr.or.elravia.data.dto.MemInfo
import kr.or.elravia.retrofit.RetrofitSender
import kr.or.elravia.utils.GlobalApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MemInfoRepository {

    interface MemInfoListener {
        fun onMemInfoSucceed(d: MemInfo)
        fun onMemInfoFailed(msg: String)
    }

    interface MemInfoSetListener {
        fun onMemInfoSetSucceed(d: MemInfo)
        fun onMemInfoSetFailed(msg: String)
    }

    fun getMemInfo(memListener: MemInfoListener) {
        RetrofitSender.getApiService()?.apiMemberInfoGET()?.enqueue(object : Callback<MemInfo> {
            override fun onResponse(call: Call<MemInfo>, response: Response<MemInfo>) {
                if (response.isSuccessful) {
                    val memInfoData = response.body()
                    if (memInfoData != null) {
                        // The listener runs before the global copy is replaced, so reading
                        // GlobalApplication.INSTANCE.memInfo inside the callback still gives the
                        // previous value.
                        memListener.onMemInfoSucceed(memInfoData)
                        GlobalApplication.INSTANCE.memInfo = memInfoData
                    }
                } else {
                    memListener.onMemInfoFailed("회원정보 조회 실패하였습니다 " + response.code())
                }
            }

            override fun onFailure(call: Call<MemInfo>, t: Throwable) {
                memListener.onMemInfoFailed("회원정보 조회 실패하였습니다 " + t.message)
            }
        })
    }

    /**
     * The edited memInfo is sent as the request body, and local state changes only when the server
     * returns a MemInfo.
     */
    fun setMemInfo(memInfo: MemInfo, memInfoSetListener: MemInfoSetListener) {

        RetrofitSender.getApiService()?.apiMemberInfoPUT(memInfo)
            ?.enqueue(object : Callback<MemInfo> {
                override fun onResponse(call: Call<MemInfo>, response: Response<MemInfo>) {
                    if (response.isSuccessful) {
                        val memInfoData = response.body()
                        if (memInfoData != null) {
                            memInfoSetListener.onMemInfoSetSucceed(memInfoData)
                            GlobalApplication.INSTANCE.memInfo = memInfoData
                        }
                    } else {
                        // The failure message carries the HTTP status code here, or the exception
                        // message for network errors.
                        memInfoSetListener.onMemInfoSetFailed("정보 수정 실패하였습니다 " + response.code())
                    }
                }

                override fun onFailure(call: Call<MemInfo>, t: Throwable) {
                    memInfoSetListener.onMemInfoSetFailed("정보 수정 실패하였습니다 " + t.message)
                }
            })
    }

}
