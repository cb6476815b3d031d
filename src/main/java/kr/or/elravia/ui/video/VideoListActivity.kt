/*
 * Shows a video list that loads more pages as the user scrolls. Paging works like a cursor:
 * videoNo starts at 0 and becomes the videoNo of the last item received, and each request asks for
 * pageSize items after it. isPaging is the gate for the next request. It turns true only when a
 * full page arrives, and the scroll listener sets it back to false before it sends a new request.
 */
package kr.or.elravia.ui.video

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.or.elravia.adapter.VideoVerticalAdapter
import kr.or.elravia.base.AppBarActivity
import kr.or.elravia.data.dto.Video
import kr.or.elravia.data.repository.VideoRepository
import kr.or.elravia.databinding.ActivityVideoListBinding
import kr.or.elravia.utils.Common

class VideoListActivity : AppBarActivity(),VideoRepository.VideoListener {

    lateinit var binding : ActivityVideoListBinding
    lateinit var adapter: VideoVerticalAdapter
    private var isPaging = false
    private var videoNo = 0
    private var pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        // setLayoutId reads the lateinit binding, so binding is inflated before super.onCreate
        // runs.
        binding = ActivityVideoListBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        VideoRepository().getVideoList(videoNo,pageSize,this)
    }

    override fun setLayoutId(): View {
        return binding.root
    }

    override fun setTitleText(): String {
        return "동영상 게시판"
    }

    override fun setUI() {
        adapter = VideoVerticalAdapter()
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
    }

    override fun setListener() {
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This is -1 when no item is fully visible. With an empty list, -1 + 1 equals a
                // count of 0, but isPaging is still false, so no request is sent.
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                val itemTotalCount = recyclerView.adapter?.itemCount
                // Load the next page once the last item is fully visible
                if (itemTotalCount != null && lastVisibleItemPosition + 1 == itemTotalCount && isPaging) {
                    // The gate is cleared first so that later scroll events cannot send duplicate
                    // requests while one is in flight.
                    isPaging = false
                    VideoRepository().getVideoList(videoNo,pageSize,this@VideoListActivity)
                }
            }
        })
    }

    override fun onVideoSucceed(d: ArrayList<Video>) {
        if(d.size > 0) {
            binding.noDataLayout.visibility = View.GONE
            adapter.addItems(d)
            videoNo = d.last().videoNo
            // A full page means more items may follow. For example, 10 items open the gate, but 7
            // leave it closed and paging stops.
            if(d.size == pageSize){
                isPaging = true
            }
        }
    }

    /**
     * Failure leaves isPaging false, so scrolling sends no more requests after an error.
     */
    override fun onVideoFailed(msg: String) {
        Common.showToast(this,msg)
    }



}
