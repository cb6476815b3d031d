package kr.or.elravia.ui.mypagemodify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.io.File

import kr.or.elravia.base.BaseView
import kr.or.elravia.data.dto.MemInfo
import kr.or.elravia.data.repository.MemInfoRepository
import kr.or.elravia.data.repository.ProfileImageRepository

/**
 * Acts as both the ViewModel and its own factory; the screen points view at itself when it is
 * re-created.
 */
class MypageModifyViewModel(var view:BaseView):ViewModel(),MemInfoRepository.MemInfoListener ,ProfileImageRepository.ImageUploadListener,ViewModelProvider.Factory {

    val memInfoData = MutableLiveData<MemInfo>()
    val errorData = MutableLiveData<String>()
    val imageData = MutableLiveData<String>() // 이미지 등록 success msg

    // ViewModelProvider factory 를 만들어주기 위한 함수
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Hands out this instance whatever modelClass asks for, so the cast holds only when this
        // type is requested, and the request made in init is the only one.
        return this as T
    }

    init {
        // Loading starts as soon as the ViewModel is built. The result arrives through
        // onMemInfoSucceed or onMemInfoFailed.
        MemInfoRepository().getMemInfo(this)
    }

    // 회원 정보 callback
    override fun onMemInfoSucceed(d: MemInfo) {
        memInfoData.value = d
        view.hideProgerss() // progress dialog dismiss
    }

    override fun onMemInfoFailed(msg: String) {
        // 회원 정보를 가져오는것을 실패했을때
        view.hideProgerss()
        view.showToast(msg)
        view.onError(msg)
    }

    // 이미지 등록
    fun setProfileImage(file:File) {
        ProfileImageRepository().setProfileImage(file,this)
    }

    // 이미지 삭제
    fun deleteProfileImage() {
        // No listener is passed, so a delete never updates imageData or errorData.
        ProfileImageRepository().deleteProfileImage()
    }

    // 이미지 등록 성공 callback
    override fun onProfileSucceed(msg: String) {
        imageData.value = msg
    }

    // 실패
    override fun onProfileFailed(msg:String) {
        errorData.value = msg
    }
}
