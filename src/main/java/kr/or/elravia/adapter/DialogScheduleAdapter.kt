/*
 * Lists Schedule entries, one row per entry, showing the title, the contents and a date range. The
 * range comes from formatting the to_from_date string resource with the day parts of fromDate and
 * toDate, each taken through Common.dateSplitDay. The list passed to the constructor is used as it
 * is, and nothing in this adapter changes it.
 */
package kr.or.elravia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.or.elravia.R
import kr.or.elravia.data.dto.Schedule
import kr.or.elravia.databinding.ItemScheduleDialgBinding
import kr.or.elravia.utils.Common

class DialogScheduleAdapter(private val item: ArrayList<Schedule>): RecyclerView.Adapter<DialogScheduleAdapter.Holder>() {

    /**
     * Set in onCreateViewHolder; bind uses it to read string resources.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        val binding = ItemScheduleDialgBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int = item.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(position)
    }

    inner class Holder(private val binding: ItemScheduleDialgBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int){
            binding.title.text = item[position].title
            // The resource needs two format slots, which are filled with the from-date first and
            // the to-date second.
            binding.date.text = String.format(context.resources.getString(R.string.to_from_date),
                Common.dateSplitDay(item[position].fromDate), Common.dateSplitDay(item[position].toDate))
            binding.contents.text = item[position].contents
        }
    }
}
