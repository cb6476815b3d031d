/*
 * Lists Poll entries from a list the caller passes in, showing a status badge, title, author,
 * written date and expiry date, and opens SurveyDetailActivity for a tapped poll. The list is kept
 * by reference and the adapter never notifies changes itself, so a caller that edits it must call
 * the notify methods. The context taken in onCreateViewHolder is what bind and onClick use for
 * drawables and to start the activity.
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
import kr.or.elravia.data.dto.Poll
import kr.or.elravia.databinding.ItemSurveyBinding
import kr.or.elravia.ui.surveydetail.SurveyDetailActivity
import kr.or.elravia.utils.Common

class SurveyAdapter(
	private val items: ArrayList<Poll>
) : RecyclerView.Adapter<SurveyAdapter.Holder>() {
	private lateinit var context: Context

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
		context = parent.context
		val binding = ItemSurveyBinding.inflate(LayoutInflater.from(context), parent, false)
		return Holder(binding)
	}

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: Holder, position: Int) {
		holder.bind(position)
	}

	inner class Holder(private val binding: ItemSurveyBinding) : RecyclerView.ViewHolder(binding.root),
		View.OnClickListener {
		fun bind(position: Int) {
			// Common.isEnablePoll on the expiry date picks the badge: the primary-colored
			// background with one label when it returns true, and the light background with the
			// other label otherwise.
			if (Common.isEnablePoll(items[position].expireDate)) {
				binding.state.background = ContextCompat.getDrawable(context, R.drawable.round_primary_5)
				binding.state.text = "진행중"
			} else {
				binding.state.background = ContextCompat.getDrawable(context, R.drawable.round_light_5)
				binding.state.text = "종료"
			}
			binding.title.text = items[position].title
			binding.name.text = items[position].regName
			binding.wirteDate.text = Common.dateSplitDay(items[position].regDate)
			binding.endDate.text = Common.dateSplitDay(items[position].expireDate) + " 마감"

			binding.root.setOnClickListener(this)
		}

		override fun onClick(view: View?) {
			context.startActivity(
				Intent(context, SurveyDetailActivity::class.java)
					.putExtra("pollNo", items[adapterPosition].pollNo)
			)
		}
	}

}
