/*
 * Plays the same role as the horizontal video list but for the vertical layout. Each row shows a
 * title, date, author and a thumbnail from youtubeImage, and a tap opens VideoActivity with the
 * video's videoNo extra. addItems only appends to the adapter's own list and redraws every row.
 * Unlike the horizontal list, bind reads items by the position argument and passes null instead of
 * a drawable to ImageUtils.
 */
package kr.or.elravia.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.or.elravia.data.dto.Video
import kr.or.elravia.databinding.ItemVideoVerticalBinding
import kr.or.elravia.ui.video.VideoActivity
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.ImageUtils

class VideoVerticalAdapter : RecyclerView.Adapter<VideoVerticalAdapter.Holder>() {
	private val items = ArrayList<Video>()
	private lateinit var context: Context

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
		context = parent.context
		return Holder(
			ItemVideoVerticalBinding.inflate(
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

	fun addItems(i: ArrayList<Video>) {
		items.addAll(i)
		notifyDataSetChanged()
	}

	inner class Holder(private val binding: ItemVideoVerticalBinding) :
		RecyclerView.ViewHolder(binding.root), View.OnClickListener {
		fun bind(position: Int) {
			binding.title.text = items[position].title
			binding.date.text = Common.dateSplitDay(items[position].regDate)
			binding.name.text = items[position].regName
			ImageUtils.displayImageFromUrl(
				context,
				items[position].youtubeImage,
				binding.image,
				null
			)

			binding.root.setOnClickListener(this)
		}

		override fun onClick(view: View?) {
			// onClick reads adapterPosition at tap time rather than the position bound earlier, so
			// the extra matches the row's current item.
			context.startActivity(
				Intent(context, VideoActivity::class.java)
					.putExtra("videoNo", items[adapterPosition].videoNo)
			)
		}
	}
}
