/*
 * Shows a list of Schedule entries, each row with a title and a from–to date line, and reports row
 * taps through an optional OnItemClickListener. Callers replace the whole list with setItems and
 * register the listener with setOnItemClickListener. The context taken in onCreateViewHolder is
 * what Holder.bind later uses to read the string resource.
 */
package kr.or.elravia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.or.elravia.R
import kr.or.elravia.contract.OnItemClickListener
import kr.or.elravia.data.dto.Schedule
import kr.or.elravia.databinding.ItemScheduleBinding
import kr.or.elravia.utils.Common

class ScheduleAdapter : RecyclerView.Adapter<ScheduleAdapter.Holder>() {
	/**
	 * This is the adapter's own list; setItems refills it, so later edits to the caller's list do
	 * not show until setItems runs again.
	 */
	private val items = ArrayList<Schedule>()
	private lateinit var context: Context
	private var itemClick: OnItemClickListener? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
		context = parent.context
		return Holder(
			ItemScheduleBinding.inflate(
				LayoutInflater.from(
					context
				), parent, false
			)
		)
	}

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: Holder, position: Int) {
		holder.bind(position)
	}

	fun setItems(data: ArrayList<Schedule>) {
		if (items.size > 0) items.clear()
		items.addAll(data)
		notifyDataSetChanged()
	}

	inner class Holder(private val binding: ItemScheduleBinding) :
		RecyclerView.ViewHolder(binding.root) {
		fun bind(position: Int) {
			binding.title.text = items[position].title
			binding.date.text = context.resources.getString(R.string.to_from_date).format(
				Common.dateSplitDay(items[position].fromDate),
				Common.dateSplitDay(items[position].toDate)
			)

			binding.root.setOnClickListener {
				// adapterPosition is read at tap time, so it reflects moves since binding; if no
				// listener is set, the tap does nothing.
				itemClick?.onItemClick(adapterPosition)
			}
		}
	}

	fun setOnItemClickListener(itemClick: OnItemClickListener) {
		this.itemClick = itemClick
	}
}
