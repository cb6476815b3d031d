/*
 * Shows Video entries as rows with a title, date, author and a thumbnail loaded from the video's
 * youtubeImage URL, and opens VideoActivity with the tapped video's videoNo. Items only grow:
 * addItems appends and redraws every row, and no method removes them. Holder reads the rows and
 * the context captured in onCreateViewHolder, which RecyclerView calls to create a holder before
 * binding it.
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
import kr.or.elravia.data.dto.Video
import kr.or.elravia.databinding.ItemVideoHorizontalBinding
import kr.or.elravia.ui.video.VideoActivity
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.ImageUtils

class VideoHorizontalAdapter : RecyclerView.Adapter<VideoHorizontalAdapter.Holder>() {
	private val items = ArrayList<Video>()
	private lateinit var context: Context

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
		context = parent.context
		return Holder(
			ItemVideoHorizontalBinding.inflate(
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

	fun addItems(data: ArrayList<Video>) {
		items.addAll(data)
		notifyDataSetChanged()
	}

	inner class Holder(private val itemBinding: ItemVideoHorizontalBinding) :
		RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener {
		fun bind(position: Int) {
			// Rows are read by adapterPosition rather than the position argument, so the holder
			// shows the item at its current adapter position.
			itemBinding.title.text = items[adapterPosition].title
			itemBinding.date.text = Common.dateSplitDay(items[adapterPosition].regDate)
			itemBinding.name.text = items[adapterPosition].regName

			ImageUtils.displayImageFromUrl(
				context,
				items[adapterPosition].youtubeImage,
				itemBinding.image,
				ContextCompat.getDrawable(context, R.drawable.img_none_02)
			)
			itemBinding.root.setOnClickListener(this)
		}

		override fun onClick(view: View?) {
			// This uses the same "videoNo" extra key as VideoVerticalAdapter, so both lists start
			// VideoActivity the same way.
			context.startActivity(
				Intent(context, VideoActivity::class.java)
					.putExtra("videoNo", items[adapterPosition].videoNo)
			)
		}
	}
}
