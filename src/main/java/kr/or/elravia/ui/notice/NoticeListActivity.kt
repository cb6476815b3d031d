package kr.or.elravia.ui.notice

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.or.elravia.adapter.NoticeAdapter
import kr.or.elravia.base.AppBarActivity
import kr.or.elravia.base.BaseView
import kr.or.elravia.data.dto.Notice
import kr.or.elravia.databinding.ActivityNoticeListBinding
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.Dlog

/**
 * RecyclerView 로 공지사항 리스트를 보여주고 스크롤 시 페이징 처리
 */
class NoticeListActivity:AppBarActivity(),BaseView {

    lateinit var adapter: NoticeAdapter // 어뎁터
    lateinit var binding: ActivityNoticeListBinding
    lateinit var viewModel : NoticeViewModel
    /**
     * A page of exactly this size means more notices may follow. For example, 10 items allows
     * another load, while 7 marks the last page.
     */
    private val pageSize = 10
    private var isPaging = false
    /**
     * Paging cursor: 0 for the first page, then the noticeNo of the last item received.
     */
    private var noticeNo = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityNoticeListBinding.inflate(layoutInflater)
        // viewModel and binding are set before super.onCreate so the base class can already use
        // them.
        viewModel = ViewModelProvider(this,NoticeViewModel(this)).get(NoticeViewModel::class.java)
        super.onCreate(savedInstanceState)

        viewModel.getNoticeList(noticeNo,pageSize)

        // observe data
        viewModel.noticeListData.observe(this,object:Observer<ArrayList<Notice>>{
            override fun onChanged(data: ArrayList<Notice>) {
                // An empty page leaves the cursor, the list and noDataLayout unchanged.
                if(data.size > 0) {
                    // adapter 에 set
                    binding.noDataLayout.visibility = View.GONE // 데이터가 없다는 부분은 GONE 처리해주고 데이터가 있다면 adapter 에 넣어줌
                    adapter.addItems(data)
                    // 가져온 데이터의 가장 마지막 공지사항의 noticeNo, 페이징 처리를 위해 넣어줌
                    noticeNo = data.last().noticeNo
                    // isPaging
                    if(data.size == pageSize) isPaging = true
                }
            }

        })

        // observe error
        viewModel.errorData.observe(this,object:Observer<String>{
            override fun onChanged(data: String) {
                Common.showToast(this@NoticeListActivity,data)
            }

        })
    }

    override fun setLayoutId(): View = binding.root

    override fun setTitleText(): String = "공지사항"

    override fun setUI() {
        adapter = NoticeAdapter()

        // 리사이클러뷰 설정
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
    }

    override fun setListener() {
        // recyclerview scroll -> paging 처리를 위함
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // This is -1 when no item is fully visible. With an empty list that still equals
                // the count of 0, but isPaging is false then.
                val lastVisibleItemPosition = (rv.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                val itemTotalCount = rv.adapter?.itemCount // 1 부터
                // 마지막 포지션 == 아이템 전체 갯수 -1 이라면 더 불러옴
                if (itemTotalCount != null && lastVisibleItemPosition + 1 == itemTotalCount) {
                    if(isPaging) {
                        // Cleared until a full page re-enables it, so a short page ends paging.
                        isPaging = false
                        viewModel.getNoticeList(noticeNo,pageSize)
                    }
                }
            }
        })
    }

    override fun showProgress() {
        Common.progressOn(this)
    }

    override fun hideProgerss() {
        Common.progressOff()
    }

    override fun showToast(msg: String) {
        Common.showToast(this,msg)
    }

    override fun onError(msg: String) {
        // Only logged here. User-facing messages arrive through errorData.
        Dlog.d("error $msg")
    }



}
