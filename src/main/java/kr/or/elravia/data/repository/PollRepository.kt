/*
 * Wraps three poll requests made through the shared Retrofit service: the poll list, one poll's
 * details, and sending answers. Each method queues its call and sends the outcome to its own
 * listener interface. Failure messages carry either the HTTP status code or the exception message.
 * When getApiService() returns null, no request is made and no listener is told.
 */
package kr.or.elravia.data.repository

import java.util.ArrayList

import kr.or.elravia.data.dto.Poll
import kr.or.elravia.data.dto.PollDetail
import kr.or.elravia.data.dto.PollResult
import kr.or.elravia.retrofit.RetrofitSender

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PollRepository {

    // 설문조사 리스트
    fun getPollList(pollListListener : PollListListener){
        // A null service gives a null call, and then neither callback fires.
        val call: Call<ArrayList<Poll>>? = RetrofitSender.getApiService()?.apiPollListGET()
        call?.enqueue(object : Callback<ArrayList<Poll>> {
            override fun onResponse(call: Call<ArrayList<Poll>>, response: Response<ArrayList<Poll>>) {
                if (response.isSuccessful) {
                    // A successful response with no body calls neither onPollListSucceed nor
                    // onPollListFailed.
                    response.body()?.let {
                        pollListListener.onPollListSucceed(it)
                    }
                } else {
                    // A non-success status is reported with its code.
                    pollListListener.onPollListFailed("설문조사 조회 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<ArrayList<Poll>>, t: Throwable) {
                // A network or parsing failure is reported with the exception message, which may
                // print as "null".
                pollListListener.onPollListFailed("설문조사 조회 실패하였습니다 ${t.message}")
            }
        })
    }

    interface PollListListener {
        fun onPollListSucceed(d: ArrayList<Poll>)
        fun onPollListFailed(msg: String)
    }

    // 설문조사 상세
    fun getPollDetail(pollNo: Int, pollDetailListener : PollDetailListener){
        // pollNo picks which poll's details are requested; a null service means no call and no
        // callback.
        val call: Call<PollDetail>? = RetrofitSender.getApiService()?.apiPollDetailGET(pollNo)
        call?.enqueue(object : Callback<PollDetail> {
            override fun onResponse(call: Call<PollDetail>, response: Response<PollDetail>) {
                if (response.isSuccessful) {
                    // As with the list, a success with a null body reaches no listener method.
                    response.body()?.let {
                        pollDetailListener.onPollDetailSucceed(it)
                    }
                } else {
                    pollDetailListener.onPollDetailFailed("설문조사 조회 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<PollDetail>, t: Throwable) {
                pollDetailListener.onPollDetailFailed("설문조사 조회 실패하였습니다 ${t.message}")
            }
        })
    }

    interface PollDetailListener {
        fun onPollDetailSucceed(d: PollDetail)
        fun onPollDetailFailed(msg: String)
    }

    // 설문조사 제출
    fun postPollResult(pollNo: Int, results: ArrayList<PollResult>, pollPostListener : PollPostListener){
        // The answers go out exactly as given, so the caller passes the adapter's pollResult with
        // one entry per question.
        val call: Call<ResponseBody>? = RetrofitSender.getApiService()?.apiPollPOST(pollNo, results)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // Any success status counts, and the response body is not read.
                    pollPostListener.onPollPostSucceed()
                } else {
                    pollPostListener.onPollPostFailed("설문조사 제출 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                pollPostListener.onPollPostFailed("설문조사 제출 실패하였습니다 ${t.message}")
            }
        })
    }

    interface PollPostListener {
        fun onPollPostSucceed()
        fun onPollPostFailed(msg: String)
    }
}
