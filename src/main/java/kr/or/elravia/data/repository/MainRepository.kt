/*
 * Fetches Main data with one asynchronous call and passes the parsed object, or an error text, to
 * a MainListListener.
 */
package kr.or.elravia.data.repository

import kr.or.elravia.data.dto.Main
import kr.or.elravia.retrofit.RetrofitSender
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainRepository {

    interface MainListListener {
        fun onMainSucceed(d: Main)
        fun onMainFailed(msg: String)
    }

    fun getMainList(mainListListener: MainListListener) {
        RetrofitSender.getApiService()?.apiMainGET()?.enqueue(object : Callback<Main> {
            override fun onResponse(call: Call<Main>, response: Response<Main>) {
                if (response.isSuccessful()) {
                    val localRst = response.body()

                    // A successful response with an empty body reaches neither callback.
                    if (localRst != null) {
                        mainListListener.onMainSucceed(localRst)
                    }
                } else {
                    // The HTTP status code is appended, so a 500 reply yields a message ending in
                    // 500.
                    mainListListener.onMainFailed("데이터 조회 실패 " + response.code())
                }
            }

            override fun onFailure(call: Call<Main>, t: Throwable) {
                mainListListener.onMainFailed("데이터 조회 실패 " + t.message)
            }
        })

    }

}
