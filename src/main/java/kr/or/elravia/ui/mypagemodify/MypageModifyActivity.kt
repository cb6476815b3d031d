/*
 * Edits a member's profile: text fields, address, email, terms agreement and profile picture.
 * onCreate binds the layout and view model, shows progress and observes two streams: member info
 * fills the picture, hides the agreement box if terms are already agreed and keeps the record in
 * memInfo, while image data redraws the picture after an upload. Picture changes start in a bottom
 * sheet that calls back onCameraClick, onPictureClick or onBasicClick. Those callbacks either
 * launch a camera or gallery activity or ask for permissions, and onActivityResult hands the
 * chosen file to the view model. Saving validates the inputs, writes them into memInfo and sends
 * it through a new MemInfoRepository, whose callbacks either close the screen or show the error.
 */
package kr.or.elravia.ui.mypagemodify

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pedro.library.AutoPermissions
import com.pedro.library.AutoPermissionsListener
import java.io.File
import kr.or.elravia.R
import kr.or.elravia.base.AppBarActivity
import kr.or.elravia.base.BaseView
import kr.or.elravia.contract.OnAddrSelectedListener
import kr.or.elravia.contract.OnProfilePickListener
import kr.or.elravia.custom.ProfileBottomSheetDialog
import kr.or.elravia.data.dto.MemInfo
import kr.or.elravia.data.repository.MemInfoRepository
import kr.or.elravia.databinding.ActivityMypageModifyBinding
import kr.or.elravia.ui.dialog.AddrDialog
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.Dlog
import kr.or.elravia.utils.ImageUtils

class MypageModifyActivity : AppBarActivity(), View.OnClickListener, OnProfilePickListener, BaseView,
    OnAddrSelectedListener, AutoPermissionsListener, MemInfoRepository.MemInfoSetListener {

    lateinit var binding: ActivityMypageModifyBinding
    lateinit var viewModel: MypageModifyViewModel

    private var isAgree = false
    /**
     * Assigned only in the memInfoData observer. Calling modifyMemInfo before the first emission
     * throws UninitializedPropertyAccessException.
     */
    lateinit var memInfo: MemInfo

    // Request codes for the permission request, gallery pick and camera capture
    companion object{
        private const val AUTO_MERMISSION_REQUEST_CODE = 118
        private const val PHOTO_REQUEST = 119
        private const val CAMERA_REQUEST = 120
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding and viewModel are created before super.onCreate runs, so setLayoutId, which
        // reads binding, finds it initialised if the base class calls it during onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mypage_modify)
        this.viewModel = ViewModelProvider(
            this,
            MypageModifyViewModel(this)
        ).get(MypageModifyViewModel::class.java)
        // A view model kept from before a configuration change answers this screen from now on.
        this.viewModel.view = this
        binding.lifecycleOwner = this
        binding.viewModel = this.viewModel

        super.onCreate(savedInstanceState)

        Common.progressOn(this)
        // Emits after setProfileImage finishes. It hides the progress shown in onActivityResult
        // and reloads the picture with no placeholder drawable.
        viewModel.imageData.observe(this, Observer {
            hideProgerss()
            ImageUtils.displayImageFromUrl(this,"http://share.example/$it",binding.image,null)
        })

        // Once the terms are agreed, the agreement layout is hidden. Because modifyMemInfo checks
        // the checkbox only while that layout is visible, such members skip the checkbox check.
        viewModel.memInfoData.observe(this, Observer {
            if(it.isTermsAgreed){
                isAgree = it.isTermsAgreed
                binding.agreeLayout.visibility = View.GONE
            }
            ImageUtils.displayImageFromUrl(this,"http://share.example/${it.picture}",binding.image,ContextCompat.getDrawable(this, R.drawable.img_none_02))
            memInfo = it
        })
    }

    override fun setLayoutId(): View {
        return binding.root
    }

    override fun setTitleText(): String {
        return "프로필 수정"
    }

    override fun setUI() {

    }

    override fun setListener() {
        binding.profileUpload.setOnClickListener(this)
        binding.saveBtn.setOnClickListener(this)
        binding.emailInput.addTextChangedListener(emailTextWatcher)
        binding.parentLayout.setOnClickListener(this)
        binding.addrClick.setOnClickListener(this)
    }

    /**
     * Dispatches by view id. A tap on the parent layout is accepted but does nothing.
     */
    override fun onClick(p: View) {
        when(p.id){
            binding.profileUpload.id -> {
                ProfileBottomSheetDialog(this).show(supportFragmentManager, "dialog")
            }
            binding.saveBtn.id -> {
                modifyMemInfo()
            }
            binding.parentLayout.id -> {

            }
            binding.addrClick.id -> {
                AddrDialog(context =  this, listener = this).show()
            }
        }
    }

    override fun showProgress() {
        Common.progressOn(this)
    }

    override fun hideProgerss() {
        Common.progressOff()
    }

    override fun showToast(msg: String) {
        Common.showToast(this,msg)
    }

    /**
     * Closes the screen without showing msg.
     */
    override fun onError(msg: String) {
        finish()
    }

    /**
     * If the check fails, it requests storage and camera permissions. onGranted does nothing, so
     * after granting the user must tap the camera option again.
     */
    override fun onCameraClick() {
        if(Common.cameraPermissionCheck(this)){
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, CAMERA_REQUEST)
        }
        else{
            AutoPermissions.loadSelectedPermissions(this, AUTO_MERMISSION_REQUEST_CODE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }
    }

    /**
     * The gallery path asks for the storage permissions only, not the camera.
     */
    override fun onPictureClick() {
        if(Common.albumPermissionCheck(this)){
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "vnd.android.cursor.dir/image"
            startActivityForResult(intent, PHOTO_REQUEST)
        }
        else{
            AutoPermissions.loadSelectedPermissions(this, AUTO_MERMISSION_REQUEST_CODE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * The placeholder is shown at once, without waiting for the deletion to finish.
     */
    override fun onBasicClick() {
        viewModel.deleteProfileImage()
        binding.image.setImageResource(R.drawable.img_none_02)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked for the gallery pick; nothing is uploaded if the result has no
        // data Uri or no path is resolved for it.
        if (requestCode == PHOTO_REQUEST && data != null) {
            var filePath: String? = null
            data.data?.let {
                filePath = Common.getFilePath(this, it)
            }
            val file = File(filePath ?: return)

            viewModel.setProfileImage(file)
            showProgress()
        }
        // The capture intent returns only a bitmap in the "data" extra. It is written to a file
        // with a generated name and then uploaded exactly like a gallery pick.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && data != null) {
            val imageBitmap = data.extras?.get("data") as Bitmap
            val file = Common.saveBitmapToFile(this, imageBitmap, Common.createFileName())
            Dlog.d("${file.absolutePath} / ${file.name}")

            viewModel.setProfileImage(file)
            showProgress()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // AutoPermissions reports the outcome back through onGranted or onDenied.
        AutoPermissions.parsePermissions(this,requestCode,permissions,this)
    }

    override fun onDenied(requestCode: Int, permissions: Array<String>) {
        // Warns only when at least one permission was actually denied.
        if(permissions.isNotEmpty())
            Common.showToast(this, "권한을 수락하셔야 사진을 추가할 수 있습니다")
    }

    override fun onGranted(requestCode: Int, permissions: Array<String>) {
    }

    private val emailTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Runs after every edit. The error is cleared when the text matches
        // Common.emailCheckPattern and set otherwise. The error does not block saving, because
        // modifyMemInfo never checks it.
        override fun afterTextChanged(input: Editable) {
            if(Common.emailCheckPattern(input.toString())){
                binding.emailLayout.error = null
            }else{
                binding.emailLayout.error = "이메일 형식이 바르지않습니다."
            }
        }
    }

    /**
     * Four fields are required after trimming. For example, a name of "   " trims to "", so the
     * method shows a toast and returns without saving. Address, email and phone are optional and
     * are saved as typed, even if empty.
     */
    fun modifyMemInfo(){
        val areaNameTxt = binding.areaInput.text.toString().trim()
        val nameTxt = binding.nameInput.text.toString().trim()
        val levelTxt = binding.levelInput.text.toString().trim()
        val jobTxt = binding.jobInput.text.toString().trim()

        if(areaNameTxt.isEmpty() || nameTxt.isEmpty() || levelTxt.isEmpty() || jobTxt.isEmpty() ){
            Common.showToast(this, "필수 항목을 입력해주세요")
            return
        }
        // The checkbox matters only while the agreement layout is visible, which means the loaded
        // info had not yet agreed.
        if(binding.agreeLayout.visibility == View.VISIBLE){
            if(!binding.agreeCheckbox.isChecked){
                Common.showToast(this,"약관 동의를 체크 해주세요")
                return
            }
        }

        // Re-reads and trims the same inputs that were just validated, so the stored values equal
        // the checked ones.
        memInfo.groupName = binding.areaInput.text.toString().trim()
        memInfo.representative = binding.nameInput.text.toString().trim()
        memInfo.position = binding.levelInput.text.toString().trim()
        memInfo.businessType = binding.jobInput.text.toString().trim()
        memInfo.addr = binding.addrInput.text.toString().trim()
        memInfo.email = binding.emailInput.text.toString().trim()
        memInfo.tel = binding.phoneInput.text.toString().trim()
        // Saving marks the terms as agreed. On the next load the agreement layout is therefore
        // hidden.
        memInfo.isTermsAgreed = true
        // The result returns asynchronously to onMemInfoSetSucceed or onMemInfoSetFailed.
        MemInfoRepository().setMemInfo(memInfo,this)
    }

    /**
     * On success the screen closes. The returned MemInfo is not used.
     */
    override fun onMemInfoSetSucceed(d: MemInfo) {
        Common.showToast(this,"수정 완료되었습니다.")
        finish()
    }

    /**
     * Keeps the screen open so the user can retry, showing the repository's message.
     */
    override fun onMemInfoSetFailed(msg: String) {
        Common.progressOff()
        Common.showToast(this, msg)
    }

    /**
     * Called by AddrDialog. The address only fills the field and is stored when the user taps
     * save.
     */
    override fun onSelectedAddr(addr: String) {
        binding.addrInput.setText(addr)
    }
}
