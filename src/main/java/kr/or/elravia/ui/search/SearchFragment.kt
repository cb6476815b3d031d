/*
 * Shows the member search screen: it asks for the full member list when the view is created, and
 * asks again with the trimmed input when the keyboard's search action fires. SearchViewModel
 * delivers results through searchData or errorData. The observers then hide the progress
 * indicator, show or hide the empty-state layout and fade the list back in. Before each keyword
 * search, onEditorAction fades the list out and turns the progress indicator on, so each response
 * ends what it started.
 */
package kr.or.elravia.ui.search

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kr.or.elravia.R
import kr.or.elravia.adapter.MemberAdapter
import kr.or.elravia.data.dto.MemInfo
import kr.or.elravia.databinding.FragmentSearchBinding
import kr.or.elravia.utils.Common
import kr.or.norrinex.utils.AnimationUtil

/**
 * '검색' 탭 ui에 대한 데이터와 이벤트 처리를 담당하는 Fragment입니다.
 */

class SearchFragment: Fragment(), TextView.OnEditorActionListener {
    private lateinit var viewModel: SearchViewModel
    private lateinit var binding: FragmentSearchBinding
    private val adapter = MemberAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same ViewModel and its last results outlive a re-created
        // view.
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        binding = FragmentSearchBinding.inflate(inflater, container, false)

        setFAB()

        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
        // Starts invisible; the searchData observer fades it in once a result arrives.
        binding.recyclerview.alpha = 0f

        //회원 전체 목록 받아오기
        viewModel.getSearch(null)
        // Registered after the first request without losing it, because LiveData delivers an
        // already-set value when the observer becomes active.
        viewModel.searchData.observe(viewLifecycleOwner, Observer<java.util.ArrayList<MemInfo>> {
            if (it.size>0) binding.noDataLayout.visibility=View.GONE
            else binding.noDataLayout.visibility=View.VISIBLE
            adapter.addItems(it)
            Common.progressOff()
            AnimationUtil.fadeInView(binding.recyclerview, 100)
        })
        viewModel.errorData.observe(viewLifecycleOwner) {
            Common.progressOff()
            Common.showToast(requireContext(), it)
        }

        binding.naverBtn.setOnClickListener {
            requireActivity().startActivity(
                Intent(requireContext(), NaverActivity::class.java).putExtra(
                    "url",
                    "https://www.naver.com/"
                )
            )
        }
        // Clearing the text fires afterTextChanged, which then hides this button.
        binding.delete.setOnClickListener { binding.searchInput.setText("") }
        binding.searchInput.setOnEditorActionListener(this)
        binding.searchInput.addTextChangedListener(searchTextWatcher)

        return binding.root
    }

    //검색 입력창 관련 텍스트 watcher
    private val searchTextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) binding.delete.visibility=View.GONE
            else binding.delete.visibility=View.VISIBLE
        }
    }

    private fun setFAB() {
        val myFabSrc = ContextCompat.getDrawable(requireContext(), R.drawable.img_naver)
        // Works on a fresh mutated copy, so the colour filter leaves the shared img_naver drawable
        // state untouched; a missing drawable yields null, which clears the button image.
        val willBeWhite = myFabSrc?.constantState?.newDrawable()
        willBeWhite?.mutate()?.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        binding.naverBtn.setImageDrawable(willBeWhite)
    }

    //검색 클릭 시 이벤트
    override fun onEditorAction(v: TextView?, id: Int, event: KeyEvent?): Boolean {
        // Trimmed, so "  kim " searches for "kim", and blank input sends an empty string rather
        // than the null used for the full list.
        val s = binding.searchInput.text.toString().trim()
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.getSearch(s)
            AnimationUtil.fadeOutView(binding.recyclerview, 100)
            Common.progressOn(requireActivity())
            Common.hideKeyboard(requireContext(), binding.searchInput)
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }

}
