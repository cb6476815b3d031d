/*
 * Shows the user's notifications in a list that loads one page at a time. onCreate wires the
 * RecyclerView and requests the first page starting from notiNo 0. The reply arrives in
 * onNotificationSucceed, which appends the items and moves the notiNo cursor to the last one.
 * Paging is turned back on there only after a full page. The scroll listener asks for the next
 * page when the last item is fully visible and paging is on, and a failed request closes the
 * screen.
 */
package kr.or.elravia.ui.alarm

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.or.elravia.adapter.NotificationAdapter
import kr.or.elravia.base.AppBarActivity
import kr.or.elravia.data.dto.Notification
import kr.or.elravia.data.repository.NotificationRepository
import kr.or.elravia.databinding.ActivityAlarmBinding
import kr.or.elravia.utils.Common

class AlarmActivity : AppBarActivity(), NotificationRepository.NotificationListListener {

    lateinit var binding: ActivityAlarmBinding
    private val pageSize = 10;
    /**
     * Cursor for the next request: 0 before the first page, then the notiNo of the last item
     * received.
     */
    private var notiNo = 0;
    /**
     * Gate for scroll-triggered loads; it is cleared before each request so repeated scroll events
     * cannot send duplicates while one is pending.
     */
    private var isPaging = false

    private val adapter = NotificationAdapter()

    override fun setLayoutId() = binding.root

    override fun setTitleText(): String = "알림함"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate because setLayoutId reads binding.root, and reading the
        // lateinit earlier would throw.
        binding = ActivityAlarmBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        Common.progressOn(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        val repository = NotificationRepository()
        repository.getNotificationList(notiNo, pageSize, this)
    }

    override fun setUI() {

    }

    override fun setListener() {
        binding.recyclerview.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // 맨 마지막 아이템 인지 체크
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val itemTotalCount: Int? = recyclerView.adapter?.itemCount

                if (itemTotalCount != null) {
                    // With 10 items loaded, position 9 fully visible gives 9 + 1 == 10 and starts
                    // a load if paging is on.
                    if (lastVisibleItemPosition + 1 == itemTotalCount && isPaging) {
                        isPaging = false
                        val repository = NotificationRepository()
                        repository.getNotificationList(notiNo, pageSize, this@AlarmActivity)
                    }
                }
            }
        })
    }

    override fun onNotificationSucceed(d: ArrayList<Notification>) {
        // An empty reply leaves paging off and the no-data layout as it was, and only hides the
        // progress.
        if (d.size > 0) {
            binding.noDataLayout.visibility = View.GONE
            adapter.addItems(d)
            notiNo = d.last().notiNo
            // Only a page of exactly pageSize (10) items turns paging on again.
            if (d.size == this.pageSize) isPaging = true
        }
        Common.progressOff()
    }

    /**
     * Any failure, including one on a later page, closes the whole screen.
     */
    override fun onNotificationFailed(msg: String) {
        Common.showToast(this, msg)
        Common.progressOff()
        finish()
    }
}
