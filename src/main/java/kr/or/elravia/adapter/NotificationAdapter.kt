/*
 * Lists notifications with title, sender name and a date formatted through Common.dateSplitDay. A
 * row's background is tinted with alarm_bg when isRead is false and cleared otherwise. addItems
 * appends each batch and redraws the whole list. The context captured in onCreateViewHolder is
 * what bind uses to resolve that color.
 */
package kr.or.elravia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kr.or.elravia.R
import kr.or.elravia.data.dto.Notification
import kr.or.elravia.databinding.ItemNotificationBinding
import kr.or.elravia.utils.Common

class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.Holder>() {

    /**
     * Starts empty and only ever grows through addItems.
     */
    private val items: ArrayList<Notification> = ArrayList()
    /**
     * Set in onCreateViewHolder; bind reads it to resolve the highlight color.
     */
    private lateinit var context : Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        val view = ItemNotificationBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(position)
    }

    inner class Holder(private val itemBinding:ItemNotificationBinding):RecyclerView.ViewHolder(itemBinding.root),View.OnClickListener{

        fun bind(position: Int){
            itemBinding.title.text = items[position].title
            itemBinding.name.text = items[position].regName
            // Only the day part of regDate is shown, through the same helper the other list
            // adapters use.
            itemBinding.date.text = Common.dateSplitDay(items[position].regDate)

            // Unread rows are highlighted; read rows clear it, since holders are recycled.
            if(!items[position].isRead)
                itemBinding.rootlayout.setBackgroundColor(ContextCompat.getColor(context,R.color.alarm_bg))
            else
                itemBinding.rootlayout.background = null
        }

        override fun onClick(v: View?) {

        }

    }

    fun addItems(i:ArrayList<Notification>){
        // Appends with no check for duplicates; the same batch added twice appears twice.
        items.addAll(i)
        // Redraws everything rather than only the new range.
        notifyDataSetChanged()
    }
}
