/*
 * Shows members with group name, representative and job position, business type, and a profile
 * image loaded from an image host prefix joined with the picture name. Tapping a row opens a
 * MemberDialog for that member. The list starts empty, and addItems replaces all of it, clearing
 * first, so repeated calls never pile up rows. The context from onCreateViewHolder is reused by
 * bind and onClick.
 */
package kr.or.elravia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kr.or.elravia.R
import kr.or.elravia.data.dto.MemInfo
import kr.or.elravia.databinding.ItemMemberBinding
import kr.or.elravia.ui.dialog.MemberDialog
import kr.or.elravia.utils.ImageUtils

class MemberAdapter: RecyclerView.Adapter<MemberAdapter.Holder>() {
    private val items: ArrayList<MemInfo> = ArrayList()
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        val view = ItemMemberBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(position)
    }

    inner class Holder(private val binding: ItemMemberBinding):RecyclerView.ViewHolder(binding.root),View.OnClickListener {

        fun bind(position: Int){
            // A null position becomes an empty string so that the name line never shows "null".
            val jobPosition = items[position].position ?: ""

            binding.groupName.text = items[position].groupName
            // Two spaces separate the name and the position; with an empty position the text ends
            // in those two spaces, e.g. "A  ".
            binding.name.text = "${items[position].representative}  $jobPosition"
            binding.type.text = items[position].businessType

            //imageUrl
            val imgUrl = "http://images.example/" + items[position].picture
            ImageUtils.displayImageFromUrl(context, imgUrl, binding.profileImage,
                ContextCompat.getDrawable(context, R.drawable.img_none_02))

            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is read at click time, so the dialog shows the item that is in this
            // row now.
            val info = items[adapterPosition]

            val dialog = MemberDialog(context, info)
            dialog.show()
        }

    }

    /**
     * Replaces rather than appends: it clears and then copies, and an empty list leaves the view
     * empty.
     */
    fun addItems(data:ArrayList<MemInfo>){
        items.clear()
        items.addAll(data)
        // Redraws the whole list, since any row may have changed.
        notifyDataSetChanged()
    }
}
