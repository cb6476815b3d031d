/*
 * Sends a login request through the shared Retrofit service and reports the outcome asynchronously
 * to a caller-supplied LoginListener; setLogin itself returns nothing.
 */
package kr.or.elravia.data.repository

import kr.or.elravia.data.dto.AuthToken
import kr.or.elravia.retrofit.RetrofitSender
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRepository {

    interface LoginListener {
        fun onLoginSucceed(d: AuthToken)
        fun onLoginFailed(msg: String)
    }

    /**
     * If the service getter returns null, the request is never sent and no listener method runs.
     */
    fun setLogin(id: String, pw: String, loginListener: LoginListener) {
        RetrofitSender.getApiService()
            ?.apiMemberLogin("password", id, pw, "ENote", 4515, 2)
            ?.enqueue(object : Callback<AuthToken> {
                override fun onResponse(call: Call<AuthToken>, response: Response<AuthToken>) {
                    if (response.isSuccessful) {
                        val localLoginRst = response.body()

                        // A successful response with an empty body calls neither listener method.
                        if (localLoginRst != null) {
                            loginListener.onLoginSucceed(localLoginRst)
                        }
                    } else {
                        loginListener.onLoginFailed("아이디 또는 비밀번호가 정확하지않습니다")
                    }
                }

                override fun onFailure(call: Call<AuthToken>, t: Throwable) {
                    // If the exception has no message, the text null is appended to the failure
                    // message.
                    loginListener.onLoginFailed("로그인 실패 " + t.message)
                }
            })
    }
}
