/*
 * Shows a poll's questions as a list and collects the answers in pollResult, which has one entry
 * per question in the same order. Each row's Holder.bind resets the recycled views, then shows
 * either a text field or a group of radio buttons. It attaches a listener that writes straight
 * into that question's PollResult. The editable flag decides whether the inputs accept changes, so
 * answered or closed polls stay read-only.
 */
package kr.or.elravia.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import kr.or.elravia.data.dto.PollQuestions
import kr.or.elravia.data.dto.PollResult
import kr.or.elravia.databinding.ItemSurveyQuestionBinding

/**
 * 설문 문항 목록. pollResult holds one answer per question, in question order.
 * An answered (hadAnswered) or expired (!isEnable) poll is shown read-only.
 */
class SurveyDetailAdapter(
	private val pollQuestions: ArrayList<PollQuestions>,
	hadAnswered: Boolean,
	isEnable: Boolean
) : RecyclerView.Adapter<SurveyDetailAdapter.Holder>() {

	/**
	 * Built once, when the adapter is created. Saved answers are copied in only when hadAnswered
	 * is true; otherwise every entry starts with a null itemNo and a null answer. The PollResult
	 * objects are later changed in place by the row listeners.
	 */
	val pollResult = ArrayList(pollQuestions.map {
		val a = if (hadAnswered) it.pollAnswer else null
		PollResult(it.questionNo, a?.itemNo, a?.answer)
	})

	/**
	 * Inputs accept changes only if the poll has not been answered and is still enabled.
	 */
	private val editable = !hadAnswered && isEnable

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
		Holder(ItemSurveyQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

	override fun getItemCount(): Int = pollQuestions.size

	override fun onBindViewHolder(holder: Holder, position: Int) {
		holder.bind(position)
	}

	inner class Holder(private val binding: ItemSurveyQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
		private var watcher: TextWatcher? = null

		fun bind(position: Int) {
			val q = pollQuestions[position]
			val result = pollResult[position]
			// The displayed number is one-based, so position 0 shows "1.".
			binding.number.text = "${position + 1}."
			binding.question.text = q.question

			// A recycled row drops the previous question's listeners first.
			binding.answerInput.removeTextChangedListener(watcher)
			// The listener is removed before clearCheck and removeAllViews, so those resets cannot
			// write into the previous question's result.
			binding.radioGroup.setOnCheckedChangeListener(null)
			binding.radioGroup.clearCheck()
			binding.radioGroup.removeAllViews()

			// Any questionType other than "text" is shown as radio choices.
			if (q.questionType == "text") {
				binding.radioGroup.visibility = View.GONE
				binding.answerInput.visibility = View.VISIBLE
				// setText runs after the old watcher has been removed and before the new one is
				// added, so loading a saved answer triggers no write-back.
				binding.answerInput.setText(result.answer ?: "")
				binding.answerInput.isEnabled = editable
				watcher = object : TextWatcher {
					override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
					override fun afterTextChanged(s: Editable) {
						// 빈 입력은 미응답 (answer, itemNo 모두 null)
						result.answer = if (s.isBlank()) null else s.toString()
						// A text answer also records the first item's itemNo, which is null if the
						// question has no items.
						result.itemNo = if (s.isBlank()) null else q.items.firstOrNull()?.itemNo
					}
				}
				binding.answerInput.addTextChangedListener(watcher)
			} else {
				binding.answerInput.visibility = View.GONE
				binding.radioGroup.visibility = View.VISIBLE
				// Button ids are the item index + 1.
				q.items.forEachIndexed { i, item ->
					val button = RadioButton(binding.root.context)
					// Ids start at 1 because clearCheck reports -1. The listener maps an id back
					// with checkedId - 1, so id 3 selects items[2].
					button.id = i + 1
					button.text = item.title
					button.isEnabled = editable
					binding.radioGroup.addView(button)
					// The saved choice is restored before the group listener is attached below, so
					// restoring it does not count as a new answer.
					if (result.itemNo != null && result.itemNo == item.itemNo) button.isChecked = true
				}
				binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
					if (checkedId > 0) result.itemNo = q.items[checkedId - 1].itemNo
				}
			}
		}
	}
}
