/*
 * Holds a single text value as LiveData, writable only inside this class and read-only outside.
 */
package kr.or.elravia.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ScheduleViewModel : ViewModel() {
    private val _text = MutableLiveData<String>()
    val text: LiveData<String> = _text
}
