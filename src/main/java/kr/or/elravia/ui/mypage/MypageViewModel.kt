/*
 * Uploads a new profile picture through ProfileImageRepository for MypageFragment and passes the
 * outcome back to it as LiveData. The view model is the upload listener: success text goes to
 * imgUrlData and failure text to errorData.
 */
package kr.or.elravia.ui.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import kr.or.elravia.data.repository.ProfileImageRepository

class MypageViewModel : ViewModel(), ProfileImageRepository.ImageUploadListener {

    /**
     * The mutable holders stay private, so the fragment only sees the read-only LiveData exposed
     * by the getters below.
     */
    private val imageMuta: MutableLiveData<String> = MutableLiveData()
    private val errorMuta: MutableLiveData<String> = MutableLiveData()

    val imgUrlData: LiveData<String>
        get() = imageMuta

    val errorData: LiveData<String>
        get() = errorMuta

    fun setProfileImage(file: File) {
        ProfileImageRepository().setProfileImage(file, this)
    }

    fun deleteProfileImage() {
        ProfileImageRepository().deleteProfileImage()
    }

    /**
     * Assigning value goes through LiveData.setValue, which is only allowed on the main thread.
     */
    override fun onProfileSucceed(msg: String) {
        imageMuta.value = msg
    }

    override fun onProfileFailed(msg: String) {
        errorMuta.value = msg
    }
}
