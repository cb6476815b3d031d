/*
 * Runs a keyword search against the remote API and returns matching MemInfo entries through a
 * listener after the asynchronous call completes. A 2xx reply with a body counts as success. Any
 * other status, and any transport error, fails with a message.
 */
package kr.or.elravia.data.repository

import java.util.ArrayList

import kr.or.elravia.data.dto.MemInfo
import kr.or.elravia.retrofit.RetrofitSender

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchRepository {
    // 검색
    fun getSearchList(keyword: String?, searchListener : SearchListener){
        // keyword may be null and is forwarded as is; a null API service means no request and no
        // callback.
        val call: Call<ArrayList<MemInfo>>? = RetrofitSender.getApiService()?.apiSearchListGET(keyword)
        call?.enqueue(object : Callback<ArrayList<MemInfo>> {
            override fun onResponse(
                call: Call<ArrayList<MemInfo>>,
                response: Response<ArrayList<MemInfo>>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        searchListener.onSearchSucceed(it)
                    }
                } else {
                    // Status codes outside 200–299 end up here, with the code appended to the
                    // message.
                    searchListener.onSearchListFailed("검색 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<ArrayList<MemInfo>>, t: Throwable) {
                searchListener.onSearchListFailed("검색 실패하였습니다 ${t.message}")
            }
        })
    }

    interface SearchListener {
        fun onSearchSucceed(d: ArrayList<MemInfo>)
        fun onSearchListFailed(msg: String)
    }
}
