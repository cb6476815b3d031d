/*
 * Connects the login and FCM repositories to the activity. Each set call starts a new repository
 * request and passes this object as its listener. The callbacks then publish results through
 * LiveData. Failures from both steps share errorData. Because the callbacks assign value directly,
 * they must run on the main thread.
 */
package kr.or.elravia.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.or.elravia.data.dto.AuthToken
import kr.or.elravia.data.repository.FcmRepository
import kr.or.elravia.data.repository.LoginRepository

class LoginViewModel: ViewModel(), LoginRepository.LoginListener, FcmRepository.FcmListener {

    val authData = MutableLiveData<AuthToken>()
    val errorData = MutableLiveData<String>()
    val fcmData = MutableLiveData<String>()

    fun setLogin(id: String, pw: String) {
         LoginRepository().setLogin(id, pw, this)
    }

    fun setFcm(fcm: String) {
         FcmRepository().setFcmPUT(fcm, this)
    }

    //----- Login -----//
    override fun onLoginSucceed(d: AuthToken) {
        authData.value = d
    }

    override fun onLoginFailed(msg: String) {
        errorData.value = msg
    }

    //----- fCM -----//
    override fun onFcmSucceed() {
        fcmData.value = "Fcm 등록 성공"
    }

    override fun onFcmFailed(msg: String) {
        errorData.value = msg
    }
}
