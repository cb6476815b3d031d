package kr.or.elravia.ui.notice

import android.os.Bundle
import android.view.View

import kr.or.elravia.base.AppBarActivity
import kr.or.elravia.data.dto.Notice
import kr.or.elravia.data.repository.NoticeRepository
import kr.or.elravia.databinding.ActivityNoticeBinding
import kr.or.elravia.utils.Common
import kr.or.norrinex.utils.AnimationUtil

/**
 * 간단한 정보 set view
 */
class NoticeActivity : AppBarActivity(),NoticeRepository.NoticeDetailListListener {

    lateinit var binding: ActivityNoticeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding must be assigned before super.onCreate, because setLayoutId reads this lateinit
        // field and throws if it is still unset.
        binding = ActivityNoticeBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        // 부모 contaienr view 가져오고 애니메이션 처리를 위해 투명도 0으로 set
        val root = binding.root
        // Content stays invisible until the fade-in in onNoticeSucceed, so half-filled fields are
        // never seen.
        root.alpha = 0f

        // 정보 가져오기
        // intent 로 공지사항의 pk 가져옴
        val noticeNo = intent.getIntExtra("noticeNo",-1)
        // A missing extra gives -1, which is passed on unchanged.
        NoticeRepository().getNoticeDetail(noticeNo,this)

        // progress on
        Common.progressOn(this)

    }

    override fun setLayoutId(): View = binding.root

    override fun setTitleText(): String = "공지사항"

    override fun setUI() {

    }

    override fun setListener() {

    }

    // 데이터 성공
    override fun onNoticeSucceed(d: Notice) {
        binding.title.text = d.title
        binding.date.text = Common.dateSplitDay(d.regDate)
        binding.name.text = d.regName
        binding.contents.setHtmlText(d.contents)

        // progress off
        binding.progressbar.visibility = View.GONE

        // 뷰의 fade in 처리
        AnimationUtil.fadeInView(binding.root,500L)

        Common.progressOff()
    }

    // 데이터 실패
    override fun onNoticeFailed(msg: String) {
        // progress off
        Common.progressOff()
        Common.showToast(this,msg)
        // On failure the screen closes instead of staying empty.
        finish() // 액티비티 종료
    }

}
