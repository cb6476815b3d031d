/*
 * Shows the signed-in member's group name, profile picture and app version, and sends each menu
 * tap to another screen, to a confirm dialog or to the profile picture sheet. A picture change
 * runs from a sheet callback to a permission check or a gallery or camera intent. Its result, in
 * onActivityResult, becomes a File that MypageViewModel uploads. The view model answers through
 * imgUrlData or errorData, whose observers here reload the image and close the progress that was
 * opened before the upload. Leaving the membership and the logout dialog both end in logout().
 * Permission answers go through AutoPermissions to onGranted and onDenied.
 */
package kr.or.elravia.ui.mypage

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.pedro.library.AutoPermissions
import com.pedro.library.AutoPermissionsListener
import java.io.File
import kr.or.elravia.R
import kr.or.elravia.base.BaseView
import kr.or.elravia.contract.OnProfilePickListener
import kr.or.elravia.custom.ProfileBottomSheetDialog
import kr.or.elravia.data.repository.LeaveRepository
import kr.or.elravia.databinding.FragmentMypageBinding
import kr.or.elravia.ui.dialog.TwoBtnDialog
import kr.or.elravia.ui.login.LoginActivity
import kr.or.elravia.ui.mypagemodify.MypageModifyActivity
import kr.or.elravia.ui.pushsetting.PushSettingActivity
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.Constants
import kr.or.elravia.utils.Dlog
import kr.or.elravia.utils.GlobalApplication
import kr.or.elravia.utils.ImageUtils
import kr.or.elravia.utils.SharedPreference

class MypageFragment : Fragment(), View.OnClickListener, OnProfilePickListener,
    AutoPermissionsListener, BaseView, LeaveRepository.LeaveListener {

    /**
     * Assigned in onCreateView; the click handlers, the observers and the picture callbacks all
     * read it, so they rely on the view having been created first.
     */
    private lateinit var binding: FragmentMypageBinding
    private lateinit var mypageViewModel: MypageViewModel

    companion object {
        // Request codes for the permission request and the picture/camera results
        private const val AUTO_MERMISSION_REQUEST_CODE = 118
        private const val PHOTO_REQUEST = 119
        private const val CAMERA_REQUEST = 120
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this) scopes the view model to the fragment, while the observers below
        // use viewLifecycleOwner, so they are dropped whenever the view is destroyed.
        mypageViewModel =
            ViewModelProvider(this).get(MypageViewModel::class.java)
        binding = FragmentMypageBinding.inflate(inflater, container, false)

        // Runs after a successful upload; the emitted value is appended to the file host base to
        // form the new picture URL, and it closes the progress that onActivityResult opened.
        mypageViewModel.imgUrlData.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(it: String?) {
                ImageUtils.displayImageFromUrl(
                    requireContext(),
                    "http://files.example/" + it, binding.image, null
                )
                hideProgerss()
                showToast("이미지 변경되었습니다")

            }
        })

        // Receives the repository's failure message, closes the progress and shows the message as
        // a toast.
        mypageViewModel.errorData.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(it: String?) {
                Dlog.d("error  " + it)
                hideProgerss()
                showToast(it!!)
            }
        })

        binding.name.text = GlobalApplication.INSTANCE.memInfo?.groupName
        // Unlike the observer above, this first load passes the img_none_02 drawable as the fourth
        // argument.
        ImageUtils.displayImageFromUrl(
            requireContext(),
            "http://files.example/" + GlobalApplication.INSTANCE.memInfo?.picture,
            binding.image,
            ContextCompat.getDrawable(requireContext(), R.drawable.img_none_02)
        )

        // Flags 0 asks only for basic package info; its versionName fills the app_version format
        // string.
        val packageInfo =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        val versionName = packageInfo.versionName

        binding.version.text =
            String.format(requireContext().resources.getString(R.string.app_version), versionName)

        // All seven views share this fragment's onClick, which tells them apart by view id.
        binding.meminfoModify.setOnClickListener(this)
        binding.profileEdit.setOnClickListener(this)
        binding.useLayout.setOnClickListener(this)
        binding.infoLayout.setOnClickListener(this)
        binding.logoutLayout.setOnClickListener(this)
        binding.alarmLayout.setOnClickListener(this)
        binding.leave.setOnClickListener(this)

        return binding.root
    }

    /**
     * The checks are separate ifs rather than else-ifs, and each compares v.id with one binding
     * view.
     */
    override fun onClick(v: View) {
        if (v.id == binding.meminfoModify.id) {
            requireActivity().startActivity(
                Intent(requireContext(), MypageModifyActivity::class.java).putExtra(
                    "isFirst",
                    false
                )
            )
        }
        if (v.id == binding.profileEdit.id) {
            // Passes this fragment as the OnProfilePickListener, so the sheet's choice arrives in
            // onCameraClick, onPictureClick or onBasicClick.
            val dialog = ProfileBottomSheetDialog(this)
            dialog.show(requireActivity().supportFragmentManager, "dialog")
        }
        if (v.id == binding.useLayout.id) {
            // Both policy entries open WebActivity, which gets its title and page address through
            // the title and url extras.
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("title", "서비스 이용약관")
            intent.putExtra("url", "http://files.example/policyService.html")
            requireActivity().startActivity(intent)
        }
        if (v.id == binding.infoLayout.id) {
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("title", "개인정보 이용동의")
            intent.putExtra("url", "http://files.example/policyPrivacy.html")
            requireActivity().startActivity(intent)
        }
        if (v.id == binding.alarmLayout.id) {
            startActivity(Intent(requireContext(), PushSettingActivity::class.java))
        }
        if (v.id == binding.leave.id) {
            // Only the first button gets a listener. The progress opens before the request, and
            // LeaveRepository answers through onLeaveSucceed or onLeaveFailed, both of which close
            // it.
            TwoBtnDialog(
                requireContext(),
                "정말 회원탈퇴 하시겠습니까?",
                "회원탈퇴 시 모든 정보가 삭제되며\n복구할 수 없습니다.", object : View.OnClickListener {
                    override fun onClick(view: View) {
                        showProgress()
                        LeaveRepository().setMemberLeavePost(this@MypageFragment)
                    }
                }, null
            ).show()

        }
        if (v.id == binding.logoutLayout.id) {
            TwoBtnDialog(
                requireContext(),
                "로그아웃",
                "로그아웃 하시겠습니까?",
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        logout()
                    }
                }, null
            ).show()
        }
    }

    /**
     * Both intents are started with this fragment's startActivityForResult, so their results
     * arrive here, keyed by PHOTO_REQUEST or CAMERA_REQUEST.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Gallery branch: Common.getFilePath turns the returned content Uri into a path.
        if (requestCode == PHOTO_REQUEST && data != null) {
            var mImageUri: String? = null
            if (data.data != null) {
                mImageUri = Common.getFilePath(requireContext(), data.data!!)
            }

            // When no path was found, the elvis return leaves the method before the upload starts
            // and before any progress is shown.
            val file = File(mImageUri ?: return)
            mypageViewModel.setProfileImage(file)
            showProgress()
        }

        // ACTION_IMAGE_CAPTURE was started without EXTRA_OUTPUT, so the camera returns a thumbnail
        // Bitmap under the "data" extra. It is written to a file named by Common.createFileName
        // before the upload.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && data != null) {
            val bitmap = data.extras?.get("data") as Bitmap
            val file =
                Common.saveBitmapToFile(requireContext(), bitmap, Common.createFileName())

            Dlog.d(file.absolutePath + " / " + file.name)

            mypageViewModel.setProfileImage(file)
            // The progress opens after the upload starts and is closed by whichever of the two
            // observers fires.
            showProgress()
        }

    }

    /**
     * Without permission this only requests it. onGranted is empty, so after granting, the user
     * has to tap the camera option again.
     */
    override fun onCameraClick() {
        if (Common.cameraPermissionCheck(requireContext())) {
            startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                CAMERA_REQUEST
            )
        } else {
            AutoPermissions.loadSelectedPermissions(
                requireActivity(),
                AUTO_MERMISSION_REQUEST_CODE,
                *arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            )
        }
    }

    override fun onPictureClick() {
        if (Common.albumPermissionCheck(requireContext())) {
            // ACTION_PICK with the image directory MIME type asks for a picker listing images.
            val intentPhoto = Intent(Intent.ACTION_PICK)
            intentPhoto.type = "vnd.android.cursor.dir/image"
            startActivityForResult(intentPhoto, PHOTO_REQUEST)
        } else {
            AutoPermissions.loadSelectedPermissions(
                requireActivity(),
                AUTO_MERMISSION_REQUEST_CODE,
                *arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }

    }

    /**
     * The placeholder is set right away. deleteProfileImage passes no listener, so no LiveData
     * update follows.
     */
    override fun onBasicClick() {
        mypageViewModel.deleteProfileImage()
        binding.image.setImageResource(R.drawable.img_none_02)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // AutoPermissions reads the grant results and calls onGranted or onDenied on this
        // listener.
        AutoPermissions.parsePermissions(requireActivity(), requestCode, permissions, this)
    }

    override fun onDenied(requestCode: Int, permissions: Array<out String>) {
        // Shows the toast only when at least one permission was actually denied.
        if (permissions.isNotEmpty()) {
            Common.showToast(
                requireContext(),
                "권한을 수락하셔야 사진을 추가할 수 있습니다"
            )
        }
    }

    override fun onGranted(requestCode: Int, permissions: Array<out String>) {
    }

    override fun showProgress() {
        Common.progressOn(requireActivity())
    }

    override fun hideProgerss() {
        Common.progressOff()
    }

    override fun showToast(msg: String) {
        Common.showToast(requireContext(), msg)
    }

    override fun onError(msg: String) {
    }

    /**
     * A successful leave closes the progress and reuses the same logout path as the logout dialog.
     */
    override fun onLeaveSucceed() {
        Common.progressOff()
        logout()
    }

    override fun onLeaveFailed(msg: String) {
        Common.progressOff()
        Common.showToast(requireContext(), msg)
    }

    /**
     * Clears the stored login, opens LoginActivity and finishes the host activity. memInfo is not
     * cleared here, so the personal topic below can still be built from memNo.
     */
    private fun logout() {
        SharedPreference.clearLoginInfo(requireContext())
        startActivity(Intent(requireContext(), LoginActivity::class.java))
        requireActivity().finish()
        GlobalApplication.INSTANCE.authStr = ""

        FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.NOTI_TOPIC_ALL)
        // The personal topic name is NOTI_TOPIC_PERSNAL followed by the member number; after both
        // unsubscribes the push preference is stored as off.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.NOTI_TOPIC_PERSNAL + GlobalApplication.INSTANCE.memInfo?.memNo)
        SharedPreference.setPushPref(requireContext(), false)

    }

}
