/*
 * Declares the app's REST endpoints as a Retrofit interface whose implementation RetrofitSender
 * builds; each method returns a Call that the caller runs, and Gson maps JSON bodies to and from
 * the dto types. Methods typed ResponseBody hand the raw reply to the caller to read. Login posts
 * form-encoded credentials to oauth/token and gets an AuthToken back. Every other request relies
 * on the Authorization header added by RetrofitSender's client, not on parameters here.
 */
package kr.or.elravia.retrofit

import java.util.ArrayList

import kr.or.elravia.data.dto.AuthToken
import kr.or.elravia.data.dto.Main
import kr.or.elravia.data.dto.MemInfo
import kr.or.elravia.data.dto.Notice
import kr.or.elravia.data.dto.Notification
import kr.or.elravia.data.dto.Poll
import kr.or.elravia.data.dto.PollDetail
import kr.or.elravia.data.dto.PollResult
import kr.or.elravia.data.dto.Schedule
import kr.or.elravia.data.dto.Video

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @POST("api/Member/Leave")
    fun apiLeavePOST(): Call<ResponseBody>

    /**
     * The token goes in the query string, not the body; Retrofit leaves out a query parameter
     * whose value is null.
     */
    @PUT("api/Member/fcmId")
    fun apiFcmTokenoPUT(
        @Query("fcmToken") fcmToken: String?
    ): Call<ResponseBody>

    /**
     * Each field is sent as a form pair; Retrofit leaves out fields whose value is null, while the
     * two Int fields are always sent.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun apiMemberLogin(
        @Field("grant_type") grant_type: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("client_id") client_id: String?,
        @Field("client_secret") client_secret: Int,
        @Field("memberType") memberType: Int
    ): Call<AuthToken>

    @GET("api/Main")
    fun apiMainGET(): Call<Main>

    @GET("api/Member/Info")
    fun apiMemberInfoGET(): Call<MemInfo>

    @PUT("api/Member")
    fun apiMemberInfoPUT(
        @Body memInfo: MemInfo?
    ): Call<MemInfo>

    /**
     * The month string is put into the path URL-encoded, so its format is up to the caller and the
     * server.
     */
    @GET("api/Schedule/{month}")
    fun apiMonthScheduleGET(
        @Path("month") month: String?
    ): Call<ArrayList<Schedule>>

    @GET("api/Notice/{noticeNo}")
    fun apiNoticeDetailGET(
        @Path("noticeNo") noticeNo: Int
    ): Call<Notice>

    /**
     * noticeNo and pageSize travel as query parameters on the list URL, unlike the detail call,
     * which puts the number in the path.
     */
    @GET("api/Notice")
    fun apiNoticeListGET(
        @Query("noticeNo") noticeNo: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ArrayList<Notice>>

    @GET("api/Notification")
    fun apiNotificationListGET(
        @Query("notiNo") notiNo: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ArrayList<Notification>>

    @GET("api/Poll/{pollNo}")
    fun apiPollDetailGET(
        @Path("pollNo") pollNo: Int
    ): Call<PollDetail>

    @GET("api/poll")
    fun apiPollListGET(): Call<ArrayList<Poll>>

    /**
     * The answers are sent as a JSON array in the body, while the poll number goes in the path.
     */
    @POST("api/Poll/{pollNo}")
    fun apiPollPOST(
        @Path("pollNo") pollNo: Int,
        @Body pollResult: ArrayList<PollResult>
    ): Call<ResponseBody>

    @DELETE("api/Member/picture")
    fun apiProfileImageDELETE(): Call<ResponseBody>

    /**
     * The Part is passed with no name in the annotation, as Retrofit requires for
     * MultipartBody.Part, so the part must already carry its form name and file name.
     */
    @Multipart
    @PUT("api/Member/picture")
    fun apiProfileImagePUT(
        @Part image: MultipartBody.Part?
    ): Call<ResponseBody>

    @GET("api/Search")
    fun apiSearchListGET(
        @Query("keyword") keyword: String?
    ): Call<ArrayList<MemInfo>>

    @GET("api/System/Version")
    fun apiVersionGET(): Call<ResponseBody>

    @GET("api/Video/Detail/{videoNo}")
    fun apiVideoDetailGET(
        @Path("videoNo") videoNo: Int
    ): Call<Video>

    /**
     * Query names are sent exactly as written, so the capital in VideoNo has to match what the
     * server reads.
     */
    @GET("api/Video")
    fun apiVideoListGET(
        @Query("VideoNo") videoNo: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ArrayList<Video>>
}
