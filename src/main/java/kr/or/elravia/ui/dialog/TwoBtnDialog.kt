/*
 * Builds a dimmed confirmation dialog with a title, a message and two buttons; each button runs
 * its caller-supplied listener and then dismisses the dialog.
 */
package kr.or.elravia.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import kr.or.elravia.databinding.DialogTwoBtnBinding

class TwoBtnDialog(context: Context, private val title: String, private val msg: String, private val okClick: View.OnClickListener, private val cancelClick: View.OnClickListener?) : Dialog(context) {
    private lateinit var binding: DialogTwoBtnBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val lpWindow = WindowManager.LayoutParams()
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lpWindow.dimAmount = 0.7f
        window?.attributes = lpWindow
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogTwoBtnBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.title.text = title
        binding.msg.text = msg

        // The listener runs before dismiss and receives the clicked button as its view.
        binding.okbtn.setOnClickListener {
            okClick.onClick(it)
            dismiss()
        }

        // A null cancelClick makes the cancel button just close the dialog.
        binding.cancelbtn.setOnClickListener {
            cancelClick?.onClick(it)
            dismiss()
        }

    }
}
