/*
 * Fetches videos from the remote API, either one page of the list or a single video, and reports
 * each result through its own nested listener. Both methods build a Retrofit call from the API
 * service and enqueue it, so it runs asynchronously. A non-null 2xx body goes to the success
 * method. Any other status, and any transport error, goes to the failure method. Nothing is stored
 * between requests.
 */
package kr.or.elravia.data.repository

import java.util.ArrayList

import kr.or.elravia.data.dto.Video
import kr.or.elravia.retrofit.RetrofitSender

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoRepository {

    // 영상리스트
    fun getVideoList(videoNo: Int, pageSize: Int, videoListener : VideoListener){
        // A null API service leaves call null, so nothing is sent and videoListener is never
        // called.
        val call: Call<ArrayList<Video>>? = RetrofitSender.getApiService()?.apiVideoListGET(videoNo, pageSize)
        call?.enqueue(object : Callback<ArrayList<Video>> {
            override fun onResponse(
                call: Call<ArrayList<Video>>,
                response: Response<ArrayList<Video>>
            ) {
                if (response.isSuccessful) {
                    // A 2xx reply without a body calls neither method.
                    response.body()?.let {
                        videoListener.onVideoSucceed(it)
                    }
                } else {
                    // The status is appended, so a 500 reply ends the message with "500".
                    videoListener.onVideoFailed("영상 조회 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<ArrayList<Video>>, t: Throwable) {
                videoListener.onVideoFailed("영상 조회 실패하였습니다 ${t.message}")
            }
        })
    }

    interface VideoListener {
        fun onVideoSucceed(d: ArrayList<Video>)
        fun onVideoFailed(msg: String)
    }

    // 동영상 상세
    fun getVideoDetail(videoNo: Int, videoDetailListener : VideoDetailListener){
        // The detail request reuses the list's flow but yields a single Video, and it has the same
        // silent skip when the service is null.
        val call: Call<Video>? = RetrofitSender.getApiService()?.apiVideoDetailGET(videoNo)
        call?.enqueue(object : Callback<Video> {
            override fun onResponse(
                call: Call<Video>,
                response: Response<Video>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        videoDetailListener.onVideoSucceed(it)
                    }
                } else {
                    videoDetailListener.onVideoFailed("동영상 조회 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<Video>, t: Throwable) {
                // Transport and conversion errors arrive here; a null message prints as "null".
                videoDetailListener.onVideoFailed("동영상 조회 실패하였습니다 ${t.message}")
            }
        })
    }

    interface VideoDetailListener {
        fun onVideoSucceed(d: Video)
        fun onVideoFailed(msg: String)
    }
}
