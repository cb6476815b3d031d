package kr.or.elravia.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import kr.or.elravia.adapter.SurveyAdapter
import kr.or.elravia.data.dto.Poll
import kr.or.elravia.databinding.FragmentStateSurveyBinding

/**
 * 설문조사의 '진행 상황'탭인 전체, 진행중, 종료 ui와 이벤트 처리 Fragment입니다.
 */

class SurveyStateFragment(): Fragment() {
    private lateinit var binding: FragmentStateSurveyBinding
    // Kept in the arguments, so a fragment the system re-creates shows the same polls.
    @Suppress("UNCHECKED_CAST")
    private val data get() = requireArguments().getSerializable("data") as ArrayList<Poll>

    constructor(data: ArrayList<Poll>) : this() {
        arguments = Bundle().apply { putSerializable("data", data) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStateSurveyBinding.inflate(inflater, container, false)

        //설문조사 list 있는 경우(전체, 진행중, 종료)
        if (data.size > 0) {
            binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerview.adapter = SurveyAdapter(data)
            binding.noDataLayout.visibility=View.GONE
        }

        return binding.root
    }
}
