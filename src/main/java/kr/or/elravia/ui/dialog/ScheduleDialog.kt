/*
 * Shows a full-screen translucent dialog listing the given schedules for one date over a dimmed
 * background. The date text is shown as passed in. A non-empty list is handed to a
 * DialogScheduleAdapter, while an empty list shows the no-data layout instead. The cancel button
 * only dismisses the dialog.
 */
package kr.or.elravia.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import kr.or.elravia.adapter.DialogScheduleAdapter
import kr.or.elravia.data.dto.Schedule
import kr.or.elravia.databinding.DialogScheduleBinding

class ScheduleDialog(context: Context, private val date: String, private val sList: ArrayList<Schedule>) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
    private lateinit var binding: DialogScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fresh LayoutParams replace the window's attributes, so dimming behind at 0.7 is the only
        // flag set here, and the transparent background leaves only the inflated layout drawn over
        // the dim.
        val lpWindow = WindowManager.LayoutParams()
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lpWindow.dimAmount = 0.7f
        window?.attributes = lpWindow
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.date.text = date

        // With an empty list no layout manager or adapter is set, so the RecyclerView shows
        // nothing.
        if(sList.size > 0) {
            binding.recyclerview.layoutManager = LinearLayoutManager(context)
            binding.recyclerview.adapter = DialogScheduleAdapter(sList)
        } else {
            binding.noDataLayout.visibility = View.VISIBLE
        }

        binding.cancelBtn.setOnClickListener { dismiss() }
    }
}
