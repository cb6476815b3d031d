package kr.or.elravia.ui.survey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.ArrayList
import kr.or.elravia.data.dto.Poll
import kr.or.elravia.data.repository.PollRepository

/**
 * '설문조사' data를 가진 ViewModel 클래스입니다.
 */

class SurveyViewModel: ViewModel(),
    PollRepository.PollListListener {

    val pollData = MutableLiveData<ArrayList<Poll>>()
    val errorData = MutableLiveData<String>()

    override fun onPollListSucceed(d: ArrayList<Poll>) {
        pollData.value = d
    }
    /**
     * Failures post the message to errorData; pollData gets no value.
     */
    override fun onPollListFailed(msg: String) {
        errorData.value = msg
    }

    /**
     * The poll list is requested only once, when the view model is created. A recreated view
     * reuses it without fetching again.
     */
    init {
        val pollRepository = PollRepository()
        pollRepository.getPollList(this)
    }


}
