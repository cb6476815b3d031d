/*
 * Shows one member's details in a dimmed full-screen dialog with buttons to dial, send an SMS,
 * save a contact or close. onCreate sets up the window and fills the text views and profile image
 * from the MemInfo passed in. It then wires each button. The three phone actions share one guard:
 * when tel is null or empty they show a toast and do nothing else.
 */
package kr.or.elravia.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.WindowManager
import androidx.core.content.ContextCompat
import kr.or.elravia.R
import kr.or.elravia.data.dto.MemInfo
import kr.or.elravia.databinding.DialogMemberBinding
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.ImageUtils

class MemberDialog(context: Context,
                   private val data: MemInfo)
    : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    private lateinit var binding: DialogMemberBinding
    private val ctx = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh LayoutParams replaces the window's attributes and dims what lies behind by 0.7.
        // The transparent background leaves only the layout's own shapes visible.
        val lpWindow = WindowManager.LayoutParams()
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lpWindow.dimAmount = 0.7f
        this.window?.attributes = lpWindow
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.group.text = data.groupName
        // A null position becomes an empty string, so the text then ends in a space after the
        // representative.
        binding.name.text = "${data.representative} ${data.position ?: ""}"
        binding.addr.text = data.addr
        binding.phone.text = data.tel
        binding.email.text = data.email
        binding.type.text = data.businessType

        // The picture field is appended to a fixed base URL, and img_none_02 is passed as the
        // fallback image.
        ImageUtils.displayImageFromUrl(ctx, "http://images.example/${data.picture}", binding.profileImage, ContextCompat.getDrawable(ctx, R.drawable.img_none_02))

        binding.call.setOnClickListener {
            if (data.tel.isNullOrEmpty()) {
                Common.showToast(context, "등록된 번호가 없습니다")
            } else {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.tel}"))
                context.startActivity(intent)
            }
        }

        binding.smsSend.setOnClickListener {
            if (data.tel.isNullOrEmpty()) {
                Common.showToast(context, "등록된 번호가 없습니다")
            } else {
                val smsUri = Uri.parse("sms:${data.tel}")
                val sendIntent = Intent(Intent.ACTION_SENDTO, smsUri)
                sendIntent.putExtra("sms_body", "")
                context.startActivity(sendIntent)
            }
        }

        binding.phoneSave.setOnClickListener {
            if (data.tel.isNullOrEmpty()) {
                Common.showToast(context, "등록된 번호가 없습니다")
            } else {
                val phone = data.tel
                val name = data.representative
                // Opens the contacts insert screen with the number stored as a work phone under
                // the representative's name. The position is not included.
                val intent = Intent(ContactsContract.Intents.Insert.ACTION)
                intent.type = ContactsContract.RawContacts.CONTENT_TYPE
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
                intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                intent.putExtra(
                    ContactsContract.Intents.Insert.PHONE_TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                )
                context.startActivity(intent)
            }
        }

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
    }
}
