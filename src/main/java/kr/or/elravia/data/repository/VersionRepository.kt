/*
 * Asks the remote API for version information and extracts the "android" field from the raw
 * response body before passing it to a listener. The body is read as plain text rather than
 * converted to a DTO, so parsing is left to Common.getJsonPrimitiveString.
 */
package kr.or.elravia.data.repository

import kr.or.elravia.retrofit.RetrofitSender
import kr.or.elravia.utils.Common

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VersionRepository {

    // 버전정보
    fun getVersion(versionListener : VersionListener){
        val call: Call<ResponseBody>? = RetrofitSender.getApiService()?.apiVersionGET()
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // string() reads the whole body and can be read only once; a null body passes
                    // null on to the helper.
                    val version = Common.getJsonPrimitiveString(response.body()?.string(), "android")
                    versionListener.onVersionSucceed(version)
                } else {
                    // Unlike the other repositories, this failure text carries neither a status
                    // code nor an error message.
                    versionListener.onVersionFailed("버전 정보 조회 실패")
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                versionListener.onVersionFailed("버전 정보 조회 실패")
            }
        })
    }

    interface VersionListener {
        fun onVersionSucceed(version: String)
        fun onVersionFailed(msg: String)
    }
}
