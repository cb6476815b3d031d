/*
 * Uploads and deletes the profile image through the shared Retrofit service. The upload sends the
 * file as multipart and passes the server's reply text to ImageUploadListener. The delete request
 * has no listener, so its outcome is not reported.
 */
package kr.or.elravia.data.repository

import java.io.File

import kr.or.elravia.retrofit.RetrofitSender

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileImageRepository {

    // 프로필 이미지 등록, 성공 시 서버가 준 이미지 경로(plain text)를 넘김
    fun setProfileImage(file: File, imageUploadListener : ImageUploadListener){
        val body = RequestBody.create(MediaType.parse("image/*"), file)
        // The server gets the file in the form field "image", under the file's own name.
        val part = MultipartBody.Part.createFormData("image", file.name, body)
        val call: Call<ResponseBody>? = RetrofitSender.getApiService()?.apiProfileImagePUT(part)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // On success the reply body is read as a string; an empty or missing body
                    // yields "".
                    imageUploadListener.onProfileSucceed(response.body()?.string() ?: "")
                } else {
                    // A non-success status is reported with its code.
                    imageUploadListener.onProfileFailed("이미지 등록 실패하였습니다 ${response.code()}")
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                imageUploadListener.onProfileFailed("이미지 등록 실패하였습니다 ${t.message}")
            }
        })
    }

    // 프로필 이미지 삭제 (결과는 알리지 않음)
    fun deleteProfileImage(){
        // If the service is null, nothing is sent. Both callbacks are empty, so success and
        // failure look the same to callers.
        RetrofitSender.getApiService()?.apiProfileImageDELETE()?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    interface ImageUploadListener {
        fun onProfileSucceed(msg: String)
        fun onProfileFailed(msg: String)
    }
}
