/*
 * Shows polls in three tabs once SurveyViewModel, whose init starts the request, publishes a list.
 * The observer builds a pager adapter over that list, labels the tabs, fades the hidden root in
 * and ends both progress indicators.
 */
package kr.or.elravia.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList
import kr.or.elravia.adapter.SurveyPagerAdapter
import kr.or.elravia.data.dto.Poll
import kr.or.elravia.databinding.FragmentSurveyBinding
import kr.or.elravia.utils.Common
import kr.or.norrinex.utils.AnimationUtil

/**
 * '설문' 탭 ui와 이벤트를 관리하는 Fragment입니다.
 */

class SurveyFragment : Fragment() {
    internal lateinit var binding: FragmentSurveyBinding
    private lateinit var surveyViewModel: SurveyViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        surveyViewModel = ViewModelProvider(this).get(SurveyViewModel::class.java)
        binding = FragmentSurveyBinding.inflate(inflater, container, false)

        // The tab mediator below indexes this by page position, so a pager with more than three
        // pages would throw.
        val tabLayoutTextArray = arrayOf("전체", "진행중", "종료")
        binding.root.alpha = 0f

        //설문조사 목록 받아오기
        Common.progressOn(requireActivity())
        surveyViewModel.pollData.observe(viewLifecycleOwner, Observer<ArrayList<Poll>> {
            binding.viewpager.adapter = SurveyPagerAdapter(requireActivity(), it)
            // Attached only after the adapter is set, because TabLayoutMediator.attach requires
            // one; each new list creates another adapter and mediator.
            TabLayoutMediator(
                binding.tablayout,
                binding.viewpager, TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = tabLayoutTextArray[position]}
            ).attach()
            AnimationUtil.fadeInView(binding.root, 500)
            // Hides the in-layout progress bar as well as the one Common.progressOn started above.
            binding.progressbar.visibility = View.GONE
            Common.progressOff()
        })

        // Errors end the progress indicator and show a toast; the tab area stays hidden.
        surveyViewModel.errorData.observe(viewLifecycleOwner) {
            Common.progressOff()
            Common.showToast(requireContext(), it)
        }

        return binding.root
    }

}
