/*
 * Loads one poll, shows its details and questions, and submits the user's answers. onCreate hides
 * the screen and requests the poll by its number, and onPollDetailSucceed fills the header and
 * button state, builds the adapter and fades the screen in. The send button validates the
 * adapter's answers, asks for confirmation, then posts them. Each success or failure callback
 * turns off the progress indicator that the preceding request turned on.
 */
package kr.or.elravia.ui.surveydetail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import kr.or.elravia.R
import kr.or.elravia.adapter.SurveyDetailAdapter
import kr.or.elravia.base.AppBarActivity
import kr.or.elravia.data.dto.PollDetail
import kr.or.elravia.data.repository.PollRepository
import kr.or.elravia.databinding.ActivitySurveyDetailBinding
import kr.or.elravia.ui.dialog.TwoBtnDialog
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.Dlog
import kr.or.norrinex.utils.AnimationUtil

class SurveyDetailActivity : AppBarActivity(), PollRepository.PollDetailListener,
    PollRepository.PollPostListener, View.OnClickListener {

    /**
     * Assigned only in onPollDetailSucceed, so onClick depends on the detail load having succeeded
     * first.
     */
    lateinit var adapter: SurveyDetailAdapter
    /**
     * Stays -1 when the intent has no "pollNo" extra, and is passed on to both repository calls
     * unchanged.
     */
    private var pollNo: Int = -1

    lateinit var binding: ActivitySurveyDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate because setLayoutId returns binding.root, and the
        // lateinit must be set before anything calls it.
        binding = ActivitySurveyDetailBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        // Kept invisible until the detail arrives, then faded in over 500 ms; if loading fails,
        // the activity finishes instead.
        binding.root.alpha = 0f
        pollNo = intent.getIntExtra("pollNo", -1)
        PollRepository().getPollDetail(pollNo, this)
        Common.progressOn(this)
    }

    override fun setLayoutId(): View {
        return binding.root
    }

    override fun setTitleText(): String {
        return "설문조사"
    }

    override fun setUI() {
    }

    override fun setListener() {
        binding.sendBtn.setOnClickListener(this)
    }

    override fun onClick(p: View) {
        when (p.id) {
            binding.sendBtn.id -> {
                val result = adapter.pollResult

                Dlog.d(result.toString())

                for (r in result) {
                    // An entry counts as unanswered only when both answer and itemNo are null, so
                    // either a typed answer or a chosen item fills it.
                    if (r.answer == null && r.itemNo == null) {
                        Dlog.d(result.toString())
                        Common.showToast(this, "설문조사의 모든 항목을 입력해주세요.")
                        return
                    }
                }

                TwoBtnDialog(this,
                    "설문조사를 제출하시겠습니까?",
                    "확인 버튼을 누르시면 제출완료 되며\n추후 수정하실 수 없습니다.",
                    { _ ->
                        PollRepository().postPollResult(pollNo, result, this)
                        Common.progressOn(this)
                    },
                    null
                ).show()

            }
        }
    }

    override fun onPollDetailSucceed(d: PollDetail) {
        binding.title.text = d.title
        binding.wirteDate.text = Common.dateSplitDay(d.regDate)
        binding.name.text = d.regName

        //진행상태 업데이트
        if (Common.isEnablePoll(d.expireDate)) {
            binding.state.background = ContextCompat.getDrawable(this, R.drawable.round_primary_5)
            binding.state.text = "진행중"
        } else {
            // When Common.isEnablePoll returns false, the poll is treated as closed and submission
            // is blocked.
            binding.state.background = ContextCompat.getDrawable(this, R.drawable.round_light_5)
            binding.state.text = "종료"
            binding.sendBtn.background = ContextCompat.getDrawable(this, R.drawable.round_light0_25)
            binding.sendBtn.text = "종료"
            binding.sendBtn.isEnabled = false
        }

        //버튼 업데이트
        if (d.hadAnswered) {
            // Runs after the state check, so an answered poll shows 제출완료 even when it has also
            // expired.
            binding.sendBtn.text = "제출완료"
            binding.sendBtn.background = ContextCompat.getDrawable(this, R.drawable.round_light0_25)
            binding.sendBtn.isEnabled = false
        }

        //설문조사 항목 업데이트
        adapter =
            SurveyDetailAdapter(d.pollQuestions, d.hadAnswered, Common.isEnablePoll(d.expireDate))
        binding.recyclerview.adapter = adapter

        Common.progressOff()

        AnimationUtil.fadeInView(binding.root, 500)
    }

    override fun onPollDetailFailed(msg: String) {
        Common.showToast(this, msg)
        Common.progressOff()
        // Nothing can be shown without the detail, so the screen closes.
        finish()
    }

    override fun onPollPostSucceed() {
        Common.showToast(this, "설문조사 제출 완료하였습니다")
        Common.progressOff()
        finish()
    }

    override fun onPollPostFailed(msg: String) {
        Common.showToast(this, msg)
        // Unlike the success case, the screen stays open here and the answers can be sent again.
        Common.progressOff()
    }
}
