/*
 * Shows banners in a RecyclerView: each row loads its image from a fixed image host prefix joined
 * with the banner's file name, and tapping a row opens NaverActivity with that banner's url. The
 * context is captured in onCreateViewHolder and then read by Holder.bind and Holder.onClick, so
 * those only work after at least one holder has been created.
 */
package kr.or.elravia.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kr.or.elravia.R
import kr.or.elravia.data.dto.Banner
import kr.or.elravia.databinding.ItemBannerBinding
import kr.or.elravia.ui.search.NaverActivity
import kr.or.elravia.utils.ImageUtils

class BannerAdapter(private val items:ArrayList<Banner>): RecyclerView.Adapter<BannerAdapter.Holder>() {

    /**
     * Taken from the parent view in onCreateViewHolder; bind and onClick depend on it being set
     * first.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        val view = ItemBannerBinding.inflate(LayoutInflater.from(context),parent,false)
        return Holder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(position)
    }

    inner class Holder(private val binding:ItemBannerBinding): RecyclerView.ViewHolder(binding.root), View.OnClickListener  {

        fun bind(position: Int){
            // The img_none_02 drawable is passed to ImageUtils together with the target image
            // view.
            ImageUtils.displayImageFromUrl(context,
                "http://images.example/" + items[position].file,
                binding.image,
                ContextCompat.getDrawable(context, R.drawable.img_none_02))

            // The holder itself is the listener, so every bind registers the same object again.
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {

            // The item is looked up by adapterPosition at click time, not by the position given to
            // bind, so it follows the row's current place in the list.
            context.startActivity(Intent(context,NaverActivity::class.java)
                .putExtra("url",items[adapterPosition].url))
        }
    }
}
