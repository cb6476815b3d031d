/*
 * Holds member search results and error messages as LiveData for SearchFragment, filled from
 * SearchRepository listener callbacks.
 */
package kr.or.elravia.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.ArrayList
import kr.or.elravia.data.dto.MemInfo
import kr.or.elravia.data.repository.SearchRepository

/**
 * '검색' 데이터를 관리하는 ViewModel입니다.
 */

class SearchViewModel: ViewModel(),
    SearchRepository.SearchListener {

    val searchData = MutableLiveData<ArrayList<MemInfo>>()
    val errorData = MutableLiveData<String>()

    override fun onSearchSucceed(d: ArrayList<MemInfo>) {
        searchData.value = d
    }
    /**
     * Failures post the message to errorData; searchData keeps its previous list.
     */
    override fun onSearchListFailed(msg: String) {
        errorData.value = msg
    }

    /**
     * Builds a new repository on each call and passes itself as the listener; the callbacks assign
     * value, which LiveData allows only on the main thread.
     */
    fun getSearch(keyword: String?) {
        val searchRepository = SearchRepository()
        searchRepository.getSearchList(keyword, this)
    }


}
