/*
 * Holds the home screen's main data and load error for observers, and requests the data once from
 * MainRepository when created, passing itself as the callback.
 */
package kr.or.elravia.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.or.elravia.data.dto.Main
import kr.or.elravia.data.repository.MainRepository

class HomeViewModel : ViewModel(), MainRepository.MainListListener {

    val mainData = MutableLiveData<Main>()
    val mainErrorData = MutableLiveData<String>()

    init {
        MainRepository().getMainList(this)
    }

    override fun onMainSucceed(d: Main) {
        // Setting value is allowed only on the main thread, so the repository must deliver these
        // callbacks there.
        mainData.value = d
    }

    override fun onMainFailed(msg: String) {
        mainErrorData.value = msg
    }
}
