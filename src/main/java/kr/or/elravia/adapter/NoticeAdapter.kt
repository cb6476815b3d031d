/*
 * Shows notices. Each row gives the whole Notice to the layout's viewData binding variable, while
 * the date text is set in code from regDate through Common.dateSplitDay. Tapping a row opens
 * NoticeActivity with that notice's noticeNo as the "noticeNo" extra. addItems only appends, so it
 * suits loading further pages, and nothing here ever clears the list.
 */
package kr.or.elravia.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.or.elravia.data.dto.Notice
import kr.or.elravia.databinding.ItemNoticeBinding
import kr.or.elravia.ui.notice.NoticeActivity
import kr.or.elravia.utils.Common

class NoticeAdapter: RecyclerView.Adapter<NoticeAdapter.Holder>() {

    private val items:ArrayList<Notice> = ArrayList()
    /**
     * Set in onCreateViewHolder; onClick needs it to start the activity.
     */
    private lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        val view = ItemNoticeBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(position)
    }

    inner class Holder(private val itemBinding:ItemNoticeBinding):RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener{
        fun bind(position: Int){
            itemBinding.viewData = items[position]
            // The date is formatted here in code rather than through viewData.
            itemBinding.date.text = Common.dateSplitDay(items[position].regDate)
            itemBinding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The item is chosen by adapterPosition when the tap happens, so it matches the row's
            // current place.
            context.startActivity(Intent(context,NoticeActivity::class.java)
                .putExtra("noticeNo",items[adapterPosition].noticeNo)
            )
        }

    }

    /**
     * Appends to what is already held; passing the same batch twice shows its notices twice.
     */
    fun addItems(i:ArrayList<Notice>){
        items.addAll(i)
        notifyDataSetChanged()
    }
}
