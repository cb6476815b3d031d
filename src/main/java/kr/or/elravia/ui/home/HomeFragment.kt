/*
 * Home screen fragment that fills a banner pager, a notice list and a horizontal video list from
 * its HomeViewModel's main data, and reveals the view only once that data arrives. Load errors
 * surface as toasts. Clicks on the notice and video title rows and on the alarm icon go through
 * one shared onClick handler, which opens the matching list or alarm activity.
 */
package kr.or.elravia.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import kr.or.elravia.adapter.BannerAdapter
import kr.or.elravia.adapter.NoticeAdapter
import kr.or.elravia.adapter.VideoHorizontalAdapter
import kr.or.elravia.data.dto.Banner
import kr.or.elravia.databinding.FragmentHomeBinding
import kr.or.elravia.ui.alarm.AlarmActivity
import kr.or.elravia.ui.notice.NoticeListActivity
import kr.or.elravia.ui.video.VideoListActivity
import kr.or.elravia.utils.Common
import kr.or.norrinex.utils.AnimationUtil

class HomeFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentHomeBinding
    private lateinit var homeViewModel: HomeViewModel
    
    /**
     * The adapters are created with the fragment and attached to the RecyclerViews each time a
     * view is made.
     */
    private val noticeAdapter = NoticeAdapter()
    private val videoAdapter = VideoHorizontalAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the ViewModel and its loaded data outlive view re-creation,
        // for example on rotation.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // The view starts fully transparent and fades in only when main data is delivered; if only
        // an error arrives, it stays transparent.
        binding.root.alpha = 0f

        binding.noticeRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.noticeRecyclerview.adapter = noticeAdapter

        binding.videoRecyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.videoRecyclerview.adapter = videoAdapter

        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, and
        // a newly created view receives the latest value again when it observes.
        homeViewModel.mainData.observe(viewLifecycleOwner) {
            setBannerPager(it.banner)
            noticeAdapter.addItems(it.notice)
            videoAdapter.addItems(it.video)

            AnimationUtil.fadeInView(binding.root, 300)
        }

        homeViewModel.mainErrorData.observe(viewLifecycleOwner) {
            Common.showToast(requireContext(), it)
        }

        setListener()

        return binding.root
    }

    private fun setListener() {
        binding.textHome.setOnClickListener(this)
        binding.noticeTitleLayout.setOnClickListener(this)
        binding.videoTitleLayout.setOnClickListener(this)
        binding.alarm.setOnClickListener(this)
    }

    private fun setBannerPager(data: ArrayList<Banner>) {
        binding.bannerViewpager.adapter = BannerAdapter(data)
        binding.bannerViewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Progress is 1-based against the banner count: with 4 banners, selecting page index 2
        // shows 3 of 4.
        binding.bannerProgress.max = data.size
        binding.bannerViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.bannerProgress.progress = position + 1
            }
        })
    }

    /**
     * Compares the clicked view's id with the binding's view ids and starts the matching activity
     * from the host activity.
     */
    override fun onClick(p0: View) {
        when(p0.id) {
            binding.noticeTitleLayout.id -> {
                requireActivity().startActivity(Intent(requireContext(), NoticeListActivity::class.java))
            }
            binding.videoTitleLayout.id -> {
                requireActivity().startActivity(Intent(requireContext(), VideoListActivity::class.java))
            }
            binding.alarm.id -> {
                requireActivity().startActivity(Intent(requireContext(), AlarmActivity::class.java))
            }
        }
    }

}
