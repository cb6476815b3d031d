/*
 * Lets the user pick a year and month with two number pickers and reports the choice through
 * OnDatePickerClickListener. The pickers start at the constructor's year and month. OK passes the
 * current values to onDatePickClick and then closes the dialog, while cancel closes it without
 * calling back.
 */
package kr.or.elravia.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import kr.or.elravia.contract.OnDatePickerClickListener
import kr.or.elravia.databinding.DialogMonthPickerBinding

class MonthPickerDialog(context: Context,
                    private val year: Int,
                    private val month: Int,
                    private val onDatePickerClickListener : OnDatePickerClickListener)
    : Dialog(context) {

    private lateinit var binding: DialogMonthPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dims the screen behind at 0.7 and makes the window background transparent, the same
        // setup MemberDialog uses.
        val lpWindow = WindowManager.LayoutParams()
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lpWindow.dimAmount = 0.7f
        this.window?.attributes = lpWindow
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogMonthPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Years run from 1990 to 2099 inclusive and months from 1 to 12, so callers receive a
        // month numbered from 1.
        binding.pickerYear.maxValue = 2099
        binding.pickerYear.minValue = 1990
        binding.pickerYear.value = year

        binding.pickerMonth.maxValue = 12
        binding.pickerMonth.minValue = 1
        binding.pickerMonth.value = month

        binding.okbtn.setOnClickListener {
            onDatePickerClickListener.onDatePickClick(binding.pickerYear.value, binding.pickerMonth.value)
            dismiss()
        }

        binding.cancelbtn.setOnClickListener {
            dismiss()
        }
    }
}
