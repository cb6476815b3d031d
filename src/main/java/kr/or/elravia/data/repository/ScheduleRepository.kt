/*
 * Loads the schedule entries for one month from the remote API and delivers them to a listener
 * once the asynchronous Retrofit call completes. The month string goes to the API unchanged.
 * Failures reach the listener as text that carries either the HTTP status or the error message.
 */
package kr.or.elravia.data.repository

import java.util.ArrayList

import kr.or.elravia.data.dto.Schedule
import kr.or.elravia.retrofit.RetrofitSender

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScheduleRepository {

    // 일정
    fun getScheduleList(month: String, scheduleListener : ScheduleListener){
        // A null API service leaves call null, so the request is skipped silently.
        val call: Call<ArrayList<Schedule>>? = RetrofitSender.getApiService()?.apiMonthScheduleGET(month)
        call?.enqueue(object : Callback<ArrayList<Schedule>> {
            override fun onResponse(
                call: Call<ArrayList<Schedule>>,
                response: Response<ArrayList<Schedule>>
            ) {
                if (response.isSuccessful) {
                    // Only a non-null body reaches onScheduleSucceed; an empty body calls nothing.
                    response.body()?.let {
                        scheduleListener.onScheduleSucceed(it)
                    }
                } else {
                    scheduleListener.onScheduleFailed("일정 조회 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<ArrayList<Schedule>>, t: Throwable) {
                scheduleListener.onScheduleFailed("일정 조회 실패하였습니다 ${t.message}")
            }
        })
    }

    interface ScheduleListener {
        fun onScheduleSucceed(d: ArrayList<Schedule>)
        fun onScheduleFailed(msg: String)
    }
}
